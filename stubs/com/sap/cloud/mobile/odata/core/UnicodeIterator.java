// Stand-in for the SDK's core class UnicodeIterator (missing from the tree): walks a string by
// Unicode code point.
package com.sap.cloud.mobile.odata.core;

public class UnicodeIterator {

    private UnicodeIterator(String text) {
        _text = text;
    }

    public static UnicodeIterator of(String text) {
        return new UnicodeIterator(text);
    }

    public final boolean hasNext() {
        return _index < _text.length();
    }

    public final int next() {
        int c = _text.codePointAt(_index);
        _index += Character.charCount(c);
        return c;
    }

    private final String _text;

    private int _index = 0;
}
