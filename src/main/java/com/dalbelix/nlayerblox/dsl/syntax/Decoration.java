/*
 * Base for type decorations. Equality and hash depend only on keyword(), so any two instances with
 * the same keyword compare equal, which lets a list search with a fresh instance find an existing
 * one.
 */
package com.dalbelix.nlayerblox.dsl.syntax;

import java.io.Serializable;
import java.util.Objects;

public abstract class Decoration implements Serializable {

  private static final long serialVersionUID = 6782722825531933477L;

  public abstract String keyword();

  protected Decoration() {}

  @Override
  public boolean equals(Object obj) {
    if(!(obj instanceof Decoration)) {
      return false;
    }
    Decoration decoration = Decoration.class.cast(obj);
    return Objects.equals(this.keyword(), decoration.keyword());
  }

  @Override
  public int hashCode() {
    return Objects.hash(keyword());
  }

  @Override
  public String toString() { return keyword(); }
  
}
