package com.sap.cloud.mobile.odata.file;

import com.sap.cloud.mobile.odata.CharStream;
import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.core.ByteBuffer;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.UTF8;
import com.sap.cloud.mobile.odata.core.UTF8Exception;

/**
 * Sequential read-only access to a text file.
 */
@SuppressWarnings({"unused", "ReuseOfLocalVariable", "UnusedAssignment"})
public class TextFileReader extends CharStream {
    /**
     * Open the named file for reading.
     *
     * @param filename The pathname of a file to be opened in read-only mode.
     */
    public static TextFileReader open(String filename)
    {
        var resolvedFile = FileManager.resolveName(filename);
        return TextFileReader.newReader(resolvedFile, DataFileReader.open(resolvedFile));
    }

    /**
     * Read a character.
     *
     * @return A character from the file, or -1 at end-of-file.
     */
    @Override
    public int readChar()
    {
        var buffer = chars;
        // Characters decoded earlier are served first, one per call.
        if (index < buffer.getLength()) { // block: Read nonempty buffer
            char nextChar = buffer.get(index);
            index++;
            return nextChar;
        } // endblock
        else {
            buffer.clear();
            index = 0;
            var byteBuffer = bytes;
            byte[] data;
            int newLength;
            // Bytes are gathered until a complete UTF-8 sequence is at the front, so a character
            // split across reads is decoded whole.
            do { // block: Read bytes until a complete UTF-8 sequence is available
                data = getInput().readBinary(DEFAULT_BUFFER_SIZE);
                if (data != null) {
                    byteBuffer.append(data);
                }
                newLength = byteBuffer.getLength();
                // Bytes of an incomplete trailing sequence are kept in the byte buffer for the
                // next read.
                int newRange = UTF8.endLastInBuffer(byteBuffer);
                if (newRange != 0) {
                    var range = byteBuffer.getRange(0, newRange);
                    var remainingBytes = byteBuffer.getRange(newRange, newLength);
                    byteBuffer.clear();
                    byteBuffer.append(remainingBytes);
                    var utf8String = UTF8.toString(range);
                    buffer.append(utf8String);
                    var nextChar = buffer.get(0);
                    index = 1;
                    return nextChar;
                }
                // No bytes buffered and none read means end of file.
                if (newLength == 0) {
                    return -1;
                }
            } while ((newLength < 4) && (data != null)); // endblock
            throw UTF8Exception.cannotDecode();
        } // endblock
    }

    /**
     * Read in the entire contents of a file.
     *
     * @param pathname The name of the file to be read.
     * @return A string containing the entire contents of the specified file.
     */
    public static String readFile(String pathname)
    {
        var file = TextFileReader.open(FileManager.resolveName(pathname));
        var string = new CharBuffer();
        for (;;) { // block: loop over all characters of the file
            char nextChar;
            int readChar = file.readChar(); if (readChar != -1) {;
                // Values other than -1 are UTF-16 code units, so masking to 16 bits is lossless.
                nextChar = (char) ((readChar & 0xFFFF));
                string.add(nextChar);
            }
            else
                break;
        } // endblock
        file.close();
        return string.toString();
    }

    /**
     * Read a text file.
     *
     * @param pathname The pathname of a text file.
     * @return An array containing each line of text, or an empty list if the file is empty.
     */
    public static StringList readLines(String pathname)
    {
        var lines = new StringList();
        var file = TextFileReader.open(pathname);
        for (;;) { // block: loop over all lines of the file
            String nextLine;
            String readLine = file.readLine(); if (readLine != null) {;
                nextLine = readLine;
                lines.add(nextLine);
            }
            else
                break;
        } // endblock
        file.close();
        return lines;
    }

    /**
     * Set the size of the internal buffer for reading from files.
     *
     * @param newValue The number of bytes for the buffer.
     * @return A modified self, for method chaining.
     */
    public TextFileReader withBufferSize(int newValue)
    {
        getInput().withBufferSize(newValue);
        return this;
    }

    private TextFileReader() { } // locally nonpublic

    private static final int DEFAULT_BUFFER_SIZE = 500;
    private DataFileReader input;
    private ByteBuffer bytes = new ByteBuffer();
    private CharBuffer chars = new CharBuffer();
    private int index = 0;

    private final DataFileReader getInput()
    {
        // Throws if the reader was built without an input.
        return (DataFileReader) CheckProperty.isDefined(this, "_input", input);
    }
    private final void setInput(DataFileReader newInput)
    {
        this.input = newInput;
    }

    @Override
    public void close()
    {
        getInput().close();
    }

    private static TextFileReader newReader(String filename, DataFileReader input)
    {
        var result = new TextFileReader();
        result.setFileName(filename);
        result.setInput(input);
        return result;
    }
}
