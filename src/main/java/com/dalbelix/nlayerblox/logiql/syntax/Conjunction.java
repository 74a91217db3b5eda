/*
 * Binary formula joining two formulas with the "," operator symbol, built via newInstance() and
 * chained setters that each return this so a conjunction can be assembled in one expression.
 */
package com.dalbelix.nlayerblox.logiql.syntax;

public final class Conjunction extends BinaryOp<Formula> implements Formula {

  private Conjunction() {
    super(",");
  }

  public static Conjunction newInstance() {
    return new Conjunction();
  }

  /**
   * Either side may itself be a Conjunction, giving nested chains of formulas.
   */
  public Conjunction setLhs(Formula lhs) {
    this.lhs = lhs;
    return this;
  }

  public Conjunction setRhs(Formula rhs) {
    this.rhs = rhs;
    return this;
  }

  public Conjunction setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  public Conjunction setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    return super.equals(obj) && obj instanceof Conjunction;
  }

  private static final long serialVersionUID = -2145989127445676690L;
}
