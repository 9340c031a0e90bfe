package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CharFunction;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.UnicodeIdentifier;

/**
 * Simple SQL tokenizer with helpers for inspecting token lists.
 */
public class SimpleSQLParser {
    /**
     * Insert new line before specified string.
     *
     * @param s string to search for
     * @param list list to be updated.
     */
    public static void addNewlineBefore(String s, StringList list) {
        addNewlineBefore(s, list, false);
    }
    /**
     * Insert new line before specified string.
     *
     * @param s string to search for
     * @param list list to be updated.
     * @param anyLevel if true, search at any level, otherwise just at top-level
     */
    public static void addNewlineBefore(String s, StringList list, boolean anyLevel) {
        while (true) {
            // Searches from position 1, so a match at the first token is never prefixed. Each
            // prefixed token no longer equals s, so the loop moves past it and stops when nothing
            // is left to find.
            int i = anyLevel ? findAnyLevel(s, list, 1) : findTopLevel(s, list, 1);

            if (i == -1) {
                break;
            }
            list.set(i, CharBuffer.join2("\n", list.get(i)));
        }
    }
    /**
     * Find string at any level of nesting.
     *
     * @param s string to search for
     * @param list list to search
     */
    public static int findAnyLevel(String s, StringList list) {
        return findAnyLevel(s, list, 0);
    }
    /**
     * Find string at any level of nesting, starting at specified position.
     *
     * @param s string to search for
     * @param list list to search
     * @param start position in list at which to start searching
     */
    public static int findAnyLevel(String s, StringList list, int start) {
        s = StringFunction.toLowerCase(s);
        // Matching ignores case because both the target and each token are lower-cased.
        for (int i = 0, n = list.length(); i < n; i += 1) {
            String token = list.get(i);

            if (i >= start) {

                if (StringOperator.equal(StringFunction.toLowerCase(token), s)) {
                    return i;
                }
            }
        }
        return -1;
    }
    /**
     * Find string at top level.
     *
     * @param s string to search for
     * @param list list to search
     */
    public static int findTopLevel(String s, StringList list) {
        return findTopLevel(s, list, 0);
    }
    /**
     * Find string at top level, starting at specified position.
     *
     * @param s string to search for
     * @param list list to search
     * @param start position in list at which to start searching
     */
    public static int findTopLevel(String s, StringList list, int start) {
        s = StringFunction.toLowerCase(s);

        // Parentheses are only counted from start onward, so the nesting level is relative to
        // start; a token found there with unbalanced parentheses before it counts as top level.
        for (int i = 0, n = list.length(), level = 0; i < n; i += 1) {
            String token = list.get(i);

            if (i >= start) {

                if (StringOperator.equal(token, "(")) {
                    level += 1;
                } else if (StringOperator.equal(token, ")")) {
                    level -= 1;
                } else if (StringOperator.equal(StringFunction.toLowerCase(token), s) && level == 0) {
                    return i;
                }
            }
        }
        return -1;
    }
    /**
     * Check if string present at top level.
     *
     * @param s string to search for
     * @param list list to search
     */
    public static boolean hasTopLevel(String s, StringList list) {
        return findTopLevel(s, list) != -1;
    }
    /**
     * Return list of variables receiving output of SQL statement.
     *
     * @param list parsed tokens
     */
    public static StringList intoBindings(StringList list) {
        int into = findTopLevel("into", list);
        int from = findTopLevel("from", list);

        // Returns the shared empty list when there is no top-level "into", or when "from" is
        // missing or comes before it.
        if (into == -1 || from <= into) {
            return StringList.empty;
        }
        StringList list2 = new StringList();
        int next = into + 1;

        list = list.slice(next, from).trimAll().dropEmpty();
        for (int i = 0, n = list.length(); i < n; i += 1) {
            String term = list.get(i);

            // A term is kept only if it starts with a word character and is the last token or is
            // followed by a comma, which keeps single names and leaves out expressions.
            if (isWord(term) && (i + 1 == n || StringOperator.equal(list.get(i + 1), ","))) {
                list2.add(term);
            }
        }
        return list2;
    }
    /**
     * Return true if token is quoted.
     *
     * @param s token
     */
    private static boolean isQuoted(String s) {
        // The first and last characters must form a matching pair of quotes or brackets; a
        // single-character token is compared with itself. An empty string throws.
        String x = s.substring(0, 1);

        s = s.substring(s.length() - 1);
        return (StringOperator.equal(x, "\'") && StringOperator.equal(s, "\'")) ||
               (StringOperator.equal(x, "\"") && StringOperator.equal(s, "\"")) ||
               (StringOperator.equal(x, "[") && StringOperator.equal(s, "]"));
    }
    /**
     * Return true if token starts with a word character.
     *
     * @param value token
     */
    private static boolean isWord(String value) {
        // An empty token throws here, so callers pass only trimmed, non-empty tokens.
        char c = value.charAt(0);
        return wordStart(c);
    }
    /**
     * Return single string of tokens joined with minimal spaces.
     *
     * @param clause SQL clause
     */
    public static String joinTokensWithMinimalSpaces(String clause) {
        return joinTokensWithMinimalSpaces(clause, true);
    }
    /**
     * Return single string of tokens joined with minimal spaces.
     *
     * @param clause SQL clause
     * @param lowerCase if true, lower case keywords
     */
    public static String joinTokensWithMinimalSpaces(String clause, boolean lowerCase) {
        return tokens(clause, false, false, lowerCase).join("");
    }
    /**
     * Return single string of tokens joined with regular spaces.
     *
     * @param clause SQL clause
     */
    public static String joinTokensWithRegularSpaces(String clause) {
        return joinTokensWithRegularSpaces(clause, true);
    }
    /**
     * Return single string of tokens joined with regular spaces.
     *
     * @param clause SQL clause
     * @param lowerCase if true, lower case keywords
     */
    public static String joinTokensWithRegularSpaces(String clause, boolean lowerCase) {
        return tokens(clause, true, false, lowerCase).join("");
    }
    /**
     * Return list of columns from a select statement.
     *
     * @param list select tokens
     */
    public static StringList selectColumns(StringList list) {
        int select = findTopLevel("select", list);
        int from = findTopLevel("from", list);

        // Returns the shared empty list unless a top-level "select" comes before a top-level
        // "from".
        if (select == -1 || from <= select) {
            return StringList.empty;
        }
        StringList list2 = new StringList();
        int next = select + 1;

        // Whitespace tokens are trimmed and dropped so that a comma check looks at the next real
        // token.
        list = list.slice(next, from).trimAll().dropEmpty();
        for (int i = 0, n = list.length(), level = 0; i < n; i += 1) {
            String term = list.get(i);

            if (StringOperator.equal(term, "(")) {
                level += 1;
            } else if (StringOperator.equal(term, ")")) {
                level -= 1;
            } else if (level == 0 && (StringOperator.equal(term, "*") || isWord(term)) && (i + 1 == n || StringOperator.equal(list.get(i + 1), ","))) {
                list2.add(term);
            }
        }
        return list2;
    }
    /**
     * Split SQL clause into tokens.
     *
     * @param clause SQL clause
     * @param regularSpaces if true, also add a space after each comma
     * @param noSpaces if true, add no space tokens
     * @param lowerCase if true, lower case keywords
     */
    private static StringList tokens(String clause, boolean regularSpaces, boolean noSpaces, boolean lowerCase) {
        clause = StringFunction.trim(clause);

        CharBuffer buffer = new CharBuffer();
        char endChar = 0;
        int endMode = 0;
        int i = 0;
        int n = clause.length();
        StringList list = new StringList();

        while (i < n) {
            char c = clause.charAt(i++);

            // Inside a quoted or bracketed token every character is copied until the closing
            // character, so comment markers and spaces inside quotes are not treated specially.
            if (endMode != 0) {
                buffer.add(c);
                if (c == endChar) {
                    list.add(buffer.toString());
                    buffer.clear();
                    endMode = 0;
                }
            } else if (c == '-' && i < n && clause.charAt(i) == '-') {
                if (buffer.getLength() != 0) {
                    list.add(buffer.toString());
                    buffer.clear();
                }

                // A line comment is skipped up to the newline but not past it; the newline then
                // becomes a separator.
                while (i < n && clause.charAt(i) != '\n') {
                    i += 1;
                }
            } else if (c == '/' && i < n && clause.charAt(i) == '/') {
                if (buffer.getLength() != 0) {
                    list.add(buffer.toString());
                    buffer.clear();
                }

                while (i < n && clause.charAt(i) != '\n') {
                    i += 1;
                }
            } else if (c == '\'') {
                if (buffer.getLength() != 0) {
                    list.add(buffer.toString());
                    buffer.clear();
                }
                buffer.add(c);
                endMode = 1;
                endChar = c;
            } else if (c == '\"') {
                if (buffer.getLength() != 0) {
                    list.add(buffer.toString());
                    buffer.clear();
                }
                buffer.add(c);
                endMode = 1;
                endChar = c;
            } else if (c == '[') {
                if (buffer.getLength() != 0) {
                    list.add(buffer.toString());
                    buffer.clear();
                }
                buffer.add(c);
                // bracket followed by space, line break or brace is not a quoted name
                if (i >= n || (clause.charAt(i) != ' ' && clause.charAt(i) != '\r' && clause.charAt(i) != '\n' && clause.charAt(i) != '{')) {
                    endMode = 1;
                    endChar = ']';
                }
            } else if (c <= ' ') {
                // A run of whitespace collapses into one " " token, which is later trimmed away
                // and dropped; spaces in the output are added back by the rules below.
                if (buffer.getLength() > 0 && buffer.get(buffer.getLength() - 1) != ' ') {
                    list.add(buffer.toString());
                    buffer.clear();
                }
                buffer.add(' ');
            } else if (wordPart(c)) {
                // Word characters build up in the buffer, and the buffer is flushed only when the
                // previous character was not part of a word, so "a.b" yields "a", ".", "b".
                if (buffer.getLength() != 0 && !wordPart(buffer.get(buffer.getLength() - 1))) {
                    list.add(buffer.toString());
                    buffer.clear();
                }
                buffer.add(c);
            } else {
                if (buffer.getLength() != 0) {
                    list.add(buffer.toString());
                    buffer.clear();
                }
                buffer.add(c);
            }
        }
        // Flushes the final token, since the loop adds a token only when the next kind of
        // character starts.
        if (buffer.getLength() != 0) {
            list.add(buffer.toString());
        }
        StringList v = new StringList(list.length());

        for (i = 0, n = (list = list.trimAll().dropEmpty()).length(); i < n; i += 1) {
            String token = list.get(i);
            String tokenLC = token;
            // Only reserved words that start like words are lower-cased, and only when lowerCase
            // is true; identifiers keep their case.
            boolean isWord = wordStart(token.charAt(0));

            if (isWord && lowerCaseReservedWords.has(tokenLC = StringFunction.toLowerCase(token)) && lowerCase) {
                boolean group = StringOperator.equal(tokenLC, "group");

                // "group" and "order" are only lower-cased when followed by "by"
                if (group || StringOperator.equal(tokenLC, "order")) {
                    int j = i + 1;

                    group = !(j < n && StringFunction.equalsIgnoreCase(list.get(j), "by"));
                } else {
                    group = false;
                }
                if (!group) {
                    token = tokenLC;
                }
            }
            if (!v.isEmpty() && !noSpaces) {
                String prev = v.last();
                boolean prevIsWord =
                    wordStart(prev.charAt(0)) || isQuoted(prev);

                isWord = wordStart(token.charAt(0)) || isQuoted(token);
                // A space is added between two words, after ")" or "*" before a word, after "?"
                // unless a comma or ")" follows, after a comma when regularSpaces is set, and
                // before "(" or ":" when a word comes before it. For example, "select a,b from t"
                // gives "select a,b from t" with minimal spaces and "select a, b from t" with
                // regular spaces.
                boolean blank =
                    (((StringOperator.equal(prev, ")") || StringOperator.equal(prev, "*")) && isWord) ||
                     (StringOperator.equal(prev, "?") && StringOperator.notEqual(token, ",") && StringOperator.notEqual(token, ")")) ||
                     (regularSpaces && StringOperator.equal(prev, ","))) ||
                    ((StringOperator.equal(token, "(") || StringOperator.equal(token, ":")) && prevIsWord) ||
                    (isWord && prevIsWord);
                if (blank) {
                    v.add(" ");
                }
            }
            v.add(token);
        }
        return v;
    }
    /**
     * Return list of tokens with minimal spaces.
     *
     * @param clause SQL clause
     */
    public static StringList tokensWithMinimalSpaces(String clause) {
        return tokensWithMinimalSpaces(clause, true);
    }
    /**
     * Return list of tokens with minimal spaces.
     *
     * @param clause SQL clause
     * @param lowerCase if true, lower case keywords
     */
    public static StringList tokensWithMinimalSpaces(String clause, boolean lowerCase) {
        return tokens(clause, false, false, lowerCase);
    }
    /**
     * Return list of tokens with regular spaces.
     *
     * @param clause SQL clause
     */
    public static StringList tokensWithRegularSpaces(String clause) {
        return tokensWithRegularSpaces(clause, true);
    }
    /**
     * Return list of tokens with regular spaces.
     *
     * @param clause SQL clause
     * @param lowerCase if true, lower case keywords
     */
    public static StringList tokensWithRegularSpaces(String clause, boolean lowerCase) {
        return tokens(clause, true, false, lowerCase);
    }
    /**
     * Return list of tokens without spaces.
     *
     * @param clause SQL clause
     */
    public static StringList tokensWithoutSpaces(String clause) {
        return tokensWithoutSpaces(clause, true);
    }
    /**
     * Return list of tokens without spaces.
     *
     * @param clause SQL clause
     * @param lowerCase if true, lower case keywords
     */
    public static StringList tokensWithoutSpaces(String clause, boolean lowerCase) {
        return tokens(clause, false, true, lowerCase);
    }
    /**
     * Return true if character can appear in a word.
     *
     * @param c character
     */
    private static boolean wordPart(char c) {
        // Quote and bracket characters count as word characters, so a name followed directly by a
        // bracket stays in one token.
        return (UnicodeIdentifier.isValidCharacter(c) || c == '@' || c == '\"' || c == '[' || c == ']');
    }
    /**
     * Return true if character can appear at word start.
     *
     * @param c character
     */
    private static boolean wordStart(char c) {
        // Digits may start a word here, so numeric literals are spaced like identifiers.
        return (UnicodeIdentifier.isValidLeadingCharacter(c) || c == '@' || c == '\"' || c == '[' || CharFunction.isDigit(c));
    }
    /** SQL keywords that are converted to lower case */
    private static StringSet lowerCaseReservedWords = new StringSet(21).addThis("and").addThis("as").addThis("by").addThis("delete").addThis("distinct").addThis("exists").addThis("from").addThis("group").addThis("having").addThis("in").addThis("insert").addThis("into").addThis("not").addThis("or").addThis("order").addThis("select").addThis("set").addThis("union").addThis("update").addThis("values").addThis("where");
}
