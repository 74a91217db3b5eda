/*
 * The boolean literal false, which passes the text "false" to its parent; newInstance() creates it
 * and the line setters return this so it can be built in one chained expression.
 */
package com.dalbelix.nlayerblox.logiql.syntax;

public final class False extends BooleanLiteral {

  private False() {
    super("false");
  }

  public static False newInstance() {
    return new False();
  }

  public False setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    return super.equals(obj) && obj instanceof False;
  }

  public False setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }

  private static final long serialVersionUID = -2359039414798949551L;
}
