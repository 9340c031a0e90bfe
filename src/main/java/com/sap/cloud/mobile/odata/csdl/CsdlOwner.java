/*
 * Mutable holder for a single untyped reference, read and replaced through one accessor pair.
 */
package com.sap.cloud.mobile.odata.csdl;

class CsdlOwner {

    private Object reference_;

    public final Object getReference() {
        return reference_;
    }

    public final void setReference(final Object value) {
        reference_ = value;
    }
}
