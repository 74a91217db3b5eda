/*
 * Prints diagnostic messages and reacts to any errors among them. checkForErrors prints every
 * message to standard error and then throws if any message is a Message.Error. hasErrors stops at
 * the first error it finds. displayMessages prints only errors and warnings to standard output
 * along with their counts. exitIf and exitIfErrors end the JVM with status 1.
 */
package com.dalbelix.nlayerblox.util;

import com.dalbelix.nlayerblox.Message;

import java.util.Collection;

public class MessageUtils {

  public static void checkForErrors(Collection<? extends Message> messages) throws Exception {
    checkForErrors(messages, "Incorrect input");
  }

  public static void checkForErrors(Collection<? extends Message> messages, String exceptionMessage) throws Exception {

    boolean hasErrors = false;
    // The loop keeps going after an error, so every message is printed before the exception is
    // thrown.
    for (Message m : messages) {
      
      if (m instanceof Message.Error) {
        hasErrors = true;
      }
      
      System.err.println(m.toString());
    }

    if (hasErrors) {
      throw new Exception(exceptionMessage);
    }
  }

  public static boolean hasErrors(Collection<? extends Message> messages) {

    for (Message m : messages) {
      if (m instanceof Message.Error) {
        return true;
      }
    }
    return false;
  }

  /**
   * Print messages and a summary.
   * 
   * @param messages
   * @return message count pair (warnings, errors)
   */
  public static Pair<Integer, Integer> displayMessages(Collection<? extends Message> messages) {

    int warnings = 0;
    int errors = 0;

    for (Message m : messages) {
      // Messages that are neither errors nor warnings are neither printed nor counted.
      if (m instanceof Message.Error) {
        System.out.println(m);
        errors++;
      } else if (m instanceof Message.Warning) {
        System.out.println(m);
        warnings++;
      }
    }

    System.out.println("\nErrors: " + errors + ", " + "Warnings: " + warnings);

    // The order is (warnings, errors), the reverse of the printed summary; for example, 2 errors
    // and 1 warning give Pair(1, 2).
    return new Pair<Integer, Integer>(warnings, errors);
  }

  public static void displayError(String text) {
    System.err.println(Message.error(text));
  }

  public static void displayError(Message.Error error) {
    System.err.println(error);
  }

  public static void displayWarning(String text) {
    System.err.println(Message.warning(text));
  }

  public static void displayWarning(Message.Warning warning) {
    System.err.println(warning);
  }

  public static void exitIf(boolean predicate, String text) {
    if (predicate) {
      displayError(text);
      // Ends the whole JVM right away with status 1, so no code after this call runs.
      System.exit(1);
    }
  }

  public static void exitIfErrors(Collection<? extends Message> messages) {
    // When there are no errors, nothing is printed and execution goes on.
    if (hasErrors(messages)) {

      // Prints all the errors and warnings plus the summary before exiting, not only the errors.
      displayMessages(messages);
      System.exit(1);
    }
  }
}
