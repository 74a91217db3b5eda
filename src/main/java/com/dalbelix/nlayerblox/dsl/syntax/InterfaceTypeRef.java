/*
 * Concrete interface type reference, built by chaining setName, the line setters and
 * addDecoration(s), each returning the same instance. setName stores the name without primes,
 * which come only from Prime decorations.
 */
package com.dalbelix.nlayerblox.dsl.syntax;

import java.util.Collection;

public final class InterfaceTypeRef extends AbstractInterfaceTypeRef {

  private static final long serialVersionUID = 8642747453499021668L;

  private InterfaceTypeRef() {}

  public static InterfaceTypeRef newInstance() {
    return new InterfaceTypeRef();
  }

  public InterfaceTypeRef setName(String unprimedName) {
    this.unprimedName = unprimedName;
    return this;
  }

  public InterfaceTypeRef setStartLine(int startLine) {
    this.startLine = startLine; return this;
  }

  public InterfaceTypeRef setEndLine(int endLine) {
    this.endLine = endLine; return this;
  }

  public InterfaceTypeRef addDecoration(Decoration decoration) {
    validateAndAddDecoration(decoration);
    return this;
  }

  public InterfaceTypeRef addDecorations
    (Collection<Decoration> decorations)
  {
    // Decorations go through validation one at a time, so an illegal prime throws midway and
    // leaves the earlier ones already added.
    for(Decoration decoration : decorations) {
      addDecoration(decoration);
    }
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    if(!super.equals(obj)) {
      return false;
    }
    if(!(obj instanceof InterfaceTypeRef)) {
      return false;
    }
    return true;
  }

}
