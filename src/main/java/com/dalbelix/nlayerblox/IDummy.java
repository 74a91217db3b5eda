/*
 * Marker interface with no members; Skipper.skipIfDummy abandons a check for any instance of it.
 */
package com.dalbelix.nlayerblox;

public interface IDummy {
  
}
