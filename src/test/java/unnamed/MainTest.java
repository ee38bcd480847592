/*
 * Deletes the two result files, runs Main, and checks that each rewritten file holds planning and
 * execution lists of ten times.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class MainTest {

	@Test
	public void mainWritesResults() throws Exception {
		Path[] files = {Path.of("hippocratic/internal_density50_1million-somechoices"), Path.of("hippocratic/external_density50_1million-somechoices")};
		for (Path file : files) {
			Files.deleteIfExists(file);
		}
		Main.main(new String[0]);
		// A time may contain digits and dots but needs at least one nonzero digit, which rejects
		// runs left at 0.
		String value = "[0-9.]*[1-9][0-9.]*";
		String times = "\\[(" + value + ", ){9}" + value + "\\]";
		for (Path file : files) {
			assertTrue(Files.readString(file).matches("Planning: \n" + times + "\nExecution: \n" + times + "\n\n"));
		}
	}
}
