/*
 * Process-wide debug output controlled by the layerblox.debug system property: enable and disable
 * set that property, isSet parses it, and both debug overloads return without writing unless it
 * reads true. Output goes to one shared static writer, which is standard output by default and
 * which setWriter replaces for every caller. Each message is flushed as soon as it is written.
 */
package com.dalbelix.nlayerblox;

import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;

public class LayerBloxDebug {
  private static Writer writer = new OutputStreamWriter(System.out);
  
  public static void enable() {
    System.setProperty("layerblox.debug", Boolean.TRUE.toString());
  }
  
  public static void disable() {
    System.setProperty("layerblox.debug", Boolean.FALSE.toString());
  }
  
  public static boolean isSet() {
    return Boolean.parseBoolean(System.getProperty("layerblox.debug"));
  }
  
  public static Writer getWriter() {
    return writer;
  }

  public static void setWriter(Writer writer) {
    LayerBloxDebug.writer = writer;
  }
  
  private static String debugMsg(String msg) {
    return "*** DEBUG: " + msg;
  }
  
  /**
   * A write or flush failure is rethrown unchecked, so the caller of debug sees the failure.
   */
  private static void writeln(String msg) {
    try {
      getWriter().write(msg + "\n");
      getWriter().flush();
    } catch(Exception ex) {
      // Printed to standard error, since writing it through the failing writer would recurse.
      ex.printStackTrace();
      
      throw new RuntimeException(ex);
    }
  }
  
  private static void writeException(Exception ex) {
    try {
      ex.printStackTrace(new PrintWriter(getWriter()));
      getWriter().flush();
    } catch(Exception ex2) {
      throw new RuntimeException(ex2);
    }
  }
  
  public static void debug(String s) {
    if(!isSet())
      return;
    
    writeln(debugMsg(s));
  }
  
  public static void debug(Exception e) {
    if(!isSet())
      return;
    
    // A null exception message still prints, as "*** DEBUG: null", because string concatenation
    // turns null into that text.
    writeln(debugMsg(e.getMessage()));
    writeException(e);
  }
}
