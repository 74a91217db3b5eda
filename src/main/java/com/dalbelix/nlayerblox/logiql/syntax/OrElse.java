package com.dalbelix.nlayerblox.logiql.syntax;

/**
 * A LogiQL Operator Node that represents the orelse operator
 * 
 */
public final class OrElse extends BinaryOp<Exp> implements Exp {

  /** The Default Serial Version UID */
  private static final long serialVersionUID = 6985363349682730977L;

  private OrElse() {
    // "orelse" is printed between the operands, with a space on each side, like the other binary
    // operators.
    super("orelse");
  }

  /**
   * Constructor to create a new {@link OrElse} instance.
   * 
   * @return {@link OrElse}
   */
  public static OrElse newInstance() {
    return new OrElse();
  }

  @Override
  public OrElse setLhs(final Exp lhs) {
    this.lhs = lhs;
    return this;
  }

  @Override
  public OrElse setRhs(final Exp rhs) {
    this.rhs = rhs;
    return this;
  }

  @Override
  public OrElse setStartLine(final int line) {
    startLine = line;
    return this;
  }

  @Override
  public OrElse setEndLine(final int line) {
    endLine = line;
    return this;
  }

  @Override
  public boolean equals(final Object obj) {
    // The type check keeps an OrElse from equalling another BinaryOp that has the same operands.
    return super.equals(obj) && obj instanceof OrElse;
  }
}
