package com.dalbelix.nlayerblox.logiql.syntax;

/**
 * A {@link StageSuffix} node representing previous.
 * 
 */
public final class Previous extends StageSuffix {

  /** The Default Serial Version UID */
  private static final long serialVersionUID = -2895306785541375122L;

  private Previous() {
    // "previous" is the suffix text the printer writes after "@".
    super("previous");
  }

  /**
   * Constructs a new instance of a {@link Previous} node.
   * 
   * @return {@link Previous}
   * 
   */
  public static Previous newInstance() {
    return new Previous();
  }

  @Override
  public boolean equals(final Object obj) {
    return super.equals(obj) && obj instanceof Previous;
  }
}
