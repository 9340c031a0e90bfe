/*
 * Decodes UTF-8 from a ByteStream into chars. readChar serves decoded chars from _chars, using
 * _index as the read position. When _chars is used up, readChar reads up to 2000 more bytes,
 * decodes every complete sequence, and keeps any trailing partial sequence in _bytes for the next
 * call. Registered check actions run before every byte read, and close actions run at the end of
 * close.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Action0;
import com.sap.cloud.mobile.odata.core.ActionObject;
import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.ByteBuffer;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.UTF8;
import com.sap.cloud.mobile.odata.core.UTF8Exception;

class CharStreamFromBytes
    extends CharStream
{
    private static final int READ_SIZE = 2000;

    /**
     * ObjectList.empty is a shared sentinel compared by reference. A private list is created on
     * the first add, so the shared list is never added to.
     */
    private ObjectList _checkActions = ObjectList.empty;

    private ObjectList _closeActions = ObjectList.empty;

    private ByteStream _input = ByteStream.empty;

    private ByteBuffer _bytes = new ByteBuffer();

    private CharBuffer _chars = new CharBuffer();

    private int _index = 0;

    CharStreamFromBytes(ByteStream input)
    {
        _input = input;
        // readBinary may reuse its internal array. Each returned array is decoded or appended to
        // _bytes before the next readBinary call.
        input.allowReadBinaryToReuseBufferInternalArray();
    }

    void addCheckAction(Action0 action)
    {
        if (_checkActions == ObjectList.empty) {
            _checkActions = new ObjectList(1);
        }
        _checkActions.add(new ActionObject(action));
    }

    void addCloseAction(Action0 action)
    {
        if (_closeActions == ObjectList.empty) {
            _closeActions = new ObjectList(1);
        }
        _closeActions.add(new ActionObject(action));
    }

    public void close()
    {
        _input.close();
        // Buffered bytes, chars and the position are reset so that nothing remains after close.
        // The close actions run after the input has been closed.
        _bytes = new ByteBuffer();
        _chars = new CharBuffer();
        _index = 0;
        runCloseActions();
    }

    @Override
    public boolean getCanUndo()
    {
        return true;
    }

    public String readAndClose()
    {
        String value;

        // optimize for common case where string has not been read yet
        if ((_index == 0) && (_chars.getLength() == 0)) {
            value = UTF8.toString(_input.readAndClose());
            close();
        } else {
            value = super.readAndClose();
        }
        return value;
    }

    public int readChar()
    {
        CharBuffer chars = _chars;
        int index = _index;

        // return the next item already read
        if (index < chars.getLength()) {
            char c = chars.get(index);
            _index = index + 1;
            return c;
        }

        // read bytes to convert
        chars.clear();
        _index = 0;
        ByteBuffer bytes = _bytes;
        byte[] source = null;
        int length = 0;
        for (;;) {
            // Check actions run before every readBinary, including repeated reads within one
            // readChar call.
            runCheckActions();
            source = _input.readBinary(READ_SIZE);
            if (source != null) {
                length = bytes.getLength();
                int count = source.length;
                Assert.isTrue(count > 0, "/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/stream/CharStream.xs:556:21");
                // optimize for common case where the read does not span characters
                if ((length == 0) && (UTF8.endLastInBinary(source) == count)) {
                    chars.append(UTF8.toString(source));
                    char c = chars.get(0);
                    _index = 1;
                    return c;
                }
                bytes.append(source);
            }

            // convert to characters, or read more bytes
            length = bytes.getLength();
            // index2 is the end of the last complete sequence in the buffered bytes. For example,
            // with 5 buffered bytes whose last 2 start a 3-byte sequence, index2 is 3: 3 bytes are
            // decoded and 2 are kept for the next call.
            int index2 = UTF8.endLastInBuffer(bytes);
            if (index2 != 0) {
                byte[] buffer = bytes.getRange(0, index2);
                source = bytes.getRange(index2, length);
                bytes.clear();
                bytes.append(source);
                chars.append(UTF8.toString(buffer));
                char c = chars.get(0);
                _index = 1;
                return c;
            } else if (length == 0) {
                break;
            } else if ((length < 4) && (source != null)) {
                // less than largest multi-byte sequence and more input may follow: read again
            } else {
                break;
            }
        }
        // Bytes left at end of input cannot form a character, so decoding fails.
        if (length != 0) {
            throw UTF8Exception.cannotDecode();
        }
        return -1;
    }

    void runCheckActions()
    {
        ObjectList actions = _checkActions;
        for (int i = 0, n = actions.length(); i < n; i += 1) {
            ActionObject action = Any_as_core_ActionObject.cast(actions.get(i));
            action.getAction().call();
        }
    }

    void runCloseActions()
    {
        ObjectList actions = _closeActions;
        for (int i = 0, n = actions.length(); i < n; i += 1) {
            ActionObject action = Any_as_core_ActionObject.cast(actions.get(i));
            action.getAction().call();
        }
    }

    @Override
    public void undoRead(char data)
    {
        int index = _index;
        // Inside the buffer, the position steps back and the buffered char is served again, so
        // data is not used. At position 0, data is inserted at the front.
        if (index > 0) {
            _index = index - 1;
        } else {
            _chars.insertAt(0, data);
        }
    }
}
