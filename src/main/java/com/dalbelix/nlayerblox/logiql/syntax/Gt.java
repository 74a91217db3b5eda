/*
 * Comparison node for strictly-greater-than between two expressions, passing ">" to its parent; as
 * a Comparison it serves as formula or expression, and its setters chain by returning this.
 */
package com.dalbelix.nlayerblox.logiql.syntax;

public final class Gt extends Comparison {

  private Gt() {
    super(">");
  }

  public static Gt newInstance() {
    return new Gt();
  }

  public Gt setLhs(Exp lhs) {
    this.lhs = lhs;
    return this;
  }

  public Gt setRhs(Exp rhs) {
    this.rhs = rhs;
    return this;
  }

  public Gt setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  public Gt setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    return super.equals(obj) && obj instanceof Gt;
  }

  private static final long serialVersionUID = 7819050261494373676L;
}
