package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow's OperatorGroup: conditions joined by AND, with their values as parameters;
 * clause (an empty group) and and.
 */
public class OperatorGroup {
    public String sql;
    public final List<String> args = new ArrayList<>();

    public OperatorGroup(String sql, String... args) {
        this.sql = sql;
        this.args.addAll(java.util.Arrays.asList(args));
    }

    public static OperatorGroup clause() {
        return new OperatorGroup("");
    }

    public OperatorGroup and(OperatorGroup condition) {
        sql = sql.isEmpty() ? condition.sql : sql + " AND " + condition.sql;
        args.addAll(condition.args);
        return this;
    }
}
