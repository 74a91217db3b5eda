/*
 * Refinement application contract: the refinement's name and its actual arguments.
 */
package com.dalbelix.nlayerblox.dsl.syntax;

public interface IRefinementApp extends IDslAstNode {

  String getRefinementName();

  ActualArgs getActualArgs();

}
