/*
 * Literal node for a decimal number held as the source text passed to setValue, not as a parsed
 * number, so its exact spelling is kept; setters return this so construction chains.
 */
package com.dalbelix.nlayerblox.logiql.syntax;

public final class DecimalLiteral extends Literal {

  private DecimalLiteral() {}

  public static DecimalLiteral newInstance() {
    return new DecimalLiteral();
  }

  public DecimalLiteral setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  public DecimalLiteral setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }

  public DecimalLiteral setValue(String value) {
    this.value = value;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    return super.equals(obj) && obj instanceof DecimalLiteral;
  }

  private static final long serialVersionUID = 2645182183805330188L;
}
