/*
 * Arithmetic expression dividing one expression by another, tagged with the "/" operator symbol;
 * built through newInstance() and setters that return this. Both sides accept any Exp, so
 * divisions nest freely.
 */
package com.dalbelix.nlayerblox.logiql.syntax;

public final class Divide extends ArithExp {

  private Divide() {
    super("/");
  }

  public static Divide newInstance() {
    return new Divide();
  }

  public Divide setLhs(Exp lhs) {
    this.lhs = lhs;
    return this;
  }

  public Divide setRhs(Exp rhs) {
    this.rhs = rhs;
    return this;
  }

  public Divide setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  public Divide setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    return super.equals(obj) && obj instanceof Divide;
  }

  private static final long serialVersionUID = 7568766286555221316L;
}
