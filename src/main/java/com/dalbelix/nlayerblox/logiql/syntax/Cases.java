/*
 * Models a case formula made of case variables, result variables and branches, each set through a
 * chained setter and read through a getter that never returns null. Equality and hashing combine
 * the parent's result with the case and result variables, and getChildren() lists the three parts
 * in the order case variables, result variables, branches.
 */
package com.dalbelix.nlayerblox.logiql.syntax;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import java.util.Objects;

public final class Cases extends LogiQLAstNode implements Formula {

  private CaseVars caseVars;

  /**
   * When no CaseVars was set, builds a new empty one spanning this node's lines, e.g. start 3 and
   * end 7 gives an empty node covering 3 to 7; it isn't stored, so each call returns a different
   * instance.
   */
  public CaseVars getCaseVars() {
    return Optional.fromNullable(caseVars).isPresent()
        ? caseVars
        : CaseVars.newInstance().setStartLine(getStartLine()).setEndLine(getEndLine());
  }

  private ResultVars resultVars;

  /**
   * Same fallback as getCaseVars: an unset field yields a fresh empty node with this node's line
   * span.
   */
  public ResultVars getResultVars() {
    return Optional.fromNullable(resultVars).isPresent()
        ? resultVars
        : ResultVars.newInstance().setStartLine(getStartLine()).setEndLine(getEndLine());
  }

  private Branches branches;

  public Branches getBranches() {
    return Optional.fromNullable(branches).isPresent()
        ? branches
        : Branches.newInstance().setStartLine(getStartLine()).setEndLine(getEndLine());
  }

  private Cases() {}

  public static Cases newInstance() {
    return new Cases();
  }

  public Cases setCaseVars(CaseVars caseVars) {
    this.caseVars = caseVars;
    return this;
  }

  public Cases setResultVars(ResultVars resultVars) {
    this.resultVars = resultVars;
    return this;
  }

  public Cases setBranches(Branches branches) {
    this.branches = branches;
    return this;
  }

  public Cases setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  public Cases setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    if (!super.equals(obj)) {
      return false;
    }
    if (!(obj instanceof Cases)) {
      return false;
    }
    Cases that = Cases.class.cast(obj);
    return Objects.equals(that.getCaseVars(), this.getCaseVars())
        && Objects.equals(that.getResultVars(), this.getResultVars());
  }

  @Override
  public int hashCode() {
    return Objects.hash(getCaseVars(), getResultVars(), super.hashCode());
  }

  @Override
  public ImmutableList<? extends ILogiQLAstNode> getChildren() {
    return ImmutableList.of(getCaseVars(), getResultVars(), getBranches());
  }

  private static final long serialVersionUID = -4959450286586342325L;
}
