/*
 * Runs observers over a DSL syntax tree in preorder, depth-first, all sharing one caller-supplied
 * state object. Each observer's beforeDfs runs first, then every observer's onVisitNode for a node
 * before any of that node's children, then each afterDfs; the same state object is returned. For a
 * root with children A and B, where A has child C, nodes are visited as root, A, C, B. A SkipCheck
 * is swallowed, and any other Exception goes to the handler and then the debug log, so the walk
 * goes on.
 */
package com.dalbelix.nlayerblox.ast;

import com.dalbelix.nlayerblox.LayerBloxDebug;
import com.dalbelix.nlayerblox.SkipCheck;
import com.dalbelix.nlayerblox.dsl.semantics.IExceptionHandler;
import com.dalbelix.nlayerblox.dsl.syntax.IDslAstNode;

public class AstDfs {
  public static <T> T run(IDslAstNode root, Iterable<? extends IDfsObserver<T, IDslAstNode>> observers, T state, IExceptionHandler exnHandler) {
    beforeRun(state, observers, exnHandler);
    visit(root, observers, state, exnHandler);
    afterRun(state, observers, exnHandler);
    return state;
  }

  private static <T> void beforeRun(T state, Iterable<? extends IDfsObserver<T, IDslAstNode>> observers, IExceptionHandler exnHandler) {
    // The try wraps the whole loop, so a throw from one observer's beforeDfs skips beforeDfs for
    // the observers after it.
    try {
      for(IDfsObserver<T, IDslAstNode> observer : observers) {
        observer.beforeDfs(state);
      }
    } catch(SkipCheck ex) {
      // continue
    } catch(Exception ex) {
      exnHandler.handleException(ex);
      LayerBloxDebug.debug(ex);
    }
  }
  
  private static <T> void afterRun(T state, Iterable<? extends IDfsObserver<T, IDslAstNode>> observers, IExceptionHandler exnHandler) {
    // As in beforeRun, one observer's throw ends the loop for the observers after it.
    try {
      for(IDfsObserver<T, IDslAstNode> observer : observers) {
        observer.afterDfs(state);
      }
    } catch(SkipCheck ex) {
      // continue
    } catch(Exception ex) {
      exnHandler.handleException(ex);
      LayerBloxDebug.debug(ex);
    }
  }

  /**
   * The walk is recursive, so a very deep tree can overflow the stack.
   */
  private static <T> void visit(IDslAstNode node, Iterable<? extends IDfsObserver<T, IDslAstNode>> observers, T state, IExceptionHandler exnHandler) {
    notifyAll(node, observers, state, exnHandler);
    for(IDslAstNode child : node.getChildren()) {
      visit(child, observers, state, exnHandler);
    }
  }

  private static <T> void notifyAll(IDslAstNode node, Iterable<? extends IDfsObserver<T, IDslAstNode>> observers, T state, IExceptionHandler exnHandler) {
    for(IDfsObserver<T, IDslAstNode> cb : observers) {
      // Here the try is per observer, so a failure drops only that observer's call for this node;
      // the other observers and the children are still visited.
      try {
        cb.onVisitNode(state, node);
      } catch(SkipCheck ex) {
        // continue
      } catch(Exception ex) {
        exnHandler.handleException(ex);
        LayerBloxDebug.debug(ex);
      }
    }
  }
}
