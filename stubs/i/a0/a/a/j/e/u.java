package i.a0.a.a.j.e;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow's OperatorGroup (obfuscated u): conditions joined by AND, with their values
 * as parameters; j1 = clause (an empty group), g1 = and.
 */
public class u {
    public String sql;
    public final List<String> args = new ArrayList<>();

    public u(String sql, String... args) {
        this.sql = sql;
        this.args.addAll(java.util.Arrays.asList(args));
    }

    public static u j1() {
        return new u("");
    }

    public u g1(u condition) {
        sql = sql.isEmpty() ? condition.sql : sql + " AND " + condition.sql;
        args.addAll(condition.args);
        return this;
    }
}
