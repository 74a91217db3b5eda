/*
 * Records each component, interface and refinement declaration in the symbol table as the
 * traversal meets it. Before adding, each hook asks the table whether a declaration of that kind
 * and name already exists. If so, it throws a SemanticException that gives the line, the table's
 * file, the node's keyword and the name. Names are checked within one kind only, so a component
 * and an interface may share a name.
 */
package com.dalbelix.nlayerblox.dsl.semantics;

import com.dalbelix.nlayerblox.Message;
import com.dalbelix.nlayerblox.SemanticException;
import com.dalbelix.nlayerblox.dsl.syntax.Component;
import com.dalbelix.nlayerblox.dsl.syntax.Interface;
import com.dalbelix.nlayerblox.dsl.syntax.Refinement;

import java.io.File;

public class BindDeclarations extends DslSemanticAction {
    /**
     * Builds the duplicate-declaration error; the text reads as the keyword, the qualified name,
     * then "is declared multiple times.".
     */
    private static Message.Error
    multipleDeclarationErrorMsg(int line, File file, String type, String qualifiedName) {
        return new Message.Error(line,
                                 file,
                                 type +
                                 " " +
                                 qualifiedName +
                                 " is declared multiple times.");
    }

    @Override
    protected void
    onComponentVisit(IMutableSpecSymbolTable symbolTable, Component component) {
        String componentName = component.getName();

        // The first declaration of a name wins and stays in the table; a second one with the same
        // name throws here before addComponent runs.
        if(symbolTable.declaresComponent(componentName))
        throw new SemanticException(multipleDeclarationErrorMsg(
                                    component.getStartLine(),
                                    symbolTable.getFile(),
                                    component.keyword(),
                                    componentName));

        symbolTable.addComponent(component);
    }

    @Override
    protected void
    onInterfaceVisit(IMutableSpecSymbolTable symbolTable, Interface 
                                                                 interfase)
    {
        String interfaceName = interfase.getName();

        // Same rule as for components: a repeated interface name throws before anything is added.
        if(symbolTable.declaresInterface(interfaceName))
        throw new SemanticException(multipleDeclarationErrorMsg(
                                    interfase.getStartLine(),
                                    symbolTable.getFile(),
                                    interfase.keyword(),
                                    interfaceName));

        symbolTable.addInterface(interfase);
    }

    @Override
    protected void
    onRefinementVisit(IMutableSpecSymbolTable symbolTable, Refinement 
                                                               refinement)
    {
        String refinementName = refinement.getName();

        // Same rule for refinements, checked only against other refinement names.
        if(symbolTable.declaresRefinement(refinementName))
        throw new SemanticException(multipleDeclarationErrorMsg(
                                    refinement.getStartLine(),
                                    symbolTable.getFile(),
                                    refinement.keyword(),
                                    refinementName));

        symbolTable.addRefinement(refinement);
    }

}
