/*
 * A block clause named "export" that gathers Constraint nodes in insertion order through chained
 * add calls after newInstance(). Both get() and getClauses() return an immutable copy of the same
 * list, and getClauses() also gives the node's children.
 */
package com.dalbelix.nlayerblox.logiql.syntax;

import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public final class Export extends CompositeBlockClause {

  protected List<Constraint> constraints = new LinkedList<>();

  private Export() {
    super("export");
  }

  public static Export newInstance() {
    return new Export();
  }

  public Export addConstraint(Constraint constraint) {
    constraints.add(constraint);
    return this;
  }

  /**
   * Appends in the collection's iteration order; passing null throws NullPointerException and adds
   * nothing.
   */
  public Export addConstraints(Collection<? extends Constraint> constraints) {
    this.constraints.addAll(constraints);
    return this;
  }

  public Export setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  public Export setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }

  public ImmutableList<Constraint> get() {
    return ImmutableList.copyOf(constraints);
  }

  @Override
  public ImmutableList<Constraint> getClauses() {
    return ImmutableList.copyOf(constraints);
  }

  @Override
  public boolean equals(Object obj) {
    return super.equals(obj) && obj instanceof Export;
  }

  private static final long serialVersionUID = -761639217838526919L;
}
