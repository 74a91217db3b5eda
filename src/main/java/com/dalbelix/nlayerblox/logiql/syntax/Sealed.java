/*
 * Block clause labelled "sealed" that gathers constraints in insertion order. get and getClauses
 * each return a new immutable snapshot, so constraints added later do not show up in a list
 * already handed out.
 */
package com.dalbelix.nlayerblox.logiql.syntax;

import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public final class Sealed extends CompositeBlockClause {

  private static final long serialVersionUID = 2518397107182260795L;

  /**
   * addConstraints appends the elements of the given collection in that collection's iteration
   * order.
   */
  protected List<Constraint> constraints = new LinkedList<Constraint>();

  private Sealed() {
    super("sealed");
  }

  public static Sealed newInstance() {
    return new Sealed();
  }

  public Sealed addConstraint(Constraint constraint) {
    this.constraints.add(constraint);
    return this;
  }

  public Sealed addConstraints(Collection<? extends Constraint> constraints) {
    this.constraints.addAll(constraints);
    return this;
  }

  public Sealed setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  public Sealed setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }

  public ImmutableList<Constraint> get() {
    // ImmutableList.copyOf rejects null elements, so a null constraint added earlier makes this
    // throw NullPointerException.
    return ImmutableList.copyOf(constraints);
  }

  @Override
  public ImmutableList<Constraint> getClauses() {
    // Lets code that works on any CompositeBlockClause see these constraints as its clauses.
    return get();
  }

  @Override
  public boolean equals(Object obj) {
    return super.equals(obj) && obj instanceof Sealed;
  }

}
