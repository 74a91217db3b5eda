/*
 * Base for named declarations, which carry a name, an interface type reference and a LogiQL
 * project. keyword(), supplied by each subclass, takes part in equals and hashCode, so an
 * interface and a component with the same name and type are never equal.
 */
package com.dalbelix.nlayerblox.dsl.syntax;

import com.google.common.base.Optional;
import com.dalbelix.nlayerblox.dsl.semantics.IInterfaceTypeRef;
import com.dalbelix.nlayerblox.logiql.project.ILogiQLProject;

import java.util.Objects;

public abstract class Declaration extends Statement {

  private static final long serialVersionUID = 7392553704814701391L;

  protected String name;
  protected ILogiQLProject logiQLProject;
  protected IInterfaceTypeRef type;

  Declaration() {}

  public String getName() { return this.name; }

  /**
   * A missing type is replaced by a NullInterfaceTypeRef over the declaration's lines, built anew
   * on each call.
   */
  public IInterfaceTypeRef getType() {
    if(Optional.fromNullable(type).isPresent()) {
      return type;
    }
    return NullInterfaceTypeRef.newInstance()
      .setStartLine(getStartLine())
      .setEndLine(getEndLine());
  }

  public ILogiQLProject getLogiQLProject() { return this.logiQLProject; }

  @Override
  public int hashCode() {
    // The project is left out of the hash but compared in equals, which still keeps equal objects
    // on equal hashes.
    return Objects.hash(keyword(), getName(), getType(), super.hashCode());
  }

  @Override
  public boolean equals(Object obj) {
    if(!super.equals(obj)) {
      return false;
    }
    if(!(obj instanceof Declaration)) {
      return false;
    }
    Declaration declaration = Declaration.class.cast(obj);
    return Objects.equals(declaration.keyword(), keyword()) &&
      Objects.equals(declaration.getName(), getName()) &&
      Objects.equals(declaration.getLogiQLProject(), getLogiQLProject()) &&
      Objects.equals(declaration.getType(), getType());
  }

  public abstract String keyword();

}
