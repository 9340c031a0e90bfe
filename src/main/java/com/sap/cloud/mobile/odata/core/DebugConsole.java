package com.sap.cloud.mobile.odata.core;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Console logging to stdout and optionally to file.
 *
 * Characters outside the printable ASCII range are written in escaped form.
 */
public abstract class DebugConsole
{
    /**
     * Appends subsequent log output to a file (closing any previous log file).
     *
     * @param fileName The name of the log file.
     *
     * Call `close` when done writing.
     * Use `flush` to force pending output to the log file.  
     *
     * Auto-flushes approximately once every second.  
     */
    public static void append( final String fileName ) {
        synchronized (DebugConsole.class) {
            // The flush thread starts at most once, however often a log file is opened.
            DebugConsole_FlushThread.startOnce();
            if (s_writer != null) {
                // The old file is closed before the new writer replaces it, so only one file is
                // ever open.
                close();
            }
            // DebugWriter.append returns null on failure, leaving output on the console only.
            s_writer = DebugWriter.append(fileName);
        }
    }

    /**
     * Close the log file.
     *
     * Subsequent log output is only on the console.
     */
    public static void close() {
        synchronized (DebugConsole.class) {
            DebugWriter writer = s_writer;
            if (writer != null) {
                // The field is cleared before closing. flush reads it without the lock, and
                // DebugWriter ignores errors from a writer closed meanwhile.
                s_writer = null;
                writer.close();
            }
        }
    }

    /**
     * Log a debug message.
     *
     * @param text The debug message.
     */
    public static void debug( final String text ) {
        debug(text, null);
    }

    /**
     * Log a debug message and exception or assertion information.
     *
     * @param text The debug message.  
     * @param exception The exception to report if any.  
     */
    public static void debug( final String text, final RuntimeException exception ) {
        debug(text, exception, false);
    }

    /**
     * Log a debug message and exception or assertion information.
     *
     * @param text The debug message.  
     * @param exception The exception to report if any.  
     * @param withStack If true will write the exception stack trace with the message  
     */
    public static void debug( final String text, final RuntimeException exception, boolean withStack ) {
        formatAndLog("DEBUG", text, exception, withStack);
    }

    /**
     * Dump the current stack for debugging.
     */
    public static void dumpStack() {
        dumpStack("Stack Dump");
    }

    /**
     * Dump the current stack for debugging.
     *
     * @param text The message text for the exception.
     */
    public static void dumpStack( final String text ) {
        synchronized (DebugConsole.class) {
            try {
                // Throwing and catching here captures the caller's stack trace, which is logged at
                // TRACE level.
                throw new StackDumpException();
            }
            catch (RuntimeException e) {
                trace(text, e, true);
            }
        }
    }

    /**
     * Log an error message.
     *
     * @param text The error message.
     */
    public static void error( final String text ) {
        error(text, null);
    }

    /**
     * Log error message and exception.
     *
     * @param message The error message.  
     * @param exception The exception to report if any.  
     */
    public static void error( final String message, final RuntimeException exception ) {
        error(message, exception, false);
    }

    /**
     * Log error message and exception.
     *
     * @param message The error message.  
     * @param exception The exception to report if any.  
     * @param withStack If true will write the exception stack trace with the message  
     */
    public static void error( final String message, final RuntimeException exception, boolean withStack ) {
        formatAndLog("ERROR", message, exception, withStack);
    }

    /**
     * Flush pending output to log file.
     */
    public static void flush() {
        DebugWriter writer = s_writer;
        if (writer != null) {
            writer.flush();
        }
    }

    private static void formatAndLog( final String level, final String message, final RuntimeException exception ) {
        formatAndLog(level, message, exception, false);
    }

    private static void formatAndLog( final String level, final String message, final RuntimeException exception, boolean withStack ) {
        synchronized (DebugConsole.class) {

            // Levels are padded to five characters so columns line up, e.g. "INFO" becomes "INFO
            // ". "ERROR" is already five, so the comparison below still matches.
            final String levene = StringFunction.padRight(level, 5);
            String extension = null;
            String result = message;
            if (exception != null) {
                if (withStack) {
                    StringWriter trace = new StringWriter();
                    PrintWriter writer = new PrintWriter(trace);
                    exception.printStackTrace(writer);
                    writer.flush();
                    // Tabs become four spaces because writeChar would escape them as control
                    // characters.
                    extension = trace.toString().replace("\t", "    ");
                    result = message + "\n" + extension;
                }
                else {
                    result = CharBuffer.join3(message, "\n", ErrorFunction.toString(exception));
                }
            }
            // Line layout is time, padded level, [thread name] and message, separated by single
            // spaces. The final newline makes writeChar emit the line.
            write(CharBuffer.join8(timePrefix(), " ", levene, " ", threadInfo(), " ", result, "\n"), StringOperator.equal(levene, "ERROR"));
        }
    }

    /**
     * @return The captured log.
     */
    public static String getCaptured() {
        synchronized (DebugConsole.class) {

            CharBuffer buffer = s_capture;
            if (buffer != null) {

                return buffer.toString();
            }
            else {

                // Empty when capture is not active.
                return "";
            }
        }
    }

    private static int getIndent() {

        // The raw ThreadLocal holds a per-thread MutableInt, created on first use, so each thread
        // indents its own trace calls.
        Object unsafe = s_indents.get();
        if (unsafe == null) {
            unsafe = new MutableInt();
            s_indents.set(unsafe);
        }
        if (unsafe instanceof MutableInt) {
            return ((MutableInt) unsafe).getValue();
        }
        else {

            // Reached only if something other than a MutableInt was stored in the thread local.
            throw new UndefinedException();
        }
    }

    private static String getSpaces() {

        return StringFunction.repeat(" ", getIndent());
    }

    /**
     * Log an information message.
     *
     * @param text The information message.
     */
    public static void info( final String text ) {
        info(text, null);
    }

    /**
     * Log an information message and exception or assertion information.
     *
     * @param text The information message.  
     * @param exception The exception to report if any.  
     */
    public static void info( final String text, final RuntimeException exception ) {
        info(text, exception, false);
    }

    /**
     * Log an information message and exception or assertion information.
     *
     * @param text The information message.  
     * @param exception The exception to report if any.  
     * @param withStack If true will write the exception stack trace with the message  
     */
    public static void info( final String text, final RuntimeException exception , boolean withStack) {
        formatAndLog("INFO", text, exception, withStack);
    }

    /**
     * Log a debug message.
     */
    public static void log( final String text ) {
        log(text, null);
    }

    /**
     * Log a debug message and exception or assertion information.
     *
     * @param text The debug message.  
     * @param exception The exception or assertion information to report if any.  
     */
    public static void log( final String text, final RuntimeException exception ) {

        log(text, exception, false);
    }

    /**
     * Log a debug message and exception or assertion information.
     *
     * @param text The debug message.  
     * @param exception The exception or assertion information to report if any.  
     * @param withStack If true will write the exception stack trace with the message  
     */
    public static void log( final String text, final RuntimeException exception, boolean withStack ) {

        // Plain log calls are written at DEBUG level.
        debug(text, exception, withStack);
    }

    /**
     * Log an unhandled main program exception and exit.
     *
     * @param exception The unhandled exception
     */
    public static void mainException( final RuntimeException exception ) {
        error("Unhandled Exception", exception, true);
        // Flush before exit so buffered log file output is not lost.
        flush();
        CurrentProcess.exit(1);
    }

    /**
     * Opens a log file for writing.
     *
     * @param fileName The file to write the log to.
     *
     * Call `close` when done writing.
     * Use `flush` to force pending output to the log file.  
     *
     * Auto-flushes approximately once every second.
     */
    public static void open( final String fileName ) {
        synchronized (DebugConsole.class) {
            DebugConsole_FlushThread.startOnce();
            if (s_writer != null) {
                close();
            }
            // DebugWriter.open returns null on failure, leaving output on the console only.
            s_writer = DebugWriter.open(fileName);
        }
    }

    private static void setIndent( final int value ) {

        Object unsafe = s_indents.get();
        if (unsafe == null) {
            unsafe = new MutableInt();
            s_indents.set(unsafe);
        }
        if (unsafe instanceof MutableInt) {
            final MutableInt indent = (MutableInt) unsafe;
            indent.setValue(value);
        }
        else {

            // Reached only if something other than a MutableInt was stored in the thread local.
            throw new UndefinedException();
        }
    }

    /**
     * Starts capturing logging output.  
     */
    public static void startCapture() {
        synchronized (DebugConsole.class) {
            // Starting again discards anything captured so far.
            s_capture = new CharBuffer();
        }
    }

    /**
     * Stops capturing logging output.  
     */
    public static void stopCapture() {
        synchronized (DebugConsole.class) {
            s_capture = null;
        }
    }

    private static String threadInfo() {
        return CharBuffer.join3("[", CurrentThread.getName(), "]");
    }

    private static String timePrefix() {

        // DATE_FORMAT is not thread-safe. timePrefix is only called inside formatAndLog while the
        // class lock is held.
        String result = DATE_FORMAT.format(new Date());
        if (!StringFunction.endsWith(result, "Z")) {
            // Puts a colon into the zone by splitting off its last two characters, so "+0530"
            // becomes "+05:30".
            result = CharBuffer.join3(StringFunction.slice(result, 0, -2), ":", StringFunction.slice(result, -2));
        }
        if (StringFunction.endsWith(result, "+00:00")) {
            // UTC is shortened, so "+00:00" becomes "Z".
            result = CharBuffer.join2(StringFunction.slice(result, 0, -6), "Z");
        }
        return result;
    }

    /**
     * Log a trace message.
     *
     * @param text The trace message.
     */
    public static void trace( final String text ) {
        trace(text, null);
    }

    /**
     * Log a trace message and exception or assertion information.
     *
     * @param text The trace message.  
     * @param exception The exception to report if any.  
     */
    public static void trace( final String text, final RuntimeException exception ) {

        trace(text, exception, false);
    }

    /**
     * Log a trace message and exception or assertion information.
     *
     * @param text The trace message.  
     * @param exception The exception to report if any.  
     * @param withStack If true will write the exception stack trace with the message  
     */
    public static void trace( final String text, final RuntimeException exception, boolean withStack ) {
        formatAndLog("TRACE", text, exception, withStack);
    }

    /**
     * Trace an exception with its stack trace, at the current trace indent level.  
     */
    public static void traceEx( final RuntimeException e ) {
        synchronized (DebugConsole.class) {
            // Newlines in the exception text become spaces so the headline stays on one indented
            // line; the full stack follows it.
            trace(CharBuffer.join3(getSpaces(), "!! ", StringFunction.trim(StringFunction.replaceAll(ErrorFunction.toString(e), "\n", " "))), e, true);
        }
    }

    /** Log trace message for function call start */
    public static void traceIn( final String event ) {
        synchronized (DebugConsole.class) {
            // The spaces are taken before the indent grows, so the entry line uses the outer
            // indent and nested calls sit three spaces deeper.
            String spaces = getSpaces();
            setIndent(getIndent() + 3);
            trace(CharBuffer.join3(spaces, ">> ", event));
        }
    }

    /** Log trace message for function call return */
    public static void traceOut( final String event ) {
        synchronized (DebugConsole.class) {
            // The indent shrinks first so the exit line lines up with its entry line.
            setIndent(getIndent() - 3);
            trace(CharBuffer.join3(getSpaces(), "<< ", event));
        }
    }

    /**
     * Log a warning message.
     *
     * @param text The warning message.
     */
    public static void warn( final String text ) {
        warn(text, null);
    }

    /**
     * Log warning message and exception.
     *
     * @param message The warning message.  
     * @param exception The exception to report if any.  
     */
    public static void warn( final String message, final RuntimeException exception ) {
        warn(message, exception, false);
    }

    /**
     * Log warning message and exception.
     *
     * @param message The warning message.  
     * @param exception The exception to report if any.  
     * @param withStack If true will write the exception stack trace with the message  
     */
    public static void warn( final String message, final RuntimeException exception, boolean withStack ) {
        formatAndLog("WARN", message, exception, withStack);
    }

    private static void write( final String text, final boolean isError ) {
        // Called only from formatAndLog under the class lock, which guards the shared line buffer.
        final int length = text.length();
        for (int i = 0; i < length; i++) {
            writeChar(text.charAt(i), isError);
        }
    }

    private static void writeChar( final char value, final boolean isError ) {
        // Dropping carriage returns turns CRLF text into single lines.
        if (value == '\r') {
            // carriage returns are dropped
        }
        else {
            CharBuffer buffer = s_buffer;
            if (value == '\n') {

                // A newline emits the buffered line and empties the buffer. Text without a final
                // newline waits in the buffer for the next one.
                writeLine(buffer.toString(), isError);
                buffer.setLength(0);
            }
            else if (value < ' ' || value >= 127) {

                // Control characters and anything at or above 127 are written escaped, so output
                // stays printable ASCII.
                buffer.append(CharFunction.unicodePlus(value));
            }
            else {

                buffer.add(value);
            }
        }
    }

    private static void writeLine( final String text, final boolean isError ) {

        // Each line goes to the capture buffer, then stdout, then the log file if one is open.
        addCaptured(text);
        if (mainConsole()) {
            System.out.println(text);
        }
        DebugWriter writer = s_writer;
        if (writer != null) {
            long maximum = s_logMaximumSize;
            // A maximum of 0 means there is no size limit.
            if (maximum > 0) {

                long size = s_logCurrentSize;
                // Once the size is past the maximum, further lines are dropped.
                if (size <= maximum) {

                    writer.write(text);
                    // Size is counted in UTF-8 bytes, not characters.
                    long plus = UTF8.toBinary(text).length;
                    long length = size + plus;
                    // The notice is written only on the line that crosses the limit. Example:
                    // maximum 100, size 90, a 20-byte line is written, size becomes 110, the
                    // notice follows and later lines are skipped. The notice itself is not
                    // counted.
                    if (size <= maximum && length > maximum) {

                        String message = CharBuffer.join2(CharBuffer.join2("Console log maximum file size (", LongFunction.toString(maximum)), ") has been exceeded.");
                        String prefix = SystemEnvironment.getString("SAP_XS_SERVER");
                        if (StringOperator.equal(prefix, "sap.cf")) {

                            message = CharBuffer.join2(CharBuffer.join2(message, "\nUse cf logs --recent <app-name> to monitor recent log output."), "\nUse cf logs <app-name> to monitor subsequent log output.");
                        }
                        if (prefix.length() > 0) {

                            message = CharBuffer.join2(message, considerSLF4J());
                        }
                        writer.write(message);
                    }
                    s_logCurrentSize = length;
                }
            }
            else {

                writer.write(text);
            }
        }
    }

    private static void addCaptured( final String text ) {
        CharBuffer buffer = s_capture;
        if (buffer != null) {

            buffer.append(text);
            buffer.add('\n');
        }
    }

    private static boolean mainConsole() {

        return true;
    }

    private static String considerSLF4J() {

        return "";
    }

    /** Date-time format used for the log line prefix */
    private static DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZ");

    static {
        // The zone is fixed when the class loads; later changes to the default zone are not picked
        // up.
        DATE_FORMAT.setTimeZone(TimeZone.getDefault());
    }

    /** The current output line buffer */
    private static CharBuffer s_buffer = new CharBuffer();

    /** The captured logging output */
    private static CharBuffer s_capture = null;

    /** The number of bytes written to the log file so far */
    private static long s_logCurrentSize = 0;

    /** When defined the maximum size of log file (0 is unlimited) */
    private static long s_logMaximumSize = 0;

    /** The current trace indent level for pretty printing nested function calls */
    private static ThreadLocal s_indents = new ThreadLocal();

    /** When defined, a buffered file writer */
    private static DebugWriter s_writer;

}
