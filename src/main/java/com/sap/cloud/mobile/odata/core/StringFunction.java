package com.sap.cloud.mobile.odata.core;

import com.sap.cloud.mobile.odata.StringValue;

/**
 * {@code StringFunction} is the closure of functions for operating on strings.
 */
public abstract class StringFunction {

  /**
   * Returns the concatenation of strings.
   */
  public static String join(
    /** Strings to concatenate */
    final String... strings)
  {
    // The capacity is only a sizing hint; a null entry counts as 4 characters, the length of the
    // text "null".
    int capacity = 0;
    for (final String string : strings) {
      capacity += NullableString.lengthWithDefault(string, 4);
    }
    final CharBuffer result = new CharBuffer(capacity);
    for (final String string : strings) {
      result.append(string);
    }
    return result.toString();
  }

  /**
   * Returns the substring after the first occurrence of {@code search}.
   */
  public static String afterFirst(
    final String string,
    /** Substring to match */
    final String search)
  {
    // An empty search matches at index 0, so the whole string is returned.
    final int index = indexOf(string, search);
    return index == -1 ? "" : substring(string, index + search.length());
  }

  /**
   * Returns the substring after the last occurrence of {@code search}.
   */
  public static String afterLast(
    final String string,
    /** Substring to match */
    final String search)
  {
    // An empty search matches at the end, so the result is the empty string.
    final int index = lastIndexOf(string, search);
    return index == -1 ? "" : substring(string, index + search.length());
  }

  /**
   * Returns the substring before the first occurrence of {@code search}.
   */
  public static String beforeFirst(
    final String string,
    /** Substring to match */
    final String search)
  {
    final int index = indexOf(string, search);
    // When search is absent the input is returned unchanged, unlike afterFirst which returns the
    // empty string.
    return index != -1 ? substring(string, 0, index) : string;
  }

  /**
   * Returns the substring before the last occurrence of {@code search}.
   */
  public static String beforeLast(
    final String string,
    /** Substring to match */
    final String search)
  {
    final int index = lastIndexOf(string, search);
    return index != -1 ? substring(string, 0, index) : string;
  }

  /**
   * Same as StringOperator::compare.
   * @see StringOperator#compare
   */
  public static int compareTo(
    final String string,
    /** Comparand */
    final String compareTo)
  {
    return StringOperator.compare(string, compareTo);
  }

  /**
   * Return {@code true} iff this string ends with {@code search}.
   */
  public static boolean endsWith(
    final String string,
    /** Substring to match */
    final String search)
  {
    return endsWith(string, search, Integer.MAX_VALUE);
  }

  /**
   * Return {@code true} iff this string ends with {@code search}, searching only up to (not including) the position {@code before}.
   */
  public static boolean endsWith(
    final String string,
    /** Substring to match */
    final String search,
    /** The position to end searching */
    final int before)
  {
    final int sourceLength = string.length();
    // The before position is clamped to 0..length, so a negative value means an empty window and a
    // huge value means the whole string.
    final int sourceIndex = IntMath.min(sourceLength, IntMath.max(0, before));
    final int searchLength = search.length();
    // An empty search always matches, even when before is 0.
    if (searchLength > sourceIndex) return false;
    final int offset = sourceIndex - searchLength;
    // Naive matching with early termination; quadratic in the worst case.
    for (int i = 0; i < searchLength; i++) {
      if (string.charAt(offset + i) != search.charAt(i)) return false;
    }
    return true;
  }

  /**
   * Same as StringOperator::equalIgnoreCase.
   * @see StringOperator#equalIgnoreCase
   */
  public static boolean equalsIgnoreCase(
    final String string,
    /** Comparand */
    final String other)
  {
    return StringOperator.equalIgnoreCase(string, other);
  }

  /**
   * Callers must pass bounds already clamped to 0..length; only inverted ranges are tolerated
   * here.
   */
  private static String getRange(final String string, final int beg, final int end) {
    // An empty or inverted range yields the empty string.
    return beg >= end ? "" : string.substring(beg, end);
  }

  /**
   * Returns a hash code for this string using the Pearson hash.
   * @see PearsonHashing#hashString
   */
  public static int hashCode(
    final String string)
  {
    return PearsonHashing.hashString(string);
  }

  /**
   * Returns the string with HTML unsafe characters replaced by HTML entities.
   */
  public static String htmlEscape(
    final String string)
  {
    final int sourceLength = string.length();
    final CharBuffer result = new CharBuffer(sourceLength);
    char me;  // Source character
    for (int i = 0; i < sourceLength; i++) {
      me = string.charAt(i);
      switch (me) {
        case '\'':
          result.append("&#39;");
          break;
        case '"':
          result.append("&#34;");
          break;
        case '\u003C':
          result.append("&#60;");
          break;
        case '\u003E':
          result.append("&#62;");
          break;
        case '\u0026':
          result.append("&#38;");
          break;
        default:
          result.add(me);
      }
    }
    return result.toString();
  }

  /**
   * Returns {@code true} iff the string contains {@code search}.
   */
  public static boolean includes(
    final String string,
    /** Substring to match */
    final String search)
  {
    return includes(string, search, 0);
  }

  /**
   * Returns {@code true} iff the string contains {@code search}, starting at {@code from}.
   */
  public static boolean includes(
    final String string,
    /** Substring to match */
    final String search,
    /** The position to start searching */
    final int from)
  {
    return indexOf(string, search, from) != -1;
  }

  /**
   * Returns {@code true} iff the string includes any character of {@code oneOf}.
   */
  public static boolean includesAny(
    final String string,
    /** Characters to match */
    final String oneOf)
  {
    return indexOfAny(string, oneOf) != -1;
  }

  /**
   * Returns {@code true} iff the string contains the character {@code search}.
   */
  public static boolean includesChar(
    final String string,
    /** Character to match */
    final char search)
  {
    return includesChar(string, search, 0);
  }

  /**
   * Returns {@code true} iff the string contains the character {@code search}, starting at {@code from}.
   */
  public static boolean includesChar(
    final String string,
    /** Character to match */
    final char search,
    /** The position to start searching */
    final int from)
  {
    return indexOfChar(string, search, from) != -1;
  }

  /**
   * Returns the index of the first occurrence of {@code search} from the beginning of the string or -1.
   */
  public static int indexOf(
    final String string,
    /** Substring to match */
    final String search)
  {
    return indexOf(string, search, 0);
  }

  /**
   * Returns the index of the first occurrence of {@code search} starting at {@code from} or -1.
   */
  public static int indexOf(
    final String string,
    /** Substring to match */
    final String search,
    /** The position to start searching */
    final int from)
  {
    // An empty search matches at the clamped start position.
    final int sourceLength = string.length();
    // A from beyond the end is clamped to the length, so an empty search can match at the end but
    // a non-empty one cannot.
    final int sourceIndex = IntMath.min(sourceLength, IntMath.max(0, from));
    if (search.length() == 0) return sourceIndex;
    return string.indexOf(search, sourceIndex);
  }

  /**
   * Returns the index of the first occurrence of any member of {@code oneOf} from the beginning of the string or -1.
   */
  public static int indexOfAny(
    final String string,
    /** Characters to match */
    final String oneOf)
  {
    return indexOfAny(string, oneOf, 0);
  }

  /**
   * Returns the index of the first occurrence of any member of {@code oneOf} starting at {@code from} or -1.
   */
  public static int indexOfAny(
    final String string,
    /** Characters to match */
    final String oneOf,
    /** The position to start searching */
    final int from)
  {
    final int sourceLength = string.length();
    final int setLength = oneOf.length();
    // Each character is checked against every member of oneOf, costing source length times set
    // length; an empty oneOf never matches.
    int sourceIndex = IntMath.min(sourceLength, IntMath.max(0, from));
    while (sourceIndex < sourceLength) {
      final char me = string.charAt(sourceIndex);
      for (int j = 0; j < setLength; ++j) {
        if (me == oneOf.charAt(j)) return sourceIndex;
      }
      ++sourceIndex;
    }
    return -1;
  }

  /**
   * Returns the index of the first occurrence of the character {@code search} from the beginning of the string or -1.
   */
  public static int indexOfChar(
    final String string,
    /** Character to match */
    final char search)
  {
    return indexOfChar(string, search, 0);
  }

  /**
   * Returns the index of the first occurrence of the character {@code search} starting at {@code from} or -1.
   */
  public static int indexOfChar(
    final String string,
    /** Character to match */
    final char search,
    /** The position to start searching */
    final int from)
  {
    final int sourceLength = string.length();
    final int sourceIndex = IntMath.min(sourceLength, IntMath.max(0, from));
    return string.indexOf(search, sourceIndex);
  }

  /**
   * Returns the string with {@code insert} inserted at position {@code at}.
   */
  public static String insert(
    final String string,
    /** Substring to insert */
    final String insert,
    /** The position where insertion begins */
    final int at)
  {
    final int sourceLength = string.length();
    // An at of 0 or less inserts at the front, and an at of the length or more appends, so
    // out-of-range positions never throw.
    if (at <= 0) return CharBuffer.join2(insert, string);
    if (at >= sourceLength) return CharBuffer.join2(string, insert);
    return CharBuffer.join3(getRange(string, 0, at), insert, getRange(string, at, sourceLength));
  }

  /**
   * Returns the index of the last occurrence of {@code search} or -1.
   */
  public static int lastIndexOf(
    final String string,
    /** Substring to match */
    final String search)
  {
    return lastIndexOf(string, search, Integer.MAX_VALUE);
  }

  /**
   * Returns the index of the last occurrence of {@code search} or -1, searching only up to (not including) the position {@code before}.
   */
  public static int lastIndexOf(
    final String string,
    /** Substring to match */
    final String search,
    /** The position to end searching */
    final int before)
  {
    final int sourceLength = string.length();
    final int searchLength = search.length();
    // The largest start index is length minus search length; with "abc" and "bc" that is 1, so
    // "bc" at index 1 is still found when before is 2.
    final int searchIndex = IntMath.min(sourceLength - searchLength, IntMath.max(-1, before));
    // An empty search returns the clamped position itself, which can be -1 when before is
    // negative.
    if (searchLength == 0) return searchIndex;
    return string.lastIndexOf(search, searchIndex);
  }

  /**
   * Returns the index of the last occurrence of any member of {@code oneOf} or -1.
   */
  public static int lastIndexOfAny(
    final String string,
    /** Characters to match */
    final String oneOf)
  {
    return lastIndexOfAny(string, oneOf, Integer.MAX_VALUE);
  }

  /**
   * Returns the index of the last occurrence of any member of {@code oneOf} or -1, searching only up to (not including) the position {@code before}.
   */
  public static int lastIndexOfAny(
    final String string,
    /** Characters to match */
    final String oneOf,
    /** The position to end searching */
    final int before)
  {
    final int sourceLength = string.length();
    final int setLength = oneOf.length();
    // Starts at before itself, or at the last character when before is past the end; a before of
    // -1 or less searches nothing.
    int sourceIndex = IntMath.min(sourceLength - 1, IntMath.max(-1, before));
    while (sourceIndex >= 0) {
      final char me = string.charAt(sourceIndex);
      for (int j = 0; j < setLength; ++j) {
        if (me == oneOf.charAt(j)) return sourceIndex;
      }
      --sourceIndex;
    }
    return -1;
  }

  /**
   * Returns the index of the last occurrence of the character {@code search} from the end of the string or -1.
   */
  public static int lastIndexOfChar(
    final String string,
    /** Character to match */
    final char search)
  {
    return lastIndexOfChar(string, search, Integer.MAX_VALUE);
  }

  /**
   * Returns the index of the last occurrence of the character {@code search} from the end of the string before {@code before} or -1.
   */
  public static int lastIndexOfChar(
    final String string,
    /** Character to match */
    final char search,
    /** The position to end searching */
    final int before)
  {
    final int sourceLength = string.length();
    // Clamped to -1..length-1 before String.lastIndexOf, so a negative before always yields -1.
    final int sourceIndex = IntMath.min(sourceLength - 1, IntMath.max(-1, before));
    return string.lastIndexOf(search, sourceIndex);
  }

  /**
   * Returns a string with the case of the first letter lowered.
   */
  public static String lowerFirst(
    final String string)
  {
    final int sourceLength = string.length();
    final CharBuffer result = new CharBuffer(sourceLength);
    char me;  // Source character
    if (sourceLength > 0) {
      me = string.charAt(0);
      if (CharFunction.isLowerCase(me)) {
        // The input is returned unchanged when the first character is already lower case, avoiding
        // a copy.
        return string;
      } else {
        me = CharFunction.toLowerCase(me);
      }
      result.add(me);
    }
    for (int i = 1; i < sourceLength; i++) {
      me = string.charAt(i);
      result.add(me);
    }
    return result.toString();
  }

  /**
   * Left-pads the string to length {@code to} using one space per character.
   */
  public static String padLeft(
    final String string,
    /** The length of the new string */
    final int to)
  {
    return padLeft(string, to, " ");
  }

  /**
   * Left-pads the string to length {@code to} using the characters of {@code with} repeatedly and cyclically.
   */
  public static String padLeft(
    final String string,
    /** The length of the new string */
    final int to,
    /** The padding substring */
    final String with)
  {
    final int withLength = with.length();
    // An empty padding string would never shorten fillLength, so padding is skipped to avoid an
    // endless loop.
    if (withLength == 0) return string;
    final CharBuffer result = new CharBuffer(to);
    // When the string is already at least to characters long, nothing is added and the string is
    // not truncated.
    int fillLength = to - string.length();
    while (fillLength > 0) {
      // The last partial copy uses the start of with; padding "7" to 4 with "ab" gives "aba7".
      if (withLength > fillLength) {
        result.append(StringFunction.substring(with, 0, fillLength));
        break;
      } else {
        result.append(with);
        fillLength -= withLength;
      }
    }
    result.append(string);
    return result.toString();
  }

  /**
   * Right-pads the string to length {@code to} using one space per character.
   */
  public static String padRight(
    final String string,
    /** The length of the new string */
    final int to)
  {
    return padRight(string, to, " ");
  }

  /**
   * Right-pads the string to length {@code to} using the characters of {@code with} repeatedly and cyclically.
   */
  public static String padRight(
    final String string,
    /** The length of the new string */
    final int to,
    /** The padding substring */
    final String with)
  {
    final int withLength = with.length();
    if (withLength == 0) return string;
    final CharBuffer result = new CharBuffer(to);
    int fillLength = to - string.length();
    // The string goes first, then the padding, which mirrors padLeft.
    result.append(string);
    while (fillLength > 0) {
      if (withLength > fillLength) {
        result.append(StringFunction.substring(with, 0, fillLength));
        break;
      } else {
        result.append(with);
        fillLength -= withLength;
      }
    }
    return result.toString();
  }

  /**
   * Returns the percent-decoded representation.
   */
  public static String percentDecode(
    final String string)
  {
    final int sourceLength = string.length();
    final ByteBuffer result = new ByteBuffer(sourceLength);
    char me;  // Source character
    int i = 0;  // Source index
    while (i < sourceLength) {
      me = string.charAt(i);
      // A '%' needs two following characters, but the test i + 2 < length rejects a final "%41" at
      // the very end; such text and a '%' without two hex digits are dropped, not kept as literal
      // text.
      if ((me == '%') && ((i + 2) < sourceLength)) {
        final char c1 = string.charAt(i + 1);
        final char c2 = string.charAt(i + 2);
        if (CharFunction.isHexDigit(c1) && CharFunction.isHexDigit(c2)) {
          final int b = (16 * Base16Binary.getCharAsInt(c1)) + Base16Binary.getCharAsInt(c2);
          // Decoded bytes are collected and only turned into text at the end, so multi-byte UTF-8
          // sequences such as "%C3%A9" come out as one character.
          result.add((byte)(b));
          i += 2;
        }
      } else {
        // Non-'%' characters are cast to a byte, so only characters up to U+00FF survive
        // unchanged.
        result.add((byte)me);
      }
      ++i;
    }
    return UTF8.toString(result.toBinary());
  }

  /**
   * Returns the percent-encoded representation.
   */
  public static String percentEncode(
    final String string)
  {
    final byte[] source = UTF8.toBinary(string);
    final int sourceLength = source.length;
    final CharBuffer result = new CharBuffer(sourceLength);
    byte by;  // Source byte
    char me;  // Source character
    int u;  // Source unsigned code
    int q, r;  // Quotient, remainder
    for (int i = 0; i < sourceLength; i++) {
      by = source[i];
      // Bytes of multi-byte UTF-8 sequences are 0x80 or higher, so they never count as unreserved
      // and are always encoded.
      me = (char)(0xff & by);  // UTF-8 decoding not needed for the ASCII distinction
      if (CharFunction.isUnreservedInURI(me)) {
        result.add(me);
        continue;
      }
      u = ByteFunction.toUnsigned(by);
      // The byte is split into two hex digits; 0xE9 gives q 14 and r 9, written as "%E9" if
      // getIntAsChar yields upper case.
      q = u / 16;
      r = u % 16;
      result.add('%');
      result.add(Base16Binary.getIntAsChar(q));
      result.add(Base16Binary.getIntAsChar(r));
    }
    return result.toString();
  }

  /**
   * Returns the "normalized" percent representation in which percent-encoded unreserved characters are represented by themselves and the other percent sequences use uppercase hexadecimal digits.
   */
  public static String percentNormal(
    final String string)
  {
    final int sourceLength = string.length();
    final CharBuffer result = new CharBuffer(sourceLength);
    char me;  // Source character
    int i = 0;  // Source index
    while (i < sourceLength) {
      me = string.charAt(i);
      if ((me == '%') && ((i + 2) < sourceLength)) {
        final char c1 = string.charAt(i + 1);
        final char c2 = string.charAt(i + 2);
        if (CharFunction.isHexDigit(c1) && CharFunction.isHexDigit(c2)) {
          final int b = (16 * Base16Binary.getCharAsInt(c1)) + Base16Binary.getCharAsInt(c2);
          // Only printable ASCII from 0x21 to 0x7E is considered for decoding back to a literal
          // character.
          if ((b > 0x20) && (b < 0x7F)) {
            final char ch = (char)(0xffff & b);
            if (CharFunction.isUnreservedInURI(ch)) {
              result.add(ch);
              i += 3;
              continue;
            }
          }
        }
        // Keep the percent sequence, with the following two characters in upper case.
        result.add(me);
        // A '%' without two hex digits still consumes and upper-cases the next two characters.
        result.add(CharFunction.toUpperCase(c1));
        result.add(CharFunction.toUpperCase(c2));
        i += 3;
        continue;
      }
      result.add(me);
      ++i;
    }
    return result.toString();
  }

  /**
   * Returns the name in camel case by converting a name like {@code "fooBar_baz"} to {@code "fooBarBaz"} or {@code "FooBarBaz"}.
   * A trailing {@code "Id"} becomes {@code "ID"}.
   */
  public static String prettyName(
    final String string,
    /**
     * {@code true} to convert 'fooBar_baz' to 'FooBarBaz',
     * or {@code false} to convert 'fooBar_baz' to 'fooBarBaz'
     */
    final boolean withInitialCaps)
  {
    // The "Id" to "ID" rule runs before the underscore and case rules below.
    final String temp = endsWith(string, "Id") ? CharBuffer.join2(slice(string, 0, -2), "ID") : string;

    boolean doLower = !withInitialCaps;

    // Count the underscores, lowercase letters and digits.
    int dashCount = 0;
    int lowerCount = 0;
    int digitCount = 0;
    final int tempLength = temp.length();
    char c;
    for (int t = 0; t < tempLength; ++t) {
      c = temp.charAt(t);
      if (c == '_') {
        ++dashCount;
      } else if (CharFunction.isLowerCase(c)) {
        ++lowerCount;
      } else if (CharFunction.isDigit(c)) {
        ++digitCount;
      }
    }

    // All chars are underscores, return a single underscore
    if (dashCount == tempLength) return "_";

    // All chars are underscores or digits, then return original
    if ((dashCount + digitCount) == tempLength)
      return temp;

    // Make all lowercase if there are no lowercase letters.
    String attr = (lowerCount == 0) ? toLowerCase(temp) : temp;

    // Trim leading and trailing underscores.
    while (startsWith(attr, "_")) {
      attr = removePrefix(attr, "_");
    }
    while (endsWith(attr, "_")) {
      attr = removeSuffix(attr, "_");
    }

    // Build the string
    final CharBuffer sb = new CharBuffer();
    char C;
    int i = 0;
    final int length = attr.length();
    while (i < length) {
      C = attr.charAt(i);
      if (CharFunction.isUpperCase(C)) {
        // An uppercase letter followed by a lowercase one keeps its case from here on
        final boolean isNotLast = ((i + 1) < length);
        // While doLower holds, a leading run of capitals is lowered; "URLPath" with lowercase
        // initial becomes "urlPath".
        if (i > 0 && isNotLast && CharFunction.isLowerCase(attr.charAt(i + 1))) {
          doLower = false;
        }
        if (doLower) {
          C = CharFunction.toLowerCase(C);
        }
        sb.add(C);
      } else {
        // Skip underscores and upper-case the character that follows them
        while (C == '_' && ++i != length) {
          C = CharFunction.toUpperCase(attr.charAt(i));
        }
        sb.add(C);
        doLower = false;
      }
      ++i;
    }

    // Make the first letter upper case if desired
    final String result = sb.toString();
    // Initial caps are applied last, after doLower may have lowered the first letter.
    return withInitialCaps ? upperFirst(result) : result;
  }

  /**
   * Removes {@code prefix} if present.
   */
  public static String removePrefix(
    final String string,
    /** Prefix to look for */
    final String prefix)
  {
    return startsWith(string, prefix) ? substring(string, prefix.length()) : string;
  }

  /**
   * Removes {@code suffix} if present.
   */
  public static String removeSuffix(
    final String string,
    /** Suffix to look for */
    final String suffix)
  {
    return endsWith(string, suffix) ? substring(string, 0, string.length() - suffix.length()) : string;
  }

  /**
   * Returns the concatenation of {@code repeat} occurrences of the string.
   */
  public static String repeat(
    final String string,
    final int repeat)
  {
    // A negative repeat sizes the buffer at 0 and the loop runs no times, giving the empty string.
    final CharBuffer result = new CharBuffer(string.length() * IntMath.max(0, repeat));
    for (int i = 0; i < repeat; i++) {
      result.append(string);
    }
    return result.toString();
  }

  /**
   * Returns the string with all occurrences of {@code search} replaced with {@code replace}.
   */
  public static String replaceAll(
    final String string,
    /** Substring to find */
    final String search,
    /** Substring to substitute */
    final String replace)
  {
    char searchChar = '\0';
    final int searchLength = search.length();
    // An empty search would match at every position without moving on, so the string is returned
    // as it is.
    if (searchLength == 0) return string;
    if (searchLength == 1) searchChar = search.charAt(0);
    final CharBuffer result;

    // First find the search string to see if any replacement is needed at all.
    int a = searchLength == 1 ? indexOfChar(string, searchChar, 0) : indexOf(string, search, 0);
    if (a == -1) return string;
    // The capacity covers one replacement; the buffer has to grow when there are more.
    result = new CharBuffer(string.length() + replace.length() - searchLength);

    // Replace the (possibly multiple) search strings with the replacement string.
    int b = 0;
    while (a != -1) {
      result.append(substring(string, b, a));
      result.append(replace);
      // Searching resumes after the match, so occurrences never overlap; "aaa" with "aa" replaced
      // by "b" gives "ba".
      b = a + searchLength;
      a = searchLength == 1 ? indexOfChar(string, searchChar, b) : indexOf(string, search, b);
    }
    result.append(substring(string, b));
    return result.toString();
  }

  /**
   * Returns the string with the first occurrence of {@code search} replaced with {@code replace}.
   */
  public static String replaceFirst(
    final String string,
    /** Substring to find */
    final String search,
    /** Substring to substitute */
    final String replace)
  {
    final int a = indexOf(string, search);
    return a != -1 ? CharBuffer.join3(substring(string, 0, a), replace, substring(string, a + search.length())) : string;
  }

  /**
   * Returns the string with the last occurrence of {@code search} replaced with {@code replace}.
   */
  public static String replaceLast(
    final String string,
    /** Substring to find */
    final String search,
    /** Substring to substitute */
    final String replace)
  {
    final int a = lastIndexOf(string, search);
    return a != -1 ? CharBuffer.join3(substring(string, 0, a), replace, substring(string, a + search.length())) : string;
  }

  /**
   * Returns substring starting at {@code beg} and extending to the end of the string (equivalent to {@code slice(string, beg, Integer.MAX_VALUE)}).
   */
  public static String slice(
    final String string,
    /** The beginning position of the substring */
    final int beg)
  {
    return slice(string, beg, Integer.MAX_VALUE);
  }

  /**
   * Returns substring starting at {@code beg} and ending with the element before {@code end}.
   */
  public static String slice(
    final String string,
    /** The beginning position of the substring */
    final int beg,
    /** The end position of the substring */
    final int end)
  {
    final int sourceLength = string.length();
    // Negative positions count from the end; with length 5, slice(s, -2) starts at 3.
    int beg2 = beg < 0 ? beg + sourceLength : beg;
    beg2 = IntMath.min(sourceLength, IntMath.max(0, beg2));
    int end2 = end < 0 ? end + sourceLength : end;
    end2 = IntMath.min(sourceLength, IntMath.max(0, end2));
    // The full range returns the same String instance instead of a copy.
    if ((beg2 == 0) && (end2 == sourceLength)) return string;
    return getRange(string, beg2, end2);
  }

  /**
   * Returns {@code true} iff the string starts with {@code search}.
   */
  public static boolean startsWith(
    final String string,
    /** Substring to match */
    final String search)
  {
    return startsWith(string, search, 0);
  }

  /**
   * Returns {@code true} iff the string starts with {@code search}, starting at {@code from}.
   */
  public static boolean startsWith(
    final String string,
    /** Substring to match */
    final String search,
    /** The position to start searching */
    final int from)
  {
    final int sourceIndex = IntMath.max(0, from);
    final int sourceLength = string.length();
    final int searchLength = search.length();
    // A from beyond the end gives a negative remaining length, so only an empty search can match
    // there.
    if (searchLength > (sourceLength - sourceIndex)) return false;
    for (int i = 0; i < searchLength; i++) {
      if (string.charAt(sourceIndex + i) != search.charAt(i)) return false;
    }
    return true;
  }

  /**
   * Returns substring starting at {@code start} and extending to the end of the string (equivalent to {@code substr(string, start, Integer.MAX_VALUE)}).
   */
  public static String substr(
    final String string,
    /** The beginning position of the substring */
    final int start)
  {
    return substr(string, start, Integer.MAX_VALUE);
  }

  /**
   * Returns substring starting at {@code start} with {@code length} elements.
   */
  public static String substr(
    final String string,
    /** The beginning position of the substring */
    final int start,
    /** The length of the substring */
    final int length)
  {
    final int sourceLength = string.length();
    int beg2 = start < 0 ? start + sourceLength : start;
    beg2 = IntMath.min(sourceLength, IntMath.max(0, beg2));
    // A negative length gives the empty string; a start past the end also gives the empty string.
    int sublen = IntMath.min(sourceLength, IntMath.max(0, length));
    int end2 = beg2 + sublen;
    end2 = IntMath.min(sourceLength, end2);
    if ((beg2 == 0) && (end2 == sourceLength)) return string;
    return getRange(string, beg2, end2);
  }

  /**
   * Returns substring starting at {@code beg} and extending to the end of the string (equivalent to {@code substring(string, beg, Integer.MAX_VALUE)}).
   */
  public static String substring(
    final String string,
    /** The beginning position of the substring */
    final int beg)
  {
    return substring(string, beg, Integer.MAX_VALUE);
  }

  /**
   * Returns substring starting at {@code beg} and ending with the element before {@code end}.
   */
  public static String substring(
    final String string,
    /** The beginning position of the substring */
    final int beg,
    /** The end position of the substring */
    final int end)
  {
    final int sourceLength = string.length();
    final int beg2 = IntMath.min(sourceLength, IntMath.max(0, beg));
    final int end2 = IntMath.min(sourceLength, IntMath.max(0, end));
    if ((beg2 == 0) && (end2 == sourceLength)) return string;
    return getRange(string, beg2, end2);
  }

  /**
   * Copy to a Java {@code Object}, upgrading to {@code StringValue}.
   */
  public static Object toAny(
    final String string)
  {
    return StringValue.of(string);
  }

  /**
   * Copies scalar values into a binary array.
   */
  public static byte[] toBinary(
    final String string)
  {
    // Each char is truncated to its low byte.
    final int count = string.length();
    final ByteBuffer binary = new ByteBuffer(count);
    for (int index = 0; index < count; index++) {
      // Characters above U+00FF lose their high byte, so this is not UTF-8 encoding.
      binary.add((byte)string.charAt(index));
    }
    return binary.toBinary();
  }

  /**
   * Returns the first character, or {@code '\0'} if the string is empty.
   */
  public static char toChar(
    final String string)
  {
    if (string.length() == 0) {
      return '\0';
    }
    return string.charAt(0);
  }

  /**
   * Returns the JSON representation.
   */
  public static String toJSON(
    final String string)
  {
    final int sourceLength = string.length();
    char me;  // Source character
    final CharBuffer result = new CharBuffer(sourceLength + 2);
    result.add('"');
    for (int i = 0; i < sourceLength; i++) {
      me = string.charAt(i);
      if (me == '"') {
        result.add('\\');
        result.add('"');
      } else if (me == '\\') {
        result.add('\\');
        result.add('\\');
      } else if ((me < '\u0020') || ((me >= '\u007F') && (me <= '\u009F'))) {
        switch (me) {
          case '\b':
            result.add('\\');
            result.add('b');
            break;
          case '\f':
            result.add('\\');
            result.add('f');
            break;
          case '\n':
            result.add('\\');
            result.add('n');
            break;
          case '\r':
            result.add('\\');
            result.add('r');
            break;
          case '\t':
            result.add('\\');
            result.add('t');
            break;
          default:
            result.add('\\');
            result.add('u');
            int c4 = me % 16;
            int t = me / 16;
            int c3 = t % 16;
            t = t / 16;
            int c2 = t % 16;
            int c1 = t / 16;
            result.add(Base16Binary.getIntAsChar(c1));
            result.add(Base16Binary.getIntAsChar(c2));
            result.add(Base16Binary.getIntAsChar(c3));
            result.add(Base16Binary.getIntAsChar(c4));
            break;
        }
      } else {
        result.add(me);
      }
    }
    result.add('"');
    return result.toString();
  }

  /**
   * Same as {@code string.toLowerCase()}
   */
  public static String toLowerCase(
    final String string)
  {
    // Uses the default locale, so results can differ by locale.
    return string.toLowerCase();
  }

  /**
   * Same as {@code string.toUpperCase()}
   */
  public static String toUpperCase(
    final String string)
  {
    return string.toUpperCase();
  }

  /**
   * Remove all whitespace leading and trailing the string.
   */
  public static String trim(
    final String string)
  {
    final int length = string.length();
    int ti = 0;
    char TC = 0;
    for (ti = 0; ti < length; ti++) {
      TC = string.charAt(ti);
      if (!CharFunction.isWhitespace(TC)) {
        break;
      }
    }
    int te = length;
    // When the whole string is whitespace, te stops at 0 while ti equals the length, and the
    // inverted range gives "".
    for (; te > 0; te--) {
      TC = string.charAt(te - 1);
      if (!CharFunction.isWhitespace(TC)) {
        break;
      }
    }
    return getRange(string, ti, te);
  }

  /**
   * Remove all whitespace leading the string, returning the original string if there is no whitespace.
   */
  public static String trimLeft(
    final String string)
  {
    final int length = string.length();
    int ti = 0;  // Source index of first nonspace char
    char TC = 0;  // Current source character
    for (ti = 0; ti < length; ti++) {
      TC = string.charAt(ti);
      if (!CharFunction.isWhitespace(TC)) {
        break;
      }
    }
    if (ti == 0) return string;
    int te = length;
    return getRange(string, ti, te);
  }

  /**
   * Remove all whitespace trailing the string, returning the original string if there is no whitespace.
   */
  public static String trimRight(
    final String string)
  {
    final int length = string.length();
    int ti = 0;
    int te = 0;  // Source index of last nonspace char + 1
    char TC = 0;
    // If no non-whitespace is found te ends at -1, and getRange(0, -1) yields "".
    for (te = length - 1; te >= 0; te--) {
      TC = string.charAt(te);
      if (!CharFunction.isWhitespace(TC)) {
        ++te;
        break;
      }
    }
    if (te == length) return string;
    return getRange(string, ti, te);
  }

  /**
   * Returns a string with the case of the first letter uppered.
   */
  public static String upperFirst(
    final String string)
  {
    final int sourceLength = string.length();
    final CharBuffer result = new CharBuffer(sourceLength);
    char me;  // Source character
    if (sourceLength > 0) {
      me = string.charAt(0);
      if (CharFunction.isUpperCase(me)) {
        // The input is returned unchanged when the first character is already upper case.
        return string;
      } else {
        me = CharFunction.toUpperCase(me);
      }
      result.add(me);
    }
    for (int i = 1; i < sourceLength; i++) {
      me = string.charAt(i);
      result.add(me);
    }
    return result.toString();
  }

  /**
   * Adds {@code with} if not already prefixed with it.
   */
  public static String withPrefix(
    final String string,
    /** Prefix to look for */
    final String with)
  {
    // An empty with always counts as present, so the string is returned unchanged.
    return startsWith(string, with) ? string : CharBuffer.join2(with, string);
  }

  /**
   * Adds {@code with} if not already suffixed with it.
   */
  public static String withSuffix(
    final String string,
    /** Suffix to look for */
    final String with)
  {
    return endsWith(string, with) ? string : CharBuffer.join2(string, with);
  }

  /**
   * Return string with XML reserved characters replaced by XML entities.
   */
  public static String xmlEscape(
    final String string)
  {
    final int sourceLength = string.length();
    char me;  // Source character
    final CharBuffer result = new CharBuffer(sourceLength);
    for (int i = 0; i < sourceLength; i++) {
      me = string.charAt(i);
      switch (me) {
        case '\'':
          result.append("&apos;");
          break;
        case '"':
          result.append("&quot;");
          break;
        case '\u003C':
          result.append("&lt;");
          break;
        case '\u003E':
          result.append("&gt;");
          break;
        case '\u0026':
          result.append("&amp;");
          break;
        default:
          result.add(me);
      }
    }
    return result.toString();
  }

  /**
   * Returns {@code string}.
   */
  public static String toString(final String string) {
    return string;
  }
}
