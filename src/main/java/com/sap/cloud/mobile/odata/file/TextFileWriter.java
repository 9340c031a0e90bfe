package com.sap.cloud.mobile.odata.file;

import com.sap.cloud.mobile.odata.CharStream;
import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.UTF8;

/**
 * Append-only access to a text file.
 */
@SuppressWarnings({"unused", "ConstantConditions"})
public class TextFileWriter extends CharStream {
    /**
     * Open the named file for appending.
     *
     * @param filename The pathname of a file. If a file with this name already exists, it is opened.
     * @return TextFileWriter which must be closed.
     */
    public static TextFileWriter append(String filename)
    {
        var resolvedFile = FileManager.resolveName(filename);
        return TextFileWriter.newWriter(resolvedFile, DataFileWriter.append(resolvedFile));
    }

    /**
     * Flush the buffer and close the file.
     */
    @Override
    public void close()
    {
        // Buffered characters are written out before the underlying writer is closed, or they
        // would be lost.
        flush();
        getWriter().close();
    }

    /**
     * Flush the buffer to the file.
     */
    @Override
    public void flush()
    {
        forceWrite(buffer);
        getWriter().flush();
    }

    private void forceWrite(CharBuffer buffer)
    {
        // An empty buffer writes nothing, so repeated flushes add no bytes.
        if (buffer.getLength() != 0) {
            // Characters are encoded as UTF-8 only when writing, so surrogate pairs stay together
            // unless a pair is split at a flush.
            var data = UTF8.toBinary(buffer.toString());
            buffer.clear();
            getWriter().writeBinary(data);
        }
    }

    private final DataFileWriter getWriter()
    {
        return (DataFileWriter) CheckProperty.isDefined(this, "_writer", writer);
    }

    private void maybeWrite(CharBuffer buffer)
    {
        // The limit counts characters, not bytes; a string longer than 200 characters is written
        // in one go.
        if (buffer.getLength() >= DEFAULT_BUFFER_SIZE) {
            forceWrite(buffer);
        }
    }

    /**
     * Open the named file for writing.
     *
     * @param filename The pathname of a file to be opened in write-only mode. If a file with this name already exists, it is resized to 0 bytes.
     */
    public static TextFileWriter open(String filename)
    {
        var resolvedFile = FileManager.resolveName(filename);
        return TextFileWriter.newWriter(resolvedFile, DataFileWriter.open(resolvedFile));
    }

    private final void setWriter(DataFileWriter newWriter)
    {
        this.writer = newWriter;
    }

    /**
     * Set the size of the internal buffer for writing to files.
     *
     * @param newValue The number of bytes for the buffer.
     * @return A modified self, for method chaining.
     */
    public TextFileWriter withBufferSize(int newValue)
    {
        getWriter().withBufferSize(newValue);
        return this;
    }

    /**
     * Writes a character.
     *
     * @param ch Character to write.
     */
    @Override
    public void writeChar(char ch)
    {
        var buffer = this.buffer;
        buffer.add(ch);
        maybeWrite(buffer);
    }

    /**
     * Write a complete file at once.
     *
     * @param pathname The name of a file. If a file with this name already exists, it is overwritten.
     * @param data A string containing arbitrary text to be written to the file. A newline character must be included in this string where appropriate; this method does not automatically add a newline character to terminate the last line of the string.
     */
    public static void writeFile(String pathname, String data)
    {
        var file = TextFileWriter.open(pathname);
        file.writeString(data);
        file.close();
    }

    /**
     * Write a text file.
     * <p>Note that line-ending is always a Unix-oriented line feed ("\n"). Also, the last line is always terminated with a newline character.</p>
     *
     * @param pathname The pathname of a text file.
     * @param lines An array of strings. The strings may contain one or more newline characters, but this is not required.
     */
    public static void writeLines(String pathname, StringList lines)
    {
        var file = TextFileWriter.open(pathname);
        int lineCount = lines.length();
        for (int i = 0; i < lineCount; i++) {
            file.writeString(lines.get(i));
            // Each line gets a "\n", so a list of n lines writes n newlines and an empty list
            // gives an empty file.
            file.writeChar('\n');
        }
        file.close();
    }

    /**
     * Writes a string.
     *
     * @param data String to write.
     */
    @Override
    public void writeString(String data)
    {
        var buffer = this.buffer;
        buffer.append(data);
        maybeWrite(buffer);
    }

    private static final int DEFAULT_BUFFER_SIZE = 200;

    private TextFileWriter() { } // locally nonpublic

    private DataFileWriter writer;
    private CharBuffer buffer = new CharBuffer();

    private static TextFileWriter newWriter(String filename, DataFileWriter writer)
    {
        var result = new TextFileWriter();
        result.setFileName(filename);
        result.setWriter(writer);
        return result;
    }
}
