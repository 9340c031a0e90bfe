package com.sap.cloud.mobile.odata.core;

/**
 * An array of integers used to map from an ordered sequence of values to a set of indices.
 *
 * @hide
 */
public class SparseIndexMap extends IntArray {

    public SparseIndexMap(int sparseLength, int length) {
        super(length);
        setSparseLength(sparseLength);
        // Every slot starts at -1, which marks it as not yet mapped.
        for (int i = 0; i < length; ++i) {
            set(i, -1);
        }
    }

    final public int getSparseLength() {
        return sparseLength_;
    }

    final public void setSparseLength(int value) {
        sparseLength_ = value;
    }
    private int sparseLength_;
}
