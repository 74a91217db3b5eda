/*
 * Makes a deep copy by writing an object to an in-memory byte array with Java serialization and
 * reading it back. Every object reachable from the argument must be serializable, or the write
 * throws and the exception propagates to the caller.
 */
package com.dalbelix.nlayerblox.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CopyUtils {

  /**
   * Deep copy of a serializable object via serialization round trip.
   * 
   * @param <T>
   * @param serializable
   * @return
   */
  public static <T extends Serializable> T copy(T serializable) throws Exception {
    // Unchecked cast: the object read back has the same runtime class as the argument, which is
    // what lets it be returned as T.
    return (T) deepClone(serializable);
  }

  private static Object deepClone(Object object) throws Exception {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    new ObjectOutputStream(bos).writeObject(object);

    ByteArrayInputStream bis =
        new ByteArrayInputStream(bos.toByteArray());
    // readObject rebuilds a new object graph from the bytes, and transient fields come back with
    // their default values.
    return new ObjectInputStream(bis).readObject();
  }

}
