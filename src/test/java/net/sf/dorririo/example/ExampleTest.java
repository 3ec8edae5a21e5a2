/*
 * Each test starts the Example main class in a child JVM, using this JVM's java binary and class
 * path, then checks its exit code and printed text. The run helper stores the child's merged
 * stdout and stderr in the shared output field, so each assertion on output has to follow the run
 * call it checks.
 */
package net.sf.dorririo.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Starts the example in its own JVM, since it ends with System.exit.
 */
public class ExampleTest {

	private String output;

	private int run(String... args) throws Exception {
		final List<String> cmd = new ArrayList<>(Arrays.asList(
				System.getProperty("java.home") + File.separator + "bin" + File.separator + "java", "-cp",
				System.getProperty("java.class.path"), Example.class.getName()));
		cmd.addAll(Arrays.asList(args));
		// Merging stderr into stdout lets one read capture both the usage text and any printed
		// exception.
		final Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		// Reading all output before waitFor keeps the child from blocking on a full pipe; the
		// bytes are decoded with the platform charset.
		output = new String(p.getInputStream().readAllBytes());
		return p.waitFor();
	}

	@Test
	public void printsUnknownAndParsedOptions() throws Exception {
		assertEquals(0, run("-m", "a,b", "-h", "hans", "-x"));
		assertTrue(output, output.contains("unknown options: \"[-x]\"") && output.contains("hans(h): \"hans\"")
				&& output.contains("m(m): \"[a, b]\""));
	}

	@Test
	public void knownErrorsExitWithOne() throws Exception {
		// Both clashing flags are given, so Example reports the clash and prints usage with exit
		// code 1.
		assertEquals(1, run("-m", "a", "-h", "x", "--german-pope=true", "--swedish-pope=true"));
		assertTrue(output, output.contains("the new pope cannot be both from germany and sweden!")
				&& output.contains("Program usage:"));
		assertEquals(1, run("-m", "a", "-h"));
		assertTrue(output, output.contains("missing value for option!") && output.contains("Program usage:"));
	}

	@Test
	public void otherErrorsExitWithTwo() throws Exception {
		// Leaving out the required -m gives exit code 2, and the output names
		// MissingRequiredOptionException.
		assertEquals(2, run("-h", "hans"));
		assertTrue(output, output.contains("option \"m(m)\" is required")
				&& output.contains("MissingRequiredOptionException") && output.contains("Program usage:"));
	}
}
