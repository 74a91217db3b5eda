/*
 * Declaration of a component: a name, an interface type, an optional refinement application and a
 * LogiQL project, each set through a chainable setter. Where the type or refinement application
 * was never set, the getters return null-object nodes spanning the component's lines. getChildren
 * therefore yields exactly two non-null children, and toString can test for the absent case.
 */
package com.dalbelix.nlayerblox.dsl.syntax;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.dalbelix.nlayerblox.dsl.semantics.IInterfaceTypeRef;
import com.dalbelix.nlayerblox.logiql.project.ILogiQLProject;

public final class Component extends Declaration {

  private static final long serialVersionUID = -1649008183409366194L;

  private IRefinementApp refinementApp;

  private Component() {}

  public static Component newInstance() {
    return new Component();
  }

  /**
   * The NullRefinementApp fallback is created anew on each call rather than stored.
   */
  public IRefinementApp getRefinementApp() {
    if(Optional.fromNullable(refinementApp).isPresent()) {
      return refinementApp;
    }
    return NullRefinementApp.newInstance()
      .setStartLine(getStartLine())
      .setEndLine(getEndLine());
  }

  @Override
  public ImmutableList<? extends IDslAstNode> getChildren() {
    return ImmutableList.<IDslAstNode>of(getType(), getRefinementApp());
  }

  public Component setName(String name) {
    this.name = name; return this;
  }

  public Component setType(IInterfaceTypeRef type) {
    this.type = type; return this;
  }

  public Component setRefinementApp(IRefinementApp refinementApp) {
    this.refinementApp = refinementApp; return this;
  }

  public Component setLogiQLProject(ILogiQLProject logiQLProject) {
    this.logiQLProject = logiQLProject; return this;
  }

  @Override
  public boolean equals(Object obj) {
    if(!super.equals(obj)) {
      return false;
    }
    if(!(obj instanceof Component)) {
      return false;
    }
    return true;
  }

  @Override public String keyword() { return "component"; }

  public Component setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  public Component setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder();
    result.append(keyword()  + " " + getName() + " : " + getType());
    if(!(getRefinementApp() instanceof NullRefinementApp)) {
      result.append(" = " + getRefinementApp().toString());
    }
    result.append(" .");
    return result.toString();
  }

}
