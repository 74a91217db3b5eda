/*
 * Declaration node for a refinement, built by newInstance and filled through chainable setters
 * that each return this. It holds a name, an interface type, an optional set of formal arguments
 * and a LogiQL project. Callers read the arguments through getFormalArgs. When none were set, that
 * method makes an empty list covering the refinement's own lines, so tree walks and printing never
 * meet a null argument node.
 */
package com.dalbelix.nlayerblox.dsl.syntax;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.dalbelix.nlayerblox.dsl.semantics.IInterfaceTypeRef;
import com.dalbelix.nlayerblox.logiql.project.ILogiQLProject;

public final class Refinement extends Declaration {

    private static final long serialVersionUID = 1804186477643735531L;

    /**
     * May stay null. Every read goes through getFormalArgs, which supplies an empty substitute.
     */
    protected FormalArgs args;

    private Refinement() {}

    /**
     * The only public creator of this class.
     * 
     * @return Refinement. The newly created {@link Refinement}.
     */
    public static Refinement newInstance() {
        return new Refinement();
    }

    /**
     * Gets the args.
     *
     * If no args were set, an empty {@link FormalArgs} spanning this
     * refinement's lines is returned.
     *
     * @return FormalArgs. The args.
     */
    public FormalArgs getFormalArgs() {
        // A new empty FormalArgs is built on each call while args is null and is never stored. Two
        // calls therefore return different objects. Passing null to setFormalArgs brings back this
        // fallback.
        if(!Optional.fromNullable(args).isPresent()) {
            // The start and end lines are copied at call time, so set the lines before reading if
            // the placeholder's position matters.
            return FormalArgs.newInstance().
                setStartLine(getStartLine()).
                setEndLine(getEndLine());
        }
        return args;
    }

    @Override
    public String keyword() {
        return "refinement";
    }

    @Override
    public ImmutableList<? extends IDslAstNode> getChildren() {
        // The type comes first, then the arguments. Guava's ImmutableList.of rejects null
        // elements, so this throws NullPointerException if setType was never called.
        return ImmutableList.of(getType(), getFormalArgs());
    }

    public Refinement setLogiQLProject(ILogiQLProject logiQLProject) {
        this.logiQLProject = logiQLProject;
        return this;
    }

    /**
     * Accepts null, which makes getFormalArgs fall back to an empty list.
     */
    public Refinement setFormalArgs(FormalArgs args) {
        this.args = args;
        return this;
    }

    public Refinement setName(String name) {
        this.name = name;
        return this;
    }

    public Refinement setStartLine(int startLine) {
        this.startLine = startLine;
        return this;
    }

    public Refinement setEndLine(int endLine) {
        this.endLine = endLine;
        return this;
    }

    public Refinement setType(IInterfaceTypeRef type) {
        this.type = type;
        return this;
    }
    
    @Override
    public boolean equals(Object o) {
        return super.equals(o) && o instanceof Refinement;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append(keyword() + " " + getName());
        // Brackets are printed only when there is at least one formal argument. With no arguments,
        // name "r" and type T, the result is "refinement r : T". With arguments it becomes
        // "refinement r[<args>] : T", where <args> is the FormalArgs text.
        if(!getFormalArgs().list().isEmpty()) {
            builder.append("[" + getFormalArgs() + "]");
        }
        // The type is concatenated directly, so an unset type prints as "null".
        builder.append(" : " + getType());
        return builder.toString();
    }
}
