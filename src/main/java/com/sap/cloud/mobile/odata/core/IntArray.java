package com.sap.cloud.mobile.odata.core;

// An array of Integer values
public class IntArray  {

  // The empty integer array
  public static final IntArray empty = new IntArray(0);

  // Creates an empty array of the specified length
  public IntArray(int length) {
	// Elements start at zero; a negative length makes Java throw NegativeArraySizeException.
	_buffer = new int[length];
  }

  // The length of the array
  public final int length() {
    return _buffer.length;
  }

  // Returns the value for the specified index
  public final int get(int index) {
    // An index outside 0 to length minus 1 throws ArrayIndexOutOfBoundsException.
    return _buffer[index];
  }

  // Sets the specified value for the element with the specified index
  public final void set(int index, int value) {
	_buffer[index] = value;
  }

  // The buffer of the array
  private int[] _buffer;
}
