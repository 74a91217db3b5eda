/*
 * A rule node with a head and body formula plus a library name and an operator name, all set
 * through chained setters after newInstance(). Equality requires the parent's equality check to
 * pass and then both names to match, and hashCode mixes the two names with the parent's hash.
 */
package com.dalbelix.nlayerblox.logiql.syntax;

import java.util.Objects;

public final class ExternalAggregate extends AbstractRule {

  private String library;

  public String getLibrary() {
    return library;
  }

  private String operator;

  public String getOperator() {
    return operator;
  }

  private ExternalAggregate() {}

  public static ExternalAggregate newInstance() {
    return new ExternalAggregate();
  }

  public ExternalAggregate setBody(Formula body) {
    this.body = body;
    return this;
  }

  public ExternalAggregate setHead(Formula head) {
    this.head = head;
    return this;
  }

  public ExternalAggregate setLibrary(String library) {
    this.library = library;
    return this;
  }

  public ExternalAggregate setOperator(String operator) {
    this.operator = operator;
    return this;
  }

  public ExternalAggregate setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  public ExternalAggregate setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    if (!super.equals(obj)) {
      return false;
    }
    if (!(obj instanceof ExternalAggregate)) {
      return false;
    }
    ExternalAggregate that = ExternalAggregate.class.cast(obj);
    // Objects.equals treats two null names as equal, so an aggregate with neither name set matches
    // another without them if the parent check agrees.
    return Objects.equals(that.getLibrary(), this.getLibrary())
        && Objects.equals(that.getOperator(), this.getOperator());
  }

  @Override
  public int hashCode() {
    return Objects.hash(getLibrary(), getOperator(), super.hashCode());
  }

  private static final long serialVersionUID = -2313295937697764807L;
}
