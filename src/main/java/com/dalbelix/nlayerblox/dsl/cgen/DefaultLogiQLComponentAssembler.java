/*
 * Builds the LogiQL project for one component. It copies the project of the component's interface
 * and merges in descriptors from the chosen refinement. It then renames references to the
 * refinement's formal interface arguments so they point at the projects of the actual argument
 * components. When a real refinement is applied, each interface file is merged with its
 * implementing file. Exported predicates the refinement leaves undefined are forwarded to the
 * single matching argument component, or reported as errors. run() drives every step and collects
 * problems in messages, which it clears at the start of each run.
 */
package com.dalbelix.nlayerblox.dsl.cgen;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.dalbelix.nlayerblox.LayerBloxDebug;
import com.dalbelix.nlayerblox.Message;
import com.dalbelix.nlayerblox.NLayerBloxException;
import com.dalbelix.nlayerblox.SemanticException;
import com.dalbelix.nlayerblox.Skipper;
import com.dalbelix.nlayerblox.dsl.semantics.BlockDecoration;
import com.dalbelix.nlayerblox.dsl.semantics.ClauseInfo;
import com.dalbelix.nlayerblox.dsl.semantics.IInterfaceTypeRef;
import com.dalbelix.nlayerblox.dsl.semantics.ILogiQLModule;
import com.dalbelix.nlayerblox.dsl.semantics.ISpecSymbolTable;
import com.dalbelix.nlayerblox.dsl.semantics.LogiQLFile;
import com.dalbelix.nlayerblox.dsl.semantics.LogiQLModule;
import com.dalbelix.nlayerblox.dsl.syntax.Component;
import com.dalbelix.nlayerblox.dsl.syntax.Decoration;
import com.dalbelix.nlayerblox.dsl.syntax.Id;
import com.dalbelix.nlayerblox.dsl.syntax.Interface;
import com.dalbelix.nlayerblox.dsl.syntax.Refinement;
import com.dalbelix.nlayerblox.logiql.project.AbstractLogiQLProject;
import com.dalbelix.nlayerblox.logiql.project.DefaultLogiQLProject;
import com.dalbelix.nlayerblox.logiql.project.DummyProject;
import com.dalbelix.nlayerblox.logiql.project.ILogiQLProject;
import com.dalbelix.nlayerblox.logiql.project.RawSignature;
import com.dalbelix.nlayerblox.logiql.project.TypeIndicator;
import com.dalbelix.nlayerblox.logiql.syntax.Alias;
import com.dalbelix.nlayerblox.logiql.syntax.AliasAll;
import com.dalbelix.nlayerblox.logiql.syntax.ArgList;
import com.dalbelix.nlayerblox.logiql.syntax.Atom;
import com.dalbelix.nlayerblox.logiql.syntax.Block;
import com.dalbelix.nlayerblox.logiql.syntax.Clause;
import com.dalbelix.nlayerblox.logiql.syntax.Clauses;
import com.dalbelix.nlayerblox.logiql.syntax.CompositeBlockClause;
import com.dalbelix.nlayerblox.logiql.syntax.ILogiQLAstNode;
import com.dalbelix.nlayerblox.logiql.syntax.IdExp;
import com.dalbelix.nlayerblox.logiql.syntax.KeyList;
import com.dalbelix.nlayerblox.logiql.syntax.PredicateId;
import com.dalbelix.nlayerblox.logiql.syntax.ReservedBlockClause;
import com.dalbelix.nlayerblox.logiql.syntax.Rule;
import com.dalbelix.nlayerblox.util.CopyUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.io.FilenameUtils;

public class DefaultLogiQLComponentAssembler implements IComponentAssembler {

	// input
	private ISpecSymbolTable symbolTable;
	/**
	 * Supplies the project name, the interface type, the decorations and the refinement
	 * application (its start line, refinement name and actual arguments) that run() and its
	 * helpers read.
	 */
	private Component component;
	// output
	private List<Message> messages;
	
	// ---
	
	public DefaultLogiQLComponentAssembler(ISpecSymbolTable symbolTable, Component component) {
		this.symbolTable = symbolTable;
		this.component = component;
		this.messages = new LinkedList<Message>();
	}
	
	/**
	 * Prefixes the name with "interface_" and capitalises its first letter: "stack" gives
	 * "interface_Stack" and "a" gives "interface_A"; the name must not be empty, since charAt(0)
	 * is read unconditionally.
	 */
	protected static String componentProjectName(Component component) {
		String rest = "";
		if (component.getName().length() > 1) {
			rest = component.getName().substring(1);
		}
		return "interface_"+ Character.toUpperCase(component.getName().charAt(0)) + rest;
	}
	
	public ILogiQLProject run() {
		// Clearing first means a reused assembler reports only the problems of its latest run.
		messages.clear();
		
		String projectName = componentProjectName(component);
		// This placeholder is what gets returned if a lookup fails before the clone below replaces
		// it.
		AbstractLogiQLProject project = DummyProject.newInstance();
		ILogiQLProject logiQLProject;		
		try {

			// get LogiQL project from interface
			Interface i  = symbolTable.lookupInterface(component.getType());
			logiQLProject = i.getLogiQLProject();
			// Looks up the refinement by the application's start line and refinement name.
			Refinement refinement = symbolTable.lookupRefinement(component.getRefinementApp().getStartLine(), component.getRefinementApp().getRefinementName());
		
			// update project with refined definitions
			project = cloneProjectAndUpdateName(logiQLProject, refinement.getLogiQLProject(), projectName);
			
			// update internal references to formal arguments of refinement definition
			Map<String, String> formalArgsReplacement = formalArgsReplacement();  
			// Descriptor values naming a formal interface project are rewritten to the actual
			// component's project name.
			project.updateDescriptors(formalArgsReplacement);
			
			// initialize project
			if (!refinement.getName().equals(ISpecSymbolTable.ReservedNames.NULL_REFINEMENT)) {
				// Completion and composition modify the result of CopyUtils.copy rather than the
				// refinement object held by the symbol table.
				Refinement refinementCopy = CopyUtils.copy(refinement);
				completeRefinement(refinementCopy, project);	
				setModuleFromRefinementApp(i.getName(), refinementCopy, project, projectName, formalArgsReplacement);
			} else {				
				// The null refinement adds no implementation files, so the interface's files are
				// only decorated and renamed.
				setModuleFromInterface(project, projectName, formalArgsReplacement);
			
			}			
		} catch (NLayerBloxException e) {
			// Project exceptions carry their own message list; any other exception becomes a
			// single Error built from its message text.
			messages.addAll(e.getMessages());			
		} catch (Exception e) {
			messages.add(new Message.Error(e.getMessage()));
			LayerBloxDebug.debug(e);
		}
        									
		// A project is returned even after a failure, either the dummy or a partly built one, so
		// callers must check getMessages().
		return project;
	}

	/**
	 * Returns the interface's exported signatures that have no clauses in the refined project;
	 * with exports {a/1, b/2} and a refinement defining only a/1, the result is {b/2}.
	 */
	private static Set<RawSignature> getMissingSigs(ILogiQLProject interfaceProject, ILogiQLProject refinedProject) {
		
		@SuppressWarnings("unchecked")
		Set<RawSignature> missingSigs = new HashSet<RawSignature>(interfaceProject.getExportRawSignatures().keySet());
		missingSigs.removeAll(refinedProject.getClausesRawSignatures().keySet());
		
		return missingSigs;
	}
	
	// Creates basic clauses for predicates defined in an interface and not refined
	// in an implementation. Basic clauses are defined in a file in a subordinate
	// directory of the target project.
	private void completeRefinement(Refinement refinement, AbstractLogiQLProject project) throws Exception {
		
		Interface i  = symbolTable.lookupInterface(refinement.getType());
		// for each exported predicate that hasn't been defined in refined clauses		
		Set<RawSignature> missingSigs = getMissingSigs(i.getLogiQLProject(), refinement.getLogiQLProject());
		// first check if there anything to be completed
		
		if (missingSigs.isEmpty()) return;
		// predicates that have clauses in the interface itself are not missing
		for (Iterator<Map.Entry<RawSignature, ClauseInfo>> it = i.getLogiQLProject().getClausesRawSignatures().entrySet().iterator(); it.hasNext();) {
			// Predicates that already have clauses in the interface need no refinement, so they
			// are dropped from the missing set.
			missingSigs.remove(it.next().getKey());
		}

		Set<RawSignature> delegatedSigs = new HashSet<RawSignature>();

		for (RawSignature sig : missingSigs) {
			
			// locate the original component in the refinement relation
			int componentCount = 0;
			Component othercomponent = null;
			// Counts the actual arguments of this component's application whose type, without
			// primes, is the refinement's interface; the missing predicate can be forwarded only
			// when exactly one argument matches.
			for (Iterator<Id> iter = component.getRefinementApp().getActualArgs().list().iterator(); iter.hasNext();) {
				Id compId = iter.next();

				Component comp = symbolTable.lookupComponent(compId);
				if (!comp.getType().getUnprimedName().equals(i.getName())) continue;
				componentCount++;
				// verify that the predicate comes from a single component
				if (componentCount > 1) break;
				othercomponent = comp;
			}
			// the constraint doesn't hold
			if (componentCount != 1) continue;
			delegatedSigs.add(sig);

			// create subordinate files
			ClauseInfo info = i.getLogiQLProject().getExportRawSignatures().get(sig);			
			LogiQLFile lf = Interface.mapInterfaceLogiQLFileToMatchingImpl(i.getName(), info.getFile(), refinement.getLogiQLProject().getModule());
			// The forwarding rule's body is qualified by the other component's project name
			// followed by the file's module subdirectory and base name.
			Clauses clauses = createSubordinateClauseDef(sig, filePathToNamespace(othercomponent.getLogiQLProject().getName(), lf.getRelativeModuleSubDir(), info.getFile().getFileName()));
						
			// If a matching implementation file exists, the forwarding clauses go into its block;
			// otherwise a new file is built under the target directory and added to the project's
			// module.
			if (Optional.fromNullable(lf).isPresent()) {
				lf.getBlock().addReservedClause(clauses);				
			} else {
				LogiQLFile bf = createSubordinateFileDef(project.getName(), lf, clauses);
				project.getModule().addLogiQLFile(bf);
			}
		}
		
		// has the missing preds been sufficiently explained to be eclipsed
		missingSigs.removeAll(delegatedSigs);
		
		// display the problem
		if (!missingSigs.isEmpty()) {
			String msg = "\n" +
				 		 "  the following predicates were not refined:\n";
			Iterator<RawSignature> iter = missingSigs.iterator();
			// The set is known to be non-empty here, so the first next() call cannot fail; each
			// remaining name adds one bullet line.
			msg += "    * " +iter.next().getPredicateName();
			while (iter.hasNext())
				msg += "\n    * " +iter.next().getPredicateName();

			throw new SemanticException(new Message.Error(refinement.getStartLine(),
					symbolTable.getFile(),
					refinement.getName() + " does not comply with the exported interface of "
							+ refinement.getType().getName() +msg));
		}
	}

	/**
	 * Turns a file location into namespace segments: project "p", subdirectory "a/b" and file
	 * "x.logic" give [p, a, b, x], while subdirectory "." gives [p, x]. The path is split on the
	 * platform file separator.
	 */
	private List<String> filePathToNamespace(String projectName, String relativeModuleSubDir, String fileName) {
		String path = FilenameUtils.getBaseName(fileName);
		if (!relativeModuleSubDir.equals(".")) {
			path = relativeModuleSubDir + File.separator + path;
		}
		return ImmutableList.<String> builder().
				add(projectName).
				addAll(Arrays.asList(path.split(Pattern.quote(File.separator)))).
				build();
	}

	/**
	 * Builds one rule that forwards a predicate to its qualified counterpart; for arity 2 the head
	 * is pred(p0, p1) and the body is the same predicate with the given qualifiers and args p0,
	 * p1. The head and the body share the same argument objects.
	 */
	private Clauses createSubordinateClauseDef(RawSignature sig, List<String> qualifiers) {
			
		// sub-directory is the module within the project directory
		// which should match the colon separated list of qualifiers
		// in the name of the predicates derived from the refinement definition
		
		List<IdExp> args = new LinkedList<IdExp>();
		for (int i = 0; i < sig.getNumberOfArguments(); i++) {
			args.add(IdExp.newInstance().setBaseName("p" + i));
		}		
		
		return Clauses.newInstance().
				addClause(Rule.newInstance().
						setHead(Atom.newInstance().
										setPredicateId(PredicateId.newInstance().setBaseName(sig.getPredicateName())).
										setArgs(ArgList.newInstance().
												setKeys(KeyList.newInstance().
														addKeys(args)))).
						setBody(Atom.newInstance().
								setPredicateId(PredicateId.newInstance().setBaseName(sig.getPredicateName()).setQualifiers(qualifiers))
								.setArgs(ArgList.newInstance().
										setKeys(KeyList.newInstance().
												addKeys(args))))
										);
		
	}
	
	/**
	 * Wraps the clauses in a new block named after the file, placed under the target directory and
	 * in the same module subdirectory.
	 */
	private LogiQLFile createSubordinateFileDef(String projectName, LogiQLFile lf, Clauses clauses) {
		return new LogiQLFile(
				targetDirectoryName(projectName),
				lf.getRelativeModuleSubDir(),
				lf.getFileName(),
				Block.newInstance().setName(lf.getFileName()).addReservedClause(clauses));
	}
	
	/**
	 * Pairs formal and actual arguments by position and maps each formal interface's project name
	 * to the actual component's project name; this map feeds both descriptor updates and reference
	 * renaming.
	 */
	@SuppressWarnings("unchecked")
	private Map<String, String> formalArgsReplacement() {
		// map formal the interface arguments of the refinement to their implementations
		Map<String, String> replace = new HashMap<String, String>();
		Refinement r = symbolTable.lookupRefinement(component.getRefinementApp().getStartLine(),
				component.getRefinementApp().getRefinementName());
		List<IInterfaceTypeRef> fa = r.getFormalArgs().list();
		List<Id> aa = component.getRefinementApp().getActualArgs().list();
		// The positional pairing relies on both lists having the same length; that condition is
		// passed to Skipper.skipIf.
		Skipper.skipIf(fa.size() != aa.size());
		Iterator<IInterfaceTypeRef> formalArgIter = fa.iterator();
		Iterator<Id> actualArgIter = aa.iterator();
		while(formalArgIter.hasNext()) {
			ILogiQLProject formalProject = symbolTable.lookupInterface(formalArgIter.next()).getLogiQLProject();
			ILogiQLProject actualProject = symbolTable.lookupComponent(actualArgIter.next()).getLogiQLProject();
			replace.put(formalProject.getName(), actualProject.getName());	
		}
		return replace;
	}
	
	@SuppressWarnings("unchecked")
	private AbstractLogiQLProject cloneProjectAndUpdateName(ILogiQLProject interfaceProject, ILogiQLProject refinedProject, String projectName) throws Exception {
		DefaultLogiQLProject project = DefaultLogiQLProject.copy(interfaceProject);
		// merge descriptors from refinement and interface
		Map<TypeIndicator, Set<String>> descs = new HashMap<TypeIndicator, Set<String>>(CopyUtils.copy(refinedProject.getDescriptors()));
		for (Iterator<TypeIndicator> iter = descs.keySet().iterator(); iter.hasNext();) {
			TypeIndicator ti = iter.next();
			if (!ti.equals(TypeIndicator.MODULE) && !ti.equals(TypeIndicator.PROJECT_NAME)) {

				Set<String> values = descs.get(ti);
				if (Optional.fromNullable(values).isPresent()) {
					values.remove(component.getType().getName());	
				}
			}
		}
		project.addDescriptors(descs);

		// Set after addDescriptors so the component's project name wins over any merged MODULE
		// value.
		project.setDescriptorValue(TypeIndicator.MODULE, projectName);
		project.setBaseDir(new File(symbolTable.getCodeGenLocation()))
			   .setType(projectName)
			   .setName(projectName);

		return project;
	}

	/**
	 * Rebuilds each interface file with decorations applied and formal references renamed, placed
	 * in the project's module directory.
	 */
	private void setModuleFromInterface(AbstractLogiQLProject project, String projectName, Map<String, String> formalArgsReplacement) {
		List<LogiQLFile> lfiles = new LinkedList<LogiQLFile>();
		for (LogiQLFile lf : project.getModule().getLogiQLFiles()) {
			Block b = updateRefs(decorate(lf.getBlock()), formalArgsReplacement);
		
			LogiQLFile newlf = new LogiQLFile(
					AbstractLogiQLProject.logiQLModuleDirectory(project.getBaseDir(), project.getType(),project.getName()),
					lf.getRelativeModuleSubDir(),
					lf.getFileName(), 
					b);

			lfiles.add(newlf);
		}
		LogiQLModule m = new LogiQLModule(project.getModuleDirectory(), projectName, lfiles);
		project.setModule(m);
	}
	
	/**
	 * Merges each interface file with its implementing file from the refinement, renames formal
	 * references, and relocates the result under the target directory.
	 */
	private void setModuleFromRefinementApp(String interfaceName, Refinement refinement, AbstractLogiQLProject project, String projectName,
			Map<String, String> formalArgsReplacement) throws Exception {
		ILogiQLModule im = project.getModule();
		ILogiQLModule cm = refinement.getLogiQLProject().getModule();
		List<LogiQLFile> lfiles = new LinkedList<LogiQLFile>();
		
		// A refinement with no module cannot supply implementation files, so this case is a
		// semantic error.
		if (!Optional.fromNullable(cm).isPresent()) {
			throw new SemanticException(new Message.Error("project " + refinement.getName() + " is missing module " + im.getName()));
		}
		
		for (Iterator<LogiQLFile> iterator = im.getLogiQLFiles().iterator(); iterator.hasNext();) {
			LogiQLFile lf = iterator.next();
			
			// locate the implementing file src file
			LogiQLFile implLf = Interface.mapInterfaceLogiQLFileToMatchingImpl(im.getName(), lf, cm);
			
			// compose the two Block objects
			com.dalbelix.nlayerblox.logiql.syntax.Id id = com.dalbelix.nlayerblox.logiql.syntax.Id.newInstance().setBaseName(FilenameUtils.removeExtension(lf.getFileName())).
																														addQualifier(im.getName());
			// Files in a module subdirectory get an extra qualifier, with separators turned into
			// colons.
			if (!lf.getRelativeModuleSubDir().equals(".")) id.addQualifier(lf.getRelativeModuleSubDir().replace(File.separator, ":"));
			
			// The interface block is decorated before merging, so decorations land in the merged
			// block that is kept.
			Block composedBlock = compose(id.toString(), lf.getFile(), decorate(lf.getBlock()), implLf.getFile(), implLf.getBlock());
			// update predicate references
			Block updatedBlock = updateRefs(composedBlock, formalArgsReplacement);
			// update module base
			LogiQLFile newlf = new LogiQLFile(
					targetDirectoryName(projectName),
					lf.getRelativeModuleSubDir(),
					lf.getFileName(), 
					updatedBlock);
			// enlist new module file
			lfiles.add(newlf);
		}
			
		LogiQLModule m = new LogiQLModule(project.getModuleDirectory(), projectName, lfiles);
		project.setModule(m);
	}

	/**
	 * Places output at codeGenLocation/projectName/projectName.
	 */
	private String targetDirectoryName(String projectName) {
		return symbolTable.getCodeGenLocation() + File.separator + projectName + File.separator + projectName;
	}
	
	/**
	 * Renames references in place and returns the same block. Only composite clauses and alias
	 * clauses are visited; other reserved clause kinds are left unchanged.
	 */
	private Block updateRefs(Block block, final Map<String, String> formalArgsReplacement) {

		for (Iterator<? extends ReservedBlockClause> cl = block.getReservedClauses().iterator(); cl.hasNext();) {
			ReservedBlockClause tmpc = cl.next();
			if (tmpc instanceof CompositeBlockClause) {
				List<? extends Clause> cls = ((CompositeBlockClause) tmpc).getClauses();
				for (Iterator<? extends Clause> iterator = cls.iterator(); iterator.hasNext();) {
					Clause c = iterator.next();
					updateRefs(c, formalArgsReplacement);
				}
			} else if (tmpc instanceof Alias) {
				updateRefs(((Alias) tmpc).getAliasId(), formalArgsReplacement);
				updateRefs(((Alias) tmpc).getTargetId(), formalArgsReplacement);				
			} else if (tmpc instanceof AliasAll){
				updateRefs(((AliasAll) tmpc).getTargetId(), formalArgsReplacement);								
			}
		}
		
		return block;		
	}
	
	/**
	 * The three identifier node kinds have their base name and qualifiers renamed and are not
	 * descended into; any other node is walked through its children.
	 */
	private void updateRefs(ILogiQLAstNode n, Map<String, String> formalArgsReplacement) {
		if (n instanceof com.dalbelix.nlayerblox.logiql.syntax.Id) {
			com.dalbelix.nlayerblox.logiql.syntax.Id id = (com.dalbelix.nlayerblox.logiql.syntax.Id) n;
			id.setBaseName(updateRef(id.getBaseName(), formalArgsReplacement, true));
			id.setQualifiers(updateListRefs(id.getQualifiers(), formalArgsReplacement, true));
		} else if (n instanceof IdExp) {
			IdExp id = (IdExp) n;
			id.setBaseName(updateRef(id.getBaseName(), formalArgsReplacement, true));
			id.setQualifiers(updateListRefs(id.getQualifiers(), formalArgsReplacement, true));
		} else if (n instanceof PredicateId) {
			PredicateId id = (PredicateId) n;
			id.setBaseName(updateRef(id.getBaseName(), formalArgsReplacement, true));
			id.setQualifiers(updateListRefs(id.getQualifiers(), formalArgsReplacement, true));
		} else {			
			for (Iterator<? extends ILogiQLAstNode> iter = n.getChildren().iterator(); iter.hasNext();) {
					updateRefs(iter.next(), formalArgsReplacement);
			}
		}
	}

	/**
	 * Builds a new list of renamed entries instead of editing the given list.
	 */
	private List<String> updateListRefs(List<String> list, Map<String, String> formalArgsReplacement, boolean fullMatch) {
		List<String> l = new LinkedList<String>();
		for (Iterator<String> iterator = list.iterator(); iterator.hasNext();) {
			l.add(updateRef(iterator.next(), formalArgsReplacement, fullMatch));
		}
		return l;
	}

	// exact matches are replaced directly; otherwise, if enabled, the first key
	// found as a whole word inside the string is replaced
	private String updateRef(String s, Map<String, String> formalArgsReplacement, boolean fullMatch) {
		String result = s;
		if (formalArgsReplacement.containsKey(s)) {
			result = formalArgsReplacement.get(s);
		} else if (fullMatch) {
			for (Iterator<String> iterator = formalArgsReplacement.keySet().iterator(); iterator.hasNext();) {
				String key = iterator.next();
				// Each key is applied as a regular-expression pattern surrounded by word
				// boundaries.
				String candidate = s.replaceAll("\\b" + key + "\\b",  formalArgsReplacement.get(key));
				// The first key that changes the string wins, so later keys are never applied to
				// the same string.
				if (!Objects.equals(result,candidate)) {
					result = candidate;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Applies every decoration of the component's type to the block in place and returns that same
	 * block.
	 */
	private Block decorate(Block block) {
		for (Iterator<? extends Decoration> iter = component.getType().getDecorations().iterator(); iter.hasNext();) {
			BlockDecoration.decorate(iter.next(), block);
		}		
		return block;
	}

	// merge entries in right that don't already exist and don't collide with left
	private Block compose(String moduleName, File file1, Block block1, File file2, Block block2) throws Exception {
		// Alias-all and alias clauses are compared by their printed text, so a clause that prints
		// the same as one already collected counts as a duplicate.
		Set<String> exportDecls = new HashSet<String>();
		Set<String> aliasDecls = new HashSet<String>();
		for (Iterator<? extends ReservedBlockClause> iterator = block1.getReservedClauses().iterator(); iterator.hasNext();) {
			ReservedBlockClause tmpc = iterator.next();
			if (tmpc instanceof AliasAll) {
				exportDecls.add(tmpc.toString());
			} else if (tmpc instanceof Alias) {
				aliasDecls.add(tmpc.toString());
			}
		}
		
		Set<String> duplicates = new HashSet<String>(); 
		for (Iterator<? extends ReservedBlockClause> iterator = block2.getReservedClauses().iterator(); iterator.hasNext();) {
			ReservedBlockClause tmpc = iterator.next();
			if (tmpc instanceof AliasAll) {
				if (exportDecls.contains(tmpc.toString())) {
					duplicates.add(tmpc.toString());
					continue;
				}
				// An alias-all aimed at the module being composed would refer to the block itself,
				// so it is dropped without a warning.
				if (((AliasAll) tmpc).getTargetId().getFullName().equals(moduleName)) continue;
				exportDecls.add(tmpc.toString());
			} else if (tmpc instanceof Alias) {
				if (aliasDecls.contains(tmpc.toString())) {
					duplicates.add(tmpc.toString());
					continue;
				}
				aliasDecls.add(tmpc.toString());
			}
			// Clauses from block2 that are not aliases are always appended; block2's clauses are
			// copied before being added to block1.
			block1.addReservedClause(CopyUtils.copy(tmpc));		
		}
		
		// Each distinct duplicate yields one Warning naming both source files; duplicates are
		// dropped and do not raise errors.
		for (Iterator<String> iter = duplicates.iterator(); iter.hasNext();) {
			messages.add(new Message.Warning(iter.next() + " is defined multiples times when combining\n" +
											 "    * " + file1.getAbsolutePath() +"\n" +
											 "    * " + file2.getAbsolutePath() + "\n" +
											 "    (duplicates were eliminated)"));
		}
		return block1;
	}

	@Override
	public List<? extends Message> getMessages() {
		return messages;
	}

	@Override
	public File getLocation() {
		// Reports the code-generation location from the symbol table, not a per-project directory.
		return new File(symbolTable.getCodeGenLocation());
	}
}
