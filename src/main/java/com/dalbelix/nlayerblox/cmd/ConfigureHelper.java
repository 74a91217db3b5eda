package com.dalbelix.nlayerblox.cmd;

import com.dalbelix.nlayerblox.LayerBloxDebug;
import com.dalbelix.nlayerblox.Message;
import com.dalbelix.nlayerblox.dsl.syntax.Component;
import com.dalbelix.nlayerblox.dsl.syntax.Id;
import com.dalbelix.nlayerblox.logiql.project.ILogiQLProject;
import com.dalbelix.nlayerblox.util.MessageUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Writes one row of comma separated values per component to the output file.
 * 
 * First value on the row is the name of the component's LogiQL project, with
 * the second one being the path of its folder (base directory plus project name).
 * 
 * Following this pair, one could have zero or more actual parameters. Each
 * actual parameter of the component's refinement application is written as
 * the LogiQL project name of the component it refers to.
 */
public class ConfigureHelper extends AbstractCommand
{
	/**
	 * Set by parseArgs, which runs before exec.
	 */
	private File output;
	
	public ConfigureHelper(File inputFile, String[] args)
	{
		super(inputFile, args);
	}

	@Override
	protected void parseArgs()
	{
		// Exactly one argument is accepted, the output file path.
		MessageUtils.exitIf(args.length > 1, "commands expects single parameter: output file");
		MessageUtils.exitIf(args.length < 1, "missing output file");
		
		// The output may not exist yet; FileWriter creates it or truncates it.
		this.output = exitIfNotValidFile(new File(args[0]), false);
	}
	
	@Override
	protected void exec()
	{
		try (FileWriter writer = new FileWriter(this.output)) 
		{
			for   (Component comp : symTable.getComponents())
			{
				ILogiQLProject proj = comp.getLogiQLProject();
				
				// Example: a project named "core" with base dir "/p" gives "core,/p/core" on Unix.
				writer.write(proj.getName() + "," + proj.getBaseDir() + File.separator + proj.getName());
				
				// Arguments are written in declaration order, each as the LogiQL project name of
				// the component it names.
				for (Id param : comp.getRefinementApp().getActualArgs().list())
				{
					Component paramComp = symTable.lookupComponent(param);
					writer.write("," + paramComp.getLogiQLProject().getName());
				}
				
				writer.write("\n");
			}
		}
		catch         (IOException ex)
		{
			// A write failure becomes an error message, so run() exits after exec; the file may be
			// partly written.
			messages.add(new Message.Error(ex.getMessage()));
			LayerBloxDebug.debug(ex);
		}
	}

}
