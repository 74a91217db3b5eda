/*
 * Null-object refinement application, built by the factory and positioned with chainable line
 * setters; it has no actual arguments of its own and carries the reserved null name.
 */
package com.dalbelix.nlayerblox.dsl.syntax;

import com.dalbelix.nlayerblox.INull;
import com.dalbelix.nlayerblox.dsl.semantics.ISpecSymbolTable;

/**
 * @see INull
 *
 */
public final class NullRefinementApp
    extends AbstractRefinementApp implements INull {

    private static final long serialVersionUID = 7574113687750650422L;

    private NullRefinementApp() {
        // The name comes from the symbol table's reserved names rather than from parsed source.
        refinementName = ISpecSymbolTable.ReservedNames.NULL_REFINEMENT;
    }

    public static NullRefinementApp newInstance() {
        return new NullRefinementApp();
    }

    public NullRefinementApp setStartLine(int startLine) {
        this.startLine = startLine;
        return this;
    }

    public NullRefinementApp setEndLine(int endLine) {
        this.endLine = endLine;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Matches only other NullRefinementApp instances that the inherited comparison also
        // accepts.
        return super.equals(o) && o instanceof NullRefinementApp;
    }
}
