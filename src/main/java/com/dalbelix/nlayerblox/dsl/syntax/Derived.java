/*
 * Decoration with keyword derived; equals also requires the other object to be a Derived, and
 * instances come only from newInstance since the constructor is private.
 */
package com.dalbelix.nlayerblox.dsl.syntax;

public final class Derived extends Decoration {

  private static final long serialVersionUID = 9079745257428365871L;

  private Derived() {}

  public static Derived newInstance() {
    return new Derived();
  }

  @Override
  public final String keyword() { return "derived"; }

  @Override
  public boolean equals(Object obj) {
    if(!super.equals(obj)) {
      return false;
    }
    if(!(obj instanceof Derived)) {
      return false;
    }
    return true;
  }

}
