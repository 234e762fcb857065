/*
 * Generates, compiles and loads a handler class for one enchantment at run time, with the same
 * shape as the hand-written handlers in the enchantments package. The constructor derives the
 * class names, createIt builds the Java source in a buffer, and compileIt saves it to disk, runs
 * the system compiler and loads both the handler and its nested factory. getHandler and
 * getFactoryInstance then return what was loaded. The calls must come in that order, because each
 * step reads fields that the step before sets.
 */
package org.valvolia.eswgflags;

import com.sk89q.worldguard.session.handler.Handler;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import org.bukkit.Bukkit;
import org.valvolia.enchantmentsolution.enchantments.CustomEnchantmentWrapper;
import org.valvolia.enchantmentsolution.enchantments.RegisterEnchantments;
import org.valvolia.eswgflags.enchantments.BaseEnchantmentHandler;

public class FileGenerator {
	private final CustomEnchantmentWrapper enchantment;
	private String fileName, className;
	/**
	 * Holds the generated source; it is null until createIt runs.
	 */
	private StringBuilder sb;
	/**
	 * Both class fields stay null until compileIt loads them, and they remain null if compiling or
	 * loading fails.
	 */
	private Class<? extends BaseEnchantmentHandler> handler;
	private Class<? extends Handler.Factory<? extends Handler>> factory;
	
	public FileGenerator(CustomEnchantmentWrapper enchantment) {
		this.enchantment = enchantment;
		String name = RegisterEnchantments.getByName(enchantment.getName()).getName();
		String finalName = "";
		String[] pieces = name.split("_");
		// Unlike ESWGFlags.onLoad, no piece is dropped here: DEPTH_PLUS_PLUS becomes
		// DepthPlusPlus, which gives EnchantmentDepthPlusPlusHandler with a nested
		// EnchantmentDepthPlusPlusFactory.
		for (String piece : pieces) {
			finalName += piece.substring(0, 1).toUpperCase() + piece.substring(1).toLowerCase();
		}
		fileName = "Enchantment"+finalName+"Handler";
		className = "Enchantment"+finalName+"Factory";
	}
	
	/**
	 * This must run before compileIt, which reads sb. The generated source is a single line in
	 * package org.valvolia.eswgflags.
	 */
	public void createIt() {
		try {
			sb = new StringBuilder();
			sb.append("package org.valvolia.eswgflags;");
			sb.append("import org.valvolia.enchantmentsolution.enchantments.CustomEnchantmentWrapper;");
			sb.append("import org.valvolia.enchantmentsolution.enchantments.RegisterEnchantments;");
			sb.append("import org.valvolia.eswgflags.enchantments.BaseEnchantmentHandler;");
			sb.append("import com.sk89q.worldguard.protection.flags.StateFlag;");
			sb.append("import com.sk89q.worldguard.session.Session;");
			sb.append("import com.sk89q.worldguard.session.handler.Handler;");
			sb.append("public class "+fileName+" extends BaseEnchantmentHandler {");
				// The generated factory extends Handler.Factory directly, not
				// BaseEnchantmentFactory.
				sb.append(" public static class "+className+" extends Handler.Factory<"+fileName+"> {");
					sb.append("  @Override");
					sb.append("  public "+fileName+" create(Session session) {");
						// The generated create looks the enchantment up by name, so the flag is
						// read from ESWGFlags.FLAGS each time a session starts. ESWGFlags needs no
						// import because the generated class sits in its package.
						sb.append("   return new "+fileName+"(session, ESWGFlags.FLAGS.get(RegisterEnchantments.getByName(\""+enchantment.getName()+"\").getRelativeEnchantment()), (CustomEnchantmentWrapper) RegisterEnchantments.getByName(\""+enchantment.getName()+"\").getRelativeEnchantment());");
					sb.append("  }");
				sb.append(" }");
				sb.append(" public "+fileName+"(Session session, StateFlag flag, CustomEnchantmentWrapper enchantment) {");
					sb.append("  super(session, flag, enchantment);");
				sb.append(" }");
			sb.append("}");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void compileIt() {	
		// The source path mirrors the package under root, a folder in the server's working
		// directory, so the class loader built on root can find the compiled classes.
		File root = new File("java");
		File sourceFile = new File(root, "org/valvolia/eswgflags/"+fileName+".java");
		sourceFile.getParentFile().mkdirs(); 
		
		try {
			Files.write(sourceFile.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
			
			JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
			// Prints the compiler object, or null if there is none, before the check below.
			Bukkit.getConsoleSender().sendMessage(compiler+"");
			// Without a compiler, the IOException skips compiling and loading, so handler and
			// factory stay null.
			if (compiler == null) throw new IOException("The runtime ships no system Java compiler");
			// Null streams mean the process's standard input, output and error. The result code is
			// not checked, so a failed compile with no earlier class file shows up as a
			// ClassNotFoundException below.
			compiler.run(null, null, null, sourceFile.getPath());
			
			URLClassLoader classLoader = URLClassLoader.newInstance(new URL[] { root.toURI().toURL() });
			try {
				handler = (Class<? extends BaseEnchantmentHandler>) Class.forName("org.valvolia.eswgflags."+fileName, true, classLoader);
				// A nested class's binary name joins the outer and inner names with $.
				factory = (Class<? extends Handler.Factory<? extends Handler>>) Class.forName("org.valvolia.eswgflags."+fileName+"$"+className, true, classLoader);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			// Classes already loaded stay usable after close, but the loader can load no new ones.
			classLoader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public Class<? extends BaseEnchantmentHandler> getHandler() {
		return handler;
	}
	public Handler.Factory<? extends Handler> getFactoryInstance() {
		Handler.Factory<? extends Handler> instance = null;
		try {
			// Builds a new factory on each call through its no-argument constructor. compileIt
			// must have loaded the class first; returns null if instantiation fails.
			instance = factory.newInstance();
		} catch (InstantiationException | IllegalAccessException e) {
			e.printStackTrace();
		}
		return instance;
	}
}
