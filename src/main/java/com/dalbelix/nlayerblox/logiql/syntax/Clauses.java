/*
 * A block clause named "clauses" that keeps an ordered list of Clause nodes added through chained
 * calls after newInstance(); getClauses() returns an immutable copy, which the parent also uses as
 * the node's children.
 */
package com.dalbelix.nlayerblox.logiql.syntax;

import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public final class Clauses extends CompositeBlockClause {

  protected List<Clause> clauses = new LinkedList<>();

  private Clauses() {
    super("clauses");
  }

  public static Clauses newInstance() {
    return new Clauses();
  }

  public Clauses addClause(Clause clause) {
    clauses.add(clause);
    return this;
  }

  /**
   * Adds in the collection's iteration order; a null collection throws NullPointerException before
   * anything is added.
   */
  public Clauses addClauses(Collection<? extends Clause> clauses) {
    this.clauses.addAll(clauses);
    return this;
  }

  public Clauses setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  public Clauses setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }

  @Override
  public ImmutableList<Clause> getClauses() {
    return ImmutableList.copyOf(clauses);
  }

  @Override
  public boolean equals(Object obj) {
    return super.equals(obj) && obj instanceof Clauses;
  }

  private static final long serialVersionUID = 7629094196741529669L;
}
