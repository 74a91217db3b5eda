/*
 * Checks that a spec states a code-generation location and that it comes before any component
 * declaration. beforeDfs clears a flag, each code-location visit sets it and stores the path in
 * the symbol table, and afterDfs throws if the flag stayed unset. For a spec whose first code
 * location follows a component, the table holds no earlier location and one component exists. That
 * gives an error. A location that comes first, with zero components, passes.
 */
package com.dalbelix.nlayerblox.dsl.semantics;

import com.google.common.base.Optional;
import com.dalbelix.nlayerblox.Message;
import com.dalbelix.nlayerblox.SemanticException;
import com.dalbelix.nlayerblox.dsl.syntax.CodeGenLocation;

public class CheckCodeGenLocation extends DslSemanticAction {

    /**
     * Whether any code-location statement was visited in the current traversal; reset in beforeDfs
     * so the observer can be reused.
     */
    private boolean stated;

    @Override
    public void
    beforeDfs(IMutableSpecSymbolTable symbolTable){
        stated = false;
    }

    @Override
    protected void 
    onCodeLocationVisit(IMutableSpecSymbolTable symbolTable, CodeGenLocation
                                                             codeLocation)
    {
        stated = true;
        String existingCodeLocation = symbolTable.getCodeGenLocation();
        // The path is stored before the ordering check, so the table holds the new location even
        // when this visit throws.
        symbolTable.setCodeGenLocation(codeLocation.getPath());
        int numComponents = symbolTable.getComponents().size();

        // Only the first location can fail this check. A later location finds an earlier one
        // already set and simply overwrites the path, even after components.
        if(!Optional.fromNullable(existingCodeLocation).isPresent() 
            && numComponents > 0)
            throw new SemanticException(
                      new Message.Error(codeLocation.getStartLine(),
                                symbolTable.getFile(),
                                codeLocation.keyword() + " should preceed " +
                                "the declaration of any component"));  
    }

    @Override
    public void
    afterDfs(IMutableSpecSymbolTable symbolTable){
        // Runs after the whole spec has been walked, since only then is it known that no location
        // was stated.
        if (!stated){
            throw new SemanticException(new 
                                    Message.Error("specification is missing code "
                                        + "generation location"));
        }
    }    
}
