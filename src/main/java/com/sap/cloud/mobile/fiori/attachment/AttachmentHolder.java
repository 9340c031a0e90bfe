/*
 * Looks up the views of one attachment row. removeIcon and mSubDetail can be null when the
 * inflated layout lacks them, and AttachmentAdapter checks for that before using them.
 */
package com.sap.cloud.mobile.fiori.attachment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sap.cloud.mobile.fiori.R;

/** ViewHolder for the {@link AttachmentAdapter} recyclerview widget */
class AttachmentHolder extends RecyclerView.ViewHolder {

    ImageView thumbNail;
    TextView detail;
    ImageView removeIcon;
    TextView mSubDetail;

    AttachmentHolder(View itemView) {
        super(itemView);
        thumbNail = itemView.findViewById(R.id.attachment_icon);
        detail = itemView.findViewById(R.id.attachment_name);
        removeIcon = itemView.findViewById(R.id.remove_btn_icon);
        mSubDetail = itemView.findViewById(R.id.attachment_detail);
        // Adds a click action to the row root's accessibility info, so accessibility services
        // present the row as clickable.
        ViewCompat.setAccessibilityDelegate(itemView.findViewById(R.id.attachment_item_root), new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
            }
        });
    }
}
