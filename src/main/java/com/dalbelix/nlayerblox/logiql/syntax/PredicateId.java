package com.dalbelix.nlayerblox.logiql.syntax;

import com.google.common.base.Optional;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * 
 * An AST Node representing a Predicate Id. A Predicate id is similar to a
 * normal Id but may contain a {@link StageSuffix}.
 */
public final class PredicateId extends AbstractId {

  /** The Default Serial Version UID */
  private static final long serialVersionUID = -5039429069810982842L;

  // Predicate ids may contain a stage suffix
  private StageSuffix stageSuffix;

  private PredicateId() {
    // Do Nothing
  }

  /**
   * See {@link AbstractId#addQualifier(String)}
   */
  @Override
  public PredicateId addQualifier(final String qualifier) {
    this.qualifiers.add(qualifier);
    return this;
  }

  /**
   * See {@link AbstractId#addQualifiers(List)}
   */
  @Override
  public PredicateId addQualifiers(final List<String> qualifiers) {
    this.qualifiers.addAll(qualifiers);
    return this;
  }

  /**
   * See {@link AbstractId#setQualifiers(List)}
   */
  @Override
  public PredicateId setQualifiers(final List<String> qualifiers) {
    // The list is copied, so later changes to the caller's list do not reach this id.
    this.qualifiers = new LinkedList<String>(qualifiers);
    return this;
  }

  /**
   * See {@link AbstractId#setBackticked(boolean)}
   */
  @Override
  public PredicateId setBackticked(final boolean backticked) {
    this.backticked = backticked;
    return this;
  }

  /**
   * See {@link AbstractId#setBaseName(String)}
   */
  @Override
  public PredicateId setBaseName(final String baseName) {
    this.baseName = baseName;
    return this;
  }

  /**
   * Factory method to constructs a new instance of a {@link PredicateId} node.
   * 
   * @return {@link PredicateId}
   * 
   */
  public static PredicateId newInstance() {
    return new PredicateId();
  }

  /**
   * Gets the stage suffix associated with the predicate id.
   * 
   * @return {@link StageSuffix}
   */
  public StageSuffix getStageSuffix() {
    // This getter never returns null; if no suffix was set it returns a new NullStageSuffix each
    // time, and equals and hashCode depend on that.
    if (Optional.fromNullable(stageSuffix).isPresent()) {
      return stageSuffix;
    }
    return NullStageSuffix.newInstance();
  }

  /**
   * Sets the stage suffix for the predicate id.
   * 
   * @param stageSuffix the stage suffix
   * 
   */
  public PredicateId setStageSuffix(final StageSuffix stageSuffix) {
    this.stageSuffix = stageSuffix;
    return this;
  }

  @Override
  public PredicateId setStartLine(final int line) {
    startLine = line;
    return this;
  }

  @Override
  public PredicateId setEndLine(final int line) {
    endLine = line;
    return this;
  }

  @Override
  public boolean equals(final Object obj) {
    if (!super.equals(obj)) {
      return false;
    }
    if (!(obj instanceof PredicateId)) {
      return false;
    }
    final PredicateId other = PredicateId.class.cast(obj);
    // Qualifiers and stage suffix are compared here in addition to the superclass checks. A
    // missing suffix only matches another missing one if NullStageSuffix instances compare equal.
    return Objects.equals(other.getQualifiers(), getQualifiers())
        && Objects.equals(other.getStageSuffix(), getStageSuffix());
  }

  @Override
  public int hashCode() {
    // This hashes the same fields that equals compares, so ids that are equal also get equal hash
    // codes.
    return Objects.hash(getStageSuffix(), getQualifiers(), super.hashCode());
  }
}
