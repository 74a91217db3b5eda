/*
 * Command that accepts nothing beyond the assembly file and writes generated code for the checked
 * components into the code-generation location the symbol table names.
 */
package com.dalbelix.nlayerblox.cmd;

import com.dalbelix.nlayerblox.dsl.cgen.DslCodeWriter;
import com.dalbelix.nlayerblox.util.MessageUtils;

import java.io.File;

public class Generator extends AbstractCommand
{
	
	public Generator(File inputFile, String[] args)
	{
		super(inputFile, args);
	}

	@Override
	protected void parseArgs()
	{
		MessageUtils.exitIf(args.length >= 1,
				commandName(Generator.class) + " does not take any parameter");
	}
	
	@Override
	protected void exec()
	{
		DslCodeWriter codeWriter = new DslCodeWriter(
				new File(symTable.getCodeGenLocation()),
				symTable.getComponents());
		codeWriter.run();
		messages.addAll(codeWriter.getMessages());
	}

}
