/*
 * Argument list of Id nodes passed in a refinement application. It is built by chaining
 * newInstance with addArg, addArgs and the line setters, each of which returns the same instance.
 */
package com.dalbelix.nlayerblox.dsl.syntax;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;

import java.util.Collection;

public final class ActualArgs extends AbstractArgs<Id> {

  private static final long serialVersionUID = -923386479787342132L;

  private ActualArgs() {}

  public static ActualArgs newInstance() {
    return new ActualArgs();
  }

  public ActualArgs addArg(Id arg) {
    args.add(arg);
    return this;
  }

  /**
   * Appends in the collection's iteration order; an empty collection leaves the list unchanged.
   */
  public ActualArgs addArgs(Collection<Id> args) {
    this.args.addAll(args);
    return this;
  }

  @Override
  public ImmutableList<Id> list() { return ImmutableList.copyOf(args); }

  /**
   * Narrows the child type to DslAstNode, since every argument is an Id.
   */
  @Override
  public ImmutableList<? extends DslAstNode> getChildren() {
    return ImmutableList.copyOf(args);
  }

  public ActualArgs setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  public ActualArgs setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    if(!super.equals(obj)) {
      return false;
    }
    if(!(obj instanceof ActualArgs)) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return Joiner.on(", ").join(args);
  }
  
}
