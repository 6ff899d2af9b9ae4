/*
 * Tests InputFileReader against a shared answers file and checks its static coefficient helper
 * with hand-worked numbers. The first test walks one reader from start to end: peeking, taking,
 * collecting directive lines into the owning program, then reading past the end while standard
 * error is captured.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import org.junit.jupiter.api.Test;

class InputFileReaderTest
{
    @Test
    void peeksTakesSkipsCommentsAndWarnsOnce()
    {
        RandomWriter program = new RandomWriter();
        InputFileReader reader = new InputFileReader(program, "src/test/resources/session.txt");

        // readNextLine only peeks, so two calls return the same line and the following takeLine
        // consumes it.
        assertEquals("nosuch.txt", reader.readNextLine());
        assertEquals("nosuch.txt", reader.readNextLine());
        assertEquals("nosuch.txt", reader.takeLine());
        assertEquals("page.txt", reader.takeLine());
        assertEquals("three", reader.takeLine());
        // Directive lines are skipped as answers but added to the program's list as soon as
        // reading passes them.
        assertEquals(List.of("#> first directive"), program.directives);

        PrintStream errors = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // ProgramHost.warn prints to System.err, so the stream is swapped here and restored in the
        // finally block whatever the assertions do.
        System.setErr(new PrintStream(buffer, true));
        try
        {
            for (String answer : new String[] {"1", "3", "2", "10", "0"})
                assertEquals(answer, reader.takeLine());
            assertNull(reader.takeLine());
            assertNull(reader.takeLine());
            assertNull(reader.readNextLine());
        }
        finally
        {
            System.setErr(errors);
        }
        // Two takes and one peek past the end leave a single warning in the buffer.
        assertEquals("[INPUT FILE EXHAUSTED!] \n", buffer.toString());
        assertEquals(List.of("#> first directive", "#> last directive"), program.directives);
    }

    @Test
    void multiplyByCoefficientsGivesEachFrequencyRunItsOwnFactor()
    {
        /* cosTable {0, PI} becomes {1, -1}; with length 2 the sum is
         * (1-w)^2 (1+w) / 2 + (1+w)^2 (1-w) / 2 = 1 - w^2 = sin^2(freq PI / n), here n = 5.
         * freq 1: sin^2 36 = 0.3454915 = 0.6909830 * 2^-1, factor exp(0.5 ln 0.6909830 * 2^(-1+2)) = 0.6909830.
         * freq 2: sin^2 72 = 0.9045085 = 0.9045085 * 2^0, factor exp(0.5 ln 0.9045085 * 2^(0+2)) = 0.8181356.
         * index 4 leaves the fifth entry alone. */
        float[] output = {1, 2, 1, 2, 1};
        float[] cosTable = {0, (float) Math.PI};
        InputFileReader.multiplyByCoefficients(output, new int[] {1, 1, 2, 2, 2}, 4, 5, cosTable, 2, 0.5F, 0);

        // Entries 0 and 1 share frequency 1 and both scale by 0.6909830, so 2 becomes 1.3819660;
        // entries 2 and 3 share 0.8181356, so 2 becomes 1.6362712; the tolerance absorbs float
        // rounding.
        assertArrayEquals(new float[] {0.6909830F, 1.3819660F, 0.8181356F, 1.6362712F, 1}, output, 1e-5F);
    }
}
