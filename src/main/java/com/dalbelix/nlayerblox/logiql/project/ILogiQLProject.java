package com.dalbelix.nlayerblox.logiql.project;

import com.google.common.collect.ImmutableMap;
import com.dalbelix.nlayerblox.dsl.semantics.ClauseInfo;
import com.dalbelix.nlayerblox.dsl.semantics.ILogiQLModule;

import java.io.File;
import java.io.Serializable;
import java.util.Set;

/**
 * Represents a logiql project
 */
public interface ILogiQLProject extends Serializable{
    
    /**
     * Extension without the leading dot, matching Files.getFileExtension.
     */
    public static final String LOGIQL_FILE_EXTENSION = "logic";
    public static final String LOGIQL_DESCRIPTOR_EXTENSION = "project";
        
    /**
     * Returns the descriptor file associated with this project.
     */
    public File getDescriptorFile();
    
    /**
     * An immutable map of the descriptors defined in descriptor file of the project.
     */
    public ImmutableMap<TypeIndicator, Set<String>> getDescriptors();

    /**
     * The directory holding this project's module sources.
     */
    public File getModuleDirectory();

    public ILogiQLModule getModule();

    public File getBaseDir();

    /**
     * The single project name taken from the PROJECT_NAME descriptors.
     */
    public String getName();

    public String getType();
    
    /**
     * Returns an immutable map of the raw signatures in the project associated
     * with the corresponding raw signature descriptor. This is for EXPORT preds.
     */
    public ImmutableMap<RawSignature, ClauseInfo> getExportRawSignatures();
    
    /**
     * Returns an immutable map of the raw signatures in the project associated
     * with the corresponding raw signature descriptor. This is for CLAUSES preds.
     */
    public ImmutableMap<RawSignature, ClauseInfo> getClausesRawSignatures();
    
    /**
     * Returns an immutable map of the raw signatures in the project associated
     * with the corresponding raw signature descriptor. This is for SEALED preds.
     */
    public ImmutableMap<RawSignature, ClauseInfo> getSealedRawSignatures();
}
