/*
 * Processor tied to a file: run produces a T, and getMessages reports the diagnostics.
 */
package com.dalbelix.nlayerblox.ast;

import com.dalbelix.nlayerblox.Message;

import java.io.File;
import java.util.Collection;

public interface IProcessor<T> {
  Collection<? extends Message> getMessages();
  File getLocation();
  T run();
}
