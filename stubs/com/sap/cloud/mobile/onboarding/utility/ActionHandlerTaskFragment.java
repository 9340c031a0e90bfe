// Stand-in for the SDK's onboarding ActionHandlerTaskFragment (not in the tree, not served): a retained,
// view-less fragment the onboarding screens keep across rotation and hand activity results to.
package com.sap.cloud.mobile.onboarding.utility;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class ActionHandlerTaskFragment extends Fragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }
}
