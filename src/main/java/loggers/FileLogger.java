/*
 * Appends timestamped lines of the form "date level/tag: message" to one file and rotates the file
 * by size. Every level goes through one synchronized write. Lines from different threads therefore
 * don't interleave, and the shared SimpleDateFormat, which is not thread-safe, is only used under
 * that lock.
 */
package loggers;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import scenario.Logger;

/**
 * Appends lines to a file in the given directory. A file grown past MAX_SIZE is moved aside as
 * name.1 (older ones shift to name.2 ...), and only filesToKeep such old files are kept.
 */
public class FileLogger implements Logger {

    /**
     * 512 KiB, which is 524288 bytes. The size is checked before each write, so the file can pass
     * this limit by one line before the next write rotates it.
     */
    static final long MAX_SIZE = 512 * 1024;

    private final int filesToKeep;
    private final File file;
    private final SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss.SSS", Locale.getDefault());

    public FileLogger(int filesToKeep, String fileName, File directory) {
        this.filesToKeep = filesToKeep;
        this.file = new File(directory, fileName);
    }

    private synchronized void write(String level, String tag, String msg) {
        if (file.length() > MAX_SIZE) {
            rotate();
        }
        // The file is opened in append mode and closed for every line. A failed write is reported
        // only to logcat: the line is dropped and nothing is thrown to the caller.
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(format.format(new Date()) + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            Log.e("FileLogger", "Cannot write " + file, e);
        }
    }

    /**
     * Renames run from the oldest file down, so no rename lands on a file that still exists. With
     * filesToKeep 3: name.3 is deleted, name.2 becomes name.3, name.1 becomes name.2, then the
     * live file becomes name.1. With 0, the live file is simply deleted.
     */
    private void rotate() {
        new File(file.getPath() + "." + filesToKeep).delete();
        for (int i = filesToKeep - 1; i >= 1; i--) {
            new File(file.getPath() + "." + i).renameTo(new File(file.getPath() + "." + (i + 1)));
        }
        if (filesToKeep > 0) {
            file.renameTo(new File(file.getPath() + ".1"));
        } else {
            file.delete();
        }
    }

    @Override
    public void verbose(String tag, String msg) {
        write("V", tag, msg);
    }

    @Override
    public void debug(String tag, String msg) {
        write("D", tag, msg);
    }

    @Override
    public void info(String tag, String msg) {
        write("I", tag, msg);
    }

    @Override
    public void warn(String tag, String msg) {
        write("W", tag, msg);
    }

    @Override
    public void error(String tag, String msg) {
        write("E", tag, msg);
    }

    @Override
    public void exception(Throwable e) {
        StringWriter trace = new StringWriter();
        e.printStackTrace(new PrintWriter(trace));
        write("E", "EXCEPTION", trace.toString());
    }
}
