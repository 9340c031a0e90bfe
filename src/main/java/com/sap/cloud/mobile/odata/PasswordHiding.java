package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Base16Binary;
import com.sap.cloud.mobile.odata.core.BinaryFunction;
import com.sap.cloud.mobile.odata.core.ByteBuffer;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CharFunction;
import com.sap.cloud.mobile.odata.core.DoubleMath;
import com.sap.cloud.mobile.odata.core.GUID;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.IntMath;
import com.sap.cloud.mobile.odata.core.SimpleRandom;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.SystemConsole;
import com.sap.cloud.mobile.odata.core.UTF8;
import com.sap.cloud.mobile.odata.core.UsageException;

/**
 * Password obfuscation supporting class.
 */
public abstract class PasswordHiding {
	public static void main(String[] args) {
		if (args.length < 1)
			usage();
		// usage() throws, so nothing below runs unless the first argument is exactly "encode" or
		// "decode".
		boolean encode = args[0].equals("encode");
		boolean decode = args[0].equals("decode");
		if (!encode && !decode)
			usage();
		String running = null;
		// The text is taken from the command line only when exactly two arguments are given; any
		// other count prompts on the console instead.
		if (args.length == 2)
			running = args[1];
		if (running == null) {
			SystemConsole.write(encode ? "Password: " : "Encoded Password: ");
			if (encode)
				running = SystemConsole.readPassword();
			else
				running = SystemConsole.readLine();
		}
		SystemConsole.writeLine(encode ? hide(running) : unhide(running));
	}

	/**
	 * Encode a supplied clear-text value as a secured parameter value.
	 * 
	 * Note that this is not encryption at rest as the password is available in
	 * unencrypted form within the security environment of the application. This
	 * simply makes it less likely that a casual investigation will discover the
	 * password from symbols and hex dumps.
	 * 
	 * @param cleartext The password or secret to hide.
	 */
	public static String hide(String cleartext) {
		/*
		 * Select a random number to use as an encoding scheme salt.
		 */
		final int salt = (int) (DoubleMath.random() * Integer.MAX_VALUE) & Integer.MAX_VALUE;
		/*
		 * Create a binary string to manipulate with the cleartext and appended 0x0A.
		 */
		byte[] manipulated = UTF8.toBinary(CharBuffer.join2(cleartext, CharFunction.toString((char) 10)));
		// Padding is computed on this working length; the byte array itself is not grown, so the
		// pad bytes are only appended at the end of the output.
		int length = manipulated.length;
		int randomPadBytes = 0;
		// Pads up to the next multiple of 8, but only while under 16 bytes. For example, "abc"
		// plus the line feed is 4 bytes and gets 4 pad bytes; 9 bytes get 7; 16 or more get none.
		// The appended line feed keeps the length at least 1.
		while (length < 16) {
			if ((length % 8) == 0)
				break;
			++length;
			++randomPadBytes;
		}
		/*
		 * Obfuscate the characters with the generator for the salt value.
		 */
		SimpleRandom random = new SimpleRandom();
		// unhide must reseed with this same salt and draw nextInt in the same order, one call per
		// byte, or the masking does not reverse.
		random.setSeed(salt);
		int obfLength = manipulated.length;
		int i = 0;
		ByteBuffer obscured = new ByteBuffer(obfLength);
		while (i < obfLength) {
			int val = manipulated[i];
			// nextInt() % 256 may be negative; the (byte) cast below wraps the sum modulo 256, and
			// unhide subtracts the same value to undo it.
			val += (random.nextInt() % 256);
			obscured.add((byte) val);
			++i;
		}
		/*
		 * Make room for the combined predictable, obfuscated and hiding
		 * strongly-random values.
		 */
		length = 4 + manipulated.length;
		ByteBuffer nakedValue = new ByteBuffer(length + randomPadBytes);
		/*
		 * Store the salt.
		 */
		nakedValue.add((byte) ((salt >>> 24) & 0xFF));
		nakedValue.add((byte) ((salt >>> 16) & 0xFF));
		nakedValue.add((byte) ((salt >>> 8) & 0xFF));
		nakedValue.add((byte) ((salt >>> 0) & 0xFF));
		/*
		 * Store the random-seed encoded text.
		 */
		nakedValue.append(obscured.toBinary());
		/*
		 * Add the right number of strongly-random bytes.
		 */
		nakedValue.append(randomBinary(randomPadBytes));
		/*
		 * Construct a secured string of the result as a hex representation of the
		 * encoded binary, prefixed with "HPS:" to identify that the content is
		 * secured in this way.
		 */
		return CharBuffer.join2("HPS:", Base16Binary.format(nakedValue.toBinary()));
	}

	/**
	 * Takes at most 6 bytes from each fresh random GUID. For example, length 7 takes 6 and then 1;
	 * length 0 returns an empty array.
	 */
	private static byte[] randomBinary(int length) {
		ByteBuffer buffer = new ByteBuffer(length);
		while (buffer.getLength() < length) {
			int i = IntMath.min(6, length - buffer.getLength());
			GUID raw = GUID.newRandom();
			byte[] bytes = raw.toBinary();
			buffer.append(BinaryFunction.slice(bytes, 0, i));
		}
		return buffer.toBinary();
	}

	/**
	 * Parse a hidden password into a cleartext value.
	 * 
	 * Note that this is not encryption at rest as the password is available in
	 * unencrypted form within the security environment of the application. This
	 * simply makes it less likely that a casual investigation will discover the
	 * password from symbols and hex dumps.
	 * 
	 * @param secured The hidden password to unhide as cleartext.
	 */
	public static String unhide(String secured) {
		/*
		 * Trim whitespace (may not be necessary, doesn't hurt).
		 */
		secured = StringFunction.trim(secured);
		/*
		 * Recover the value from the secured format. Only the "HPS:" prefix is
		 * supported; anything not tagged this way is considered cleartext.
		 */
		boolean hashedOrHidden = false;
		String encoded = null;
		// Input without the "HPS:" prefix is returned trimmed but otherwise unchanged.
		if (StringFunction.startsWith(secured, "HPS:")) {
			encoded = StringFunction.slice(secured, 4);
			hashedOrHidden = true;
		}
		if (hashedOrHidden) {
			/*
			 * Parse the secured value of the raw data (variable length) encoded as binary.
			 */
			byte[] raw = Base16Binary.parse(encoded);
			// Hex that does not parse, or four bytes or fewer, falls through and returns the
			// secured string as given.
			if (raw != null && raw.length > 4) {
				/*
				 * Determine the salt from the first four bytes.
				 */
				SimpleRandom random = new SimpleRandom();
				int salt = IntFunction.fromBytes(raw[0], raw[1], raw[2], raw[3]);
				random.setSeed(salt);
				/*
				 * Unmask the obfuscated bytes with the seeded generator up to the
				 * terminating 0x0A, which results in the original cleartext value.
				 */
				int i = 4;
				int length = raw.length;
				ByteBuffer buf = new ByteBuffer(length);
				while (i < length) {
					byte val = raw[i];
					val -= (random.nextInt() % 256);
					// Decoding stops at the first byte that unmasks to a line feed, so a cleartext
					// that contains a line feed comes back cut at that point. If no terminator is
					// found, the loop ends and the secured string is returned.
					if ((char) (val & 0xFF) == (char) 10)
						return UTF8.toString(buf.toBinary());
					buf.add(val);
					++i;
				}
			}
		}
		return secured;
	}

	private static void usage() {
		throw UsageException.withMessage("Usage: [ decode | encode ] [ <text> ]");
	}
}
