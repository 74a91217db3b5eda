/*
 * Writes a whole LogiQL project under a target directory. write calls writeDescriptors and then
 * writeModule. The descriptor file is placed at the path FileUtils.relativize derives from the
 * project base directory, targetDir and the project's descriptor file. The module's LogiQL files
 * go to the directory AbstractLogiQLProject.logiQLModuleDirectory computes from targetDir and the
 * project's type and name.
 */
package com.dalbelix.nlayerblox.dsl.cgen;

import com.dalbelix.nlayerblox.logiql.project.AbstractLogiQLProject;
import com.dalbelix.nlayerblox.logiql.project.ILogiQLProject;
import com.dalbelix.nlayerblox.util.FileUtils;

import java.io.File;
import java.io.IOException;

public class LogiQLProjectWriter implements ILogiQLProjectWriter {

    private ILogiQLProject  project;
    private File            targetDir;

    public
    LogiQLProjectWriter(File targetDir, ILogiQLProject project) {
        this.project   = project;
        this.targetDir = targetDir;
    }

    @Override
    public void
    write() throws IOException, Exception {
        // If writing the descriptors throws, the module files are not written.
        writeDescriptors();
        writeModule();
    }

    private void
    writeDescriptors() throws IOException, Exception {
        File relativeFile =
            FileUtils.relativize(project.getBaseDir(),
                                 targetDir,
                                 project.getDescriptorFile());
        // Creates the descriptor file's parent directories before the descriptors writer opens the
        // file in its constructor.
        relativeFile.getParentFile().mkdirs();
        // try-with-resources closes the descriptor file even when write fails.
        try (LogiQLProjectDescriptorsWriter descriptorWriter =
                new LogiQLProjectDescriptorsWriter(relativeFile,
                                                   project.getDescriptors())) {
            descriptorWriter.write();
        }
    }

    private void
    writeModule() throws Exception {
        try (LogiQLModuleWriter moduleWriter =
                new LogiQLModuleWriter(AbstractLogiQLProject
                                          .logiQLModuleDirectory(targetDir,
                                                                 project.getType(),
                                                                 project.getName()),
                                       project.getModule().getLogiQLFiles())) {
            moduleWriter.write();
        }
    }

    /**
     * Holds no resource of its own; each sub-writer is closed in the step that uses it.
     */
    @Override
    public void
    close() throws Exception {}
}
