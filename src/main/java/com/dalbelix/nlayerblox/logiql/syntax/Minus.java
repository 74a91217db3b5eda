package com.dalbelix.nlayerblox.logiql.syntax;

/**
 * Abstract Syntax Tree Node representing the subtraction operator.
 * 
 */
public final class Minus extends ArithExp {

  /** The Default Serial Version UID */
  private static final long serialVersionUID = -6976287514588945085L;

  private Minus() {
    // The "-" passed up is printed between the operands; setters return Minus so calls can be
    // chained.
    super("-");
  }

  /**
   * Construct a new instance of {@link Minus}
   * 
   * @return {@link Minus}
   */
  public static Minus newInstance() {
    return new Minus();
  }

  @Override
  public Minus setLhs(final Exp lhs) {
    this.lhs = lhs;
    return this;
  }

  @Override
  public Minus setRhs(final Exp rhs) {
    this.rhs = rhs;
    return this;
  }

  @Override
  public Minus setStartLine(final int line) {
    startLine = line;
    return this;
  }

  @Override
  public Minus setEndLine(final int line) {
    endLine = line;
    return this;
  }

  @Override
  public boolean equals(final Object obj) {
    // The type check keeps a Minus from equalling another ArithExp that has the same operands.
    return super.equals(obj) && obj instanceof Minus;
  }

}
