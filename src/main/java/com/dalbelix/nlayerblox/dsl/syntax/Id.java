/*
 * Identifier node holding a name and a line range, set by chained setters. Equality adds a name
 * comparison to the superclass checks, and the hash combines the name with the superclass hash to
 * match. toString returns the bare name, so it yields null while no name is set.
 */
package com.dalbelix.nlayerblox.dsl.syntax;

import java.util.Objects;

public final class Id extends DslAstNode {

  private static final long serialVersionUID = -4168278734779399496L;

  private String name;

  private Id() {}

  public static Id newInstance() {
    return new Id();
  }

  public String getName() { return this.name; }

  public Id setStartLine(int startLine) {
    this.startLine = startLine; return this;
  }
  
  public Id setEndLine(int endLine) {
    this.endLine = endLine; return this;
  }

  public Id setName(String name) {
    this.name = name; return this;
  }

  @Override
  public boolean equals(Object obj) {
    if(!super.equals(obj)) {
      return false;
    }
    if(!(obj instanceof Id)) {
      return false;
    }
    Id other = Id.class.cast(obj);
    return Objects.equals(getName(), other.getName());
  }

  @Override
  public int hashCode() {
    return Objects.hash(getName(), super.hashCode());
  }

  @Override public String toString() { return getName(); }
  
}
