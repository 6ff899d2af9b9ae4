/*
 * Builds a table from every run of N-1 consecutive words in an input file to the words that
 * followed it, then prints random text by walking that table. run builds the map once and reuses
 * it for each generateText request until the user enters 0.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Random;
import java.util.Scanner;

public final class RandomWriter extends ConsoleProgram
{
    private static final String RESOURCE_DIR = "res";

    private Random random;

    public static void main(String[] args) throws FileNotFoundException
    {
        new RandomWriter().start(args);
    }

    @Override
    public final void run() throws FileNotFoundException
    {
        random = new Random(getSeed());

        printWelcome();
        String filename = promptString("Input file name? ", RESOURCE_DIR);
        int n = promptInt("Value of N? ");
        // N below 2 would make every key an empty list, so the prompt repeats.
        while (n < 2)
        {
            io.out.println("N must be 2 or greater.");
            n = promptInt("Value of N? ");
        }

        Map<List<String>, List<String>> map = buildNGramMap(filename, n);
        // A null map means the file had fewer than N-1 words, so generation is skipped.
        if (map != null) while (true)
        {
            io.out.println();
            int amount = promptInt("# of random words to generate (0 to quit)? ");
            if (amount == 0) break;
            if (amount < n)
                io.out.println("Must be at least " + n + " words.");
            else
                generateText(map, amount);
        }

        io.out.println("Exiting.");
    }

    private void printWelcome()
    {
        io.out.println("Welcome to CS 106B Random Writer ('N-Grams').");
        io.out.println("This program makes random text based on a document.");
        io.out.println("Give me an input file and an 'N' value for groups");
        io.out.println("of words, and I'll create random text for you.");
        io.out.println();
    }

    private Map<List<String>, List<String>> buildNGramMap(String filename, int n) throws FileNotFoundException
    {
        Map<List<String>, List<String>> map = new HashMap<>();
        ArrayList<String> key = new ArrayList<>();
        Queue<String> queue = new ArrayDeque<>();
        Scanner scanner = openScanner(RESOURCE_DIR + "/" + filename);

        // The opening N-1 words form the first key and are also queued for the wrap-around below.
        for (int i = 0; i < n - 1; i++)
        {
            if (!scanner.hasNext())
            {
                io.out.println("N is larger than the number of words in the file.");
                io.out.println("Unable to compute N-grams.");
                return null;
            }
            String str = scanner.next();
            key.add(str);
            queue.add(str);
        }

        // Once the file runs out, the first words are reused so every key has a successor
        while (scanner.hasNext() || !queue.isEmpty())
        {
            // With N=3 and words "a b c", the key starts as [a,b]; c is recorded after [a,b], then
            // a from the queue after [b,c], then b after [c,a], emptying the queue.
            String str = scanner.hasNext() ? scanner.next() : queue.remove();
            if (!map.containsKey(key)) map.put(key, new ArrayList<>());
            List<String> values = map.get(key);
            values.add(str);
            // The old list is now a map key, so a copy is shifted; mutating it would change its
            // hash and break lookups.
            key = new ArrayList<>(key);
            key.remove(0);
            key.add(str);
        }

        return map;
    }

    private void generateText(Map<List<String>, List<String>> map, int n)
    {
        List<List<String>> keys = new ArrayList<>(map.keySet());
        List<String> key = keys.get(random.nextInt(keys.size()));
        io.out.print("... ");
        while (n > 0)
        {
            // Never null: the circular wrap means every key reached by sliding was also recorded
            // during building.
            int size = map.get(key).size();
            String str = map.get(key).get(random.nextInt(size));
            // Only the first word of each key is printed, so exactly n words appear.
            io.out.print(key.get(0) + " ");
            n--;
            key = new ArrayList<>(key);
            key.remove(0);
            key.add(str);
        }
        io.out.println("...");
    }
}
