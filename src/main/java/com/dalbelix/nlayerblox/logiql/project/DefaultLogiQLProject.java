/*
 * Concrete project that adds a deep-copy factory and narrows equality to DefaultLogiQLProject
 * instances.
 */
package com.dalbelix.nlayerblox.logiql.project;

import com.dalbelix.nlayerblox.dsl.semantics.LogiQLModule;
import com.dalbelix.nlayerblox.util.CopyUtils;

import java.io.File;

public class DefaultLogiQLProject extends AbstractLogiQLProject {
    public DefaultLogiQLProject(String baseDir, String type, String projectName) {
	super(baseDir, type, projectName);
    }
    
    public DefaultLogiQLProject(File baseDir, String type, String projectName) {
	super(baseDir, type, projectName);
    }
    
    /**
     * Returns a deep copy of a given project
     * 
     * @param p
     * @throws Exception 
     */
    public static DefaultLogiQLProject copy(ILogiQLProject p) throws Exception{
	DefaultLogiQLProject copy = new DefaultLogiQLProject(p.getBaseDir(), p.getType(), p.getName());
	// The constructor already created an empty set for every TypeIndicator, so addDescriptors can
	// merge each copied set into it.
	copy.addDescriptors(CopyUtils.copy(p.getDescriptors()));
	// Descriptors must be copied first, because setModule throws IllegalArgumentException unless
	// the module's name is already a MODULE descriptor value.
	copy.setModule(LogiQLModule.copy(p.getModule()));
	
	return copy;
    }
    
    @Override
    public boolean equals(Object obj) {
	return super.equals(obj) && obj instanceof DefaultLogiQLProject;
    }

    private static final long serialVersionUID = 6567639665455128646L;
}
