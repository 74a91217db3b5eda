/*
 * Unchecked base exception that carries an immutable list of diagnostics. The superclass message
 * is always the fixed text "NLayerException", so the details show through toString, which joins
 * each message's own text with newlines. isError asks MessageUtils.hasErrors about the carried
 * messages.
 */
package com.dalbelix.nlayerblox;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.dalbelix.nlayerblox.util.MessageUtils;

import java.util.Collection;

public abstract class NLayerBloxException extends RuntimeException {
  private static final long serialVersionUID = 1L;
  protected ImmutableList<? extends Message> messages;
  
  public NLayerBloxException() {
    this(ImmutableList.<Message>of());
  }

  public <T extends Message> NLayerBloxException(T msg) {
    this(ImmutableList.<Message>of(msg));
  }
  
  public NLayerBloxException(Collection<? extends Message> msgs) {
    super("NLayerException");
    // copyOf takes a snapshot, so later changes to the caller's collection don't show here; Guava
    // rejects null elements.
    messages = ImmutableList.copyOf(msgs);
  }
  
  public ImmutableList<? extends Message> getMessages() {
    return messages;
  }
  
  public boolean isError() {
    return MessageUtils.hasErrors(messages);
  }
  
  @Override
  public String toString() {
    return Joiner.on("\n").join(messages);
  }
}
