/*
 * Default writer factory, which creates a LogiQLProjectWriter for each project under the given
 * base directory.
 */
package com.dalbelix.nlayerblox.dsl.cgen;

import com.dalbelix.nlayerblox.logiql.project.ILogiQLProject;

import java.io.File;

public class DefaultLogiQLProjectFileWriterFactory implements ILogiQLProjectWriterFactory {

	@Override
	public ILogiQLProjectWriter newProjectWriter(File baseDir, ILogiQLProject project) {
		return new LogiQLProjectWriter(baseDir, project);
	}
}
