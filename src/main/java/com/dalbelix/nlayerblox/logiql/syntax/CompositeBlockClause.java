/*
 * Abstract reserved block clause whose children are exactly its clauses: subclasses supply
 * getClauses() and pass their block name up the constructor chain.
 */
package com.dalbelix.nlayerblox.logiql.syntax;

import com.google.common.collect.ImmutableList;

public abstract class CompositeBlockClause extends ReservedBlockClause {

  CompositeBlockClause(String name) {
    super(name);
  }

  public abstract ImmutableList<? extends Clause> getClauses();

  @Override
  public ImmutableList<? extends ILogiQLAstNode> getChildren() {
    return getClauses();
  }

  @Override
  public boolean equals(Object obj) {
    return super.equals(obj) && obj instanceof CompositeBlockClause;
  }

  private static final long serialVersionUID = -6557532551799900L;
}
