package com.dalbelix.nlayerblox.logiql.syntax;

/**
 * Abstract Syntax Tree Node representing the Maximum Aggregation operator.
 * 
 */
public final class Max extends InfixAggregate {

  /** The Default Serial Version UID */
  private static final long serialVersionUID = -5223102704306385510L;

  private Max() {
    // "max=" is the operator text printed between the two sides of the aggregate.
    super("max=");
  }

  /**
   * Constructs a new instance of a {@link Max} node.
   * 
   * @return {@link Max}
   * 
   */
  public static Max newInstance() {
    return new Max();
  }

  @Override
  public Max setStartLine(final int line) {
    startLine = line;
    return this;
  }

  @Override
  public Max setEndLine(final int line) {
    endLine = line;
    return this;
  }

  @Override
  public Max setLhs(final Exp lhs) {
    this.lhs = lhs;
    return this;
  }

  @Override
  public Max setRhs(final Exp rhs) {
    this.rhs = rhs;
    return this;
  }

  @Override
  public boolean equals(final Object obj) {
    // Without the type check, a Max and a Min with equal sides could compare equal if the
    // superclass does not look at the operator.
    return super.equals(obj) && obj instanceof Max;
  }
}
