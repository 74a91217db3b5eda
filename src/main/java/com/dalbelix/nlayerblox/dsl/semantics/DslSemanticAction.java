/*
 * Base for every semantic check, binding the observer's context to IMutableSpecSymbolTable.
 */
package com.dalbelix.nlayerblox.dsl.semantics;

public abstract class DslSemanticAction extends
		AbstractDslAstNodeObserver<IMutableSpecSymbolTable> {
	// Just want Aliases
}
