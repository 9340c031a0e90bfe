package com.sap.cloud.mobile.odata.core;

import com.sap.cloud.mobile.odata.file.FileManager;
import com.sap.cloud.mobile.odata.file.TextFileWriter;

/**
 * A buffered debug writer for large output files.
 *
 * The writer must be closed when done.  
 */
class DebugWriter
{
    /**
     * Append to the specified log file name.
     *
     * @param fileName The name of the log file to write.
     */
    public static DebugWriter append( final String fileName ) {
        DebugWriter result = null;
        try {
            result = new DebugWriter();
            // When called from DebugConsole.append no file is set yet, so this message reaches the
            // console only. The reentrant class lock lets this nested logging go ahead.
            DebugConsole.info("DebugConsole.append: " + FileManager.resolveName(fileName));
            result.m_writer = TextFileWriter.append(fileName);
        }
        catch (RuntimeException e) {
            DebugConsole.error(CharBuffer.join2("DebugConsole.append failed: ", fileName), e);
            // Failure returns null, which DebugConsole treats as having no log file.
            result = null;
        }
        return result;
    }

    /**
     * Close the log file.
     */
    public void close() {
        try {
            m_writer.close();
        }
        catch (RuntimeException e) {
            // Errors are swallowed here, in flush and in write, so logging never throws into
            // callers.
            Ignore.valueOf_error(e);
        }
    }

    /**
     * Flush pending output to the log file.
     */
    public void flush() {
        try {
            m_writer.flush();
        }
        catch (RuntimeException e) {
            Ignore.valueOf_error(e);
        }
    }

    /**
     * Open the specified log file name.
     *
     * @param fileName The name of the log file to write.
     */
    public static DebugWriter open( final String fileName ) {
        DebugWriter result = null;
        try {
            result = new DebugWriter();
            DebugConsole.info("DebugConsole.open: " + FileManager.resolveName(fileName));
            // The parent is created first so the file can be opened inside a directory that did
            // not exist.
            FileManager.createParent(fileName);
            result.m_writer = TextFileWriter.open(fileName);
        }
        catch (RuntimeException e) {
            DebugConsole.error(CharBuffer.join2("DebugConsole.open failed: ", fileName), e);
            result = null;
        }
        return result;
    }

    /**
     * Write the contents of a string to the log file.
     *
     * @param value The string to write to the log file.
     */
    public void write( final String value ) {
        try {
            m_writer.writeLine(value);
        }
        catch (RuntimeException e) {
            // A failed write loses that line, but logging goes on.
            Ignore.valueOf_error(e);
        }
    }

    private TextFileWriter m_writer;
}
