/*
 * Syntax tree node for a real-number literal. It is created only through newInstance and filled by
 * chained setters for its source lines and its value, which stays as text.
 */
package com.dalbelix.nlayerblox.logiql.syntax;

public final class RealLiteral extends Literal {

  private static final long serialVersionUID = 7244916835467422099L;

  private RealLiteral() {
    super();
  }

  public static RealLiteral newInstance() {
    return new RealLiteral();
  }

  public RealLiteral setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  public RealLiteral setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }

  public RealLiteral setValue(String value) {
    this.value = value;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    // Adds a class check to the inherited comparison, so a literal of another subclass never
    // compares equal to this one.
    return super.equals(obj) && obj instanceof RealLiteral;
  }
}
