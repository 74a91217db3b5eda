/*
 * Placeholder refinement application whose name is set in the private constructor to the reserved
 * DUMMY_REFINEMENT name from the symbol table. With args left unset, getActualArgs returns an
 * empty list and toString prints just that name. Only the line setters are offered.
 */
package com.dalbelix.nlayerblox.dsl.syntax;

import com.dalbelix.nlayerblox.IDummy;
import com.dalbelix.nlayerblox.dsl.semantics.ISpecSymbolTable;

public final class DummyRefinementApp extends AbstractRefinementApp
    implements IDummy {

  private static final long serialVersionUID = -7498417382385485161L;

  private DummyRefinementApp() { refinementName = ISpecSymbolTable.ReservedNames.DUMMY_REFINEMENT; }

  public static DummyRefinementApp newInstance() {
    return new DummyRefinementApp();
  }

  public DummyRefinementApp setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  public DummyRefinementApp setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    if(!super.equals(obj)) {
      return false;
    }
    if(!(obj instanceof DummyRefinementApp)) {
      return false;
    }
    return true;
  }

}
