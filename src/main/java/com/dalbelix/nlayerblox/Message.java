package com.dalbelix.nlayerblox;

import java.io.File;
import java.util.Objects;

public abstract class Message {
  /**
   * -1 marks "no line"; hasLine treats any value of 0 or less as absent.
   */
  private int line;
  private String message;
  private File file;
  
  private Message(String message) {
    this(-1, null, message);
  }
  
  private Message(File file, String message) {
    this(-1, file, message);
  }
  
  private Message(int line, File location, String message) {
    this.line = line;
    this.message = message;
    this.file = location;
  }
  
  public int getLine() { 
    return line; 
  }
  
  public File getFile() {
    return file;
  }
  
  public boolean hasLine() {
    return line > 0;
  }
  
  public boolean hasFile() {
    return file != null;
  }
  
  public String getMessage() { 
    return message; 
  }
  
  @Override
  public boolean equals(Object obj) {
    if(obj == this)
      return true;
    
    if(!(obj instanceof Message))
      return false;
    
    Message rhs = (Message) obj;
    
    return Objects.equals(rhs.getLine(), getLine()) &&
           Objects.equals(rhs.getMessage(), getMessage()) &&
           Objects.equals(rhs.getFile(), getFile());
  }
  
  @Override
  public int hashCode() {
    return Objects.hash(getLine(), getMessage(), getFile());
  }
  
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    
    if(this instanceof Error) {
      sb.append("error" + fileToStr() + lineToStr() + ": ");
    }
    else if(this instanceof Warning) {
      sb.append("warning" + fileToStr() + lineToStr() + ": ");
    }
  
    sb.append(message);
    
    return sb.toString();
  }
  
  private String fileToStr() {
    if(!hasFile())
      return "";
    
    // A relative file is resolved against the working directory here, so "a.txt" prints as a full
    // path.
    return " in " + getFile().getAbsolutePath();
  }
  
  private String lineToStr() {
    if(!hasLine())
      return "";
    
    return ", line " + line;
  }
  
  public static final class Error extends Message {
    public Error(String message) { 
      super(message); 
    }
    
    public Error(File file, String message) { 
      super(file, message); 
    }
    
    public Error(int line, File location, String message) {
      super(line, location, message);
    }
    
    @Override
    public boolean equals(Object obj) {
      // Requiring the same kind keeps an Error from equalling a Warning with identical fields,
      // which the base equals alone would allow.
      return (obj instanceof Error) && super.equals(obj);
    }
  }
  
  public static final class Warning extends Message {
    public Warning(String message) { 
      super(message); 
    }
    
    public Warning(File location, String message) {
      super(location, message);
    }
    
    public Warning(int line, File location, String message) {
      super(line, location, message);
    }
    
    @Override
    public boolean equals(Object obj) {
      return (obj instanceof Warning) && super.equals(obj);
    }
  }
  
  public static String error(String msg) {
    return new Error(msg).toString();
  }
  
  public static String error(File file, String msg) {
    return new Error(file, msg).toString();
  }
  
  public static String warning(String msg) {
    return new Warning(msg).toString();
  }
  
  public static String warning(File file, String msg) {
    return new Warning(file, msg).toString();
  }
}
