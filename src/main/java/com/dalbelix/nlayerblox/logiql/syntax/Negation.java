package com.dalbelix.nlayerblox.logiql.syntax;

import com.google.common.collect.ImmutableList;

/**
 * Abstract Syntax Tree Node representing the Negation of a Formula
 * 
 */
public final class Negation extends LogiQLAstNode implements Formula {

  /** The Default Serial Version UID */
  private static final long serialVersionUID = 2527806345729966837L;

  private Formula formula;

  private Negation() {
    // Do Nothing
  }

  /**
   * Construct a new instance of {@link Negation}
   * 
   * @return {@link Negation}
   */
  public static Negation newInstance() {
    return new Negation();
  }

  public Formula getFormula() {
    return formula;
  }

  public Negation setFormula(final Formula formula) {
    this.formula = formula;
    return this;
  }

  @Override
  public Negation setStartLine(final int line) {
    startLine = line;
    return this;
  }

  @Override
  public Negation setEndLine(final int line) {
    endLine = line;
    return this;
  }

  @Override
  public ImmutableList<? extends ILogiQLAstNode> getChildren() {
    // If the formula has not been set yet, the child list is built from a null element.
    return ImmutableList.of(getFormula());
  }

  @Override
  public boolean equals(final Object obj) {
    // The comparison adds only a type check; whether the formulas themselves are compared depends
    // on the superclass.
    return super.equals(obj) && obj instanceof Negation;
  }
}
