package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.CharStream;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CharFunction;
import com.sap.cloud.mobile.odata.core.ObjectFunction;

/**
 * Streams JSON tokens.
 * <p>
 *
 * This class parses JSON text, delivering a stream of tokens comprising
 * JSON-specific lexical elements.
 *
 * <a href="https://tools.ietf.org/html/rfc4627">JSON RFC 4627</a>
 * <p>
 *
 * If the JSON text is non-normative, e.g. contains single quotes around
 * string tokens or comments etc. the token stream fails with
 * a JsonException.
 * <p>
 *
 * The one extension the token stream makes to JSON notation is the JSON
 * annotation token. A string containing the @ character is returned as an
 * annotation token. An annotation is of the form
 * `@qualified.name`
 * <p>
 *
 * Extended token classes that represent special JSON annotation names
 * can be implemented over a stream of annotation tokens.
 */
public class JsonTokenStream
{
    /**
     * Returns a token stream over a stream of JSON characters.
     *
     * @param stream a character stream.
     * @return a token stream over the character stream.
     */
    public static JsonTokenStream fromStream(CharStream stream)
    {
        return create(stream);
    }

    /**
     * Returns a token stream over a string of JSON characters.
     *
     * @param value a string value.
     * @return a JSON token stream over the string
     */
    public static JsonTokenStream fromString(String value)
    {
        return create(CharStream.fromString(value));
    }

    /**
     * Returns true if the next token in the stream has the give token type,
     * otherwise return false.
     *
     * @param type a token type.
     * @return true if the next token has the give type.
     * @throws JsonException
     *      if an IO exception occurs.
     */
    public boolean nextIs(int type)
    {
        JsonToken token = peek();
        return token.getType() == type;
    }

    /**
     * Reads the next token and returns true if it is the end array token,
     * otherwise keeps the token for the next read and returns false.
     *
     * @return true if the next token was the end array token.
     * @throws JsonException
     *     if an IO error occurs.
     */
    public boolean endArray()
    {
        // The token is consumed only when it is end-array; any other token is put back so the
        // caller's next read sees it unchanged.
        JsonToken token = read();
        // 7: end array token type.
        if (token.getType() == 7)
            return true;
        else
            next = token;
        return false;
    }

    /**
     * Reads the next token and returns true if it is the end object token,
     * otherwise keeps the token for the next read and returns false.
     *
     * @return true if the next token was the end object token.
     * @throws JsonException
     *     if an IO error occurs.
     */
    public boolean endObject()
    {
        // Same one-token pushback as endArray(), checking for the end-object token instead.
        JsonToken token = read();
        // 9: end object token type.
        if (token.getType() == 9)
            return true;
        else
            next = token;
        return false;
    }

    /**
     * Peeks and returns the next token of the stream.
     * <p>
     *
     * The token stream maintains a buffer of a single token for {@code peek()} and
     * {@code undoRead()} .
     * <p>
     *
     * The same token is returned by both {@code peek()} and any immediately following
     * {@code read()}.
     *
     * @return the next token.
     * @throws JsonException
     *      if an IO exception occurs.
     */
    public JsonToken peek()
    {
        // Any token already buffered is consumed by read() and stored again, so repeated peeks
        // return the same token without advancing the stream.
        next = read();
        return next;
    }

    /**
     * Reads and returns the next token of the stream.
     *
     * @return the next token.
     * @throws JsonException
     *      if an IO exception occurs.
     */
    public JsonToken read()
    {
        // A token left by peek(), undoRead(), endArray() or endObject() is returned first and the
        // slot cleared; only one token can be held, so a second undo overwrites the first.
        JsonToken token = next;
        if (token != null)
        {
            next = null;
            return token;
        }
        CharStream stream = this.stream;
        for (;;)
        {
            final char ch = (char)((int)stream.readChar() & 0xFFFF);
            switch (ch)
            {
                case '\n':
                case '\t':
                case ' ':
                case '\r':
                    continue;
                case ':':
                    return JsonColonChar.TOKEN;
                case ',':
                    return JsonCommaChar.TOKEN;
                case '{':
                    return JsonBeginObject.TOKEN;
                case '}':
                    return JsonEndObject.TOKEN;
                case '[':
                    return JsonBeginArray.TOKEN;
                case ']':
                    return JsonEndArray.TOKEN;
                case '"':
                    return readString();
                case 't':
                {
                    // Literal keywords are matched by reading a fixed count of characters with no
                    // pushback, so "trux" fails here rather than at the next token.
                    final char c1 = (char)stream.readChar();
                    final char c2 = (char)stream.readChar();
                    final char c3 = (char)stream.readChar();
                    if (c1 != 'r' || c2 != 'u' || c3 != 'e')
                    {
                        throw JsonException.withMessage
                        (
                            CharBuffer.join3
                            (
                                "Expected 'true', found '",
                                badToken4(ch, c1, c2, c3),
                                "'."
                            )
                        );
                    }
                    return JsonBooleanToken.TRUE;
                }
                case 'f':
                {
                    final char c1 = (char)stream.readChar();
                    final char c2 = (char)stream.readChar();
                    final char c3 = (char)stream.readChar();
                    final char c4 = (char)stream.readChar();
                    if (c1 != 'a' || c2 != 'l' || c3 != 's' || c4 != 'e')
                    {
                        throw JsonException.withMessage
                        (
                            CharBuffer.join3
                            (
                                "Expected 'false', found '",
                                badToken5(ch, c1, c2, c3, c4),
                                "'."
                            )
                        );
                    }
                    return JsonBooleanToken.FALSE;
                }
                case 'n':
                {
                    final char c1 = (char)stream.readChar();
                    final char c2 = (char)stream.readChar();
                    final char c3 = (char)stream.readChar();
                    if (c1 != 'u' || c2 != 'l' || c3 != 'l')
                    {
                        throw JsonException.withMessage
                        (
                            CharBuffer.join3
                            (
                                "Expected 'null', found '",
                                badToken4(ch, c1, c2, c3),
                                "'."
                            )
                        );
                    }
                    return JsonNullValue.TOKEN;
                }
                case '-':
                case '0':
                case '1':
                case '2':
                case '3':
                case '4':
                case '5':
                case '6':
                case '7':
                case '8':
                case '9':
                    return readNumber(ch);
                // Whitespace before end of input is skipped, so an empty or blank source yields
                // the end-stream token rather than an error.
                case END_STREAM:
                    return JsonEndStream.TOKEN;
            }
            // Only characters with no matching case reach here; every matching case returns or
            // continues.
            throw JsonException.withMessage
            (
                CharBuffer.join2
                (
                    CharBuffer.join2("Expected token start character, found '", CharFunction.toString(ch)),
                    "'."
                )
            );
        }
    }

    /**
     * Unreads the given token as the last token on the stream.
     * <p>
     *
     * The next {@code read()} will return the token unread by this method.
     *
     * @param token a token to unread.
     */
    public void undoRead(JsonToken token)
    {
        next = token;
    }

    // =============================================================================================
    // Constants.
    // =============================================================================================

    /**
     * End of stream character.
     */
    private static final char END_STREAM = '\uFFFF';


    // =============================================================================================
    // Private.
    // =============================================================================================

    /**
     * Bad token of up to four characters.
     *
     * @param c1 a character.
     * @return a reported string containing the characters read, without end of stream characters.
     */
    private String badToken4(char c1, char c2, char c3, char c4)
    {
        String token = CharFunction.toString(c1);
        if (c2 != END_STREAM)
            token = CharBuffer.join2(token, CharFunction.toString(c2));
        if (c3 != END_STREAM)
            token = CharBuffer.join2(token, CharFunction.toString(c3));
        if (c4 != END_STREAM)
            token = CharBuffer.join2(token, CharFunction.toString(c4));
        return token;
    }

    /**
     * Bad token of up to five characters.
     *
     * @param c1 a character.
     * @return a reported string containing the characters read, without end of stream characters.
     */
    private String badToken5(char c1, char c2, char c3, char c4, char c5)
    {
        String token = CharFunction.toString(c1);
        if (c2 != END_STREAM)
            token = CharBuffer.join2(token, CharFunction.toString(c2));
        if (c3 != END_STREAM)
            token = CharBuffer.join2(token, CharFunction.toString(c3));
        if (c4 != END_STREAM)
            token = CharBuffer.join2(token, CharFunction.toString(c4));
        if (c5 != END_STREAM)
            token = CharBuffer.join2(token, CharFunction.toString(c5));
        return token;
    }

    /**
     * Bad number.
     *
     * @param buffer buffer being parsed.
     * @throws JsonException
     *     indicating bad number.
     */
    private void badNumber(CharBuffer buffer, char ch)
    {
        throw JsonException.withMessage
        (
            CharBuffer.join2
            (
                CharBuffer.join2
                (
                    CharBuffer.join2("Expected number, found '", ObjectFunction.toString(buffer)),
                    CharFunction.toString(ch)
                ),
                "'."
            )
        );
    }

    /**
     * Initializes cache of JSON string tokens for all single characters.
     *
     * One token is created for each character with value 0...255.
     */
    private static JsonStringTokenList initSingleTokens()
    {
        // The size must cover every char that readString() looks up in the cache, which it does
        // only for values up to 0xFF.
        int count = 256;

        JsonStringTokenList list = new JsonStringTokenList(count);
        for (int index = 0; index < count; index++)
            list.add(JsonStringTokenWithElement.of(CharFunction.toString((char)(index & 0xFFFF))));
        return list;
    }

    /**
     * Returns a hex digit value.
     *
     * @param c1 a hex character.
     * @return the hex digit value.
     */
    private int parseHex1(char c1)
    {
        // Returns 0..15, so parseHex4 yields 0..0xFFFF; for example "00e9" gives 14*0x10 + 9 =
        // 0xE9.
        if (CharFunction.isDigit(c1))
            return c1 - '0';
        if (c1 >= 'a' && c1 <= 'f')
            return c1 + 10 - 'a';
        if (c1 >= 'A' && c1 <= 'F')
            return c1 + 10 - 'A';
        throw JsonException.withMessage(CharBuffer.join3("Invalid hexadecimal digit: ", CharFunction.unicodePlus(c1), "."));
    }

    private int parseHex4(char c1, char c2, char c3, char c4)
    {
        // Each digit is validated before any result is used, so one bad digit rejects the whole
        // escape.
        return parseHex1(c1) * 0x1000 + parseHex1(c2) * 0x100 + parseHex1(c3) * 0x10 + parseHex1(c4);
    }

    /**
     * Reads a JSON number.
     *
     * @param c1 first character.
     * @return a JSON number token.
     */
    private JsonNumberToken readNumber(char c1)
    {
        CharStream stream = this.stream;
        CharBuffer buffer = this.buffer;
        // The buffer is shared with readString(); it is cleared at the start of each token and its
        // content is copied by toString() before return.
        buffer.clear();

        char c = c1;
        if (c == '-')
        {
            buffer.add(c);
            c = (char)((int)stream.readChar() & 0xFFFF);
        }
        // A leading zero may not be followed by another digit, so "01" and "-01" are rejected
        // while "0", "0.5" and "-0e1" pass.
        if (c == '0')
        {
            buffer.add('0');
            c = (char)((int)stream.readChar() & 0xFFFF);
            if (CharFunction.isDigit(c))
                badNumber(buffer, c);
        }
        else
        if (c >= '1' && c <= '9')
        {
            buffer.add(c);
            c = (char)((int)stream.readChar() & 0xFFFF);
        }
        else
            badNumber(buffer, c);

        // For a leading '0' this loop does not run, because the digit check above has already
        // thrown.
        while (CharFunction.isDigit(c))
        {
            buffer.add(c);
            c = (char)((int)stream.readChar() & 0xFFFF);
        }

        if (c == '.')
        {
            buffer.add(c);
            c = (char)((int)stream.readChar() & 0xFFFF);
            // A '.' needs at least one digit after it, so "1." and "1.e5" fail.
            if (CharFunction.isDigit(c))
            {
                while (CharFunction.isDigit(c))
                {
                    buffer.add(c);
                    c = (char)((int)stream.readChar() & 0xFFFF);
                }
            }
            else
                badNumber(buffer, c);
        }

        if (c == 'e' || c == 'E')
        {
            buffer.add(c);
            c = (char)((int)stream.readChar() & 0xFFFF);
            if (c == '+' || c == '-')
            {
                buffer.add(c);
                c = (char)((int)stream.readChar() & 0xFFFF);
            }
            // An exponent needs at least one digit after an optional sign, so "1e" and "1e+" fail.
            if (CharFunction.isDigit(c))
            {
                while (CharFunction.isDigit(c))
                {
                    buffer.add(c);
                    c = (char)((int)stream.readChar() & 0xFFFF);
                }
            }
            else
                badNumber(buffer, c);
        }

        // The character that ended the number is pushed back for the next token; end of stream is
        // not pushed back so it will be read again as end of stream.
        if (c != END_STREAM)
            stream.undoRead(c);
        String representation = buffer.toString();

        // Shortcut for single numbers.
        if (representation.length() == 1)
        {
            switch (representation.charAt(0))
            {
                case '0':
                    return JsonNumberToken.ZERO;
                case '1':
                    return JsonNumberToken.ONE;
                case '2':
                    return JsonNumberToken.TWO;
                case '3':
                    return JsonNumberToken.THREE;
                case '4':
                    return JsonNumberToken.FOUR;
                case '5':
                    return JsonNumberToken.FIVE;
                case '6':
                    return JsonNumberToken.SIX;
                case '7':
                    return JsonNumberToken.SEVEN;
                case '8':
                    return JsonNumberToken.EIGHT;
                case '9':
                    return JsonNumberToken.NINE;
            }
        }

        return JsonNumberToken.of(representation);
    }

    /**
     * Read a JSON string.
     *
     * @return a JSON string token.
     */
    private JsonStringToken readString()
    {
        CharStream stream = this.stream;
        CharBuffer buffer = this.buffer;
        buffer.clear();

        boolean annotation = false;

        for (;;)
        {
            char ch = (char)((int)stream.readChar() & 0xFFFF);

            if (ch == '\uFFFF')
                throw JsonException.withMessage("Unterminated string.");

            // ------------------------------------------------------------------------------------
            // Plain characters.
            // ------------------------------------------------------------------------------------
            if (ch >= 'A' && ch != '\\')
            {
                buffer.add(ch);
                continue;
            }

            // Special characters 0x23='#'...0x3F='?'
            if (ch >= 0x23 && ch <= 0x3F)
            {
                buffer.add(ch);
                continue;
            }

            // Terminating quote.
            if (ch == '"')
            {
                // Shortcut for empty string and single characters up to 0xFF.
                int length = buffer.getLength();
                if (length == 0)
                    return JsonStringToken.EMPTY;
                if (length == 1)
                {
                    char one = buffer.get(0);
                    // Values up to 0xFF fit the 256-entry cache built by initSingleTokens(); for
                    // example "x" returns the cached token for 'x'.
                    if (one <= 0xFF)
                        return CACHE_SMALL_CHARACTERS.get(one);
                }

                if (!annotation)
                    return JsonStringToken.of(buffer.toString());

                return JsonStringTokenWithAnnotation.of(buffer.toString());
            }

            // ------------------------------------------------------------------------------------
            // String escape.
            // ------------------------------------------------------------------------------------
            if (ch == '\\')
            {
                ch = (char)((int)stream.readChar() & 0xFFFF);

                // The END_STREAM check here comes before the escape switch, so input ending right
                // after a backslash reports an unterminated escape rather than an invalid one.
                if (ch == '\uFFFF')
                    throw JsonException.withMessage("Unterminated string escape sequence.");

                switch (ch)
                {
                    default:
                        throw JsonException.withMessage(CharBuffer.join3("Invalid string escape character: ", CharFunction.unicodePlus(ch), "."));

                    case '"':
                    case '/':
                    {
                        buffer.add(ch);
                        continue;
                    }

                    case '\\':
                    {
                        buffer.add('\\');
                        continue;
                    }

                    case 'b':
                    {
                        buffer.add('\b');
                        continue;
                    }

                    case 'f':
                    {
                        buffer.add('\f');
                        continue;
                    }

                    case 'n':
                    {
                        buffer.add('\n');
                        continue;
                    }

                    case 'r':
                    {
                        buffer.add('\r');
                        continue;
                    }

                    case 't':
                    {
                        buffer.add('\t');
                        continue;
                    }

                    case 'u':
                    {
                        // Read 4 hexadecimal digits.
                        char h1 = (char)((int)stream.readChar() & 0xFFFF);
                        char h2 = (char)((int)stream.readChar() & 0xFFFF);
                        char h3 = (char)((int)stream.readChar() & 0xFFFF);
                        char h4 = (char)((int)stream.readChar() & 0xFFFF);

                        // Incomplete sequence.
                        if (h1 == END_STREAM ||
                            h2 == END_STREAM ||
                            h3 == END_STREAM ||
                            h4 == END_STREAM)
                        {
                            throw JsonException.withMessage("Unterminated unicode escape sequence.");
                        }
                        buffer.add((char)(parseHex4(h1, h2, h3, h4) & 0xFFFF));
                        continue;
                    }
                }
            }

            if (ch == '@')
            {
                buffer.add(ch);
                annotation = true;
                continue;
            }

            // Only raw control characters below 0x20 get this far and are rejected.
            if (ch >= 0x20)
            {
                buffer.add(ch);
                continue;
            }

            throw JsonException.withMessage(CharBuffer.join3("Invalid string character: ", CharFunction.unicodePlus(ch), "."));
        }
    }


    // =============================================================================================
    // Private state.
    // =============================================================================================

    /**
     * Single token cache.
     */
    private static JsonStringTokenList CACHE_SMALL_CHARACTERS = initSingleTokens();

    /**
     * Next token.
     */
    private JsonToken next;

    /**
     * Underlying character stream.
     */
    private CharStream stream;

    /**
     * Shared buffer for parsing strings and numbers.
     */
    private CharBuffer buffer;


    // =============================================================================================
    // Private construction.
    // =============================================================================================

    /**
     * Initializing constructor.
     */
    private JsonTokenStream()
    {
        // The stream is always replaced in create(); the empty stream keeps the field non-null in
        // between.
        stream = CharStream.empty;
        buffer = new CharBuffer();
    }

    /**
     * Returns a JSON token stream over some stream of JSON characters.
     *
     * @param stream a stream.
     * @return a JSON token stream over the stream of JSON characters.
     */
    private static JsonTokenStream create(CharStream stream)
    {
        JsonTokenStream tokenStream = new JsonTokenStream();
        tokenStream.stream = stream;
        return tokenStream;
    }
}
