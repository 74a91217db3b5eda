/*
 * Literal node for a date-time value kept as the raw string given to setValue, with no parsing
 * here; created by newInstance() and filled through setters that return this for chaining.
 */
package com.dalbelix.nlayerblox.logiql.syntax;

public final class DateTimeLiteral extends Literal {

  private DateTimeLiteral() {}

  public static DateTimeLiteral newInstance() {
    return new DateTimeLiteral();
  }

  public DateTimeLiteral setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  public DateTimeLiteral setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }

  public DateTimeLiteral setValue(String value) {
    this.value = value;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    return super.equals(obj) && obj instanceof DateTimeLiteral;
  }

  private static final long serialVersionUID = 125845483763414909L;
}
