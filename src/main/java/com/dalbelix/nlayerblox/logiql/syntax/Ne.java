package com.dalbelix.nlayerblox.logiql.syntax;

/**
 * Abstract Syntax Tree Node for the Not Equals operator.
 * 
 */
public final class Ne extends Comparison {

  /** The Default Serial Version UID */
  private static final long serialVersionUID = 6504174516773583128L;

  private Ne() {
    // The "!=" passed up is the operator text printed between the two operands.
    super("!=");
  }

  /**
   * Construct a new instance of {@link Ne}
   * 
   * @return {@link Ne}
   */
  public static Ne newInstance() {
    return new Ne();
  }

  @Override
  public Ne setLhs(final Exp lhs) {
    this.lhs = lhs;
    return this;
  }

  @Override
  public Ne setRhs(final Exp rhs) {
    this.rhs = rhs;
    return this;
  }

  @Override
  public Ne setStartLine(final int line) {
    startLine = line;
    return this;
  }

  @Override
  public Ne setEndLine(final int line) {
    endLine = line;
    return this;
  }

  @Override
  public boolean equals(final Object obj) {
    // The type check keeps an Ne from equalling another Comparison that has the same operands.
    return super.equals(obj) && obj instanceof Ne;
  }
}
