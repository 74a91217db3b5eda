/*
 * Runs semantic checks over a Spec as a sequence of passes that share one SpecSymbolTable. Each
 * pass hands its array of actions to AstDfs.run, with a handler that turns exceptions into entries
 * in messages. After a pass in which an NLayerBloxException marked as an error was handled, the
 * remaining passes are skipped. The symbol table is returned in every case, so callers must
 * inspect getMessages.
 */
package com.dalbelix.nlayerblox.dsl.semantics;

import com.google.common.collect.ImmutableList;
import com.dalbelix.nlayerblox.Message;
import com.dalbelix.nlayerblox.NLayerBloxException;
import com.dalbelix.nlayerblox.ast.AbstractProcessor;
import com.dalbelix.nlayerblox.ast.AstDfs;
import com.dalbelix.nlayerblox.dsl.syntax.Spec;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class DslSemanticChecker extends AbstractProcessor<ISpecSymbolTable> {
	/**
	 * Run in list order, each pass walking the whole spec once.
	 */
	private List<DslSemanticAction[]> passes;
	private Spec spec;

	/**
	 * Static, so every checker built with the default passes shares these action instances,
	 * including the per-walk state they keep in fields.
	 */
	public static final DslSemanticAction[] DEFAULT_PASS_ONE = new DslSemanticAction[] { 
			new CheckLibraryLocation(),
			new CheckCodeGenLocation(),
			new BindDeclarations(),
			new BindPrimes(),
			new CheckComponentDeclaration(),
			new CheckRefinementDeclaration(),
			
			new LoadInterfaceAndRefinementProjects(),
			new LoadPrimeInterfaceProjects(),
			new CheckRefinementProjectStructure(),
			new CheckRefinementDependencies(),
			
			new PreventAliasFromRefinementToTargetInterfaceType(),
	};

	/**
	 * Runs only when pass one produced no error-level NLayerBloxException.
	 */
	public static final DslSemanticAction[] DEFAULT_PASS_TWO = new DslSemanticAction[] { 
		new AssembleComponents(),
		new CheckForUnusedDeclarations(), 
		};

	public DslSemanticChecker(Spec p) {
		this(p, ImmutableList.of(DEFAULT_PASS_ONE, DEFAULT_PASS_TWO));
	}

	public DslSemanticChecker(File location, Spec p) {
		this(location, p, ImmutableList.of(DEFAULT_PASS_ONE, DEFAULT_PASS_TWO));
	}

	public DslSemanticChecker(Spec p, List<DslSemanticAction[]> passes) {
		// Builds a checker with a null location.
		this(null, p, passes);
	}

	public DslSemanticChecker(File location, Spec p, List<DslSemanticAction[]> passes) {
		super(location);
		this.spec = p;
		this.passes = passes;
	}

	protected ISpecSymbolTable check() {
		SpecSymbolTable symboltable = new SpecSymbolTable(file);

		for (final DslSemanticAction[] pass : passes) {
			// A one-element array so the anonymous handler can set a flag that this method then
			// reads.
			final boolean[] errorsFound = new boolean[] { false };
			AstDfs.run(spec, Arrays.asList(pass), symboltable, new IExceptionHandler() {

				@Override
				public void handleException(Exception e) {
					if (e instanceof NLayerBloxException) {
						messages.addAll(NLayerBloxException.class.cast(e).getMessages());
						// Exceptions carrying only warnings add their messages but do not stop
						// later passes.
						errorsFound[0] = errorsFound[0] || NLayerBloxException.class.cast(e).isError();
					} else
						// only NLayer DSL exceptions should have been generated
						messages.add(new Message.Error(e.getMessage()));
				}
			});
			if (errorsFound[0])
				break;
		}

		return symboltable;
	}

	@Override
	public Collection<Message> getMessages() {
		return this.messages;
	}
	
	public Collection<DslSemanticAction[]> getPasses() {
		return this.passes;
	}

	@Override
	public File getLocation() {
		return this.file;
	}

	@Override
	public ISpecSymbolTable run() {
		return this.check();
	}
}
