/*
 * Writer that emits one LogiQL project; it is AutoCloseable.
 */
package com.dalbelix.nlayerblox.dsl.cgen;

import java.io.IOException;

public interface ILogiQLProjectWriter extends AutoCloseable {

	void write() throws IOException, Exception;

}
