/*
 * Checks that the specification states a library location that exists on disk and appears before
 * any interface or refinement declaration. beforeDfs clears the stated flag, each visit of a
 * location statement sets it and checks it, and afterDfs reports an error if no statement was
 * seen.
 */
package com.dalbelix.nlayerblox.dsl.semantics;

import com.google.common.base.Optional;
import com.dalbelix.nlayerblox.Message;
import com.dalbelix.nlayerblox.SemanticException;
import com.dalbelix.nlayerblox.dsl.syntax.LibraryLocation;

import java.io.File;

public class CheckLibraryLocation extends DslSemanticAction {
	
	private boolean stated;
	
	@Override
	public void beforeDfs(IMutableSpecSymbolTable scope) {
		stated = false;
	}

	@Override
	public void onLibraryLocationVisit(IMutableSpecSymbolTable scope, LibraryLocation decl) {
		this.stated = true;
		// Checked first, so an unknown path is rejected before the symbol table is touched.
		if (!new File(decl.getPath()).exists())
			throw new SemanticException(new Message.Error(decl.getStartLine(), 
					scope.getFile(), decl.keyword() + " path does not exist in file system"));
		
		// The earlier location is read before being overwritten, so the order check below fires
		// only on the first statement. Example: one interface bound, then the first location,
		// gives a null location and nDecls 1, which is an error; a second location statement finds
		// a non-null value and skips the check.
		String location = scope.getLibraryLocation();
		int nDecls = scope.getInterfaces().size() + scope.getRefinements().size();
		
		// The path is stored even when the order check below then throws.
		scope.setLibraryLocation(decl.getPath());
		
		if (!Optional.fromNullable(location).isPresent() && nDecls > 0)
			throw new SemanticException(new Message.Error(decl.getStartLine(), scope.getFile(),
					decl.keyword() + " should preceed the declaration of any refinement or interface"));
	}
	
	@Override
	public void afterDfs(IMutableSpecSymbolTable scope) {
		if (!stated)
			throw new SemanticException(new Message.Error("specification is missing library location"));
	}
}
