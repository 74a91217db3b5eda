/*
 * Placeholder statement carrying only a line range, built with newInstance and the chained line
 * setters. It prints as its fully qualified class name rather than as DSL text, and its equality
 * adds a DummyStatement type check to Statement's.
 */
package com.dalbelix.nlayerblox.dsl.syntax;

import com.dalbelix.nlayerblox.IDummy;

public final class DummyStatement extends Statement
    implements IDummy {

  private static final long serialVersionUID = -4591482034009445239L;

  private DummyStatement() {}

  public static DummyStatement newInstance() {
    return new DummyStatement();
  }


  public DummyStatement setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  public DummyStatement setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    if(!super.equals(obj)) {
      return false;
    }
    if(!(obj instanceof DummyStatement)) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return DummyStatement.class.getName();
  }

}
