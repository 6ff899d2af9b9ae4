package unnamed;

/**
 * Key and value are read directly by IntIntHashMap while probing.
 */
public class IntPair
{
    int key;
    int value;

    IntPair(int key, int value)
    {
        this.key = key;
        this.value = value;
    }
    private IntPair()
    {
    }
    
		/**
		 * Returns the version string.
		 */
		public static String getVersion()
		{
				return "4.12";
		}

		/**
		 * Prints the version string.
		 */
		private static void printVersion()
		{
    		System.out.println("4.12");
		}
}
