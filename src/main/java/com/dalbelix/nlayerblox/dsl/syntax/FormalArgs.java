/*
 * Formal parameter list of interface type references. addArg takes only a concrete
 * InterfaceTypeRef, while addArgs accepts any IInterfaceTypeRef collection. Both append in order
 * and return the same instance for chaining, as do the line setters.
 */
package com.dalbelix.nlayerblox.dsl.syntax;

import com.google.common.base.Joiner;
import com.dalbelix.nlayerblox.dsl.semantics.IInterfaceTypeRef;

import java.util.Collection;

public final class FormalArgs extends AbstractArgs<IInterfaceTypeRef> {

  private static final long serialVersionUID = -558085507881138368L;

  private FormalArgs() {}

  public static FormalArgs newInstance() {
    return new FormalArgs();
  }

  public FormalArgs addArg(InterfaceTypeRef ref) {
    args.add(ref);
    return this;
  }

  public FormalArgs addArgs
    (Collection<? extends IInterfaceTypeRef> refs)
  {
    args.addAll(refs);
    return this;
  }

  public FormalArgs setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  public FormalArgs setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    if(!super.equals(obj)) {
      return false;
    }
    if(!(obj instanceof FormalArgs)) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() { return Joiner.on(", ").join(args); }
  
}
