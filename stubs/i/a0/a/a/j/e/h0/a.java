package i.a0.a.a.j.e.h0;

/**
 * Stand-in for DBFlow's IProperty (obfuscated a): a column of a table.
 */
public interface a {
}
