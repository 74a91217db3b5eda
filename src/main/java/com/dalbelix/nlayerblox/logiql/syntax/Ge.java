/*
 * Comparison node for greater-than-or-equal between two expressions, passing ">=" to its parent;
 * as a Comparison it serves as formula or expression, and its setters chain by returning this.
 */
package com.dalbelix.nlayerblox.logiql.syntax;

public final class Ge extends Comparison {

  private Ge() {
    super(">=");
  }

  public static Ge newInstance() {
    return new Ge();
  }

  public Ge setLhs(Exp lhs) {
    this.lhs = lhs;
    return this;
  }

  public Ge setRhs(Exp rhs) {
    this.rhs = rhs;
    return this;
  }

  public Ge setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  public Ge setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    return super.equals(obj) && obj instanceof Ge;
  }

  private static final long serialVersionUID = -6688628262118577989L;
}
