package com.scwang.smartrefresh.layout.footer;

/**
 * Stand-in for SmartRefreshLayout 1.0's classic footer: its texts, shared by every footer.
 */
public class ClassicsFooter {
    public static String REFRESH_FOOTER_LOADING;
    public static String REFRESH_FOOTER_FINISH;
}
