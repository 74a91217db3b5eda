package com.dalbelix.nlayerblox.logiql.syntax;

import com.dalbelix.nlayerblox.INull;

/**
 * 
 * An object that can be used in places where deltas would go when the if the
 * delta is missing. In general this is used in place where a null {@link Delta}
 * is needed.
 * 
 */
public final class NullDelta extends Delta implements INull {

  /** The Default Serial Version UID */
  private static final long serialVersionUID = 8608917695200296169L;

  private NullDelta() {
    // The empty text makes a missing delta add nothing when an App or Atom is printed.
    super("");
  }

  /**
   * Constructor to create a new {@link NullDelta} instance.
   * 
   * @return {@link NullDelta}
   */
  public static NullDelta newInstance() {
    return new NullDelta();
  }

  @Override
  public boolean equals(final Object obj) {
    // The type check keeps a NullDelta from equalling a real Delta.
    return super.equals(obj) && obj instanceof NullDelta;
  }
}
