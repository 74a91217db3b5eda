package com.dalbelix.nlayerblox;

/**
 * Marker interface with no members; nothing shown here tests for it.
 */
public interface INull {
  
}
