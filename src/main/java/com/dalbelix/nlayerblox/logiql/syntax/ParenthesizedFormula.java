package com.dalbelix.nlayerblox.logiql.syntax;

import com.google.common.collect.ImmutableList;

/**
 * Class representing the formula wrapped in parentheses.
 */
public final class ParenthesizedFormula extends LogiQLAstNode implements Formula {

  /** The Default Serial Version UID */
  private static final long serialVersionUID = 5096633074596924610L;

  /**
   * The printer wraps this formula in parentheses.
   */
  private Formula formula;

  /**
   * Constructor to create a new instance of {@link ParenthesizedFormula}
   * 
   * @return {@link ParenthesizedFormula}
   */
  public static ParenthesizedFormula newInstance() {
    return new ParenthesizedFormula();
  }

  /**
   * Gets the formula contained by these parentheses
   * 
   * @return {@link Formula}
   */
  public Formula getFormula() {
    return formula;
  }

  @Override
  public ParenthesizedFormula setStartLine(final int line) {
    startLine = line;
    return this;
  }

  @Override
  public ParenthesizedFormula setEndLine(final int line) {
    endLine = line;
    return this;
  }

  public ParenthesizedFormula setFormula(final Formula formula) {
    this.formula = formula;
    return this;
  }

  @Override
  public boolean equals(final Object obj) {
    return super.equals(obj) && obj instanceof ParenthesizedFormula;
  }

  @Override
  public ImmutableList<? extends ILogiQLAstNode> getChildren() {
    // If the formula has not been set yet, the child list is built from a null element.
    return ImmutableList.of(formula);
  }
}
