/*
 * Builds an ILogiQLProject from a base directory, type and name. It creates a
 * DefaultLogiQLProject, loads its descriptors and then its LogiQL module. Any exception is turned
 * into entries in messages instead of being thrown. The project is always returned, so after a
 * failure it may hold descriptors but no module.
 */
package com.dalbelix.nlayerblox.dsl.semantics;

import com.dalbelix.nlayerblox.LayerBloxDebug;
import com.dalbelix.nlayerblox.Message;
import com.dalbelix.nlayerblox.NLayerBloxException;
import com.dalbelix.nlayerblox.SemanticException;
import com.dalbelix.nlayerblox.ast.AbstractProcessor;
import com.dalbelix.nlayerblox.logiql.project.AbstractLogiQLProject;
import com.dalbelix.nlayerblox.logiql.project.DefaultLogiQLProject;
import com.dalbelix.nlayerblox.logiql.project.ILogiQLProject;
import com.dalbelix.nlayerblox.logiql.project.LayerBloxProjectDescriptorsFileParser;
import com.dalbelix.nlayerblox.util.MessageUtils;

import java.io.File;
import java.util.Collection;
import java.util.LinkedList;

public class DefaultLogiQLProjectLoader extends AbstractProcessor<ILogiQLProject> {

	/**
	 * The three constructor values, reused to build both the project and its descriptor parser.
	 */
	private File baseDir;
	private String type;
	private String projectName;
	
	public DefaultLogiQLProjectLoader(File baseDir, String type, String projectName) {
		super(baseDir);
		this.baseDir = baseDir;
		this.type = type;
		this.projectName = projectName;
	}

	@Override
	public ILogiQLProject run() {
		messages.clear();
		
		AbstractLogiQLProject project = new DefaultLogiQLProject(baseDir, type, projectName);
			
		// Descriptors load first; any descriptor message throws, which skips loading the module.
		try {
			loadDescriptors(project);
			loadLogiQLFiles(project);
		} catch(NLayerBloxException e) {
			messages.addAll(e.getMessages());
		} catch (Exception e) {
			messages.add(new Message.Error(e.getMessage()));
			LayerBloxDebug.debug(e);
		}

		return project;
	}

	private void loadDescriptors(AbstractLogiQLProject project) {
		LayerBloxProjectDescriptorsFileParser descriptorsFileParser = 
			new LayerBloxProjectDescriptorsFileParser(this.baseDir, this.type, this.projectName);
		
		project.setDescriptors(descriptorsFileParser.run());
		
		// Throws on any descriptor message, warnings included, after the descriptors have already
		// been set on the project.
		SemanticException.throwExceptionIfContainsMessages(descriptorsFileParser.getMessages());
	}

	private void loadLogiQLFiles(AbstractLogiQLProject project) {

		// Local list that hides the inherited messages field; it stays empty unless the module
		// loader reported an error.
		Collection<? extends Message> messages = new LinkedList<Message>();
		
		DefaultLogiQLModuleLoader loader = 
			new DefaultLogiQLModuleLoader(project.getBaseDir(), project.getType(), project.getName());
		
		LogiQLModule module = loader.run();
		
		// A loader that reported only warnings leaves the list empty, so those warnings are
		// dropped.
		if(MessageUtils.hasErrors(loader.getMessages()))
			messages = loader.getMessages();
		
		// The module is attached before any throw, so a project whose files failed to parse still
		// carries the parsed module.
		project.setModule(module);
		
		SemanticException.throwExceptionIfContainsMessages(messages);
	}
}
