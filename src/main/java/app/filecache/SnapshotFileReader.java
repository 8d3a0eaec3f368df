/*
 * Cursor that returns a file's lines in batches of about bufferSize characters, with each line
 * followed by a newline. The first nextValue creates the file if it is absent, copies it to a side
 * file with a .snapshot suffix and reads only that copy, so later writes to the original are not
 * seen. An empty string marks the end and closes the reader. commit also closes it, so the next
 * nextValue takes a fresh snapshot, and close deletes both files.
 */
package app.filecache;

import app.result.ErrorCode;
import app.result.Result;
import app.sequence.ValueCursor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads a file in chunks of lines.
 *
 * <p>Reading is done from a snapshot copy of the file, which is made when the reader is opened.
 */
public class SnapshotFileReader implements ValueCursor {
    private final int bufferSize;
    private final File file;
    private final String fileName;

    /**
     * Null before the first nextValue and after a successful closeReader; nextValue treats null as
     * the signal to take a new snapshot.
     */
    private BufferedReader reader;

    public SnapshotFileReader(File file, String fileName, int bufferSize) {
        this.file = file;
        this.fileName = fileName;
        this.bufferSize = bufferSize;
    }

    private Result<Void> closeReader() {
        if (this.reader == null) {
            return Result.success(null);
        }

        try {
            this.reader.close();
            this.reader = null;
            return Result.success(null);
        } catch (IOException e) {
            return Result.failure(
                    ErrorCode.FILE_ERROR,
                    "Error while closing file: "
                            + e.getClass().getSimpleName()
                            + ": "
                            + e.getMessage());
        }
    }

    private static void copyFile(File source, File destination) throws IOException {
        try (InputStream input = new FileInputStream(source)) {
            try (OutputStream output = new FileOutputStream(destination)) {
                byte[] buffer = new byte[1024];
                int length;

                // read returns -1 at end of stream, and the > 0 test stops the loop there.
                while ((length = input.read(buffer)) > 0) {
                    output.write(buffer, 0, length);
                }
            }
        }
    }

    private Result<Void> openReader() {
        File f = new File(this.file, this.fileName);
        File snapshot = new File(this.file, this.fileName + ".snapshot");

        try {
            // Makes an absent file read as an empty snapshot instead of failing; when the file
            // already exists it is left untouched.
            f.createNewFile();

            copyFile(f, snapshot);
            this.reader = new BufferedReader(new FileReader(snapshot));

            return Result.success(null);
        } catch (FileNotFoundException e) {
            return Result.failure(
                    ErrorCode.FILE_ERROR,
                    "Error while opening file: "
                            + e.getClass().getSimpleName()
                            + ": "
                            + e.getMessage());
        } catch (IOException e) {
            return Result.failure(
                    ErrorCode.FILE_ERROR,
                    "Error while snapshoting file: "
                            + e.getClass().getSimpleName()
                            + ": "
                            + e.getMessage());
        }
    }

    private Result<String> readLine() {
        try {
            // At end of file readLine returns null, and that null is wrapped as a success.
            return Result.success(this.reader.readLine());
        } catch (IOException e) {
            return Result.failure(
                    ErrorCode.FILE_ERROR,
                    "Error while reading file: "
                            + e.getClass().getSimpleName()
                            + ": "
                            + e.getMessage());
        }
    }

    @Override
    public Result<String> nextValue() {
        if (this.reader == null) {
            Result<Void> openReaderResult = openReader();

            if (openReaderResult.isFailure()) {
                return openReaderResult.toFailure();
            }
        }

        StringBuilder sb = new StringBuilder(this.bufferSize);

        // The size is checked only between lines, so a batch can overshoot by one whole line. With
        // bufferSize 10 and the lines "abcdefgh" and "ij", the first batch holds both lines, 12
        // characters in all.
        while (sb.length() < this.bufferSize) {
            Result<String> readLineResult = readLine();

            if (readLineResult.isFailure()) {
                // On a read error the reader is dropped, so the next call reopens from a new
                // snapshot; the read error is returned and the close result is ignored.
                closeReader();
                return readLineResult;
            }

            // No value means the end of the file was reached.
            if (!readLineResult.hasData()) {
                break;
            }

            sb.append(readLineResult.getValue()).append("\n");
        }

        // Only an empty batch closes the reader, so the call after the last line returns the empty
        // string and callers loop until they see it.
        if (sb.length() == 0) {
            Result<Void> closeReaderResult = closeReader();

            if (closeReaderResult.isFailure()) {
                return closeReaderResult.toFailure();
            }
        }

        return Result.success(sb.toString());
    }

    @Override
    public void close() {
        // Removes both the source file and its snapshot copy.
        new File(this.file, this.fileName).delete();
        new File(this.file, this.fileName + ".snapshot").delete();
    }

    @Override
    public Result<Void> commit() {
        // Closing here makes the next nextValue copy the file again, which picks up lines added
        // since the last snapshot.
        Result<Void> closeReaderResult = closeReader();

        if (closeReaderResult.isFailure()) {
            return closeReaderResult.toFailure();
        }

        this.reader = null;
        return Result.success(null);
    }
}
