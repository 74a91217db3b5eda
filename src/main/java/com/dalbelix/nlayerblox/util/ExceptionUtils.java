/*
 * Null-guard helpers that return the reference if it is non-null, or else the fallback if that is
 * non-null, and otherwise throw the exception the caller supplied.
 */
package com.dalbelix.nlayerblox.util;

import com.google.common.base.Optional;

public class ExceptionUtils {

  public static <T> T notNullOrElseException(T reference, RuntimeException e) {
    // Passes a null fallback, so a null reference always throws e.
    return notNullOrElseException(reference, null, e);
  }
  
  public static <T> T notNullOrElseException(T reference, T replacement, RuntimeException e) {
    if(Optional.fromNullable(reference).isPresent()) {
      return reference;
    } else if(Optional.fromNullable(replacement).isPresent()){
      return replacement;
    } else {
      // The caller builds e before the check, even when it is not thrown.
      throw e;
    }
  }
  
}
