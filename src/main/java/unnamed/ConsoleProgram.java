package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.Scanner;

/* Hosts a console program: its answers come from the input file named by the
 * first argument, then from the keyboard. */
public abstract class ConsoleProgram extends ProgramHost
{
    /* The console that the program writes to. */
    public static final class Console
    {
        /**
         * Read once when the Console is created, so a System.setOut made before the program is
         * built is the stream it keeps.
         */
        public final PrintStream out = System.out;
    }

    protected final Console io = new Console();
    private InputFileReader input;
    private Scanner keyboard;

    public abstract void run() throws FileNotFoundException;

    public final void start(String[] args) throws FileNotFoundException
    {
        // With no argument the reader is given null as the file name.
        input = new InputFileReader(this, args.length > 0 ? args[0] : null);
        run();
        // Runs after run() returns, so directive lines after the last answer still reach
        // directives.
        input.collectRemainingDirectives();
    }

    protected long getSeed()
    {
        // Every call advances the shared SeededRandom instance.
        return SeededRandom.getInstance().nextLong();
    }

    protected int promptInt(String prompt)
    {
        while (true)
        {
            try
            {
                // Surrounding spaces are allowed; any other non-integer answer prints the message
                // and asks again until one parses.
                return Integer.parseInt(readAnswer(prompt).trim());
            }
            catch (NumberFormatException e)
            {
                io.out.println("Please enter an integer.");
            }
        }
    }

    /* Asks until the answer names a file in the directory. */
    protected String promptString(String prompt, String directory)
    {
        String name = readAnswer(prompt);
        // The name is resolved inside the directory, not the working directory.
        while (!new File(directory, name).isFile())
        {
            io.out.println("Unable to open that file. Try again.");
            name = readAnswer(prompt);
        }
        return name;
    }

    protected Scanner openScanner(String path) throws FileNotFoundException
    {
        return new Scanner(new File(path));
    }

    /* Prints the prompt, then takes the answer from the input file, echoed, or from the keyboard. */
    private String readAnswer(String prompt)
    {
        io.out.print(prompt);
        String answer = input.takeLine();
        if (answer != null)
        {
            // Echoing the file's answer after the prompt makes the transcript read as if it were
            // typed.
            io.out.println(answer);
            return answer;
        }
        // The keyboard Scanner is made only once the file has no answer, and is then reused for
        // every later prompt.
        if (keyboard == null) keyboard = new Scanner(System.in);
        return keyboard.nextLine();
    }
}
