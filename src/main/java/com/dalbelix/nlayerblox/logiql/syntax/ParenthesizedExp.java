package com.dalbelix.nlayerblox.logiql.syntax;

import com.google.common.collect.ImmutableList;

/**
 * 
 * Class representing the expression wrapped in parentheses.
 */
public final class ParenthesizedExp extends LogiQLAstNode implements Exp {

  /** The Default Serial Version UID */
  private static final long serialVersionUID = 5096633074596924610L;

  /**
   * The printer wraps this expression in parentheses.
   */
  private Exp exp;

  /**
   * Constructs a new instance of {@link ParenthesizedExp}.
   * 
   * @return {@link ParenthesizedExp}
   */
  public static ParenthesizedExp newInstance() {
    return new ParenthesizedExp();
  }

  public Exp getExp() {
    return exp;
  }

  @Override
  public ParenthesizedExp setStartLine(final int line) {
    startLine = line;
    return this;
  }

  @Override
  public ParenthesizedExp setEndLine(final int line) {
    endLine = line;
    return this;
  }

  public ParenthesizedExp setExpression(final Exp exp) {
    this.exp = exp;
    return this;
  }

  @Override
  public boolean equals(final Object obj) {
    return super.equals(obj) && obj instanceof ParenthesizedExp;
  }

  @Override
  public ImmutableList<? extends ILogiQLAstNode> getChildren() {
    // If the expression has not been set yet, the child list is built from a null element.
    return ImmutableList.of(exp);
  }
}
