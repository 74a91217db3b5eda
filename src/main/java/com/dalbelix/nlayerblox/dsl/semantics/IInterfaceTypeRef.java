/*
 * Reference to an interface type in the DSL tree, which may be a primed variant; getUnprimedName
 * gives the name used to match it against its base interface.
 */
package com.dalbelix.nlayerblox.dsl.semantics;

import com.google.common.collect.ImmutableList;
import com.dalbelix.nlayerblox.dsl.syntax.Decoration;
import com.dalbelix.nlayerblox.dsl.syntax.IDslAstNode;

public interface IInterfaceTypeRef extends IDslAstNode {
	/**
	 * The checks here compare types through isPrime and getUnprimedName rather than this constant.
	 */
	final public static String PRIME_ID_SUFFIX = "Prime";
	
	public String getName();
	public String getUnprimedName();
	public ImmutableList<? extends Decoration> getDecorations();
	public boolean isPrime();
}
