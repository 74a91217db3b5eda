/*
 * Throws SkipCheck to abandon a check when a condition holds or the value implements IDummy.
 */
package com.dalbelix.nlayerblox;

public class Skipper {
  public static void skipIf(boolean value) {
    if(value)
      throw new SkipCheck();
  }
  
  public static <T> void skipIfDummy(T t) {
    skipIf(t instanceof IDummy);
  }
}
