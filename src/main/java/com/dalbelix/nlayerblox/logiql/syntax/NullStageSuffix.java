package com.dalbelix.nlayerblox.logiql.syntax;

import com.dalbelix.nlayerblox.INull;

/**
 * An object that can be used in places where stage suffixes would go when the
 * stage suffix is missing. In general this is used in place where a null
 * {@link StageSuffix} is needed.
 * 
 */
public final class NullStageSuffix extends StageSuffix implements INull {

  /** The Default Serial Version UID */
  private static final long serialVersionUID = 2977860258524227127L;

  private NullStageSuffix() {
    // The empty text is the same as no suffix; the printer checks for this type so that no "@" is
    // written.
    super("");
  }

  /**
   * Constructor to create a new {@link NullStageSuffix} instance.
   * 
   * @return {@link NullStageSuffix}
   */
  public static NullStageSuffix newInstance() {
    return new NullStageSuffix();
  }

  @Override
  public boolean equals(final Object obj) {
    // The type check keeps a NullStageSuffix from equalling a real StageSuffix.
    return super.equals(obj) && obj instanceof NullStageSuffix;
  }
}
