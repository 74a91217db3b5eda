/*
 * Base for refinement applications: a refinement name plus optional actual arguments. When no
 * arguments were set, getActualArgs supplies an empty ActualArgs carrying this node's line range,
 * so getChildren and toString work without null checks.
 */
package com.dalbelix.nlayerblox.dsl.syntax;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import java.util.Objects;

public abstract class AbstractRefinementApp extends DslAstNode
    implements IRefinementApp {

  private static final long serialVersionUID = 5473187285582031522L;

  protected String refinementName;
  protected ActualArgs args;

  AbstractRefinementApp() { }

  @Override public String getRefinementName() { return refinementName; }

  @Override
  public ActualArgs getActualArgs() {
    // The fallback is built fresh on each call and is not stored in args.
    if(!Optional.fromNullable(args).isPresent()) {
      return ActualArgs.newInstance()
        .setStartLine(getStartLine())
        .setEndLine(getEndLine());
    }
    return args;
  }

  @Override
  public ImmutableList<? extends IDslAstNode> getChildren() {
    return ImmutableList.of(getActualArgs());
  }

  @Override
  public boolean equals(Object obj) {
    if(!super.equals(obj)) {
      return false;
    }
    if(!(obj instanceof AbstractRefinementApp)) {
      return false;
    }
    IRefinementApp other =
      IRefinementApp.class.cast(obj);
    return Objects.equals(other.getRefinementName(),
                          this.getRefinementName());
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder();
    result.append(getRefinementName());
    if(!getActualArgs().list().isEmpty()) {
      // Prints name[a, b] when there are arguments and the bare name otherwise.
      result.append("[" + getActualArgs() + "]");
    }
    return result.toString();
  }

}
