/*
 * Delta marker that passes the "-" symbol to its base class, and equals also requires the other
 * object to be a RemoveDelta.
 */
package com.dalbelix.nlayerblox.logiql.syntax;

public final class RemoveDelta extends Delta {

  private static final long serialVersionUID = -8845323448177940677L;

  private RemoveDelta() {
    super("-");
  }

  public static RemoveDelta newInstance() {
    return new RemoveDelta();
  }

  @Override
  public boolean equals(Object obj) {
    return super.equals(obj)
        && obj instanceof RemoveDelta;
  }
}
