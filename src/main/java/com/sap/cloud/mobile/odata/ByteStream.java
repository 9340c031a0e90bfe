package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.ByteBuffer;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntMath;
import com.sap.cloud.mobile.odata.file.DataFileReader;
import com.sap.cloud.mobile.odata.file.DataFileWriter;

import java.io.InputStream;

/**
 * Abstract byte stream type.
 **/
public abstract class ByteStream extends StreamBase {

	/**
	 * Allows readBinary to return the internal array of its ByteBuffer. The array may get modified later either by the
	 * stream or the user. It must be used carefully.
	 **/
	/* public */ public void allowReadBinaryToReuseBufferInternalArray() {
		// After this, readBinary may hand out the buffer's backing array, and the next read
		// overwrites it. A caller must copy or use the data before reading again.
		this.canUseInternalArray = true;
	}

	/**
	 * Creates CharStream converting bytes as UTF-8 encoded Unicode text.
	 **/
	/* public */ public CharStream asText() {
		// The none sentinel maps to the CharStream sentinel rather than being wrapped.
		if (this == ByteStream.none) return CharStream.none;
		return (new CharStreamFromBytes(this)).withType(getMediaType());
	}

	/**
	 * Closes the stream and terminates any inputs or outputs associated with this stream. If stream is already closed,
	 * then invoking close() has no effect.
	 **/
	@Override
	public void close() {
		// Dropping the reused buffer means a later readBinary starts with a fresh one.
		this.bufferForReadBinary = null;
	}

	/**
	 * Copies bytes from the stream to the output stream and closes the source and target streams.
	 **/
	/* public */ public void copyTo(/* input */ ByteStream output) {
		copyTo(output, true);
	}

	/**
	 * Copies bytes from this stream to the ouput stream.
	 **/
	/* public */ public void copyTo(/* input */ ByteStream output, /* input */ boolean close) {
		byte[] buffer;
		while ( (buffer = readBinary( CHUNK_SIZE)) != null) output.writeBinary(buffer);
		// The source is closed before the metadata is copied; entity tag and media type are set on
		// the output even after the output has been closed.
		close();
		if (close) output.close();
		output.setEntityTag(getEntityTag());
		output.setMediaType(getMediaType());
	}

	/**
	 * Writes the contents of the stream to the named file.
	 **/
	/* public */ public void copyToFile(/* input */ String filename) {
		copyTo(fileWriter(filename));
	}

	/**
	 * Creates ByteStream that writes its output to a file.
	 **/
	/* public static */ public static ByteStream fileWriter(/* input */ String filename) {
		return DataFileWriter.open(filename);
	}

	/**
	 * Creates ByteStream of value.
	 **/
	/* public static */ public static ByteStream fromBinary(/* input */ byte[] value) {
		return fromBinary(value, 0, Integer.MAX_VALUE);
	}

	/**
	 * Creates ByteStream of value from start to the end of value.
	 **/
	/* public static */ public static ByteStream fromBinary(/* input */ byte[] value, /* input */ int start) {
		return fromBinary(value, start, Integer.MAX_VALUE);
	}

	/**
	 * Creates ByteStream of value from start up to index count. Both are limited to the interval [0, length].
	 *
	 * @param value array of binary data
	 * @param start start index within value
	 * @param count end index (exclusive) within value
	 **/
	/* public static */ public static ByteStream fromBinary(
		/* input */ byte[] value,
		/* input */ int start,
		/* input */ int count) {
		// Clamps start to [0, length]. For length 10, start 12 gives 10, and start -3 gives 0.
		start = IntMath.max(0, IntMath.min(start, value.length));
		// Count is the exclusive end clamped to the array, minus start, floored at 0. For length
		// 10, start 4 and count MAX_VALUE gives 6, so the stream covers 4 to 10.
		count = IntMath.max(0, IntMath.min(count, value.length) - start);
		return new ByteStreamFromBinary(value, start, start + count);
	}

	/**
	 * Creates ByteStream that reads data from a file.
	 **/
	/* public static */ public static ByteStream fromFile(/* input */ String filename) {
		return DataFileReader.open(filename);
	}

	/**
	 * Converts a StreamBase to ByteStream. If it is a ByteStream, returns it. Otherwise, casts it to CharStream and
	 * converts that to ByteStream.
	 **/
	/* public static */ public static ByteStream fromStream(/* input */ StreamBase any) {
		if (any instanceof ByteStream) return (ByteStream) any;
		// A stream that is not a ByteStream is cast to CharStream, which throws if the cast fails,
		// and then encoded as UTF-8.
		return fromText(Any_as_data_CharStream.cast(any));
	}

	/**
	 * Converts CharStream to ByteStream as UTF-8 encoded Unicode text.
	 **/
	/* public static */ public static ByteStream fromText(/* input */ CharStream text) {
		if (text == CharStream.none) return none;
		return (new ByteStreamFromChars(text)).withType(text.getMediaType());
	}

	@Override
	public DataType getDataType() {
		return StreamDataType.BYTE_STREAM;
	}

	/**
	 * Reads all uint8 values from the stream and closes the stream.
	 **/
	/* public */ public byte[] readAndClose() {
		ByteBuffer buffer = new ByteBuffer();
		// Read chunks can reuse one internal array here because each chunk is copied into the
		// target buffer before the next read.
		this.canUseInternalArray = true;
		copyTo(toBuffer(buffer));
		return buffer.toBinary();
	}

	/**
	 * Reads uint8 values from the stream into a binary. Reads maximum of the length of binary or the maxLen parameter.
	 * Returns null if no more values can be read.
	 **/
	/* public */ public byte[] readBinary() {
		return readBinary( CHUNK_SIZE);
	}

	/**
	 * Reads uint8 values from the stream into a binary. Reads maximum of the length of binary or the maxLen parameter.
	 * Returns null if no more values can be read.
	 **/
	/* public */ public byte[] readBinary(/* input */ int maxLen) {
		Assert.isTrue(maxLen > 0, "ByteStream.readBinary: length must be positive!");
		ByteBuffer buffer = this.bufferForReadBinary;
		boolean canUseInternalArray = this.canUseInternalArray;
		// The buffer is pre-sized only for chunks of at most 100000 bytes, so that a full chunk
		// can fill the array exactly and be returned without a copy.
		if (canUseInternalArray && buffer == null && maxLen <= 100000) {
			buffer = new ByteBuffer(maxLen);
			this.bufferForReadBinary = buffer;
		}
		if (buffer == null) {
			buffer = new ByteBuffer();
			this.bufferForReadBinary = buffer;
		}
		else buffer.clear();
		for (int count = 0; count < maxLen; count += 1) {
			int value = readByte();
			if (value == -1) break;
			buffer.add((byte) value);
		}
		// Null, not an empty array, marks the end of the stream.
		if (buffer.getLength() == 0) return null;
		if (canUseInternalArray) {
			byte[] values = buffer.internalArray();
			// The internal array is returned only when it is exactly full; otherwise a copy of the
			// right length is made.
			if (values.length == buffer.getLength()) return values;
		}
		return buffer.toBinary();
	}

	/**
	 * Reads a unsigned byte (uint8) value from the stream.
	 **/
	/* public */ public int readByte() {
		// Default for output-only streams; readable subclasses override this. A return of -1 means
		// end of stream.
		throw DataStreamException.withMessage("Stream is write-only.");
	}

	/**
	 * Creates ByteStream that writes directly to a buffer.
	 **/
	/* public static */ public static ByteStream toBuffer(/* input */ ByteBuffer buffer) {
		return new ByteStreamToBuffer(buffer);
	}

	/**
	 * Undoes a previously read value. This works only if this stream supports backtracking, otherwise it throws. The x
	 * parameter must be equal to a value just read from this stream.
	 **/
	/* public */ public void undoRead(/* input */ byte x) {
		Ignore.valueOf_byte(x);
		throw DataStreamException.withMessage("Undo is not supported.");
	}

	/**
	 * Returns this stream after setting its media type. The method also allows to create and assign a stream in a single
	 * statement.
	 **/
	/* public */ public ByteStream withType(/* input */ String typeName) {
		setMediaType(typeName);
		return this;
	}

	/**
	 * Returns ByteStream that can undo read operations. It has no effect if stream is already undoable.
	 **/
	/* public */ public ByteStream withUndo() {
		if (getCanUndo()) return this;
		return new ByteStreamWithUndo(this);
	}

	/**
	 * Writes binary to the stream.
	 **/
	/* public */ public void writeBinary(/* input */ byte[] value) {
		for (byte b : value) writeByte(b);
	}

	/**
	 * Writes a unsigned byte (uint8) value to the stream.
	 **/
	/* public */ public void writeByte(/* input */ byte x) {
		Ignore.valueOf_byte(x);
		// Default for input-only streams; writable subclasses override this.
		throw DataStreamException.withMessage("Stream is read-only.");
	}

	/* public */ public boolean getCanUndo() {
		return false;
	}

	@Override
	public int getTypeCode() {
		return 52;
	}

	@Override
	public String toString() {
		return "{\"@type\":\"ByteStream\"}";
	}

	/* internal */ private boolean canUseInternalArray = false;

	/* internal */ private ByteBuffer bufferForReadBinary;

	/**
	 * Default chunk size for copyTo and readBinary.
	 */
	private static final int CHUNK_SIZE = 20000;

	/**
	 * empty and none are distinct instances, so the reference checks against none do not match
	 * empty.
	 */
	public static final ByteStream empty = new EmptyByteStream();

	public static final ByteStream none = new EmptyByteStream();

	/**
	 * Creates a ByteStream from an InputStream. ReadByte and ReadBinary will read data from the InputStream.
	 **/
	/* public */ public static ByteStream fromInput(/* input */ InputStream input) {
		return new ByteStreamFromInput(input);
	}

	/**
	 * Converts a ByteStream to an InputStream so the ByteSTream content can be read as from a Java InputStream.
	 **/
	/* public */ public static InputStream toInput(/* input */ ByteStream stream) {
		return new InputFromByteStream(stream);
	}

}
