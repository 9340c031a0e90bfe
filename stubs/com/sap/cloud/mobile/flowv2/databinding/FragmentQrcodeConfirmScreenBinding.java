// Stand-in for the view binding the build would generate for flowv2's layout fragment_qrcode_confirm_screen (no view-binding
// generator runs here): the layout's views by id.
package com.sap.cloud.mobile.flowv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sap.cloud.mobile.flowv2.R;
import com.sap.cloud.mobile.fiori.onboarding.QRCodeConfirmScreen;

public final class FragmentQrcodeConfirmScreenBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final QRCodeConfirmScreen qrReaderConfirm;

    private FragmentQrcodeConfirmScreenBinding(@NonNull FrameLayout rootView, @NonNull QRCodeConfirmScreen qrReaderConfirm) {
        this.rootView = rootView;
        this.qrReaderConfirm = qrReaderConfirm;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQrcodeConfirmScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQrcodeConfirmScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_qrcode_confirm_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQrcodeConfirmScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.qr_reader_confirm;
            QRCodeConfirmScreen qrReaderConfirm = ViewBindings.findChildViewById(rootView, id);
            if (qrReaderConfirm == null) {
                break missingId;
            }

            return new FragmentQrcodeConfirmScreenBinding((FrameLayout) rootView, qrReaderConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
