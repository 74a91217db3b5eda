/*
 * Holds an ordered, growable list of Branch nodes, filled through chained add calls after
 * newInstance(), and hands it out only as immutable copies through list() and getChildren().
 */
package com.dalbelix.nlayerblox.logiql.syntax;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Branches extends LogiQLAstNode {

  private List<Branch> branches = new ArrayList<>();

  private Branches() {}

  public static Branches newInstance() {
    return new Branches();
  }

  /**
   * Copies on every call, so later adds don't show up in earlier results; a null branch added
   * before makes this copy throw NullPointerException.
   */
  public ImmutableList<Branch> list() {
    return ImmutableList.copyOf(branches);
  }

  public Branches addBranch(Branch b) {
    branches.add(b);
    return this;
  }

  public Branches addBranches(Collection<Branch> bs) {
    branches.addAll(bs);
    return this;
  }

  public Branches setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    return super.equals(obj) && obj instanceof Branches;
  }

  public Branches setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }

  @Override
  public ImmutableList<? extends ILogiQLAstNode> getChildren() {
    return ImmutableList.copyOf(list());
  }

  private static final long serialVersionUID = 1646936385930655450L;
}
