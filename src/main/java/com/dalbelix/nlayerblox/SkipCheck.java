/*
 * Thrown to abandon a check; AstDfs swallows it, and isError always returns false.
 */
package com.dalbelix.nlayerblox;

public class SkipCheck extends NLayerBloxException {
  private static final long serialVersionUID = 1L;

  @Override
  public boolean isError() {
    return false;
  }
}
