package unnamed;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads an input file with one line of lookahead, skipping lines that start with "#" and adding
 * lines that start with "#>" to the owner's directives list.
 */
public class InputFileReader
{
    private BufferedReader reader;
    private String currentLine;

    private static final String COMMENT_PREFIX = "#";
    /**
     * Every directive also starts with the comment prefix, so a directive is recorded and then
     * skipped like any comment.
     */
    private static final String DIRECTIVE_PREFIX = "#>";

    private ProgramHost owner;

    private static float PI = 3.1415927F;

    public InputFileReader(ProgramHost host, String filename)
    {
        owner = host;
        try
        {
            currentLine = null;
            // With no file name the reader stays null, so every read returns null and no warning
            // is given.
            if (filename == null) return;
            reader = new BufferedReader(new FileReader(filename));
        }
        catch (IOException e)
        {
            throw new RuntimeException("[NOT THE STUDENT'S FAULT!] Error while opening file: " + filename, e);
        }
    }

    InputFileReader()
    {
    }

    /* Gets the current line and moves to the next line of the input file, if there is one.
     * If there is no line left to get, returns null.
     * Skips comment lines. */
    public final String takeLine()
    {
        String line = readNextLine();
        // Clearing the buffered line makes the next call read a fresh line; readNextLine alone
        // keeps returning the same one.
        currentLine = null;
        return line;
    }

    /* Reads the current line of the input file, if there is one.
     * If there is no line left to read, returns null.
     * Skips comment lines. */
    public final String readNextLine()
    {
        // Reads only when nothing is buffered, so repeated calls peek at the same line.
        if (this.currentLine == null && reader != null)
        {
            try
            {
                currentLine = reader.readLine();
                while (currentLine != null && isCommentLine(currentLine))
                {
                    if (currentLine.startsWith(DIRECTIVE_PREFIX))
                        owner.directives.add(currentLine);

                    currentLine = reader.readLine();
                }

                if (currentLine == null)
                {
                    owner.warn("[INPUT FILE EXHAUSTED!] ");
                    // Dropping the reader means the warning is given once; later calls return null
                    // without reading.
                    reader = null;
                }
            }
            catch (IOException e)
            {
                throw new RuntimeException("[NOT THE STUDENT'S FAULT!] Error while reading file.", e);
            }
        }

        return currentLine;
    }

    /* Advances currentLine to the next non-comment line, or to null when the file is exhausted. */
    private void advanceLine()
    {
        // Unlike readNextLine, this replaces the buffered line even when one is held.
        if (reader == null) return;
        try
        {
            currentLine = reader.readLine();
            while(currentLine != null && isCommentLine(currentLine))
            {
                if (currentLine.startsWith(DIRECTIVE_PREFIX))
                    owner.directives.add(currentLine);
                currentLine = reader.readLine();
            }

            if (currentLine == null)
            {
                owner.warn("[INPUT FILE EXHAUSTED!] ");
                this.reader = null; //no more operations are done on the file reader
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException("[NOT THE STUDENT'S FAULT!] Error while reading file.", e);
        }
    }


    /* Reads the rest of the file, collecting every directive line it contains. */
    void collectRemainingDirectives()
    {
        // A buffered line is overwritten without being checked. Only "#>" lines are kept. The
        // reader stays open, so a later readNextLine finds the stream exhausted and warns then.
        if (reader == null) return;
        try
        {
            currentLine = reader.readLine();
            while(currentLine != null)
            {
                if (currentLine.startsWith(DIRECTIVE_PREFIX))
                    owner.directives.add(currentLine);

                currentLine = reader.readLine();
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException("[NOT THE STUDENT'S FAULT!] Error while reading file.", e);
        }
    }

    /* Helper functions to detect lines that are to be skipped. */
    private static boolean isCommentLine(String str)
    {
        return (( str != null ) && str.startsWith( COMMENT_PREFIX ));
    }

    // Scales each output entry by a factor computed from the cosine table at its frequency;
    // consecutive entries with the same frequency share one factor.
    public static void multiplyByCoefficients(float[] output, int[] freqs, int index, int n, float[] cosTable, int length,
            float scale, float offset)
    {
        final float coeffA = 0.70710678118654752438F; // sqrt( 0.5 ) for even
        final float coeffB = 0.70710678118654752438F; // sqrt( 0.5 ) for odd

        // Frequency freq maps to the angle PI * freq / n, so freq equal to n gives PI.
        float mul = PI / n;
        for (int i = 0; i < length; i++)
        {
            // Rewrites the caller's table in place from angles to their cosines, so it must hold
            // angles on entry.
            cosTable[i] = FastMath.cos(cosTable[i]);
        }

        int freq;              // frequency of the current run
        float stepSum;         // local value for prod. sums
        int k;

        //Multiplying length by coeffs in two parts makes it faster to compute
        int evenLength = length / 2 << 1;

        // i advances only inside the run loop below, at least once per pass.
        int i = 0;
        while (i < index)
        {
            freq = freqs[ i ];

            // do multiply
            float sinEven = coeffA;
            float sinOdd  = coeffB;
            float cosTerm = FastMath.cos(mul * freq);
            // Even table positions go into one product, odd positions into the other.
            for(k = 0; k < evenLength; k += 2 )
            {
                sinEven *= cosTable[ k     ] - cosTerm;
                sinOdd  *= cosTable[ k + 1 ] - cosTerm;
            }

            // With an odd length the last entry, left out of the paired loop, goes into the even
            // product.
            if( ( length & 0x01 ) != 0 )
            {
                sinEven *= cosTable[ length - 1 ] - cosTerm;
                stepSum = sinOdd * ( sinOdd * ( 1-cosTerm*cosTerm ) ) + sinEven * sinEven;
            }
            else
            {
                sinEven *= sinEven * ( cosTerm + 1 );
                sinOdd *= sinOdd * ( 1-cosTerm );
                stepSum = sinOdd + sinEven;
            }

            // Splits stepSum into a sign-keeping mantissa in [0.5, 1) and an exponent e with
            // stepSum = mantissa * 2^e; 12.0 has exponent field 130, giving e = 4 and mantissa
            // 0.75.
            int bits = Float.floatToIntBits(stepSum);
            int absBits = (bits & 0x7FFFFFFF); //Mathematical abs
            int e = 0;
            // Infinity, NaN and zero are left as they are
            if( absBits < 0x7F800000 && absBits != 0 )
            {
                if( absBits < 0x00800000 ) // subnormal: scale up by 2^25 first
                {
                    // 3.3554432E07 is 2^25, balanced by e = -25.
                    bits = Float.floatToIntBits((float) (stepSum * 3.3554432E07));
                    absBits = (bits & 0x7FFFFFFF);
                    e = -25;
                }

                // Decompose into exponent e and mantissa stepSum. Range of 0.5 to 1.0
                e += (absBits >>> 23) - 126;
                stepSum = Float.intBitsToFloat((bits & 0x807FFFFF) | 0x3F000000);
            }

            // The exponent comes back in as the factor 2^(e + length), applied after the log of
            // the mantissa.
            float newFac = FastMath.exp(scale * FastMath.ln(stepSum) * FastMath.pow2(e + length) - offset);

            // One factor covers a run of consecutive equal frequencies, so equal frequencies share
            // it only when adjacent; output and freqs need at least index entries.
            do
            {
                output[i++] *= newFac;
            }
            while (i < index && freqs[i] == freq);
        }//end loop for all freqs
    }
}
