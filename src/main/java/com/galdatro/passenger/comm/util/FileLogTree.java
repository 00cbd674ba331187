/*
 * Timber tree that appends INFO-and-above log entries to a dated text file. log skips verbose and
 * debug entries and pushes the message through an Observable on the io scheduler. The map step,
 * LogWriteFunc, calls writeToFile, and IgnoreSubscriber just unsubscribes when the stream ends.
 * Because of this, file writes never run on the logging thread, and write failures are printed
 * instead of reaching the caller.
 */
package com.galdatro.passenger.comm.util;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.util.Log;

import com.galdatro.passenger.TravelApplication;

import timber.log.Timber;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 输出日志到文件
 */
public final class FileLogTree extends Timber.Tree {

    /**
     * write the details to the file
     */
    @Override
    protected void log(int priority, String tag, String message, Throwable throwable) {
        // 日志级别较低
        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            // Verbose and debug messages are dropped before any work is scheduled.
            return;
        }

        // subscribeOn(io) moves the file write off the caller's thread. A failed write is caught
        // inside LogWriteFunc, so IgnoreSubscriber only sees completion.
        rx.Observable.just(message)
                .map(new LogWriteFunc(this, tag, throwable))//写入
                .subscribeOn(rx.schedulers.Schedulers.io()).subscribe(
                new IgnoreSubscriber(this));//不处理解绑
    }

    @SuppressLint("LogNotTimber")
    void writeToFile(String tag, String message, Throwable throwable) throws Exception {
        // Each entry is a timestamp, the tag in brackets and the message in braces, followed by a
        // newline and then any stack traces.
        StringBuilder builder = new StringBuilder();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        builder.append(simpleDateFormat.format(new Date()));
        builder.append("  日志：");
        builder.append("[").append(tag).append("]");
        builder.append(" {").append(message).append("}\n");
        if (throwable != null) {//error log
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            throwable.printStackTrace(printWriter);
            // Each cause's own trace is appended after the top-level trace.
            for (Throwable cause = throwable.getCause(); cause != null; cause = cause.getCause()) {
                cause.printStackTrace(printWriter);  // print the exception error
            }
            printWriter.close();  // close the output stream
            String stackTraceValue = writer.toString();  // get the content in PrintWriter
            builder.append("错误信息：").append("\n");
            builder.append(stackTraceValue);
        }

        // Logs go to <external storage>/<package name>/log, and the directory is created on the
        // first write.
        File path = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + TravelApplication.getInstance().getPackageName()
                + File.separator + "log");
        if (!path.exists()) {
            path.mkdirs();
        }
        SimpleDateFormat fileNameFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // 创建指定路径的文件
        File file = new File(path, fileNameFormat.format(new Date()));
        // 获取文件的输出流对象
        FileOutputStream fos = new FileOutputStream(file, true);
        // 获取字符串对象的byte数组并写入文件
        try {
            // getBytes uses the platform default charset.
            fos.write(builder.toString().getBytes());
            fos.flush();
        } finally {
            // Closing in finally releases the stream even if the write throws. The exception then
            // reaches LogWriteFunc, which prints it.
            fos.close();
        }
    }

    /**
     * Only Info level and above are logged
     */
    @Override
    protected boolean isLoggable(String tag, int priority) {
        // Info, Warn, Error and Assert are written
        return priority >= Log.INFO;
    }
}
