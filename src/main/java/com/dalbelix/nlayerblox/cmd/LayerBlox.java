/*
 * Entry point that finds command classes by scanning this package when the class loads, then
 * dispatches to one by name. The first argument picks the command, the second is the assembly
 * file, and any rest go to the command's constructor.
 */
package com.dalbelix.nlayerblox.cmd;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.Ordering;
import com.google.common.reflect.ClassPath;
import com.dalbelix.nlayerblox.util.MessageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class LayerBlox
{
	private static ImmutableMap<String,Class<? extends AbstractCommand>> commands;
	
	static
	{
		// A scan failure is rethrown unchecked, so the class fails to initialise.
		try { commands = createCommands(); }
		catch(Exception ex) { throw new RuntimeException(ex); }
	}
	
	public static void main(String[] args) throws Exception
	{
		// showUsage ends the process with System.exit, so args[0] below is always present.
		if( args.length < 1 )
			showUsage();
		
		String cmd = args[0];
		switch( cmd )
		{
			case "help":
				showUsage();
				break;
			default:
				Class<? extends AbstractCommand> cmdClass = commands.get(cmd);
				// An unknown name also ends in showUsage, so cmdClass is non-null past this block.
				if( cmdClass == null )
				{
					MessageUtils.displayError("unknown command " + cmd);
					showUsage();
				}
				
				MessageUtils.exitIf(args.length < 2, "missing assembly file input");

				
				// Only arguments after the assembly file reach the command; for "layerblox
				// generator a.lb" it gets an empty array.
				runCommand(cmdClass,
					Arrays.copyOfRange(args,2,args.length),
					new File(args[1]).getAbsoluteFile());
		}
	}

	private static void runCommand(
			Class<? extends AbstractCommand> cmdClass, String[] args, File inputFile) 
			throws NoSuchMethodException, SecurityException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, FileNotFoundException, InstantiationException
	{
		
		// Each command needs a public (File, String[]) constructor, or getConstructor throws.
		AbstractCommand instance = cmdClass
				.getConstructor(File.class, String[].class)
				.newInstance(inputFile, args);
		
		instance.run();
	}

	private static void showUsage()
	{
		System.err.println("usage: layerblox <command> <assembly file> [command args]");
		System.err.println(" where 'command' is one of");
		
		for (String key : commands.keySet())
			System.err.println("    "+ key);
		System.err.println("    help");
		
		System.exit(1);
	}

	@SuppressWarnings("unchecked")
	private static ImmutableMap<String, Class<? extends AbstractCommand>> createCommands()
			throws IOException, ClassNotFoundException
	{
		Map<String, Class<? extends AbstractCommand>> cmds
			= new HashMap<>();

		for( ClassPath.ClassInfo ci : ClassPath
				.from(ClassLoader.getSystemClassLoader())
				.getTopLevelClasses(LayerBlox.class.getPackage().getName()))
		{
			Class<?> clsAux = Class.forName(ci.getName());
			// Keeps concrete subclasses of AbstractCommand, so AbstractCommand itself and
			// LayerBlox are skipped; keys are lower-cased simple names such as "generator".
			if( AbstractCommand.class.isAssignableFrom(clsAux) )
			{
				if( !Modifier.isAbstract(clsAux.getModifiers()) )
					cmds.put(AbstractCommand.commandName(ci), (Class<? extends AbstractCommand>)clsAux);
			}
		}
		
		// Natural ordering makes showUsage list the commands alphabetically.
		return new ImmutableSortedMap.Builder<String, Class<? extends AbstractCommand>>(
				Ordering.natural())
			.putAll(cmds).build();
	}

}
