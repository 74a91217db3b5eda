package com.dalbelix.nlayerblox.logiql.syntax;

/**
 * Abstract Syntax Tree Node for the multiplication operator
 * 
 */
public final class Multiply extends ArithExp {

  /** The Default Serial Version UID */
  private static final long serialVersionUID = 9013485963211785997L;

  private Multiply() {
    // The "*" passed up is printed between the operands; setters return Multiply so calls can be
    // chained.
    super("*");
  }

  /**
   * Construct a new instance of {@link Multiply}
   * 
   * @return {@link Multiply}
   */
  public static Multiply newInstance() {
    return new Multiply();
  }

  @Override
  public Multiply setLhs(final Exp lhs) {
    this.lhs = lhs;
    return this;
  }

  @Override
  public Multiply setRhs(final Exp rhs) {
    this.rhs = rhs;
    return this;
  }

  @Override
  public Multiply setStartLine(final int line) {
    startLine = line;
    return this;
  }

  @Override
  public Multiply setEndLine(final int line) {
    endLine = line;
    return this;
  }

  @Override
  public boolean equals(final Object obj) {
    // The type check keeps a Multiply from equalling another ArithExp that has the same operands.
    return super.equals(obj) && obj instanceof Multiply;
  }
}
