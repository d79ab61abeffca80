package com.scwang.smartrefresh.layout.header;

/**
 * Stand-in for SmartRefreshLayout 1.0's classic header: its texts, shared by every header.
 */
public class ClassicsHeader {
    public static String REFRESH_HEADER_LASTTIME;
    public static String REFRESH_HEADER_REFRESHING;
    public static String REFRESH_HEADER_PULLDOWN;
    public static String REFRESH_HEADER_RELEASE;
    public static String REFRESH_HEADER_FINISH;
}
