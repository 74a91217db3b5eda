package com.dalbelix.nlayerblox.logiql.syntax;

import com.google.common.collect.ImmutableList;
import com.dalbelix.nlayerblox.ast.IAstNode;

/**
 * AST node interface for LogiQL whose children are LogiQL nodes.
 */
public interface ILogiQLAstNode extends IAstNode {
    /**
     * Narrows the return type so that the children of a LogiQL node are always LogiQL nodes.
     */
    @Override
    ImmutableList<? extends ILogiQLAstNode> getChildren();
}
