package i.a0.a.a.j.e.h0;

import i.a0.a.a.j.e.u;

/**
 * Stand-in for DBFlow's Property (obfuscated c): a column; e0 = eq, the condition column = value.
 */
public class c<T> implements a {
    private final String name;

    public c(Class<?> table, String name) {
        this.name = name;
    }

    public u e0(T value) {
        return new u(i.a0.a.a.j.c.n1(name) + "=?", String.valueOf(value));
    }
}
