/*
 * Creates a component assembler for a given symbol table and component.
 */
package com.dalbelix.nlayerblox.dsl.cgen;

import com.dalbelix.nlayerblox.dsl.semantics.ISpecSymbolTable;
import com.dalbelix.nlayerblox.dsl.syntax.Component;

public interface ILogiQLComponentAssemblerFactory {

	IComponentAssembler newComponentAssembler(ISpecSymbolTable symbolTable, Component component);

}
