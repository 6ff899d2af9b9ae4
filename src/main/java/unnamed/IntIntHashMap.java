package unnamed;

/* Stores key-value pairs of ints in a fixed-size table of 2053 slots,
   using open addressing with linear probing.
   */
final class IntIntHashMap
{
    private static final int TABLE_SIZE = 2053;
    private IntPair [] slots;

    IntIntHashMap()
    {
	slots = new IntPair[TABLE_SIZE];
    }

    /* Returns the value of the first entry found with the given key,
       or -1 if an empty slot is reached before the key.
       */
    final int get(int key)
    {
	// The home slot is key mod 2053, and probing wraps from the last slot to slot 0.
	int index = key % slots.length;

	for ( ; slots[index] != null; index = (index + 1) % slots.length )
	{
	    if (slots[index].key == key) break;
	}
	
	if (slots[index] != null)
	    return slots[index].value;
	// -1 can also be stored as a value, so it does not by itself mean the key is absent.
	return -1;
    }

    /* Stores the pair in the first free slot at or after the key's home slot. */
    final void put(int key, int value)
    {
	int index = key % slots.length;

	// A repeated key gets a second slot further along, so get keeps returning the first value
	// stored.
	for ( ; slots[index] != null; index = (index + 1) % slots.length )
	    {	}
	
	this.slots[index] = new IntPair(key, value);
    }
}
