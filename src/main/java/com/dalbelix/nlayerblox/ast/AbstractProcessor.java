/*
 * Base for processors that holds the file being processed and the messages the processor collects;
 * getMessages returns that collection itself, not a copy.
 */
package com.dalbelix.nlayerblox.ast;

import com.dalbelix.nlayerblox.Message;

import java.io.File;
import java.util.Collection;
import java.util.LinkedHashSet;

public abstract class AbstractProcessor<T> implements IProcessor<T> {
  protected File file;
  protected Collection<Message> messages;
  
  public AbstractProcessor(String filename) {
    this(new File(filename));
  }
  
  public AbstractProcessor(File location) {
    this.file = location;
    // An insertion-ordered set keeps a repeated equal message only once. The third constructor
    // instead takes the caller's collection, so several processors can share one.
    this.messages = new LinkedHashSet<Message>();
  }
  
  public AbstractProcessor(File location, Collection<Message> messages) {
    this.file = location;
    this.messages = messages;
  }
  
  @Override
  public Collection<? extends Message> getMessages() {
    return messages;
  }
  
  @Override
  public File getLocation() {
    return file;
  }
}
