/*
 * Serializable view of a LogiQL module: its name, directory and files, with lookup of one file by
 * folder and name.
 */
package com.dalbelix.nlayerblox.dsl.semantics;

import com.google.common.collect.ImmutableList;

import java.io.File;
import java.io.Serializable;

public interface ILogiQLModule extends Serializable {
	ImmutableList<LogiQLFile> getLogiQLFiles();
	String getName();
	File getDirectory();
	LogiQLFile getFile(String folder, String name);
}
