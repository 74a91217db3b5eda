/*
 * Contract for a tree node: an immutable child list, a start line and an end line; every node is
 * serializable.
 */
package com.dalbelix.nlayerblox.ast;

import com.google.common.collect.ImmutableList;

import java.io.Serializable;

public interface IAstNode extends Serializable {
  ImmutableList<? extends IAstNode> getChildren();
  int getStartLine();
  int getEndLine();
}
