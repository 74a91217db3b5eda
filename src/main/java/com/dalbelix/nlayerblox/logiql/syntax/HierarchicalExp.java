/*
 * A hierarchy used as an expression, with a head atom and a Conjunction body set through chained
 * setters after newInstance().
 */
package com.dalbelix.nlayerblox.logiql.syntax;

public final class HierarchicalExp extends AbstractHierarchy implements Exp {

  /**
   * Narrows the inherited head to Atom: a null head comes back null, but a head of another
   * AbstractAtom kind makes the cast throw ClassCastException.
   */
  @Override
  public Atom getHead() {
    return Atom.class.cast(super.getHead());
  }

  private HierarchicalExp() {}

  public static HierarchicalExp newInstance() {
    return new HierarchicalExp();
  }

  public HierarchicalExp setHead(AbstractAtom head) {
    this.head = head;
    return this;
  }

  public HierarchicalExp setBody(Conjunction body) {
    this.body = body;
    return this;
  }

  public HierarchicalExp setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  public HierarchicalExp setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    return super.equals(obj) && obj instanceof HierarchicalExp;
  }

  private static final long serialVersionUID = 824257649527105083L;
}
