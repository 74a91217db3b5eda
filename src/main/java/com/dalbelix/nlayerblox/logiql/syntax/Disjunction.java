/*
 * Binary formula joining two formulas with the ";" operator symbol; newInstance() and the chained
 * setters build it in one expression.
 */
package com.dalbelix.nlayerblox.logiql.syntax;

public final class Disjunction extends BinaryOp<Formula> implements Formula {

  private Disjunction() {
    super(";");
  }

  public static Disjunction newInstance() {
    return new Disjunction();
  }

  /**
   * Sides are any Formula, so another Disjunction or a Conjunction can nest on either side.
   */
  public Disjunction setLhs(Formula lhs) {
    this.lhs = lhs;
    return this;
  }

  public Disjunction setRhs(Formula rhs) {
    this.rhs = rhs;
    return this;
  }

  public Disjunction setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  public Disjunction setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    return super.equals(obj) && obj instanceof Disjunction;
  }

  private static final long serialVersionUID = -5639068189766100026L;
}
