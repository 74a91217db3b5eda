package com.dalbelix.nlayerblox.dsl.syntax;

/*
 *
 * A statement is an abstract syntax tree node.
 *
 *
 */
public abstract class Statement extends DslAstNode {

    private static final long serialVersionUID = 6065441026427591027L;

    Statement() {}

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && o instanceof Statement;
    }
}
