/*
 * Holds an ordered list of Id nodes naming the variables of a case formula, built by chaining
 * addVar, addVars and the line setters after newInstance(); readers get only immutable copies.
 */
package com.dalbelix.nlayerblox.logiql.syntax;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public final class CaseVars extends LogiQLAstNode {

  private List<Id> vars = new ArrayList<>();

  private CaseVars() {}

  public static CaseVars newInstance() {
    return new CaseVars();
  }

  /**
   * A fresh copy each call; a null Id added earlier makes the copy throw NullPointerException, and
   * the tree walk through getChildren() fails the same way.
   */
  public ImmutableList<Id> list() {
    return ImmutableList.copyOf(vars);
  }

  public CaseVars addVar(Id v) {
    vars.add(v);
    return this;
  }

  public CaseVars addVars(List<Id> vs) {
    vars.addAll(vs);
    return this;
  }

  public CaseVars setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    return super.equals(obj) && obj instanceof CaseVars;
  }

  public CaseVars setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }

  @Override
  public ImmutableList<? extends ILogiQLAstNode> getChildren() {
    return ImmutableList.copyOf(list());
  }

  private static final long serialVersionUID = 4860014382994107785L;
}
