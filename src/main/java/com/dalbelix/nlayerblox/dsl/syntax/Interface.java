/*
 * Declaration of an interface by name and LogiQL project. No type setter is offered here, so
 * getType yields Declaration's null-object reference while type is unset. It prints as interface
 * Name . with a trailing space. The static helper maps a LogiQL file of the interface to the
 * matching implementation file of the same module.
 */
package com.dalbelix.nlayerblox.dsl.syntax;

import com.dalbelix.nlayerblox.Message;
import com.dalbelix.nlayerblox.SemanticException;
import com.dalbelix.nlayerblox.dsl.semantics.ILogiQLModule;
import com.dalbelix.nlayerblox.dsl.semantics.LogiQLFile;
import com.dalbelix.nlayerblox.logiql.project.ILogiQLProject;
import com.dalbelix.nlayerblox.util.ExceptionUtils;

public final class Interface extends Declaration {

  private static final long serialVersionUID = 3164426104818906817L;

  private Interface() {}

  @Override public String keyword() { return "interface"; }

  public static Interface newInstance() {
    return new Interface();
  }

  public Interface setLogiQLProject(ILogiQLProject logiQLProject) {
    this.logiQLProject = logiQLProject; return this;
  }

  public Interface setName(String name) {
    this.name = name; return this;
  }

  public Interface setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  public Interface setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    if(!super.equals(obj)) {
      return false;
    }
    if(!(obj instanceof Interface)) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return keyword() +  " " + getName() + " . ";
  }

  public static LogiQLFile
  mapInterfaceLogiQLFileToMatchingImpl
    (String interfaceName,
     LogiQLFile logiQLFile,
     ILogiQLModule module)
  {
    LogiQLFile implLogiQLFile = null;
    // interface.logic pairs with impl.logic in the same subdirectory; any other file pairs with
    // the file of the same name there. Example: interface.logic under sub maps to
    // module.getFile(sub, impl.logic), while types.logic maps to module.getFile(sub, types.logic).
    if(logiQLFile.getFileName().equals("interface.logic")) {
      implLogiQLFile = module.getFile
        (logiQLFile.getRelativeModuleSubDir(), "impl.logic");
    } else {
      implLogiQLFile = module.getFile
        (logiQLFile.getRelativeModuleSubDir(), logiQLFile.getFileName());
    }

    // A null lookup result goes to notNullOrElseException along with a SemanticException naming
    // the file and the interface.
    ExceptionUtils.notNullOrElseException
      (implLogiQLFile,
       new SemanticException
       (new Message.Error
        ("cannot match " + logiQLFile.getFileName()
         + " from " + interfaceName + " with any implementation file")));
    return implLogiQLFile;
  }

}
