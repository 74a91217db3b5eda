/*
 * Narrows the children of syntax tree nodes so that every child is itself a DSL node.
 */
package com.dalbelix.nlayerblox.dsl.syntax;

import com.google.common.collect.ImmutableList;
import com.dalbelix.nlayerblox.ast.IAstNode;

public interface IDslAstNode extends IAstNode {

  @Override
  public ImmutableList<? extends IDslAstNode> getChildren();

}
