package com.dalbelix.nlayerblox.logiql.syntax;

import com.google.common.base.Optional;
import com.dalbelix.nlayerblox.INull;

/**
 * Abstract Syntax Tree Node representing the missing Atom An object that can be
 * used in places of atoms in order to signify that the atom is missing. In
 * general, this is used in place of a null {@link Atom} object.
 * 
 */
public final class NullAtom extends AbstractAtom implements Formula, Exp, INull {

  /** The Default Serial Version UID */
  private static final long serialVersionUID = 7706754030850425180L;

  private NullAtom() {
    // Top Level Constructor
  }

  /**
   * Constructor to create a new {@link NullAtom} instance.
   * 
   * @return {@link NullAtom}
   */
  public static NullAtom newInstance() {
    return new NullAtom();
  }

  @Override
  public PredicateId getPredicateId() {
    // A stored predicate id wins. Otherwise a fresh id with an empty base name is made on each
    // call, carrying this node's lines, so callers never get null.
    if (Optional.fromNullable(super.getPredicateId()).isPresent()) {
      return super.getPredicateId();
    }
    return PredicateId.newInstance()
        .setBaseName("")
        .setStartLine(getStartLine())
        .setEndLine(getEndLine());
  }

  @Override
  public NullAtom setStartLine(final int line) {
    startLine = line;
    return this;
  }

  @Override
  public NullAtom setEndLine(final int line) {
    endLine = line;
    return this;
  }

  @Override
  public boolean equals(final Object obj) {
    return super.equals(obj) && obj instanceof NullAtom;
  }

  @Override
  public String toString() {
    // The empty string lets a missing atom print as nothing wherever it is concatenated into
    // output.
    return "";
  }
}
