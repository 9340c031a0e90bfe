// Stand-in for SAP Fiori's SupportsKey (not in the tree, not served): a form cell with a key label.
package com.sap.cloud.mobile.fiori.formcell;

import androidx.annotation.Nullable;

public interface SupportsKey {
    @Nullable
    CharSequence getKey();

    void setKey(@Nullable CharSequence key);

    void setKeyTextAppearance(int textAppearance);
}
