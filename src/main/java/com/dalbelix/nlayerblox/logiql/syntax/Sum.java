/*
 * Aggregate node for the "+=" operator. The symbol goes to InfixAggregate, and the left and right
 * expressions are set by chained setters.
 */
package com.dalbelix.nlayerblox.logiql.syntax;

public final class Sum extends InfixAggregate {

  private static final long serialVersionUID = -7097989561514751076L;

  private Sum() {
    super("+=");
  }

  public static Sum newInstance() {
    return new Sum();
  }

  public Sum setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  public Sum setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }

  public Sum setLhs(Exp lhs) {
    this.lhs = lhs;
    return this;
  }

  public Sum setRhs(Exp rhs) {
    this.rhs = rhs;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    // Adds a class check to the inherited comparison, so only another Sum can be equal.
    return super.equals(obj) && obj instanceof Sum;
  }
}
