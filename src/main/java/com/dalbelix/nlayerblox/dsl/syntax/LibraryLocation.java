/*
 * Location node whose keyword is library_location. It is filled in by chaining newInstance with
 * setPath and the line setters, each returning the same instance, and its equals adds a
 * LibraryLocation type check to Location's.
 */
package com.dalbelix.nlayerblox.dsl.syntax;

public final class LibraryLocation extends Location {

  private static final long serialVersionUID = -3415729918426509258L;

  private LibraryLocation() {}

  public static LibraryLocation newInstance() {
    return new LibraryLocation();
  }

  public LibraryLocation setPath(String path) {
    this.path = path; return this;
  }

  public LibraryLocation setStartLine(int startLine) {
    this.startLine = startLine;
    return this;
  }

  public LibraryLocation setEndLine(int endLine) {
    this.endLine = endLine;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    if(!super.equals(obj)) {
      return false;
    }
    if(!(obj instanceof LibraryLocation)) {
      return false;
    }
    return true;
  }

  @Override
  public final String keyword() { return "library_location"; }
  
}
