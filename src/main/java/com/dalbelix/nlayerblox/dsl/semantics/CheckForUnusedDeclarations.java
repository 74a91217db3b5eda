/*
 * Warns about interfaces and refinements that are declared but never referenced. beforeDfs starts
 * an empty usedDecls set for the walk. Each applied refinement and each interface named by a type
 * reference is added to it during the walk. afterDfs takes all declared interfaces and
 * refinements, minus the used ones, and throws one warning per leftover declaration.
 */
package com.dalbelix.nlayerblox.dsl.semantics;

import com.google.common.collect.Sets;
import com.dalbelix.nlayerblox.Message;
import com.dalbelix.nlayerblox.SemanticException;
import com.dalbelix.nlayerblox.dsl.syntax.Declaration;
import com.dalbelix.nlayerblox.dsl.syntax.RefinementApp;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class CheckForUnusedDeclarations extends DslSemanticAction {

	/**
	 * Rebuilt by beforeDfs, so it must run before any visit callback of the same walk.
	 */
	private Set<Declaration> usedDecls;
	
	public CheckForUnusedDeclarations() {
	}


	@Override
	public void beforeDfs(IMutableSpecSymbolTable symboltable) {
		usedDecls = new HashSet<Declaration>();
	}

	@Override
	protected void onRefinementApp(IMutableSpecSymbolTable symboltable,
			RefinementApp app) {
		// Names of undeclared refinements are skipped here rather than looked up.
		if (symboltable.declaresRefinement(app.getRefinementName()))
			usedDecls.add(symboltable.lookupRefinement(app.getStartLine(), app.getRefinementName()));
	}
	
	@Override
	protected void onIInterfaceTypeRefVisit(
			IMutableSpecSymbolTable symboltable, IInterfaceTypeRef type) {
		usedDecls.add(symboltable.lookupInterface(type.getStartLine(),
				type.getName()));
		
		// A primed reference also counts as a use of its unprimed interface, so that base
		// interface is not flagged as unused.
		if(type.isPrime())
			usedDecls.add(symboltable.lookupInterface(type.getStartLine(),
					type.getUnprimedName()));

	}
	
	@Override
	public void afterDfs(IMutableSpecSymbolTable symboltable) {
		List<Message> messages = new LinkedList<Message>();
		Set<Declaration> allDecls = Sets.union(
				symboltable.getInterfaces(), symboltable.getRefinements());
		// Sets.union and Sets.difference return live views; nothing is copied before the loop
		// reads them.
		Set<Declaration> unusedDecls = Sets.difference(allDecls, usedDecls);
		for (Declaration decl : unusedDecls)
			messages.add(new Message.Warning(decl.keyword() + " " + decl.getName()
					+ " is declared but it is never used"));
		// Only warnings are added here, and they are still thrown as an exception.
		SemanticException.throwExceptionIfContainsMessages(messages);
	}
}
