/*
 * Abstract base for expression nodes that hold a predicate id, an argument list and an optional
 * delta marker. getDelta stands in a NullDelta when no delta is set, and both equals and hashCode
 * read through it, so neither sees a null delta. The delta is compared but not listed among the
 * children.
 */
package com.dalbelix.nlayerblox.logiql.syntax;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import java.util.Objects;

public abstract class RelationFilter extends LogiQLAstNode implements Exp {

  private static final long serialVersionUID = -7658962562004533753L;

  protected Delta delta;
  protected PredicateId predicateId;
  /**
   * Starts as an empty list, so getArgs returns a list even before any arguments are added, unless
   * a subclass replaces the field.
   */
  protected ArgList args = ArgList.newInstance();

  RelationFilter() {
    super();
  }

  public ArgList getArgs() {
    return this.args;
  }

  public PredicateId getPredicateId() {
    return this.predicateId;
  }

  /**
   * Returns the delta, or a {@link NullDelta} when none is set.
   */
  public Delta getDelta() {
    // Optional.fromNullable(...).isPresent() works as a plain null test here, and a new NullDelta
    // is built on each call when the field is unset.
    if(! Optional.fromNullable(this.delta).isPresent())
      return NullDelta.newInstance();
    else
       return this.delta;
  }

  @Override
  public boolean equals(Object obj) {
    if(! super.equals(obj)) return false;
    if(! (obj instanceof RelationFilter)) return false;
    final RelationFilter other = RelationFilter.class.cast(obj);
    return Objects.equals(other.getDelta(), this.getDelta());
  }

  @Override
  public int hashCode() {
    // Hashes the value from getDelta together with the parent hash, matching what equals compares.
    return Objects.hash(this.getDelta(), super.hashCode());
  }

  @Override
  public ImmutableList<LogiQLAstNode> getChildren() {
    // The delta is left out, so a walk over getChildren visits only the predicate id and then the
    // arguments.
    return ImmutableList.<LogiQLAstNode>of(this.getPredicateId(),
                                           this.getArgs());
  }
}
