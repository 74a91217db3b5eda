/*
 * Adds an interface entry to the symbol table for each prime type reference that has no declared
 * interface under its name. It looks at a component's type, a refinement's type and each of a
 * refinement's formal arguments. The existence check means a name is added at most once, however
 * many references use it.
 */
package com.dalbelix.nlayerblox.dsl.semantics;

import com.dalbelix.nlayerblox.dsl.syntax.Component;
import com.dalbelix.nlayerblox.dsl.syntax.Interface;
import com.dalbelix.nlayerblox.dsl.syntax.Refinement;

public class BindPrimes extends DslSemanticAction {
    @Override
    protected void
    onComponentVisit(IMutableSpecSymbolTable symbolTable,
                     Component component)
    {
        addPrimeInterface(symbolTable, component.getType());
    }

    @Override
    protected void
    onRefinementVisit(IMutableSpecSymbolTable symbolTable,
                      Refinement refinement)
    {
        addPrimeInterface(symbolTable, refinement.getType());

        // Formal arguments are checked as well, so a prime type used only as a refinement argument
        // still gets an interface.
        for (IInterfaceTypeRef ref : refinement.getFormalArgs().list())
            addPrimeInterface(symbolTable, ref);
    }

    /**
     * The new interface gets only its name; for a non-prime reference, or a name the table already
     * declares, nothing changes.
     */
    private void
    addPrimeInterface(IMutableSpecSymbolTable symbolTable,
                      IInterfaceTypeRef typeRef)
    {
        if (typeRef.isPrime() && !symbolTable.declaresInterface(typeRef.getName()))
            symbolTable.addInterface(Interface.newInstance().setName(typeRef.getName()));
    }
}
