/*
 * Checks that every interface a refinement names resolves in the symbol table: its target type
 * when the refinement is visited, and each formal argument type when its argument list is visited.
 */
package com.dalbelix.nlayerblox.dsl.semantics;

import com.dalbelix.nlayerblox.Message;
import com.dalbelix.nlayerblox.NLayerBloxException;
import com.dalbelix.nlayerblox.SemanticException;
import com.dalbelix.nlayerblox.dsl.syntax.FormalArgs;
import com.dalbelix.nlayerblox.dsl.syntax.Refinement;

import java.util.LinkedList;
import java.util.List;

public class CheckRefinementDeclaration extends DslSemanticAction {

	@Override
	protected void onFormalArgsVisit(IMutableSpecSymbolTable scope, FormalArgs args) {
		List<Message> messages = new LinkedList<Message>();
		// Each argument is looked up even after one fails, so every unresolved name is reported,
		// and errors are thrown together afterwards.
		for(IInterfaceTypeRef arg : args.list()){
			try{
				scope.lookupInterface(arg);
			}catch(NLayerBloxException e) {
				messages.addAll(e.getMessages());
			}
		}
		SemanticException.throwExceptionIfErrors(messages);
	}
	
	@Override
	protected void onRefinementVisit(IMutableSpecSymbolTable scope, Refinement refinement) {
		// Unlike the arguments, a failed lookup of the target type propagates at once.
		scope.lookupInterface(refinement.getType());
	}
}
