/*
 * A clause with two formula sides, set through chained setters after newInstance(), whose children
 * are the left and right formulas in that order.
 */
package com.dalbelix.nlayerblox.logiql.syntax;

import com.google.common.collect.ImmutableList;

public final class Constraint extends Clause {

  private Formula lhs;

  public Formula getLhs() {
    return lhs;
  }

  private Formula rhs;

  public Formula getRhs() {
    return rhs;
  }

  private Constraint() {}

  public static Constraint newInstance() {
    return new Constraint();
  }

  public Constraint setLhs(Formula lhs) {
    this.lhs = lhs;
    return this;
  }

  public Constraint setRhs(Formula rhs) {
    this.rhs = rhs;
    return this;
  }

  public Constraint setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  public Constraint setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    return super.equals(obj) && obj instanceof Constraint;
  }

  /**
   * Guava's ImmutableList.of rejects nulls, so both sides must be set before this is called or it
   * throws NullPointerException.
   */
  @Override
  public ImmutableList<? extends ILogiQLAstNode> getChildren() {
    return ImmutableList.of(getLhs(), getRhs());
  }

  private static final long serialVersionUID = 6997963782157769167L;
}
