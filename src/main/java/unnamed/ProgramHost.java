package unnamed;

import java.util.ArrayList;
import java.util.List;

/* Owner of an InputFileReader: keeps the directive lines it finds and shows its warnings. */
public class ProgramHost
{
    public final List<String> directives = new ArrayList<>();

    public void warn(String message)
    {
        // System.err is read on each call, so a redirected error stream receives the warning.
        System.err.println(message);
    }
}
