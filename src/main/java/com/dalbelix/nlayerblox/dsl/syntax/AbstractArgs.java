/*
 * Base for the argument-list nodes of the DSL syntax tree. Subclasses append child nodes of type T
 * to one shared list, and this class hands that list out as immutable copies, both through list()
 * and as the node's children, and prints it joined by commas.
 */
package com.dalbelix.nlayerblox.dsl.syntax;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;

import java.util.LinkedList;
import java.util.List;

public abstract class AbstractArgs<T extends IDslAstNode> extends DslAstNode {

  private static final long serialVersionUID = -8029774712511833363L;

  /**
   * LinkedList keeps insertion order, so arguments are listed and printed in the order they were
   * added.
   */
  protected List<T> args = new LinkedList<T>();

  AbstractArgs() {}

  public ImmutableList<T> list() { return ImmutableList.copyOf(args); }

  @Override
  public ImmutableList<? extends IDslAstNode> getChildren() {
    return ImmutableList.copyOf(args);
  }

  @Override
  public boolean equals(Object obj) {
    if(!super.equals(obj)) {
      return false;
    }
    if(!(obj instanceof AbstractArgs)) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return Joiner.on(", ").join(args);
  }

}
