package i.a0.a.a.j;

/**
 * Stand-in for DBFlow's QueryBuilder (obfuscated c): n1 = quoteIfNeeded.
 */
public class c {
    public static String n1(String name) {
        return name.startsWith("`") ? name : "`" + name + "`";
    }
}
