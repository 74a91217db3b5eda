package com.dalbelix.nlayerblox.dsl.syntax;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 *
 * It holds a series of {@link Statement}s in the order they were added.
 *
 *
 */
public final class Spec extends DslAstNode {

    private static final long serialVersionUID = -2655437451089431127L;

    private List<Statement> stmts = new LinkedList<>();

    private Spec() {}

    /**
     * The only public creator of this class.
     *
     * @return Spec. The newly created {@link Spec}.
     */
    public static Spec newInstance() {
        return new Spec();
    }

    /**
     * Adds a statement to this spec.
     *
     * @param statement The {@link Statement} to add.
     *
     * @return {@link Spec}. This AST node.
     */
    public Spec addStatement(Statement statement) {
        stmts.add(statement);
        return this;
    }

    /**
     * Adds all the specified statements to this spec.
     *
     * @param collection The {@link Statement}s to add.
     *
     * @return {@link Spec}. This AST node.
     */
    public Spec addStatements(Collection<? extends Statement> collection) {
        stmts.addAll(collection);
        return this;
    }

    /**
     * Gets all the statements in this spec.
     *
     * @return {@link ImmutableList}<{@link Statement}>. A copy of the statements 
     * in this spec.
     */
    public ImmutableList<Statement> getStatements() {
        return ImmutableList.copyOf(stmts);
    }

    @Override
    public ImmutableList<? extends IDslAstNode> getChildren() {
        return getStatements();
    }

    public Spec setStartLine(int startLine) {
        this.startLine = startLine;
        return this;
    }

    public Spec setEndLine(int endLine) {
        this.endLine = endLine;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && o instanceof Spec;
    }

    @Override
    public String toString() {
        return Joiner.on("\n\n").join(getStatements());
    }
}
