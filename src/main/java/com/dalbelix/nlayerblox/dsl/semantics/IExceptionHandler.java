/*
 * Callback that receives exceptions raised during a tree walk; DslSemanticChecker uses one to turn
 * them into messages.
 */
package com.dalbelix.nlayerblox.dsl.semantics;

public interface IExceptionHandler {

	public void handleException(Exception e);
}
