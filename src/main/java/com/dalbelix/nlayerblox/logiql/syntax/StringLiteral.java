/*
 * Syntax tree node for a string literal. It is created only through newInstance and filled by
 * chained setters for its source lines and its value text.
 */
package com.dalbelix.nlayerblox.logiql.syntax;

public final class StringLiteral extends Literal {

  private static final long serialVersionUID = -4672922662724382447L;

  private StringLiteral() {
    super();
  }

  public static StringLiteral newInstance() {
    return new StringLiteral();
  }

  public StringLiteral setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  public StringLiteral setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }

  public StringLiteral setValue(String value) {
    this.value = value;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    // Adds a class check to the inherited comparison, so a literal of another subclass never
    // compares equal to this one.
    return super.equals(obj) && obj instanceof StringLiteral;
  }
}
