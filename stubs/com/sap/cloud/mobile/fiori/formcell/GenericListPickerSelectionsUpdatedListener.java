// Stand-in for SAP Fiori's GenericListPickerSelectionsUpdatedListener (not in the tree, not served): told
// the items selected when a list picker closes.
package com.sap.cloud.mobile.fiori.formcell;

import java.util.List;

public interface GenericListPickerSelectionsUpdatedListener<T> {
    void onSelectionsUpdated(List<T> selections);
}
