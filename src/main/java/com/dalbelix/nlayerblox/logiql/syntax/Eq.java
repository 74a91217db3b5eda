/*
 * Comparison node for equality between two expressions, carrying the "=" symbol; being a
 * Comparison it can stand as a formula or an expression, and its setters return this for chaining.
 */
package com.dalbelix.nlayerblox.logiql.syntax;

public final class Eq extends Comparison {

  private Eq() {
    super("=");
  }

  public static Eq newInstance() {
    return new Eq();
  }

  public Eq setLhs(Exp lhs) {
    this.lhs = lhs;
    return this;
  }

  public Eq setRhs(Exp rhs) {
    this.rhs = rhs;
    return this;
  }

  public Eq setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  public Eq setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    return super.equals(obj) && obj instanceof Eq;
  }

  private static final long serialVersionUID = 1763982532566697735L;
}
