/*
 * Creates a processor that loads an ILogiQLProject from a base directory, type and name;
 * DefaultLogiQLProjectLoaderFactory provides one implementation.
 */
package com.dalbelix.nlayerblox.dsl.semantics;

import com.dalbelix.nlayerblox.ast.IProcessor;
import com.dalbelix.nlayerblox.logiql.project.ILogiQLProject;

import java.io.File;

public interface ILogiQLProjectLoaderFactory {
	public IProcessor<ILogiQLProject> newProjectLoader(File baseDir, String type, String projectName);
}
