/*
 * Writes the LogiQL project of each declaration to disk under one target directory, using
 * replaceable writer factories. The target directory is deleted first. A failure writing one
 * declaration is recorded and writing continues with the next declaration.
 */
package com.dalbelix.nlayerblox.dsl.cgen;

import com.dalbelix.nlayerblox.LayerBloxDebug;
import com.dalbelix.nlayerblox.Message;
import com.dalbelix.nlayerblox.SemanticException;
import com.dalbelix.nlayerblox.ast.IProcessor;
import com.dalbelix.nlayerblox.dsl.syntax.Declaration;
import com.dalbelix.nlayerblox.util.FileUtils;

import java.io.File;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class DslCodeWriter implements IProcessor<Boolean> {
	// input
	private Collection<? extends Declaration> declarations;
	private File targetDir;
	/**
	 * Set by default, so run() works without a setter call; setLogiQLProjectWriterFactory can
	 * replace it before running.
	 */
	private ILogiQLProjectWriterFactory factory = new DefaultLogiQLProjectFileWriterFactory();
	// output
	private List<Message> messages;
	
	// ---

	public DslCodeWriter(File targetDir, Collection<? extends Declaration> declarations) {
		this.declarations = declarations;
		this.messages = new LinkedList<Message>();
		this.targetDir = targetDir;
	}

	public void setLogiQLProjectWriterFactory(ILogiQLProjectWriterFactory factory) {
		this.factory = factory;
	}
	
	private void writeProjects() {
		try {
			// Deleting first means output from earlier runs never mixes with newly written
			// projects.
			FileUtils.deleteTargetDirectoryIfExists(targetDir.toPath());
			for (Declaration decl : declarations) {
				try {
					factory.newProjectWriter(targetDir, decl.getLogiQLProject()).write();
				} catch (Exception e) {
					// A failure for one declaration is recorded and the loop moves on to the next
					// declaration.
					messages.add(new Message.Error(e.getMessage()));
					LayerBloxDebug.debug(e);
				} 
			}
		} catch (Exception e) {
			messages.add(new Message.Error(e.getMessage()));
			LayerBloxDebug.debug(e);
		}    
		
		// Collected messages are passed to SemanticException.throwExceptionIfContainsMessages once
		// all declarations have been tried.
		SemanticException.throwExceptionIfContainsMessages(messages);
	}
	
	@Override
	public Boolean run() {
		// write the projects to disk
		writeProjects();
		// True only when no declaration produced a message.
		return messages.isEmpty();
	}

	@Override
	public List<? extends Message> getMessages() {
		return messages;
	}

	@Override
	public File getLocation() {
		return targetDir;
	}
}
