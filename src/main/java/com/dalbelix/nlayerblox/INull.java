package com.dalbelix.nlayerblox;

/**
 * Marker interface with no members for the null placeholder nodes that stand in for a missing part.
 */
public interface INull {
  
}
