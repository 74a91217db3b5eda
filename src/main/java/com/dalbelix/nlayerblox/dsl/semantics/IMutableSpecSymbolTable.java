/*
 * Write side of the spec symbol table: sets the code-generation and library locations and
 * registers components, interfaces and refinements, each call returning the table for chaining.
 */
package com.dalbelix.nlayerblox.dsl.semantics;

import com.dalbelix.nlayerblox.dsl.syntax.Component;
import com.dalbelix.nlayerblox.dsl.syntax.Interface;
import com.dalbelix.nlayerblox.dsl.syntax.Refinement;

public interface IMutableSpecSymbolTable extends ISpecSymbolTable {

    public ISpecSymbolTable setCodeGenLocation(String loc);
    public ISpecSymbolTable setLibraryLocation(String loc);
    public ISpecSymbolTable addComponent(Component component);
    public ISpecSymbolTable addInterface(Interface i);
    public ISpecSymbolTable addRefinement(Refinement refinement);
    
}
