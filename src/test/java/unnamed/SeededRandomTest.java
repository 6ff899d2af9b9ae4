/*
 * Checks that SeededRandom is one shared instance and that its draws stay within their bounds over
 * 1000 tries.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;
import java.util.TreeSet;
import org.junit.jupiter.api.Test;

class SeededRandomTest
{
    @Test
    void staysInItsRanges()
    {
        SeededRandom random = SeededRandom.getInstance();
        assertSame(random, SeededRandom.getInstance());

        Set<Integer> seen = new TreeSet<>();
        for (int i = 0; i < 1000; i++)
        {
            // Both ends of 3 to 5 are included, since the final assertion needs all three values
            // seen.
            seen.add(random.nextIntInRange(3, 5));
            int below = random.nextInt(4);
            assertTrue(below >= 0 && below < 4);
            // Chance 0 must never succeed and chance 1 must always succeed.
            assertFalse(random.nextChance(0));
            assertTrue(random.nextChance(1));
        }
        assertEquals(Set.of(3, 4, 5), seen);
    }
}
