package com.dalbelix.nlayerblox.logiql.project;

import com.google.common.collect.ImmutableMap;

import java.io.File;
import java.util.Set;

/**
 * A descriptors file together with the values read from it.
 */
public interface ILogiQLProjectDescriptors {
    
    /**
     * Returns the file of the descriptors.
     * 
     * @return the descriptors file.
     */
    public File getFile();
    
    /**
     * Returns a map of the descriptors
     * 
     * @return an immutable map.
     */
    public ImmutableMap<TypeIndicator, Set<String>> map();

}
