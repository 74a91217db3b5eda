package com.dalbelix.nlayerblox.logiql.syntax;

/**
 * Abstract Syntax Tree Node representing the Less Than operator
 * 
 */
public final class Lt extends Comparison {

  /** The Default Serial Version UID */
  private static final long serialVersionUID = -1966135094995429341L;

  /**
   * The "<" passed up is the operator text printed between the two operands.
   */
  private Lt() {
    super("<");
  }

  /**
   * Construct a new instance of {@link Lt}
   * 
   * @return {@link Lt}
   */
  public static Lt newInstance() {
    return new Lt();
  }

  @Override
  public Lt setLhs(final Exp lhs) {
    this.lhs = lhs;
    return this;
  }

  @Override
  public Lt setRhs(final Exp rhs) {
    this.rhs = rhs;
    return this;
  }

  @Override
  public Lt setStartLine(final int line) {
    startLine = line;
    return this;
  }

  @Override
  public Lt setEndLine(final int line) {
    endLine = line;
    return this;
  }

  @Override
  public boolean equals(final Object obj) {
    // The subclass check makes an Lt differ from any other Comparison that has the same operands.
    return super.equals(obj) && obj instanceof Lt;
  }
}
