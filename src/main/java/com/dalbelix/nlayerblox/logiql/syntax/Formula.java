package com.dalbelix.nlayerblox.logiql.syntax;

/** A formula */
public interface Formula extends ILogiQLAstNode {}
