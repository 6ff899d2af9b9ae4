/*
 * Runs RandomWriter end to end with System.out redirected into a buffer, once from an answers file
 * through start and once through main. The first test checks the prompts, echoes and error
 * messages, then that every three-word window of the generated text occurs in the source page.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RandomWriterTest
{
    /**
     * Set when the test instance is built, before captureOutput runs, so this holds the real
     * console.
     */
    private final PrintStream console = System.out;
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    @BeforeEach
    void captureOutput()
    {
        // Must run before the program is constructed, since Console copies System.out into its
        // field when it is created.
        System.setOut(new PrintStream(buffer, true));
    }

    @AfterEach
    void restoreOutput()
    {
        System.setOut(console);
    }

    @Test
    void sessionFromAnswersFile() throws Exception
    {
        RandomWriter program = new RandomWriter();
        program.start(new String[] {"src/test/resources/session.txt"});
        String output = buffer.toString();

        assertTrue(output.startsWith("Welcome to CS 106B Random Writer ('N-Grams')."));
        assertTrue(output.contains("Input file name? nosuch.txt\nUnable to open that file. Try again.\nInput file name? page.txt\n"));
        assertTrue(output.contains("Value of N? three\nPlease enter an integer.\n"));
        assertTrue(output.contains("Value of N? 1\nN must be 2 or greater.\nValue of N? 3\n"));
        assertTrue(output.contains("(0 to quit)? 2\nMust be at least 3 words.\n"));
        assertTrue(output.endsWith("(0 to quit)? 0\nExiting.\n"));
        assertFalse(output.contains("#>") || output.contains("Answers for"));
        assertEquals(List.of("#> first directive", "#> last directive"), program.directives);

        /* The source's words, wrapping round at its end. */
        List<String> source = new ArrayList<>(Arrays.asList(Files.readString(Path.of("res/page.txt")).trim().split("\\s+")));
        // Two words, N minus 1 for an N of 3, are enough for every three-word window that wraps
        // past the end to appear.
        source.addAll(new ArrayList<>(source.subList(0, 2)));
        // Spaces at both ends let contains match only whole words, so a group cannot match inside
        // a longer word.
        String text = " " + String.join(" ", source) + " ";

        String line = output.lines().filter(l -> l.startsWith("... ")).findFirst().orElseThrow();
        // Drops the four-character "... " prefix and the last three characters before splitting
        // out the generated words.
        String[] words = line.substring(4, line.length() - 3).trim().split(" ");
        assertEquals(10, words.length);
        // Ten words give eight windows, with i running from 0 to 7.
        for (int i = 0; i + 3 <= words.length; i++)
        {
            String group = " " + String.join(" ", Arrays.copyOfRange(words, i, i + 3)) + " ";
            assertTrue(text.contains(group), group);
        }
    }

    @Test
    void nLargerThanTheFile() throws Exception
    {
        // main builds its own program, so only the printed output is checked; an N of 1000 ends
        // the run without generating text.
        RandomWriter.main(new String[] {"src/test/resources/large-n.txt"});
        String output = buffer.toString();

        assertTrue(output.contains("Value of N? 1000\nN is larger than the number of words in the file.\nUnable to compute N-grams.\nExiting.\n"));
    }
}
