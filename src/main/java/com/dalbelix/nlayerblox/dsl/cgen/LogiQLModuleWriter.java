/*
 * Writes a module's LogiQL files to disk, one output file per source file. The caller builds the
 * writer with the target module directory and the files, then calls write. Each file's output path
 * comes from FileUtils.relativize, using the file's own module directory, the target directory and
 * the file. Its parent directories are created and the pretty-printed block is written there.
 */
package com.dalbelix.nlayerblox.dsl.cgen;

import com.dalbelix.nlayerblox.dsl.semantics.LogiQLFile;
import com.dalbelix.nlayerblox.logiql.syntax.LogiQLPrettyPrinter;
import com.dalbelix.nlayerblox.util.FileUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collection;

public class LogiQLModuleWriter implements AutoCloseable {
    private Collection<LogiQLFile> logiQLFiles;
    private File moduleDirectory;

    public
    LogiQLModuleWriter(File moduleDirectory, Collection<LogiQLFile> logiQLFiles)
    {
        this.moduleDirectory = moduleDirectory;
        this.logiQLFiles     = logiQLFiles;
    }

    /**
     * Handles files one at a time: each output file is overwritten if it exists and is closed
     * before the next one starts. An IOException stops the loop, so files already written stay on
     * disk and later ones are skipped.
     */
    public void
    write() throws IOException {
        for (LogiQLFile logiQLFile : logiQLFiles) {
            File relativeFile =
                FileUtils.relativize(logiQLFile.getModuleDirectory(),
                                     moduleDirectory,
                                     logiQLFile.getFile());
            File relativeDirectory = relativeFile.getParentFile();
            // Creates any missing parent directories so the FileWriter below can open the file;
            // the mkdirs result is not checked.
            relativeDirectory.mkdirs();
            try (FileWriter writer = new FileWriter(relativeFile)) {
                LogiQLPrettyPrinter.print(writer, logiQLFile.getBlock());
            }
        }
    }

    /**
     * Holds no open resource, since each file's writer is closed inside write; this only lets
     * callers use try-with-resources.
     */
    @Override
    public void
    close() throws Exception {}

}
