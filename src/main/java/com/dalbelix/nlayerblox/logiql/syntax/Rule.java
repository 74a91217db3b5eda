/*
 * Concrete rule node whose head and body formulas live in fields inherited from AbstractRule. The
 * private constructor forces creation through newInstance, and each setter returns this so calls
 * can be chained.
 */
package com.dalbelix.nlayerblox.logiql.syntax;

public final class Rule extends AbstractRule {

  private static final long serialVersionUID = 4671742074142525551L;

  private Rule() {
    super();
  }

  public static Rule newInstance() {
    return new Rule();
  }

  public Rule setBody(Formula body) {
    this.body = body;
    return this;
  }

  public Rule setHead(Formula head) {
    this.head = head;
    return this;
  }

  public Rule setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  public Rule setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    // Adds a class check to the inherited comparison, so only another Rule can be equal.
    return super.equals(obj) && obj instanceof Rule;
  }
}
