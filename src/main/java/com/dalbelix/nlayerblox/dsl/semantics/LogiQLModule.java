/*
 * Mutable collection of the LogiQL files forming one named module inside a parent directory. Files
 * are indexed by the pair of their relative subdirectory and file name, and the add, set, remove
 * and get methods all use that pair as the key, so a module holds at most one file per pair. copy
 * builds a separate instance from any ILogiQLModule through CopyUtils.
 */
package com.dalbelix.nlayerblox.dsl.semantics;

import com.google.common.collect.ImmutableList;
import com.dalbelix.nlayerblox.util.CopyUtils;
import com.dalbelix.nlayerblox.util.Pair;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class LogiQLModule implements ILogiQLModule {

    private static final long serialVersionUID = 6067372641182226428L;

    private File parentDirectory;
    private String name;
    /**
     * Key is (subdirectory as returned by getRelativeModuleSubDir, file name); adding a file whose
     * pair is already taken replaces the earlier file.
     */
    private Map<Pair<String,String>, LogiQLFile> files;
    
    public LogiQLModule(File parentDir, String name, Collection<LogiQLFile> files) {
        this.name = name;
        this.parentDirectory = parentDir;
        this.files = new HashMap<Pair<String,String>, LogiQLFile>();
        addLogiQLFiles(files);
    }

    public LogiQLModule addLogiQLFile(LogiQLFile file) {
        this.files.put(new Pair<String,String>(
                               file.getRelativeModuleSubDir(), 
                               file.getFileName()),
                       file);
        return this;
    }

    public LogiQLModule addLogiQLFiles(Collection<LogiQLFile> files) {
        for (LogiQLFile f : files) {
            addLogiQLFile(f);
        }
        return this;
    }

    public LogiQLModule setLogiQLFiles(Collection<LogiQLFile> files) {
        this.files.clear();
        for(LogiQLFile f : files)
            this.files.put(new Pair<String,String>(
                               f.getRelativeModuleSubDir(), 
                               f.getFileName()),
                           f);
        return this;
    }

    /**
     * Removal goes by key alone, so it drops whichever file has the same subdirectory and name,
     * even a different instance.
     */
    public LogiQLModule removeLogiQLFile(LogiQLFile file) {
        this.files.remove(new Pair<String,String>(file.getRelativeModuleSubDir(), 
                               file.getFileName()));
        return this;
    }

    public String getName() { return this.name; }
    /**
     * The order follows HashMap iteration and is not stable, so equals and hashCode below use the
     * file map itself.
     */
    public ImmutableList<LogiQLFile> getLogiQLFiles() {
        return ImmutableList.copyOf(files.values());
    }

    /**
     * Root-level files are keyed with ".", so getFile(".", "x") finds a file made with an empty
     * subdirectory, while getFile("", "x") returns null.
     */
    public LogiQLFile getFile(String relPath, String filename) {
        return this.files.get(new Pair<String,String>(relPath,filename));
    }
    
    @Override
    public boolean equals(Object o) {
        LogiQLModule that;
        if (o == this) { return true; }
        if (! (o instanceof LogiQLModule)) { return false; }
        // The parent directory is not compared, so modules with the same name and files in
        // different places are equal.
        that = LogiQLModule.class.cast(o);
        return Objects.equals(that.files, files)
            && Objects.equals(that.getName(), getName());        
    }

    public static LogiQLModule copy(ILogiQLModule module) throws Exception {
        // Parent directory, name and file list are all copied; the parent is taken from the
        // module's directory, so a module at gen/m keeps gen as its parent.
        return new LogiQLModule(CopyUtils.copy(module.getDirectory().getParentFile()),
                                new String(module.getName()),
                                CopyUtils.copy(module.getLogiQLFiles()));
    }

    @Override 
    public File getDirectory() { 
        return new File(parentDirectory+File.separator+this.getName()); 
    }

    @Override
    public int hashCode() { return Objects.hash(files, getName()); }
    
}
