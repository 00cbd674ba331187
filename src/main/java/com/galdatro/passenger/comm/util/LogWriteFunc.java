/*
 * Map function in FileLogTree's logging stream: it writes one message to the log file on the io
 * thread and always emits true. An exception from the write is printed and swallowed, so the
 * stream never errors.
 */
package com.galdatro.passenger.comm.util;

import rx.functions.Func1;

/**
 * Writes the log details to the file and returns true
 */
class LogWriteFunc implements Func1<String, Object> {
    final FileLogTree logger;
    final String tag;
    final Throwable throwable;

    LogWriteFunc(FileLogTree logger, String tag, Throwable throwable) {
        this.logger = logger;
        this.tag = tag;
        this.throwable = throwable;
    }

    @Override
    public Boolean call(String message) {
        try {
            logger.writeToFile(tag, message, throwable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // IgnoreSubscriber discards this value. It only lets the stream emit one item and
        // complete.
        return true;
    }
}
