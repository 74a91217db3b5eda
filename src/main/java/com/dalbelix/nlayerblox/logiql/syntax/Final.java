/*
 * Stage suffix carrying the fixed text "final"; it has no setters of its own, so newInstance() is
 * its only means of construction here.
 */
package com.dalbelix.nlayerblox.logiql.syntax;

public final class Final extends StageSuffix {

  private Final() {
    super("final");
  }

  public static Final newInstance() {
    return new Final();
  }

  @Override
  public boolean equals(Object obj) {
    return super.equals(obj) && obj instanceof Final;
  }

  private static final long serialVersionUID = 4639915494642608353L;
}
