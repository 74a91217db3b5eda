/*
 * Loads one LogiQL module from disk. It walks the module directory breadth-first with a queue of
 * folders and parses each LogiQL file into a Block. Each file is recorded with its folder relative
 * to the module root. Files that fail to parse are still added to the module, and their parser
 * messages are kept in this processor's messages.
 */
package com.dalbelix.nlayerblox.dsl.semantics;

import com.dalbelix.nlayerblox.ast.AbstractProcessor;
import com.dalbelix.nlayerblox.logiql.project.AbstractLogiQLProject;
import com.dalbelix.nlayerblox.logiql.syntax.Block;
import com.dalbelix.nlayerblox.logiql.syntax.LogiQLParser;
import com.dalbelix.nlayerblox.util.MessageUtils;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class DefaultLogiQLModuleLoader extends AbstractProcessor<LogiQLModule> {

	public DefaultLogiQLModuleLoader(File prjBaseDir, String prjType, String prjName) {
		// The directory handed to the base class is derived from the project base directory, type
		// and name, and getLocation returns it below.
		super(AbstractLogiQLProject.logiQLModuleDirectory(prjBaseDir, prjType, prjName)); 
	}

	@Override
	public LogiQLModule run() {
		// Cleared so that a repeated run reports only its own parse problems.
		messages.clear();
		
		List<LogiQLFile> logiQLFiles = new LinkedList<LogiQLFile>();

		LinkedList<File> pendingFolders = new LinkedList<File>();
		pendingFolders.add(getLocation());
		// Subfolders are appended to the end of the queue, so a folder's files are read before
		// those of its subfolders.
		while (!pendingFolders.isEmpty()) {
			for (File file: pendingFolders.removeFirst().listFiles()) {
				if (file.isDirectory())
					pendingFolders.add(file);
				else if (AbstractLogiQLProject.isLogiQLFile(file)) {
					LogiQLParser parser = new LogiQLParser(file);
					Block block = parser.run();
					// A parser's messages are copied only when they include an error, and then all
					// of them, warnings too.
					if (MessageUtils.hasErrors(parser.getMessages()))
						messages.addAll(parser.getMessages());
					// The parent folder is kept relative to the module root, e.g. "a/b"; a file
					// directly in the module root gives an empty relative path.
					logiQLFiles.add(new LogiQLFile(getLocation().toString(), getLocation().toPath()
							.relativize(file.getParentFile().toPath()).toString(), file.getName(), block));
				}
			}
		}

		// The module's directory is the parent of the walked folder, and its name is that folder's
		// own name.
		return new LogiQLModule(getLocation().getParentFile(), getLocation().getName(), logiQLFiles);
	}
}
