package com.dalbelix.nlayerblox.logiql.syntax;

/**
 * Abstract Syntax Tree Node representing the Minimum Aggregation operator.
 * 
 */
public final class Min extends InfixAggregate {

  /** The Default Serial Version UID */
  private static final long serialVersionUID = 1075189612872450552L;

  private Min() {
    // "min=" is the operator text printed between the two sides of the aggregate.
    super("min=");
  }

  /**
   * Constructs a new instance of a {@link Min} node.
   * 
   * @return {@link Min}
   * 
   */
  public static Min newInstance() {
    return new Min();
  }

  @Override
  public Min setStartLine(final int line) {
    startLine = line;
    return this;
  }

  @Override
  public Min setEndLine(final int line) {
    endLine = line;
    return this;
  }

  @Override
  public Min setLhs(final Exp lhs) {
    this.lhs = lhs;
    return this;
  }

  @Override
  public Min setRhs(final Exp rhs) {
    this.rhs = rhs;
    return this;
  }

  @Override
  public boolean equals(final Object obj) {
    // The type check keeps a Min from equalling another InfixAggregate that has the same sides.
    return super.equals(obj) && obj instanceof Min;
  }
}
