/*
 * Adds range and probability helpers built on nextDouble, and getInstance creates one shared
 * instance on its first call.
 */
package unnamed;

import java.awt.Color;
import java.util.Random;

public class SeededRandom extends Random
{
    public static SeededRandom instance;

    @Override
    public int nextInt(int maxExclusive)
    {
        // For 256 this asks nextIntInRange for 0 to 255 inclusive.
        return nextIntInRange(0,maxExclusive - 1);//Inclusive
    }

    private static long nextSeed = 1L;

    @Override
    public boolean nextBoolean()
    {
        return nextChance(0.5);
    }

    public int nextIntInRange(int minInclusive, int maxInclusive)
    {
        // With min 3 and max 5, range is 3; a nextDouble of 0.9 truncates 2.7 to 2, returning 5,
        // and max is never exceeded.
        int range = (maxInclusive - minInclusive) + 1;

        return minInclusive + (int)(range * nextDouble());
    }

    public double nextDoubleInRange(double min, double max)
    {
        double range = (max - min);
        return min + (range * nextDouble());
    }

    public boolean nextChance(double probability)
    {
        return nextDouble() < probability;//Range is inclusive min, exclusive max; [0.0,1.0)
    }

    private Color randomColor()
    {
        int r = nextInt(256), g = nextInt(256), b = nextInt(256);

        return new Color(r,g,b);
    }

    public static SeededRandom getInstance()
    {
        if (instance == null)
        {
            instance = new SeededRandom();
        }
        return instance;
    }
}
