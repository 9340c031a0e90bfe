// Stand-in for SAP Fiori's AttachmentFormCell (not in the tree, not served): the form cell whose actions
// pick attachments; it starts an action's selecting intent from its activity and hands permission results
// back to the action.
package com.sap.cloud.mobile.fiori.attachment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.sap.cloud.mobile.fiori.common.Utility;

public class AttachmentFormCell extends LinearLayout {
    /** The request code the selecting activity is started with. */
    public static final short REQUEST_CODE = 3001;

    public AttachmentFormCell(Context context) {
        this(context, null);
    }

    public AttachmentFormCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Starts the activity that selects the attachments; its result goes to this cell's activity. */
    public void selectAttachments(Intent selectingIntent) {
        Activity activity = Utility.findActivity(getContext());
        if (activity != null) {
            activity.startActivityForResult(selectingIntent, REQUEST_CODE);
        }
    }

    /** Receives the local broadcast with a permission request's result for an action. */
    public abstract static class AttachmentBroadcastReceiver extends BroadcastReceiver {
        protected final AttachmentAction mAttachmentAction;

        public AttachmentBroadcastReceiver(AttachmentAction attachmentAction) {
            mAttachmentAction = attachmentAction;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            execute(intent);
        }

        protected abstract void execute(Intent intent);
    }
}
