// Stand-in for SAP Fiori's SupportsHelperText (not in the tree, not served): a form cell with a helper text.
package com.sap.cloud.mobile.fiori.formcell;

public interface SupportsHelperText {
    CharSequence getHelperText();

    void setHelperText(CharSequence text);

    void setHelperTextAppearance(int appearance);

    boolean isHelperEnabled();

    void setHelperEnabled(boolean enabled);
}
