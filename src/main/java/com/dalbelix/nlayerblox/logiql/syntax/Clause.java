/*
 * Abstract base for clauses that are also formulas; its package-private constructor limits
 * subclasses to this package.
 */
package com.dalbelix.nlayerblox.logiql.syntax;

public abstract class Clause extends LogiQLAstNode implements Formula {

  Clause() {}

  @Override
  public boolean equals(Object obj) {
    return super.equals(obj) && obj instanceof Clause;
  }

  private static final long serialVersionUID = -6651158970369941107L;
}
