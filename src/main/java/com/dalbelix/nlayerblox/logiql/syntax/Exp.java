package com.dalbelix.nlayerblox.logiql.syntax;

/** An expression */
public interface Exp extends ILogiQLAstNode {}
