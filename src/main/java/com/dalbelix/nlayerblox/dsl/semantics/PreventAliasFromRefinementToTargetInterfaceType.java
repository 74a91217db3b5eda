/*
 * Semantic check that rejects a refinement whose LogiQL files alias its own target interface type.
 * For a refinement of type Foo with at least one formal argument, it scans the reserved clauses of
 * each file in its project's module and throws a SemanticException, pointing at the alias's line
 * and file, at the first Alias whose target base name is Foo.
 */
package com.dalbelix.nlayerblox.dsl.semantics;

import com.dalbelix.nlayerblox.Message;
import com.dalbelix.nlayerblox.SemanticException;
import com.dalbelix.nlayerblox.dsl.syntax.Refinement;
import com.dalbelix.nlayerblox.logiql.syntax.Alias;
import com.dalbelix.nlayerblox.logiql.syntax.ReservedBlockClause;

public class PreventAliasFromRefinementToTargetInterfaceType
    extends DslSemanticAction
{

    @Override
    protected void onRefinementVisit(IMutableSpecSymbolTable symbolTable,
                                     Refinement refinement)
    {
        // A refinement with no formal arguments passes unchecked, even if its files alias Foo.
        if (refinement.getFormalArgs().list().size() < 1) { return; }

        for(LogiQLFile file :
                refinement.getLogiQLProject().getModule().getLogiQLFiles())
        {
            for(ReservedBlockClause rbc : file.getBlock().getReservedClauses())
            {
                if (rbc instanceof Alias) {
                    Alias alias = Alias.class.cast(rbc);
                    if (alias.getTargetId().getBaseName().equals(refinement.getType().getName()))
                    {
                        throw new SemanticException(new Message.Error(alias.getStartLine(),
                                                              file.getFile(),
                                                              "refinement "
                                                              + refinement.getName()
                                                              + " must not alias target interface type"));
                    }

                }
            }
        }
    }

}
