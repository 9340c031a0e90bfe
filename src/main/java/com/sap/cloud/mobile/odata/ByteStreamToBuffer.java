package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ByteBuffer;

/**
 * Ouput stream that writes to a buffer.
 **/
/* package */ class ByteStreamToBuffer extends ByteStream {

	/**
	 * Sets the buffer ths stream is operating on.
	 **/
	/* public */ public ByteStreamToBuffer(/* input */ ByteBuffer buffer) {
		super();
		// This placeholder is replaced by the setBuffer call right after it.
		this.buffer_ = new ByteBuffer();
		this.setBuffer(buffer);
	}

	/**
	 * Returns the buffer.
	 **/
	/* public final */ public final ByteBuffer getBuffer() {
		return buffer_;
	}

	/**
	 * Sets the buffer.
	 **/
	public final void setBuffer(/* input */ ByteBuffer value) {
		buffer_ = value;
	}

	@Override
	public final void writeBinary(/* input */ byte[] value) {
		// Writes go straight into the caller's buffer, which therefore sees every byte as soon as
		// it is written.
		this.getBuffer().append(value);
	}

	@Override
	public final void writeByte(/* input */ byte value) {
		this.getBuffer().add(value);
	}

	private ByteBuffer buffer_;
}
