/*
 * A hierarchy whose head is any formula and whose body is a Conjunction, set through chained
 * setters after newInstance(). It implements both Formula and Exp, so the same node can appear
 * where either kind is expected.
 */
package com.dalbelix.nlayerblox.logiql.syntax;

public final class HierarchicalFormula extends AbstractHierarchy implements Formula, Exp {

  private HierarchicalFormula() {}

  public HierarchicalFormula setBody(Conjunction body) {
    this.body = body;
    return this;
  }

  public HierarchicalFormula setHead(Formula head) {
    this.head = head;
    return this;
  }

  public HierarchicalFormula setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  public HierarchicalFormula setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }

  public static HierarchicalFormula newInstance() {
    return new HierarchicalFormula();
  }

  @Override
  public boolean equals(Object obj) {
    return super.equals(obj) && obj instanceof HierarchicalFormula;
  }

  private static final long serialVersionUID = 3398010733545960659L;
}
