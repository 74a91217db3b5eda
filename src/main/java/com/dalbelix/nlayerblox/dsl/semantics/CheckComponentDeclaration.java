/*
 * Checks each component's refinement application while the tree is walked. onComponentVisit stores
 * the component in src, and the refinement-application callbacks that follow check it against the
 * refinement it names. For an applied refinement, the component's declared type is compared with
 * the refinement's target type, or takes that type if none was declared. Each actual argument is
 * then looked up as a component and matched by position against the formal argument types. All
 * problems found for one application are gathered and thrown together as a single
 * SemanticException.
 */
package com.dalbelix.nlayerblox.dsl.semantics;

import com.google.common.collect.ImmutableList;
import com.dalbelix.nlayerblox.Message;
import com.dalbelix.nlayerblox.SemanticException;
import com.dalbelix.nlayerblox.dsl.syntax.Component;
import com.dalbelix.nlayerblox.dsl.syntax.Id;
import com.dalbelix.nlayerblox.dsl.syntax.NullInterfaceTypeRef;
import com.dalbelix.nlayerblox.dsl.syntax.NullRefinementApp;
import com.dalbelix.nlayerblox.dsl.syntax.Refinement;
import com.dalbelix.nlayerblox.dsl.syntax.RefinementApp;

import java.io.File;
import java.util.Collection;
import java.util.LinkedList;

public class CheckComponentDeclaration extends DslSemanticAction {
	/**
	 * Component currently being visited, set by onComponentVisit; every other callback reads it,
	 * so they rely on the component being visited before its refinement application.
	 */
	private Component src;

	/**
	 * Walks the formal arguments by index and checks the actual argument at the same position,
	 * then reports any extra actuals. Example: formals (A, B) with actuals (x) checks x against A
	 * and reports parameter 2 missing; formal (A) with actuals (x, y, z) checks x and adds one
	 * error saying there are 2 more parameters.
	 */
	private Collection<Message> checkAndFixApp(ISpecSymbolTable scope,
			RefinementApp app, Refinement refinement) {
		ImmutableList<Id> args = app.getActualArgs().list();
		ImmutableList<IInterfaceTypeRef> formalRefinementArgs = refinement
				.getFormalArgs().list();

		Collection<Message> messages = new LinkedList<Message>();
		
		for (int i = 0; i < formalRefinementArgs.size(); i++) {
			IInterfaceTypeRef formalType = formalRefinementArgs.get(i);
			if (i < args.size()) {
				Component arg = scope.lookupComponent(args.get(i));
				IInterfaceTypeRef actualType = arg.getType();

				messages.addAll(checkIfTypeMatches(app.getStartLine(),
						scope.getFile(), formalType, actualType, (i + 1)));
				
				// An argument naming the enclosing component itself is an error, even when its
				// type matches.
				if (args.get(i).getName().equals(src.getName())) {
					messages
							.add(new Message.Error(
									app.getStartLine(),
									scope.getFile(),
									"cannot define a component as a refinement of itself "
											+ refinement.getName()));
				}
			} else {
				messages
						.add(new Message.Error(app.getStartLine(),
								scope.getFile(),
								"refinement application of "
										+ refinement.getName()
										+ " is missing parameter " + (i + 1)));
			}
		}
		if (args.size() > formalRefinementArgs.size()) {
			messages
					.add(new Message.Error(
							app.getStartLine(),
							scope.getFile(),
							"refinement application of "
									+ refinement.getName()
									+ " has "
									+ (args.size() - formalRefinementArgs
											.size())
									+ " more parameters than refinement declaration"));
		}
		
		return messages;
	}

	/**
	 * Two types match when their names are equal, or when one is primed and its unprimed name
	 * equals the other's name, in either direction. nParam below zero drops the "as parameter N"
	 * suffix from the message. An empty list means a match.
	 */
	private Collection<Message> checkIfTypeMatches(int line, File file,
			IInterfaceTypeRef formalType, IInterfaceTypeRef actualType, int nParam) {
		Collection<Message> messages = new LinkedList<Message>();
		if (formalType.isPrime() && actualType.getName().equals(formalType.getUnprimedName()))
			return messages;
		else if (actualType.isPrime() && formalType.getName().equals(actualType.getUnprimedName()))
			return messages;
		else if (!actualType.getName().equals(formalType.getName()))
			messages.add(new Message.Error(
					line,
					file,
					"expecting "
							+ formalType.getName()
							+ ", but "
							+ actualType.getName()
							+ " was found"
							+ ((nParam >= 0) ? " as parameter " + nParam : "")));
		return messages;
	}

	@Override
	protected void onNullRefinementAppVisit(IMutableSpecSymbolTable scope,
			NullRefinementApp app) {
		// The looked-up interface is not used; only the lookup of the component's declared type is
		// done, tagged with that type's start line.
		IInterfaceTypeRef ref = src.getType();
		scope.lookupInterface(ref.getStartLine(), ref.getName());
	}

	private Collection<Message> checkTargetType(IMutableSpecSymbolTable scope,
			IInterfaceTypeRef type) {
		// A component with a declared type keeps it and is only checked against the target.
		// Without one, src is changed in place and no messages are produced.
		if (!(src.getType() instanceof NullInterfaceTypeRef)) {
			// component type was declared in the component, so check
			// if it matches the one expected from the refinement's
			// target interface type
			return checkIfTypeMatches(src.getStartLine(), scope.getFile(),
					src.getType(), type, -1);
		} else {
			// otherwise just set the component type as the refinement's
			// target interface type
			src.setType(type);
			return new LinkedList<Message>();
		}
	}

	@Override
	protected void onRefinementApp(IMutableSpecSymbolTable scope,
			RefinementApp app) {
		// Both checks are collected before any throw, so a type mismatch and argument errors are
		// reported together rather than stopping at the first.
		Refinement refinement = scope.lookupRefinement(app.getStartLine(),
				app.getRefinementName());

		Collection<Message> messages = new LinkedList<Message>();
		messages.addAll(checkTargetType(scope, refinement.getType()));
		messages.addAll(checkAndFixApp(scope, app, refinement));
		
		SemanticException.throwExceptionIfErrors(messages);
	}

	@Override
	protected void onComponentVisit(IMutableSpecSymbolTable scope,
			Component component) {
		src = component;
	}
}
