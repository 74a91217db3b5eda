/*
 * Checks that a refinement's LogiQL module mirrors the module of the interface it refines. Each
 * file of the interface module is mapped to a matching file in the refinement module through
 * Interface.mapInterfaceLogiQLFileToMatchingImpl. Every file that finds no match is listed, by its
 * path relative to the module, in a single error on the refinement's line.
 */
package com.dalbelix.nlayerblox.dsl.semantics;

import com.google.common.base.Optional;
import com.dalbelix.nlayerblox.Message;
import com.dalbelix.nlayerblox.SemanticException;
import com.dalbelix.nlayerblox.dsl.syntax.Interface;
import com.dalbelix.nlayerblox.dsl.syntax.Refinement;
import com.dalbelix.nlayerblox.util.FileUtils;

import java.util.LinkedList;
import java.util.List;

public class CheckRefinementProjectStructure extends DslSemanticAction {

	/**
	 * A null result from the mapping means no counterpart exists; such files are kept in the order
	 * the interface module lists them.
	 */
	private List<LogiQLFile> getMissingFiles(ILogiQLModule refinedInterfaceProjectModule, ILogiQLModule refinementProjectModule) {
		List<LogiQLFile> missingFiles = new LinkedList<LogiQLFile>();
		for(LogiQLFile refinedInterfaceProjectFile : refinedInterfaceProjectModule.getLogiQLFiles()) {
			Optional<LogiQLFile> refinementProjectMatchingFile = 
				Optional.fromNullable(Interface.mapInterfaceLogiQLFileToMatchingImpl(refinedInterfaceProjectModule.getName(),
					refinedInterfaceProjectFile, refinementProjectModule));
			if(!refinementProjectMatchingFile.isPresent())
				missingFiles.add(refinedInterfaceProjectFile);
		}
		return missingFiles;
	}
	
	@Override
	protected void onRefinementVisit(IMutableSpecSymbolTable scope, Refinement refinement) {

		// Resolves the refinement's target type to its interface declaration so that the project
		// modules of both can be compared.
		Interface refinedInterface = scope.lookupInterface(refinement.getType());

		ILogiQLModule refinedInterfaceProjectModule = refinedInterface.getLogiQLProject().getModule();
		ILogiQLModule refinementProjectModule = refinement.getLogiQLProject().getModule();

		List<LogiQLFile> missingFiles = 
			this.getMissingFiles(refinedInterfaceProjectModule, refinementProjectModule);

		if (!missingFiles.isEmpty()) {
			// Builds an indented list with one line per unmapped file, using each file's subfolder
			// and name, appended after the main error text.
			String msg = "\n  the following files could not be mapped:"; 
			for(LogiQLFile file : missingFiles)
				msg += ("\n    * " + FileUtils.relativeFilePath(file.getRelativeModuleSubDir(), file.getFileName()));
			
			// refinement.getType() is joined in via string concatenation, so the message shows
			// that reference's string form.
			throw new SemanticException(
					new Message.Error(refinement.getStartLine(), scope.getFile(), 
							refinement.getName() + " project " +
							" does not adhere to the project structure of its refined interface " +
							refinement.getType() +
							msg));
		}
	}
}
