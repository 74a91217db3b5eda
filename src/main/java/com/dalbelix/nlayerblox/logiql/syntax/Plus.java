package com.dalbelix.nlayerblox.logiql.syntax;

/**
 * Abstract Syntax Tree Node representing the addition operator.
 * 
 */
public final class Plus extends ArithExp {

  /** The Default Serial Version UID */
  private static final long serialVersionUID = 7684095485778309986L;

  private Plus() {
    // The "+" passed up is printed between the operands; setters return Plus so calls can be
    // chained.
    super("+");
  }

  /**
   * Construct a new instance of {@link Plus}
   * 
   * @return {@link Plus}
   */
  public static Plus newInstance() {
    return new Plus();
  }

  @Override
  public Plus setLhs(final Exp lhs) {
    this.lhs = lhs;
    return this;
  }

  @Override
  public Plus setRhs(final Exp rhs) {
    this.rhs = rhs;
    return this;
  }

  @Override
  public Plus setStartLine(final int line) {
    startLine = line;
    return this;
  }

  @Override
  public Plus setEndLine(final int line) {
    endLine = line;
    return this;
  }

  @Override
  public boolean equals(final Object obj) {
    // The type check keeps a Plus from equalling another ArithExp that has the same operands.
    return super.equals(obj) && obj instanceof Plus;
  }
}
