/*
 * Syntax tree node that gathers result variable ids in insertion order in a mutable list, with
 * chained add methods and line setters. list and getChildren hand out immutable copies, so callers
 * cannot change the node through what they receive.
 */
package com.dalbelix.nlayerblox.logiql.syntax;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public final class ResultVars extends LogiQLAstNode {

  private static final long serialVersionUID = 7258020453671863070L;

  private List<Id> vars = new ArrayList<Id>();

  private ResultVars() {
    super();
  }

  public static ResultVars newInstance() {
    return new ResultVars();
  }

  public ImmutableList<Id> list() {
    // ImmutableList.copyOf throws on null elements, so a null given to addVar fails here rather
    // than when it was added.
    return ImmutableList.copyOf(vars);
  }

  public ResultVars addVar(Id id) {
    vars.add(id);
    return this;
  }

  public ResultVars addVars(List<Id> ids) {
    vars.addAll(ids);
    return this;
  }

  public ResultVars setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    return super.equals(obj) && obj instanceof ResultVars;
  }

  public ResultVars setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }

  @Override
  public ImmutableList<? extends ILogiQLAstNode> getChildren() {
    // Copies the list again, so each call yields a fresh snapshot of the current variables.
    return ImmutableList.copyOf(this.list());
  }
}
