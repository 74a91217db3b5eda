/*
 * Callbacks AstDfs calls before a walk, at each node, and after it.
 */
package com.dalbelix.nlayerblox.ast;

public interface IDfsObserver<T, U> {
  void onVisitNode(T currentState, U node);
  void beforeDfs(T currentState);
  void afterDfs(T currentState);
}
