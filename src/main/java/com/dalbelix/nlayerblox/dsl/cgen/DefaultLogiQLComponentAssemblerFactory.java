/*
 * Factory that gives each component a new DefaultLogiQLComponentAssembler for the given symbol
 * table.
 */
package com.dalbelix.nlayerblox.dsl.cgen;

import com.dalbelix.nlayerblox.dsl.semantics.ISpecSymbolTable;
import com.dalbelix.nlayerblox.dsl.syntax.Component;

public class DefaultLogiQLComponentAssemblerFactory implements ILogiQLComponentAssemblerFactory {

	public IComponentAssembler newComponentAssembler(ISpecSymbolTable symbolTable, Component component) {
		return new DefaultLogiQLComponentAssembler(symbolTable, component);
	}
}
