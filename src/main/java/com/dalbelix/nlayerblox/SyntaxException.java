/*
 * Exception for syntax diagnostics. throwExceptionIfErrors throws only when MessageUtils.hasErrors
 * finds an error, so warnings alone pass. throwExceptionIfContainsMessages throws on any message,
 * warnings included, and never on an empty collection.
 */
package com.dalbelix.nlayerblox;

import com.dalbelix.nlayerblox.util.MessageUtils;

import java.util.Collection;

public class SyntaxException  extends NLayerBloxException {
  private static final long serialVersionUID = 1L;

  public <T extends Message> SyntaxException(T msg) {
    super(msg);
  }
  
  public SyntaxException(Collection<? extends Message> messages) {
    super(messages);
  }
  
  public static void throwExceptionIfErrors(Collection<? extends Message> msgs) {
    if(MessageUtils.hasErrors(msgs)) {
      throw new SyntaxException(msgs);
    }
  }
  
  public static void throwExceptionIfContainsMessages(Collection<? extends Message> msgs) {
    if(!msgs.isEmpty())
      throw new SyntaxException(msgs);
  }
}
