/*
 * Produces UTF-8 bytes from a CharStream. It reads strings in chunks of growing size, encodes each
 * chunk into one buffer, and serves readByte and readBinary from that buffer. When the buffer is
 * used up, it refills it.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.ByteBuffer;
import com.sap.cloud.mobile.odata.core.ByteFunction;
import com.sap.cloud.mobile.odata.core.IntMath;
import com.sap.cloud.mobile.odata.core.UTF8;

/* package */ class ByteStreamFromChars extends ByteStream {

	ByteStreamFromChars(/* input */ CharStream value) {
		super();
		this.stream = CharStream.empty;
		this.buffer = new ByteBuffer();
		this.offset = 0;
		this.maxLen = 64;
		this.stream = value;
		final ByteBuffer buffer = this.buffer;
		buffer.clear();
		this.offset = 0;
	}

	@Override
	public void close() {
		this.stream.close();
		this.buffer = new ByteBuffer();
		this.offset = 0;
	}

	@Override
	public byte[] readBinary(int length) {
		Assert.isTrue(length > 0, "ByteStream.readBinary: length must be positive!");
		final ByteBuffer buffer = this.buffer;
		do {
			int pos = this.offset;
			int len = buffer.getLength();
			if (pos < len) {
				// The result holds at most what is left in the current buffer, so it can be
				// shorter than the requested length even when more text follows.
				byte[] binary = buffer.getRange(pos, IntMath.min(len, pos + length));
				this.offset = pos + binary.length;
				return binary;
			}
		} while (readMore(length));
		return null;
	}

	@Override
	public int readByte() {
		final ByteBuffer buffer = this.buffer;
		do {
			int pos = this.offset;
			if (pos < buffer.getLength()) {
				byte value = buffer.get(pos);
				this.offset = pos + 1;
				return ByteFunction.toUnsigned(value);
			}
		} while (readMore(1));
		return -1;
	}

	private boolean readMore(int minLen) {
		final ByteBuffer buffer = this.buffer;
		buffer.clear();
		this.offset = 0;
		// Each refill doubles the chunk size, never below minLen and never above 65536. Starting
		// from 64, refills read 128, 256 and 512 characters, and so on.
		this.maxLen = IntMath.min(65536, IntMath.max(minLen, 2 * this.maxLen));
		String value = this.stream.readString(this.maxLen);
		if (value != null) {
			buffer.append(UTF8.toBinary(value));
			return true;
		}
		return false;
	}

	private CharStream stream;

	private ByteBuffer buffer;

	private int offset;

	private int maxLen;

}
