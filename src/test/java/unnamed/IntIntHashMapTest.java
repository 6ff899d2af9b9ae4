/*
 * Checks that lookups find both keys, 1 and 2054, which are spaced 2053 apart, and that a missing
 * key gives -1.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class IntIntHashMapTest
{
    @Test
    void findsKeysThatShareAHomeSlot()
    {
        IntIntHashMap map = new IntIntHashMap();
        map.put(1, 10);
        map.put(2054, 20);

        assertEquals(10, map.get(1));
        assertEquals(20, map.get(2054));
        assertEquals(-1, map.get(4107));
    }
}
