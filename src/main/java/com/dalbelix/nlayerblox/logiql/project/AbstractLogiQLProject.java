package com.dalbelix.nlayerblox.logiql.project;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Sets;
import com.google.common.io.Files;
import com.dalbelix.nlayerblox.dsl.semantics.ClauseInfo;
import com.dalbelix.nlayerblox.dsl.semantics.LogiQLModule;
import com.dalbelix.nlayerblox.logiql.syntax.Clauses;
import com.dalbelix.nlayerblox.logiql.syntax.Export;
import com.dalbelix.nlayerblox.logiql.syntax.Sealed;

import java.io.File;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Abstract implementation of a logiql project.
 * 
 */
public abstract class AbstractLogiQLProject implements ILogiQLProject{

    public static File projectLocation(String baseDir, String type){
	// A null base directory is passed on as null rather than turned into a File, so the overload
	// below returns null instead of throwing.
	return projectLocation(Optional.fromNullable(baseDir).isPresent() ? new File(baseDir) : null, type);
    }
    
    /**
     * Returns null when either the base directory or the type is null; callers that concatenate
     * the result get the text "null" in the path.
     */
    public static File projectLocation(File baseDir, String type) {
	if(!Optional.fromNullable(baseDir).isPresent()){
	    return null;
	}
	
	if(!Optional.fromNullable(type).isPresent()){
	    return null;
	}
	
	// Builds baseDir/type, e.g. base "/work" and type "app" give "/work/app".
	return new File(baseDir + File.separator + type);
    }
    
    public static File descriptorsFile(File baseDir, String type, String projectName) {
	// Gives baseDir/type/projectName.project, e.g. "/work/app/sales.project".
	return new File(projectLocation(baseDir, type) + File.separator + projectName + "." + LOGIQL_DESCRIPTOR_EXTENSION);
    }

    public static File logiQLModuleDirectory(File baseDir, String type, String projectName) {
	// Gives baseDir/type/projectName, the directory holding the module sources.
	return new File(projectLocation(baseDir, type) + File.separator + projectName);
    }

    /**
     * Returns true if the file has the logiql extension.
     * 
     * @param file
     */
    public static boolean isLogiQLFile(File file) {
	// Directories and missing paths are rejected even when their name ends in the extension.
	return file.isFile() && isLogiQLFile(file.getName());
    }

    /**
     * Returns true if the file name has the logiql extension.
     * 
     * @param name
     */
    public static boolean isLogiQLFile(String name) {
	// Matches only the last extension, so "a.logic.bak" is not a logic file; the comparison is
	// case-sensitive.
	return Files.getFileExtension(name).equals(LOGIQL_FILE_EXTENSION);
    }

    /**
     * Returns true if the file has the descriptor extension.
     * 
     * @param file
     */
    public static boolean isDescriptorFile(File file) {
	return file.isFile() && isDescriptorFile(file.getName());
    }

    /**
     * Returns true if the file name has the descriptor extension.
     * 
     * @param name
     */
    public static boolean isDescriptorFile(String name) {
	return Files.getFileExtension(name).equals(LOGIQL_DESCRIPTOR_EXTENSION);
    }
    
    /**
     * The string base directory must not be null here, unlike the static projectLocation(String,
     * String).
     */
    protected AbstractLogiQLProject(String baseDir, String type, String projectName){
	this(new File(baseDir), type, projectName);
    }

    protected AbstractLogiQLProject(File baseDir, String type, String projectName) {
	this.baseDir = baseDir;
	this.type = type;
	
	// descriptors
	this.descriptors = new LinkedHashMap<TypeIndicator, Set<String>>();
	// Every indicator gets an empty set first, so lookups by indicator never return null until
	// setDescriptors or setDescriptorValues installs something else.
	for (TypeIndicator t : TypeIndicator.values()) {
	    descriptors.put(t, new HashSet<String>());
	}
	// The project name is the only descriptor filled at construction; getName relies on it holding
	// exactly one value.
	descriptors.put(TypeIndicator.PROJECT_NAME, Sets.newHashSet(projectName));
    }

    @Override
    public File getDescriptorFile() {
	return descriptorsFile(getBaseDir(), getType(), getName());
    }
    
    @Override
    public String getType() {
	return type;
    }

    @Override
    public ImmutableMap<TypeIndicator, Set<String>> getDescriptors() {
	// The copy is shallow: the map is immutable but the value sets are the live mutable ones.
	return ImmutableMap.copyOf(descriptors);
    }
    
    /**
     * Returns the values for a descriptor
     * 
     * @param t
     */
    public Set<String> getDescriptorValues(TypeIndicator t) {
	// Returns the live set, so changes made through it alter this project's descriptors.
	return descriptors.get(t);
    }

    /**
     * Set the value of a descriptor, overwriting the previous one
     * 
     * @param t
     * @param v
     */
    public AbstractLogiQLProject setDescriptorValue(TypeIndicator t, String v) {
	descriptors.put(t, Sets.newHashSet(v));
	return this;
    }

    /**
     * Clear all values of a descriptor
     * 
     * @param t
     */
    public AbstractLogiQLProject removeDescriptor(TypeIndicator t) {
	descriptors.put(t, new HashSet<String>());
	return this;
    }
    
    /**
     * Removes a particular value of a descriptor
     * @param t
     * @param v
     */
    public AbstractLogiQLProject removeDescriptorValue(TypeIndicator t, String v) {
	// Throws NullPointerException if the indicator has no set, which can only happen after
	// setDescriptors or setDescriptorValues with null.
	descriptors.get(t).remove(v);
	return this;
    }

    /**
     * Set multiple values for a descriptor, overwriting the existing ones.
     * 
     * @param t
     * @param values
     */
    public AbstractLogiQLProject setDescriptorValues(TypeIndicator t, Set<String> values) {
	// Stores the caller's set itself, so later changes to that set show up in this project.
	descriptors.put(t, values);
	return this;
    }

    /**
     * Adds to the existing values rather than replacing them.
     */
    public AbstractLogiQLProject addDescriptorValue(TypeIndicator t, String v) {
	descriptors.get(t).add(v);
	return this;
    }

    /**
     * Adds a set of values for a descriptor without touching the existing
     * values.
     * 
     * @param t
     * @param values
     */
    public AbstractLogiQLProject addDescriptorValues(TypeIndicator t, Set<String> values) {
	descriptors.get(t).addAll(values);
	return this;
    }

    /**
     * Add a map of values for descriptors without touching the existing values.
     * 
     * @param map
     */
    public AbstractLogiQLProject addDescriptors(Map<TypeIndicator, Set<String>> map) {
	for (TypeIndicator t : map.keySet()) {
	    // Indicators missing from this project's map cause a NullPointerException, which can only
	    // happen after setDescriptors replaced the map.
	    descriptors.get(t).addAll(map.get(t));
	}
	return this;
    }

    public AbstractLogiQLProject setDescriptors(Map<TypeIndicator, Set<String>> map) {
	// Replaces the whole map with the caller's one; indicators it lacks are no longer pre-filled,
	// and the other mutators then fail on them.
	descriptors = map;
	return this;
    }

    @Override
    public File getModuleDirectory() {
	return logiQLModuleDirectory(getBaseDir(), getType(), getName());
    }

    /**
     * Register a module for the project. The module name must already be
     * registered in the descriptors file.
     * 
     * @param module
     */
    public AbstractLogiQLProject setModule(LogiQLModule module) {
	// The module name must already be among the MODULE descriptors, so descriptors have to be set
	// before the module.
	if (!getDescriptors().get(TypeIndicator.MODULE).contains(module.getName()))
	    throw new IllegalArgumentException("module " + module.getName() + " is not declared in the descriptors file of the project");

	this.module = module;
	return this;
    }

    @Override
    public LogiQLModule getModule() {
	return module;
    }

    @Override
    public File getBaseDir() {
	return baseDir;
    }

    public AbstractLogiQLProject setType(String type) {
	this.type = type;
	return this;
    }

    public AbstractLogiQLProject setBaseDir(File baseDir) {
	this.baseDir = baseDir;
	return this;
    }

    @Override
    public String getName() {
	// make sure that there is exactly one project name
	Set<String> set = Optional.fromNullable(descriptors.get(TypeIndicator.PROJECT_NAME)).or(new HashSet<String>());
	// Reached when the name set was emptied or replaced; a missing entry is treated the same as an
	// empty one.
	if(set.isEmpty()) throw new RuntimeException("unknown project name");
	if(set.size() > 1) throw new RuntimeException("project has more than one projectname descriptors");
	return set.iterator().next();
    }

    public AbstractLogiQLProject setName(String name) {
	descriptors.put(TypeIndicator.PROJECT_NAME, Sets.newHashSet(name));
	return this;
    }
    
    @Override
    public ImmutableMap<RawSignature, ClauseInfo> getClausesRawSignatures() {
	// Each call extracts the signatures again rather than caching them.
	return ImmutableMap.copyOf(RawSignatureExtractor.get(this, Clauses.class));
    }
    
    @Override
    public ImmutableMap<RawSignature, ClauseInfo> getExportRawSignatures() {
	return ImmutableMap.copyOf(RawSignatureExtractor.get(this, Export.class));
    }
    
    @Override
    public ImmutableMap<RawSignature, ClauseInfo> getSealedRawSignatures() {
	return ImmutableMap.copyOf(RawSignatureExtractor.get(this, Sealed.class));
    }
    
    /**
     * Type, name and module directory are not compared beyond what the descriptors contain; the
     * type field is ignored.
     */
    @Override
    public boolean equals(Object obj) { // base-dir, descriptors, module
	if(obj == this) return true;
	if(!(obj instanceof AbstractLogiQLProject)) return false;

	AbstractLogiQLProject other = AbstractLogiQLProject.class.cast(obj);
	return 	Objects.equals(getDescriptors(), other.getDescriptors()) && 
		Objects.equals(getBaseDir(), other.getBaseDir()) && 
		Objects.equals(getModule(), other.getModule());
    }
    
    @Override
    public int hashCode() { // base-dir, descriptors, module
	return Objects.hash(getDescriptors(), getBaseDir(), getModule());
    }
    
    
    /**
     * Makes a copy of a given project, changes the name and the descriptors
     * accordingly.
     * 
     * @param project
     * @param newName
     */
    public static DefaultLogiQLProject cloneProjectAndUpdateName(ILogiQLProject project, String newName) throws Exception {
	// The copy is built with the old name first because setModule checks the module against the
	// descriptors copied from the source.
	DefaultLogiQLProject clone = DefaultLogiQLProject.copy(project);
	// Renames only descriptor values equal to the old name, since updateDescriptors does not match
	// whole words.
	clone.updateDescriptors(ImmutableMap.of(project.getName(), newName));
	return clone;
    }
    
    /**
     * Updates a descriptors file applying the map as a substitution
     * of identifiers.
     * 
     * @param map
     */
    public void updateDescriptors(Map<String, String> map){
	// Iterates over a snapshot of the keys, so replacing value sets inside the loop does not
	// disturb the iteration.
	for(TypeIndicator indicator : getDescriptors().keySet()){
	    Set<String> newValues = new HashSet<>();
	    for(String s : getDescriptors().get(indicator)){
		// Distinct old values that map to the same new value merge into one element.
		newValues.add(updateDescriptorRef(s, map, false));
	    }
	    setDescriptorValues(indicator, newValues);
	}
    }
    
    /**
     * An exact match wins; otherwise, with wholeWords, the first key found as a whole word is
     * substituted and the rest are ignored.
     */
    public String updateDescriptorRef(String ref, Map<String, String> map, boolean wholeWords){
	 String result = ref;
	 
	 if(map.containsKey(ref)){
	     result = map.get(ref);
	 } else { // maybe the ref contains the old name?
	     if(wholeWords){
		 for (String s : map.keySet()) {
		     // replace the first key that occurs as a whole word in the ref
		     String candidate = ref.replaceAll("\\b" + s + "\\b", map.get(s));
		     if(!Objects.equals(ref, candidate)){
			 result = candidate;
			 break;
		     }
		 }
	     }
	 }
	 
	 return result;
     }

    private static final long serialVersionUID = -8941845566227896106L;

    protected Map<TypeIndicator, Set<String>> descriptors;

    protected String type;

    protected File baseDir;

    protected LogiQLModule module;
}
