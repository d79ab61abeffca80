package i.a0.a.a.k.m.m;

import i.a0.a.a.k.m.i_2;

/**
 * Stand-in for DBFlow's ITransaction (obfuscated d): d = execute.
 */
public interface d {
    void d(i_2 wrapper);
}
