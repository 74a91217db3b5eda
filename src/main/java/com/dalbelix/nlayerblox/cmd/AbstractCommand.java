/*
 * Runs a command over an assembly file in fixed stages: argument parsing, DSL parsing and semantic
 * checking, then the subclass's exec, checking collected messages after each stage. preExec fills
 * spec, and the checker turns it into symTable, which exec reads.
 */
package com.dalbelix.nlayerblox.cmd;

import com.google.common.reflect.ClassPath;
import com.dalbelix.nlayerblox.ast.AbstractProcessor;
import com.dalbelix.nlayerblox.dsl.semantics.DslSemanticChecker;
import com.dalbelix.nlayerblox.dsl.semantics.ISpecSymbolTable;
import com.dalbelix.nlayerblox.dsl.syntax.DslParser;
import com.dalbelix.nlayerblox.dsl.syntax.Spec;
import com.dalbelix.nlayerblox.util.MessageUtils;

import java.io.File;

public abstract class AbstractCommand extends AbstractProcessor<Boolean>
{
	protected DslParser parser;
	protected DslSemanticChecker checker;
	
	protected Spec spec;
	protected ISpecSymbolTable symTable;
	protected String[] args;

	public AbstractCommand(File file, String[] args)
	{
		// The input file is checked to exist and not be a directory before it reaches the
		// superclass.
		super(exitIfNotValidFile(file,true));
		this.args = args;
	}
	
	protected void parseArgs()
	{
	}
	
	protected void preExec()
	{
		parser = new DslParser(getLocation());
		spec = parser.run();
		messages.addAll(parser.getMessages());

		checker = new DslSemanticChecker(getLocation(), spec);
		symTable = checker.run();
		messages.addAll(checker.getMessages());
	}
	
	protected abstract void exec();
	
	@Override
	public Boolean run()
	{
		// Cleared first so a repeated run does not report messages from an earlier one.
		messages.clear();
		
		parseArgs();
		MessageUtils.exitIfErrors(getMessages());

		preExec();
		MessageUtils.exitIfErrors(getMessages());

		exec();
		MessageUtils.exitIfErrors(getMessages());

		MessageUtils.displayMessages(getMessages());
	
		return true;
	}

	/**
	 * Pass exists as false for a file the command will create, such as an output file; a directory
	 * is rejected either way.
	 */
	public static File exitIfNotValidFile(File file, boolean exists)
	{
		if( exists )
			MessageUtils.exitIf(!file.exists(),
					"file " + file + " does not exist!");
 	
		MessageUtils.exitIf(file.isDirectory(),
			"file " + file + " is a directory. Expecting a file.");
		return file;
	}

	protected static String commandName(Class<? extends AbstractCommand> cmdClass)
	{
		return cmdClass.getSimpleName().toLowerCase();
	}

	protected static String commandName(ClassPath.ClassInfo ci)
	{
		return ci.getSimpleName().toLowerCase();
	}
	
}
