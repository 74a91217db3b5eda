/*
 * Decoration with keyword extensional; equals also requires the other object to be an Extensional,
 * and instances come only from newInstance.
 */
package com.dalbelix.nlayerblox.dsl.syntax;

public final class Extensional extends Decoration {

  private static final long serialVersionUID = -3648591325311280921L;

  private Extensional() {}

  public static Extensional newInstance() {
    return new Extensional();
  }

  @Override
  public final String keyword() { return "extensional"; }

  @Override
  public boolean equals(Object obj) {
    if(!super.equals(obj)) {
      return false;
    }
    if(!(obj instanceof Extensional)) {
      return false;
    }
    return true;
  }

}
