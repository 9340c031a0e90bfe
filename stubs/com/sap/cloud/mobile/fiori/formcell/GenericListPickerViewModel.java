// Stand-in for SAP Fiori's GenericListPickerViewModel (not in the tree, not served): keeps a list picker's
// adapter and listener across configuration changes.
package com.sap.cloud.mobile.fiori.formcell;

import android.view.View;

import androidx.lifecycle.ViewModel;

import java.io.Serializable;

public class GenericListPickerViewModel<V extends View, T extends Serializable> extends ViewModel {
    private GenericListPickerAdapterInternal<V, T> mAdapter;
    private GenericListPickerSelectionsUpdatedListener<T> mOnSelectionsUpdatedListener;

    public GenericListPickerAdapterInternal<V, T> getAdapter() {
        return mAdapter;
    }

    public void setAdapter(GenericListPickerAdapterInternal<V, T> adapter) {
        mAdapter = adapter;
    }

    public GenericListPickerSelectionsUpdatedListener<T> getOnSelectionsUpdatedListener() {
        return mOnSelectionsUpdatedListener;
    }

    public void setOnSelectionsUpdatedListener(GenericListPickerSelectionsUpdatedListener<T> listener) {
        mOnSelectionsUpdatedListener = listener;
    }
}
