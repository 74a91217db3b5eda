package com.dalbelix.nlayerblox.logiql.project;

import com.dalbelix.nlayerblox.LayerBloxDebug;
import com.dalbelix.nlayerblox.Message;
import com.dalbelix.nlayerblox.NLayerBloxException;
import com.dalbelix.nlayerblox.SemanticException;
import com.dalbelix.nlayerblox.SyntaxException;
import com.dalbelix.nlayerblox.ast.AbstractProcessor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Abstracts a LayerBlox project file. This file describes several aspects of
 * the project, like the module names associated, project type and more.
 * 
 */
public class LayerBloxProjectDescriptorsFileParser extends AbstractProcessor<Map<TypeIndicator, Set<String>>>{
    
    /**
     * Creates a processor for a project descriptors file.
     * 
     * @param baseDir
     *            the base directory of the project.
     * @param type
     *            the type of the project.
     * @param projectName
     *            the name of the project.
     */
    public LayerBloxProjectDescriptorsFileParser(File baseDir, String type, String projectName) {
	super(AbstractLogiQLProject.descriptorsFile(baseDir, type, projectName));
	
	// Kept so entries for the module and the project name can be checked against it.
	this.projectName = projectName;
    }
    
    /**
     * Returns a map containing the descriptors.
     */
    @Override
    public Map<TypeIndicator, Set<String>> run() {
	
	// Errors from an earlier run are dropped, so messages only reflect the latest parse.
	messages.clear();
	Map<TypeIndicator, Set<String>> map = new LinkedHashMap<>();
	int lineNumber = 0;
	
	// set up the structure of the map
	for (TypeIndicator t :
	     TypeIndicator.values()) {
	    // Every indicator maps to a set even when the file never names it, so callers can look up
	    // any indicator without a null check.
	    map.put(t, new HashSet<String>());
	}

	// The file path was fixed when the parser was constructed.
	try(BufferedReader reader = new BufferedReader(new FileReader(file))){
	    	String line;

	    	// read line by line
	    	while ((line = reader.readLine()) != null) {
	    	    try {
    	    		// Counted before blank and comment lines are skipped, so error line numbers
    	    		// match the file.
    	    		lineNumber++;
    	    		
    	    		line = line.trim();
    	    
            		if(!isComment(line) && !line.isEmpty()){
            		    parseEntry(lineNumber, map, line);
            		} // else skip comment and blank line
        	    } catch (NLayerBloxException e){
        	    // record found error messages, but continue parsing.
        		messages.addAll(e.getMessages());
        	    }
	    	}
	    	
	    	// A file with no module entry still returns its map, but with an error recorded.
	    	if (map.get(TypeIndicator.MODULE).isEmpty()) {
	    		messages.add(new Message.Error(lineNumber, file, "no module name was found"));
	    	}
	    	
	} catch (IOException e){
	    messages.add(new Message.Error("could not open " + getLocation()));	    
	} catch (Exception e) {
	    // Line zero means the failure came before any line was read.
	    if(lineNumber > 0){
		messages.add(new Message.Error(lineNumber, getLocation(), e.getMessage()));
	    } else {
		messages.add(new Message.Error(getLocation(), e.getMessage()));
	    }
	    LayerBloxDebug.debug(e);
	}
	
	return map;
    }

    // parses one single line of the descriptors file.
    private void parseEntry(int lineNumber, Map<TypeIndicator, Set<String>> m, String line){
	// Lines with extra commas are rejected, so names cannot contain a comma.
	String[] tokens = line.split(",");
	if (tokens.length != 2)
	    throw new SyntaxException(new Message.Error(lineNumber, file, " entry does not match format <name>, <type indicator>"));

	tokens[0] = tokens[0].trim();
	tokens[1] = tokens[1].trim();

	if (tokens[1].equals(TypeIndicator.ACTIVE.toString())) {
	    m.get(TypeIndicator.ACTIVE).add(tokens[0]);
	    return;
	}

	if (tokens[1].equals(TypeIndicator.EXECUTE.toString())) {
	    m.get(TypeIndicator.EXECUTE).add(tokens[0]);
	    return;
	}

	if (tokens[1].equals(TypeIndicator.INACTIVE.toString())) {
	    m.get(TypeIndicator.INACTIVE).add(tokens[0]);
	    return;
	}

	if (tokens[1].equals(TypeIndicator.INACTIVE_AFTER_FIXPOINT.toString())) {
	    m.get(TypeIndicator.INACTIVE_AFTER_FIXPOINT).add(tokens[0]);
	    return;
	}

	if (tokens[1].equals(TypeIndicator.LIBRARY.toString())) {
	    m.get(TypeIndicator.LIBRARY).add(tokens[0]);
	    return;
	}

	if (tokens[1].equals(TypeIndicator.MODULE.toString())) {
	    if (!m.get(TypeIndicator.MODULE).isEmpty())
		throw new SemanticException(new Message.Error(lineNumber, file, "expecting exactly one module name"));

	    // A leading "/" or "./" is stripped before storing and checking, so "./sales" matches "sales".
	    tokens[0] = tokens[0].replaceFirst("^(\\.)?/", "");
	    m.get(TypeIndicator.MODULE).add(tokens[0]);

	    // The value is stored before the check, so a mismatched name stays in the map alongside
	    // the error.
	    if (!tokens[0].equals(projectName))
		throw new SemanticException(new Message.Error(lineNumber, file, "module name ("+tokens[0]+") does not match project name (" + projectName +")"));

	    return;
	}
	

	if (tokens[1].equals(TypeIndicator.PROJECT_NAME.toString())) {
	    // A second projectname entry is rejected even when it repeats the same name.
	    if (!m.get(TypeIndicator.PROJECT_NAME).isEmpty())
		throw new SemanticException(new Message.Error(lineNumber, file, "expecting exactly one projectname"));

	    m.get(TypeIndicator.PROJECT_NAME).add(tokens[0]);

	    if (!tokens[0].equals(projectName))
		throw new SemanticException(new Message.Error(lineNumber, file, "project name does not match descriptor ("+tokens[0]+")"));

	    return;
	}

	if (tokens[1].equals(TypeIndicator.SEVERITIES.toString())) {
	    m.get(TypeIndicator.SEVERITIES).add(tokens[0]);
	    return;
	}
	
	throw new SyntaxException(new Message.Error(lineNumber, file, "unknown type indicator " + tokens[1]));
    }
    
    private boolean isComment(String line){
	// Only whole-line comments count, because the line has already been trimmed; text after a
	// comma is never treated as a comment.
	return line.startsWith("//");
    }
    
    private String projectName;
}
