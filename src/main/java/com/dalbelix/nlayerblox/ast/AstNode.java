/*
 * Base for AST nodes that records the first and last line each node covers. Equality compares the
 * children and both line numbers, while the hash uses only the children; this stays consistent
 * because equal nodes have equal children. Subclasses supply getChildren and toString, and copy
 * returns a CopyUtils copy.
 */
package com.dalbelix.nlayerblox.ast;

import com.dalbelix.nlayerblox.util.CopyUtils;

import java.util.Objects;

public abstract class AstNode implements IAstNode {
  private static final long serialVersionUID = -2714089284842548649L;
  
  protected int startLine;
  protected int endLine;
  
  @Override
  public int hashCode() {
    return Objects.hash(getChildren());
  }
  
  @Override
  public boolean equals(Object obj) {
    // The concrete class isn't compared, so nodes of different subclasses with the same children
    // and lines are equal.
    if(!(obj instanceof AstNode))
      return false;
    
    AstNode rhs = AstNode.class.cast(obj);
    
    return Objects.equals(rhs.getChildren(), getChildren()) &&
           Objects.equals(rhs.getStartLine(), getStartLine()) &&
           Objects.equals(rhs.getEndLine(), getEndLine());
  }
  
  @Override
  public int getStartLine() {
    return startLine;
  }
  
  @Override
  public int getEndLine() {
    return endLine;
  }
  
  @SuppressWarnings("unchecked" )
  public <T extends AstNode> T copy() throws Exception {
    return (T) CopyUtils.copy(this);
  }
  
  @Override
  abstract public String toString();
}
