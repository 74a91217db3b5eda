/*
 * Syntax tree node that holds expressions in insertion order in a mutable list, with chained add
 * methods and line setters. list and getChildren hand out immutable copies, so callers cannot
 * change the stored values through them.
 */
package com.dalbelix.nlayerblox.logiql.syntax;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public final class ValueList extends LogiQLAstNode {

  private static final long serialVersionUID = 286246675153752570L;

  private List<Exp> values = new ArrayList<Exp>();

  private ValueList() {
    super();
  }

  public static ValueList newInstance() {
    return new ValueList();
  }

  public ImmutableList<Exp> list() {
    // ImmutableList.copyOf throws on null elements, so a null passed to addValue fails here
    // instead of when it was added.
    return ImmutableList.copyOf(values);
  }

  public ValueList addValue(Exp exp) {
    this.values.add(exp);
    return this;
  }

  public ValueList addValues(List<Exp> exps) {
    this.values.addAll(exps);
    return this;
  }

  public ValueList setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    return super.equals(obj) && obj instanceof ValueList;
  }

  public ValueList setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }

  @Override
  public ImmutableList<? extends ILogiQLAstNode> getChildren() {
    // Returns the copy made by list(), so each call gives a fresh snapshot of the values.
    return this.list();
  }
}
