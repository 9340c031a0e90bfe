/*
 * Base for one way of adding attachments to an AttachmentFormCell. Subclasses supply the
 * permissions they need and the intent that starts selection. action checks those permissions
 * through handlePermissions. If all are granted, it opens the selecting intent via the form cell.
 * Otherwise it asks the activity for them and registers a local broadcast receiver, which reruns
 * action once the result broadcast reports every permission granted. After selection, getUris
 * merges the URIs carried by the returned intent with any the subclass extracts itself.
 */
package com.sap.cloud.mobile.fiori.attachment;

import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sap.cloud.mobile.fiori.R;
import com.sap.cloud.mobile.fiori.common.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Represents the action on {@link AttachmentFormCell} control.  */
public abstract class AttachmentAction {

    /**
     * Serves both as the local broadcast action the receiver listens for and as the extra that
     * holds the requested permissions.
     */
    public static final String ATTACH_ACTION_PERMISSIONS_REQ = "ATTACH_ACTION_PERMISSIONS_REQ";
    /**
     * Extra key for the grant results, read index by index against the permissions array.
     */
    public static final String ATTACH_ACTION_PERMISSIONS_RESULT = "ATTACH_ACTION_PERMISSIONS_RESULT";

    private static final Logger sLogger = LoggerFactory.getLogger(AttachmentAction.class);

    private String mTitle;

    protected boolean isSelectMultiple = false;
    /**
     * Only one receiver is held; registerLocalBroadcastListener unregisters the previous one
     * before storing a new one.
     */
    private AttachmentFormCell.AttachmentBroadcastReceiver mBroadcastReceiver;

    protected AttachmentFormCell mAttachmentFormCell;

    public AttachmentAction(String title, AttachmentFormCell attachmentFormCell) {
        this.mAttachmentFormCell = attachmentFormCell;
        this.mTitle = title;
    }

    /**
     * Returns required permissions for this action.
     * @return Returns required permissions for this action.
     */
    public abstract String[] requiredPermissions();


    /**
     * Called to know if the Action is available for use. If certain hardware is needed for the action
     * to be working, then return {@code true} when it's available, return {@code false} otherwise.
     * @return {@code true} to indicate the right hardware is available, {@code false} otherwise.
     */
    public boolean isAvailable() {
        return true;
    }

    /**
     * Called to create intent
     * @return an {@code Intent} to trigger the first step to select attachments
     */
    public abstract Intent getSelectingIntent();

    /**
     * Returns the dismiss listener of the action
     * @return the dismiss listener, {@code null} by default
     */
    public DialogInterface.OnDismissListener getDismissListener() {
        return null;
    }
    /**
     * Called to return the intent filters of the action
     * @return intent filters for the action, including the selecting intent's MIMETYPE if set
     */
    protected List<IntentFilter> getIntentFilter() {

        Intent intent = getSelectingIntent();
        List<IntentFilter> intentFilterList = new ArrayList<>();
        intentFilterList.add(new IntentFilter("fiori.attachments.items_selected"));

        if (intent.getType() != null) {
            IntentFilter intentFilter = new IntentFilter("fiori.attachments.items_selected");
            try {
                intentFilter.addDataType(intent.getType());
            } catch (IntentFilter.MalformedMimeTypeException e) {
                // A malformed type is logged, and the filter is still added without that data
                // type.
                sLogger.error("malformed mimetype", e);
            }
            intentFilterList.add(intentFilter);
        }

        return intentFilterList;
    }

    /**
     * Called to perform the action
     * @param requestCode  requestCode in onActivityResult
     */
    void action(final short requestCode) {
        // Permissions are checked on every call. When some are missing, requestCode is passed on
        // to requestPermissions so the system request carries it.
        handlePermissions(new PermissionHandler() {
            @Override
            public void hasPermissions() {
                Intent selectFileInt = getSelectingIntent();
                // Capture intents are left as they are. Every other selecting intent gets
                // CATEGORY_OPENABLE, so only content that can be opened as a stream is offered.
                if (!(MediaStore.ACTION_IMAGE_CAPTURE.equals(selectFileInt.getAction()))
                        && !(MediaStore.ACTION_VIDEO_CAPTURE.equals(selectFileInt.getAction()))) {
                    selectFileInt.addCategory(Intent.CATEGORY_OPENABLE);
                }
                mAttachmentFormCell.selectAttachments(selectFileInt);
            }

            @Override
            public void missingPermissions(String[] permissions) {
                requestPermissions(requestCode, permissions);
            }
        });
    }

    /**
     * Get attachments from the initial Intent.
     *
     */
    protected List<Uri> getAttachmentUris(Intent intent) {
        // Default contributes nothing; subclasses override it to pull extra URIs from the intent.
        return Collections.emptyList();
    }


    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    List<Uri> getUris(Intent intent) {
        // inferUris always returns a new ArrayList, which is why addAll can append the subclass
        // URIs after the inferred ones.
        List<Uri> uriList = inferUris(intent);
        uriList.addAll(getAttachmentUris(intent));
        return uriList;
    }

    private List<Uri> inferUris(Intent intent) {
        List<Uri> uriList = new ArrayList<>();
        if (intent == null) {
            return uriList;
        }

        // When ClipData is present, each clip item is taken and getData is not read. Only without
        // ClipData is the single data URI used, and only if it is non-null.
        if (intent.getClipData() != null) {
            ClipData clipData = intent.getClipData();
            for (int j = 0; j < clipData.getItemCount(); ++j) {
                ClipData.Item item = clipData.getItemAt(j);
                sLogger.debug("Item [" + j + "]: " + item.getUri().toString());
                uriList.add(item.getUri());
            }
        } else {
            if (intent.getDataString() != null) {
                uriList.add(intent.getData());
            }
        }
        // The "uris" extra is appended in either case, so one intent can contribute both clip or
        // data URIs and extra URIs.
        if (intent.hasExtra("uris")) {
            uriList.addAll(intent.<Uri>getParcelableArrayListExtra("uris"));
        }
        return uriList;
    }

    void requestPermissions(short requestCode, String[] permissions) {
        // An empty array requests nothing. When no Activity can be found from the form cell's
        // context, nothing is requested and an error is logged.
        if (permissions.length > 0) {
            Activity activity = Utility.findActivity(mAttachmentFormCell.getContext());
            if (activity != null) {
                // The receiver is registered before the request is made, so it is already
                // listening when the result is broadcast.
                registerLocalBroadcastListener();
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            } else {
                sLogger.error("Attachment action does not have enough permissions to run.");
            }
        }
    }

    /**
     * Calls exactly one handler method. missingPermissions gets only the ungranted permissions;
     * hasPermissions runs when none are missing, including when none are required.
     */
    void handlePermissions(@NonNull PermissionHandler handler) {
        String[] requiredPermissions = requiredPermissions();
        List<String> missingPermissions = new ArrayList<>();

        for (String requiredPermission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(mAttachmentFormCell.getContext(), requiredPermission)
                    != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(requiredPermission);
            }
        }
        if (missingPermissions.size() > 0) {
            handler.missingPermissions(missingPermissions.toArray(new String[missingPermissions.size()]));
        } else {
            handler.hasPermissions();
        }
    }

    private void registerLocalBroadcastListener() {
        // Dropping the earlier receiver keeps repeated requests from leaving several receivers,
        // each of which would rerun the action.
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(mAttachmentFormCell.getContext()).unregisterReceiver(mBroadcastReceiver);
        }
        mBroadcastReceiver = new AttachmentFormCell.AttachmentBroadcastReceiver(this) {
            @Override
            protected void execute(Intent intent) {
                String[] permissions = intent.getStringArrayExtra(ATTACH_ACTION_PERMISSIONS_REQ);
                int[] grantResults = intent.getIntArrayExtra(ATTACH_ACTION_PERMISSIONS_RESULT);
                boolean permGranted = true;
                // The first denied entry stops the loop. The action reruns only when every result
                // is PERMISSION_GRANTED, and then with AttachmentFormCell.REQUEST_CODE rather than
                // the code first passed to action.
                for (int index = 0; index < permissions.length; ++index) {
                    if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                        permGranted = false;
                        break;
                    }
                }
                if (permGranted) {
                    mAttachmentAction.action(AttachmentFormCell.REQUEST_CODE);
                }
            }
        };
        LocalBroadcastManager.getInstance(mAttachmentFormCell.getContext()).registerReceiver(mBroadcastReceiver, new IntentFilter(ATTACH_ACTION_PERMISSIONS_REQ));
    }

    public boolean isSelectMultiple() {
        return isSelectMultiple;
    }

    public void setSelectMultiple(boolean selectMultiple) {
        isSelectMultiple = selectMultiple;
    }

    public Drawable getIcon() {
        // Default icon, loaded from the form cell's context; subclasses can override it.
        return mAttachmentFormCell.getContext().getDrawable(R.drawable.ic_timeline_done_node);
    }

    /**
     * Lets handlePermissions report its outcome so each caller decides what to do when permissions
     * are granted or missing.
     */
    interface PermissionHandler {
        /**
         * The handle to use when the element has permissions to run.
         */
        void hasPermissions();

        /**
         * Handle clean up when missing permissions
         *
         * @param permissions Permission that is missing
         */
        void missingPermissions(@NonNull String[] permissions);
    }

}
