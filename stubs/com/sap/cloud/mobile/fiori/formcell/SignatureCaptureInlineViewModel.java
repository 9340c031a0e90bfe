// Stand-in for SAP Fiori's SignatureCaptureInlineViewModel (not in the tree, not served): the states of an
// activity's inline signature cells, by view id.
package com.sap.cloud.mobile.fiori.formcell;

import android.util.SparseArray;

import androidx.lifecycle.ViewModel;

public class SignatureCaptureInlineViewModel extends ViewModel {
    private final SparseArray<SignatureInlineUIState> mStates = new SparseArray<>();

    public SignatureInlineUIState get(int id) {
        return mStates.get(id);
    }

    public void put(int id, SignatureInlineUIState state) {
        mStates.put(id, state);
    }
}
