/*
 * Exception for semantic-check diagnostics. throwExceptionIfErrors throws only when
 * MessageUtils.hasErrors finds an error, so warnings alone don't stop processing.
 * throwExceptionIfContainsMessages throws on any message at all, and an empty collection never
 * triggers it.
 */
package com.dalbelix.nlayerblox;

import com.dalbelix.nlayerblox.util.MessageUtils;

import java.util.Collection;

public class SemanticException extends NLayerBloxException {
  private static final long serialVersionUID = 1L;

  public <T extends Message> SemanticException(T msg) {
    super(msg);
  }
  
  public SemanticException(Collection<? extends Message> messages) {
    super(messages);
  }
  
  public static void throwExceptionIfErrors(Collection<? extends Message> msgs) {
    if(MessageUtils.hasErrors(msgs)) {
      throw new SemanticException(msgs);
    }
  }
  
  public static void throwExceptionIfContainsMessages(Collection<? extends Message> msgs) {
    if(!msgs.isEmpty())
      throw new SemanticException(msgs);
  }
}
