/*
 * Base for every DSL syntax tree node. It defaults to a leaf with no children, which subclasses
 * with sub-nodes override, and adds a DslAstNode type check to the equality inherited from
 * AstNode.
 */
package com.dalbelix.nlayerblox.dsl.syntax;

import com.google.common.collect.ImmutableList;
import com.dalbelix.nlayerblox.ast.AstNode;

public abstract class DslAstNode extends AstNode implements IDslAstNode {

  private static final long serialVersionUID = -7162658628593551997L;

  @Override
  public ImmutableList<? extends IDslAstNode> getChildren() {
    return ImmutableList.of();
  }

  @Override
  public boolean equals(Object obj) {
    if(!super.equals(obj)) {
      return false;
    }
    if(!(obj instanceof DslAstNode)) {
      return false;
    }
    return true;
  }

}
