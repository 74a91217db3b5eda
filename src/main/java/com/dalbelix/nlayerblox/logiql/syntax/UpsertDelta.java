/*
 * Delta marker that passes the "^" symbol to its base class, and equals also requires the other
 * object to be an UpsertDelta.
 */
package com.dalbelix.nlayerblox.logiql.syntax;

public final class UpsertDelta extends Delta {

  private static final long serialVersionUID = -6473958600017219205L;

  private UpsertDelta() {
    super("^");
  }

  public static UpsertDelta newInstance() {
    return new UpsertDelta();
  }

  @Override
  public boolean equals(Object obj) {
    return super.equals(obj)
        && obj instanceof UpsertDelta;
  }
}
