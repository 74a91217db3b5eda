/*
 * Implements ILogiQLProjectLoaderFactory by returning a new DefaultLogiQLProjectLoader for the
 * given base directory, type and project name.
 */
package com.dalbelix.nlayerblox.dsl.semantics;

import com.dalbelix.nlayerblox.ast.IProcessor;
import com.dalbelix.nlayerblox.logiql.project.ILogiQLProject;

import java.io.File;

public class DefaultLogiQLProjectLoaderFactory implements ILogiQLProjectLoaderFactory {

	@Override
	public IProcessor<ILogiQLProject> newProjectLoader(File baseDir, String type, String projectName) {
		// A new loader is created on each call, so loaders share no messages or state.
		return new DefaultLogiQLProjectLoader(baseDir, type, projectName);
	}
}
