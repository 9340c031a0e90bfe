// Stand-in for SAP Fiori's InlineValidation (not in the tree, not served): a form cell that shows an error
// or helper text under its value.
package com.sap.cloud.mobile.fiori.formcell;

import android.widget.TextView;

import androidx.annotation.Nullable;

public interface InlineValidation {
    CharSequence getError();

    void setError(@Nullable CharSequence error);

    void setErrorTextAppearance(int errorTextAppearance);

    void setErrorEnabled(boolean enabled);

    void setHelperEnabled(boolean enabled);

    TextView getErrorView();
}
