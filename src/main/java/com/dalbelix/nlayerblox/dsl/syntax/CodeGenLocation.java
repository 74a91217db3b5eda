/*
 * Location node whose keyword is code_gen_location. It is filled in by chaining newInstance with
 * setPath and the line setters, each returning the same instance, and its equals adds a
 * CodeGenLocation type check to Location's.
 */
package com.dalbelix.nlayerblox.dsl.syntax;

public final class CodeGenLocation extends Location {

  private static final long serialVersionUID = -3217732600373147691L;

  private CodeGenLocation() {}

  public static CodeGenLocation newInstance() {
    return new CodeGenLocation();
  }

  public CodeGenLocation setPath(String path) {
    this.path = path; return this;
  }

  public CodeGenLocation setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  public CodeGenLocation setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    if(!super.equals(obj)) {
      return false;
    }
    if(!(obj instanceof CodeGenLocation)) {
      return false;
    }
    return true;
  }

  @Override
  public final String keyword() { return "code_gen_location"; }
  
}
