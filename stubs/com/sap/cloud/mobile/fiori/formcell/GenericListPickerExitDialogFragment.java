// Stand-in for SAP Fiori's GenericListPickerExitDialogFragment (not in the tree, not served): asks whether to
// keep the changed selections when a list picker is left.
package com.sap.cloud.mobile.fiori.formcell;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.sap.cloud.mobile.fiori.R;

public class GenericListPickerExitDialogFragment extends DialogFragment {
    /** Told whether the user chose to keep the changed selections. */
    public interface OnExitDialogClosedListener {
        void onExitDialogClosed(boolean saveSelection);
    }

    private GenericListPickerFormCellFragment<?, ?> mListPickerDialogFragment;
    private OnExitDialogClosedListener mListener;

    public static GenericListPickerExitDialogFragment newInstance() {
        return new GenericListPickerExitDialogFragment();
    }

    public void setListPickerDialogFragment(GenericListPickerFormCellFragment<?, ?> fragment) {
        mListPickerDialogFragment = fragment;
    }

    public void setOnExitDialogClosedListener(OnExitDialogClosedListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.list_picker_exit_message)
                .setPositiveButton(R.string.list_picker_exit_save, (dialog, which) -> close(true))
                .setNegativeButton(R.string.list_picker_exit_discard, (dialog, which) -> close(false))
                .create();
    }

    private void close(boolean saveSelection) {
        if (mListener != null) {
            mListener.onExitDialogClosed(saveSelection);
        }
        // The picker is closed without its own dismiss, which would report the selections a second time.
        if (mListPickerDialogFragment != null && mListPickerDialogFragment.isAdded()) {
            if (mListPickerDialogFragment.getActivity() instanceof GenericListPickerFormCellActivity) {
                mListPickerDialogFragment.getActivity().finish();
            } else {
                mListPickerDialogFragment.dismissAllowingStateLoss();
            }
        }
    }
}
