/*
 * Attaches a LogiQL project to each component met during the traversal. A factory builds an
 * assembler for the symbol table and component, and the assembler's run produces the project. If
 * the assembler reported errors, the component gets a DummyProject and a SemanticException
 * carrying those messages stops the traversal.
 */
package com.dalbelix.nlayerblox.dsl.semantics;

import com.dalbelix.nlayerblox.SemanticException;
import com.dalbelix.nlayerblox.dsl.cgen.DefaultLogiQLComponentAssemblerFactory;
import com.dalbelix.nlayerblox.dsl.cgen.IComponentAssembler;
import com.dalbelix.nlayerblox.dsl.cgen.ILogiQLComponentAssemblerFactory;
import com.dalbelix.nlayerblox.dsl.syntax.Component;
import com.dalbelix.nlayerblox.logiql.project.DummyProject;
import com.dalbelix.nlayerblox.logiql.project.ILogiQLProject;
import com.dalbelix.nlayerblox.util.MessageUtils;

public class AssembleComponents extends DslSemanticAction {

    /**
     * Starts as the default factory; setAssemblerFactory replaces it, and the change applies to
     * components visited after the call.
     */
    private ILogiQLComponentAssemblerFactory  factory; 

    public
    AssembleComponents() {
        factory = new DefaultLogiQLComponentAssemblerFactory();
    }

    public void
    setAssemblerFactory(ILogiQLComponentAssemblerFactory factory) {
        this.factory = factory;
    }

    @Override
    protected void 
    onComponentVisit(IMutableSpecSymbolTable symbolTable, Component 
                                                            component)
    {
        IComponentAssembler assembler =
            factory.newComponentAssembler(symbolTable,
                                          component);

        ILogiQLProject project = assembler.run();

        // Errors are judged from the assembler's messages after run returns, not from the returned
        // project.
        if (MessageUtils.hasErrors(assembler.getMessages())) {
            // The DummyProject is set before throwing, so the failing component still has a
            // project object attached when the exception propagates.
            component.setLogiQLProject(DummyProject.newInstance());
            throw new SemanticException(assembler.getMessages());
        } else {
            component.setLogiQLProject(project);
        }
    }
}
