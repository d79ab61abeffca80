/*
 * Installs a process-wide handler for uncaught exceptions that writes the throwable's message and
 * stack frames to AppLog, then hands the crash to whatever default handler was installed before
 * it. The singleton is created eagerly, and init must run before it takes effect. If no earlier
 * handler existed, only the message is logged and the process is killed directly.
 */
package app.util;

import android.content.Context;

import lib.core.log.AppLog;

//  crash全局异常捕获
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static final String TAG = "CrashHandler";
	private static final boolean DEBUG = true;

	// 系统默认的UncaughtException处理类
	private Thread.UncaughtExceptionHandler defaultHandler;
	// 程序的Context对象
	private Context context;
	// 单例实例
	private static CrashHandler INSTANCE = new CrashHandler();

	private CrashHandler() {
	}

	/** 获取CrashHandler实例 ,单例模式 */
	public static CrashHandler getInstance() {
		return INSTANCE;
	}

	public void init(Context context) {
		// The previous default must be read before this instance replaces it. Reading it
		// afterwards would return this handler, and uncaughtException would then call itself
		// forever.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		// 设置该CrashHandler为程序的默认处理器
		Thread.setDefaultUncaughtExceptionHandler(this);
		this.context = context.getApplicationContext();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// The full stack is logged only on this branch. The fallback branch logs just the message,
		// because the process is killed straight away.
		if (defaultHandler != null) {
			AppLog.log("uncaughtException1", ex.getMessage()+"\n");
			StackTraceElement traceElement[]=ex.getStackTrace();
			for(StackTraceElement element:traceElement){
				AppLog.log("uncaughtException1", element+"\n");
			}
			//如果用户没有处理则让系统默认的异常处理器来处理
			defaultHandler.uncaughtException(thread, ex);
		} else {
			AppLog.log("uncaughtException", ""+ex.getMessage());
			//杀死当前进程
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}
	
	private void releaseResources(){

	}
}
