/*
 * Boolean literal node that passes the text "true" to its base class. It has chained setters for
 * its source lines.
 */
package com.dalbelix.nlayerblox.logiql.syntax;

public final class True extends BooleanLiteral {

  private static final long serialVersionUID = 1497403551668563742L;

  public static True newInstance() {
    return new True();
  }

  private True() {
    super("true");
  }

  public True setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    // Adds a class check, so only another True can be equal.
    return super.equals(obj) && obj instanceof True;
  }

  public True setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }
}
