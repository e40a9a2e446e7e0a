/*
 * One shared instance is installed by initConfig, which remembers the handler it replaced;
 * uncaughtException appends a timestamped entry and then calls that earlier handler.
 */
package com.garsalix.arsenal.system.thirdparty.tbs;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * 崩溃记录：未捕获的异常写入 files/crash.log，再交给原来的处理者
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static final ExceptionHandler INSTANCE = new ExceptionHandler();
    private Thread.UncaughtExceptionHandler previous;
    private File logFile;

    public static ExceptionHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Installs this handler once; later calls only keep the log file where it is.
     */
    public void initConfig(Context context) {
        logFile = new File(context.getFilesDir(), "crash.log");
        // Skipping when already installed keeps previous from becoming this handler itself, which
        // would make uncaughtException call itself forever.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Opened in append mode, so entries accumulate across crashes; a write failure is ignored
        // so the earlier handler still runs.
        try (PrintWriter out = new PrintWriter(new FileWriter(logFile, true))) {
            out.println(System.currentTimeMillis() + " " + thread.getName());
            ex.printStackTrace(out);
        } catch (IOException ignored) {
        }
        // previous is null when no default handler existed before; then nothing runs after
        // logging.
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}
