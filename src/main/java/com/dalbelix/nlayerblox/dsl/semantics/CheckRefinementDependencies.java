/*
 * Checks that each refinement's LogiQL project lists, among its library descriptors, the refined
 * interface and every formal argument interface. Missing names are collected and then thrown
 * together, reported against the project's descriptor file rather than a spec line.
 */
package com.dalbelix.nlayerblox.dsl.semantics;

import com.dalbelix.nlayerblox.Message;
import com.dalbelix.nlayerblox.SemanticException;
import com.dalbelix.nlayerblox.Skipper;
import com.dalbelix.nlayerblox.dsl.syntax.Declaration;
import com.dalbelix.nlayerblox.dsl.syntax.Refinement;
import com.dalbelix.nlayerblox.logiql.project.TypeIndicator;

import java.util.LinkedList;
import java.util.List;

public class CheckRefinementDependencies extends DslSemanticAction {

	@Override
	protected void onRefinementVisit(IMutableSpecSymbolTable scope, Refinement r) {
		
		Skipper.skipIfDummy(r.getLogiQLProject());

		List<Message> messages = new LinkedList<Message>();
		// 1) check dependencies for refined interface
		checkDependency(messages, r, r.getType().getName());
		// 2) check dependencies for refinement formal args
		for(IInterfaceTypeRef formArg : r.getFormalArgs().list())
			checkDependency(messages, r, formArg.getName());

		// Throws when any dependency is missing; a refinement with all entries listed passes
		// silently.
		SemanticException.throwExceptionIfContainsMessages(messages);
	}
	
	private void checkDependency(List<Message> messages, Declaration decl, String ref) {
		if (!decl.getLogiQLProject().getDescriptors()
				.get(TypeIndicator.LIBRARY).contains(ref)) {
			messages.add(new Message.Error(decl.getLogiQLProject().getDescriptorFile(), 
					"missing dependency towards " + ref + " in " + decl.getName()));
		}
	}
}
