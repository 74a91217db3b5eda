/*
 * Null-object interface type reference, created through the factory with only its line span
 * settable; it names itself after its own class so it never carries a user-written type name.
 */
package com.dalbelix.nlayerblox.dsl.syntax;

import com.dalbelix.nlayerblox.INull;

/**
 * @see INull
 *
 */
public final class NullInterfaceTypeRef
    extends AbstractInterfaceTypeRef implements INull {

    private static final long serialVersionUID = 6835873685770918701L;

    private NullInterfaceTypeRef() {
        // The fully qualified class name gives the unprimed name a non-null value.
        unprimedName = NullInterfaceTypeRef.class.getName();
    }

    public static NullInterfaceTypeRef newInstance() {
        return new NullInterfaceTypeRef();
    }

    public NullInterfaceTypeRef setStartLine(int startLine) {
        this.startLine = startLine;
        return this;
    }

    public NullInterfaceTypeRef setEndLine(int endLine) {
        this.endLine = endLine;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Adds a runtime-type check on top of the inherited comparison.
        return super.equals(o) && o instanceof NullInterfaceTypeRef;
    }
}
