/*
 * Abstract binary operator over expressions that counts as both a formula and an expression;
 * subclasses pass their operator symbol.
 */
package com.dalbelix.nlayerblox.logiql.syntax;

public abstract class Comparison extends BinaryOp<Exp> implements Formula, Exp {

  Comparison(String op) {
    super(op);
  }

  @Override
  public boolean equals(Object obj) {
    return super.equals(obj) && obj instanceof Comparison;
  }

  private static final long serialVersionUID = 2844049382551938858L;
}
