/*
 * Creates a project writer for a project and the base directory it is written under.
 */
package com.dalbelix.nlayerblox.dsl.cgen;

import com.dalbelix.nlayerblox.logiql.project.ILogiQLProject;

import java.io.File;

public interface ILogiQLProjectWriterFactory {

	ILogiQLProjectWriter newProjectWriter(File baseDir, ILogiQLProject project);

}
