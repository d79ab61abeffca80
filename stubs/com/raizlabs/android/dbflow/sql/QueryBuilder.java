package com.raizlabs.android.dbflow.sql;

/**
 * Stand-in for DBFlow's QueryBuilder: quoteIfNeeded.
 */
public class QueryBuilder {
    public static String quoteIfNeeded(String name) {
        return name.startsWith("`") ? name : "`" + name + "`";
    }
}
