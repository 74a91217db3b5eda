/*
 * Value object for one LogiQL source file: its parsed block plus where it lives, split into module
 * directory, subdirectory relative to the module, and file name. getFile joins these into one
 * path, and LogiQLModule keys its files by subdirectory and name.
 */
package com.dalbelix.nlayerblox.dsl.semantics;

import com.dalbelix.nlayerblox.logiql.syntax.Block;
import com.dalbelix.nlayerblox.util.FileUtils;

import java.io.File;
import java.io.Serializable;
import java.util.Objects;

public final class LogiQLFile implements Serializable {

    private static final long serialVersionUID = 8438672185281797642L;

    private File moduleDirectory;
    private String relativeModuleSubDir;
    private String fileName;
    private Block block;

    public LogiQLFile(String moduleDir, String relPath, String fileName, Block block) {
        this(new File(moduleDir), relPath, fileName, block);
    }

    public LogiQLFile(File moduleDir, String relPath, String fileName, Block block) {
        this.block = block;
        this.fileName = fileName;
        this.relativeModuleSubDir = relPath;
        this.moduleDirectory = moduleDir;
    }

    public Block getBlock() { return this.block; }
    public File getFile() {
        return new File(getModuleDirectory()
                        + File.separator
                        + FileUtils.relativeFilePath(relativeModuleSubDir,
                                                     fileName));
    }
    public File getModuleDirectory() {
        return this.moduleDirectory;
    }
    public String getRelativeModuleSubDir() {
        // An empty subdirectory reads as ".", so files at the module root get "." as their key
        // part; the field must not be null, since isEmpty would then throw.
        return !this.relativeModuleSubDir.isEmpty() ? this.relativeModuleSubDir : ".";
    }
    public String getFileName() { return this.fileName; }

    @Override
    public boolean equals(Object o) {
        LogiQLFile that;
        if (o == this) { return true; }
        if (! (o instanceof LogiQLFile)) { return false; }
        that = LogiQLFile.class.cast(o);
        // Two files are equal when they resolve to the same path and hold equal blocks, so the
        // same block placed in two different modules does not compare equal.
        return Objects.equals(that.getFile(), getFile())
            && Objects.equals(that.getBlock(), getBlock());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getRelativeModuleSubDir(),
                            getFileName(),
                            getBlock());
    }

}
