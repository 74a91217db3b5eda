/*
 * An expression whose content is an ordered list of clauses, built by chaining addClause and
 * addClauses after newInstance(). The clauses are read back only as immutable copies, and they
 * also serve as the node's children for tree traversal.
 */
package com.dalbelix.nlayerblox.logiql.syntax;

import com.google.common.collect.ImmutableList;

import java.util.LinkedList;
import java.util.List;

public final class CodeExp extends LogiQLAstNode implements Exp {

  private List<Clause> clauses = new LinkedList<>();

  /**
   * Copies on each call; a null clause stored earlier makes this throw NullPointerException.
   */
  public ImmutableList<Clause> getClauses() {
    return ImmutableList.copyOf(clauses);
  }

  private CodeExp() {}

  public static CodeExp newInstance() {
    return new CodeExp();
  }

  public CodeExp addClause(Clause clause) {
    clauses.add(clause);
    return this;
  }

  public CodeExp addClauses(List<? extends Clause> cs) {
    clauses.addAll(cs);
    return this;
  }

  public CodeExp setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  public CodeExp setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    return super.equals(obj) && obj instanceof CodeExp;
  }

  @Override
  public ImmutableList<? extends ILogiQLAstNode> getChildren() {
    return ImmutableList.copyOf(getClauses());
  }

  private static final long serialVersionUID = 2521512518043524499L;
}
