/*
 * Base class for char streams whose defaults refuse both directions: readChar throws a write-only
 * error and writeChar throws a read-only error. Each subclass overrides the side it supports.
 * readLine, readString, copyTo and readAndClose are built only on readChar, and writeLine and
 * writeString only on writeChar. Static factories choose the concrete stream for input streams,
 * files, strings and buffers. withUndo wraps any stream that cannot push characters back.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntMath;
import com.sap.cloud.mobile.odata.file.TextFileReader;
import com.sap.cloud.mobile.odata.file.TextFileWriter;

import java.io.InputStream;

public abstract class CharStream
    extends StreamBase
{
    /**
     * Number of chars that readString() and copyTo request in each call.
     */
    private static final int CHUNK_SIZE = 20000;

    public static final CharStream empty = new EmptyCharStream();

    public static final CharStream none = new EmptyCharStream();

    /**
     * A single buffer reused by successive readString calls on this stream. It is cleared at the
     * start of each call, and the returned String is built from it.
     */
    private CharBuffer bufferForReadString;

    public static CharStream fromInput(InputStream stream)
    {
        return new CharStreamFromInput(stream);
    }

    public void copyTo(CharStream output)
    {
        copyTo(output, true);
    }

    public void copyTo(CharStream output, boolean closeStream)
    {
        String data;
        // readString returns null only when it read nothing, so the loop ends at end of input,
        // moving up to 20000 chars per pass.
        while ((data = readString(CharStream.CHUNK_SIZE)) != null) {
            output.writeString(data);
        }
        // The source is always closed, and the output only when closeStream is true. The entity
        // tag and media type are copied to the output after closing.
        this.close();
        if (closeStream) {
            output.close();
        }
        output.setEntityTag(this.getEntityTag());
        output.setMediaType(this.getMediaType());
    }

    public void copyToFile(String path)
    {
        copyTo(CharStream.fileWriter(path));
    }

    public static CharStream fileWriter(String path)
    {
        return TextFileWriter.open(path);
    }

    public static CharStream fromFile(String path)
    {
        return TextFileReader.open(path);
    }

    public static CharStream fromStream(StreamBase value)
    {
        // A stream that is not a CharStream is cast to a ByteStream and decoded as text with
        // asText.
        return (value instanceof CharStream) ? (CharStream) value : Any_as_data_ByteStream.cast(value).asText();
    }

    public static CharStream fromString(String data)
    {
        return CharStream.fromString(data, 0, Integer.MAX_VALUE);
    }

    public static CharStream fromString(String data, int offset)
    {
        return CharStream.fromString(data, offset, Integer.MAX_VALUE);
    }

    public static CharStream fromString(String data, int offset, int length)
    {
        // The offset is clamped to [0, data.length()] and the length to what remains after it. The
        // third constructor argument is the end index. For example, "hello" with offset 3 and
        // length 10 gives offset 3, length 2 and end 5, and an offset of -1 becomes 0.
        offset = IntMath.max(0, IntMath.min(offset, data.length()));
        length = IntMath.max(0, IntMath.min(length, data.length() - offset));
        return new CharStreamFromString(data, offset, offset + length);
    }

    @Override
    public DataType getDataType()
    {
        return StreamDataType.CHAR_STREAM;
    }

    public String readAndClose()
    {
        CharBuffer buffer = new CharBuffer();
        // copyTo drains this stream into a stream backed by the buffer and closes both before the
        // text is taken.
        copyTo(CharStream.toBuffer(buffer));
        return buffer.toString();
    }

    public int readChar()
    {
        throw DataStreamException.withMessage("Stream is write-only.");
    }

    public String readLine()
    {
        CharBuffer buffer = new CharBuffer();
        for (;;) {
            int code = this.readChar();
            // Codes below 32 are handled one by one. -1 ends the input, 10 ends the line, 13 is
            // dropped, and other control chars are kept. At end of input, null is returned only
            // when the current line is empty. An unterminated last line is still returned, and a
            // blank line gives "" rather than null.
            if (code < 32) {
                if (code == -1) {
                    if (buffer.getLength() == 0) {
                        return null;
                    } else {
                        return buffer.toString();
                    }
                }
                if (code == 10) {
                    return buffer.toString();
                }
                if (code == 13) {
                    // skip over CR (Windows line separator)
                } else {
                    buffer.add((char)(code & 0xFFFF));
                }
            } else {
                buffer.add((char)(code & 0xFFFF));
            }
        }
    }

    public String readString()
    {
        return readString(CharStream.CHUNK_SIZE);
    }

    public String readString(int length)
    {
        // Reads up to length chars and stops early at -1. It returns null when nothing was read,
        // which is how callers detect the end.
        Assert.isTrue(length > 0, "CharStream.readString: length must be positive!");
        CharBuffer buffer = bufferForReadString;
        if (buffer == null) {
            buffer = new CharBuffer();
            bufferForReadString = buffer;
        } else {
            buffer.clear();
        }
        for (int i = 0; i < length; i += 1) {
            int code = readChar();
            if (code == -1) {
                break;
            }
            // Masking with 0xFFFF keeps the low 16 bits as the char.
            buffer.add((char)(code & 0xFFFF));
        }
        return (buffer.getLength() == 0) ? null : buffer.toString();
    }

    public static CharStream toBuffer(CharBuffer buffer)
    {
        return new CharStreamToBuffer(buffer);
    }

    public void undoRead(char c)
    {
        Ignore.valueOf_char(c);
        throw DataStreamException.withMessage("Undo is not supported.");
    }

    public CharStream withType(String type)
    {
        setMediaType(type);
        return this;
    }

    public CharStream withUndo()
    {
        // A stream that already supports undo is returned as is; any other is wrapped.
        return getCanUndo() ? this : new CharStreamWithUndo(this);
    }

    public void writeChar(char c)
    {
        Ignore.valueOf_char(c);
        throw DataStreamException.withMessage("Stream is read-only.");
    }

    public void writeLine(String line)
    {
        writeString(line);
        // Only '\n' is written as the line end.
        writeChar('\n');
    }

    public void writeString(String data)
    {
        // The default writes one char at a time; buffer and writer streams override it to write
        // the whole string at once.
        for (int i = 0, n = data.length(); i < n; i += 1) {
            writeChar(data.charAt(i));
        }
    }

    public boolean getCanUndo()
    {
        return false;
    }

    @Override
    public int getTypeCode()
    {
        return 53;
    }

    @Override
    public String toString()
    {
        return "{\"@type\":\"CharStream\"}";
    }
}
