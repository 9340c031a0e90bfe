/*
 * Binds a list of Attachment items to RecyclerView rows. It picks one of three row layouts from
 * the edit mode, the layout type and whether the item uses an icon. The list given to the
 * constructor is kept and changed in place by setElements, both remove methods and clear, and each
 * of them notifies the adapter. Thumbnails come from a URI through Glide, or without one from a
 * tinted resource. open hands an item's URI and MIME type to a chooser.
 */
package com.sap.cloud.mobile.fiori.attachment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.sap.cloud.mobile.fiori.R;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The AttachmentAdapter class is used to show attachment item
 * including its thumbnail, name and detail message.
 */
class AttachmentAdapter extends RecyclerView.Adapter<AttachmentHolder> {
    private static final Logger sLogger = LoggerFactory.getLogger(AttachmentAdapter.class);

    /**
     * Shared by all rows. It clips to a rounded rectangle of the view's current size, with the
     * corner radius read from attachment_image_radius each time an outline is requested.
     */
    private static ViewOutlineProvider sRoundRectOutlineProvider = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            int attachmentImageRadius = (int) view.getResources().getDimension(R.dimen.attachment_image_radius);
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), attachmentImageRadius);
        }
    };

    /**
     * used to identify the data source view type
     **/
    private static final int GRID_THUMBNAIL_VIEW = 1;
    private static final int GRID_ICON_VIEW = 2;
    private static final int EDIT_VIEW = 3;
    /**
     * Static, so it is loaded once on the first onCreateViewHolder and then shared by every
     * adapter instance.
     */
    private static ColorStateList mIconTint = null;

    private final List<Attachment> mElements;
    private final Context mContext;
    private boolean mEditModeEnabled;
    /**
     * These three ids are applied only when a holder is created, so changing them affects only
     * rows inflated afterwards.
     */
    private int mRemoveIcon = R.drawable.ic_clear_24dp;
    private int mDetailTextAppearanceEdit = R.style.TextAppearance_Fiori_Formcell_SubHeading1;
    private int mDetailTextAppearance = R.style.TextAppearance_Fiori_Formcell_GridCaption;
    private LayoutType mLayoutType;

    enum LayoutType {
        /**
         * The List layout for edit mode.
         */
        List,
        /**
         * The Grid layout for view mode.
         */
        Grid
    }

    /**
     * @param context context
     * @param elements data source
     */
    AttachmentAdapter(Context context, List<Attachment> elements) {
        this.mElements = elements;
        this.mContext = context;
    }

    /**
     * @param parent parent view
     * @param viewType view type
     * @return AttachmentHolder
     */
    @Override
    public AttachmentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mIconTint == null) {
            mIconTint = parent.getResources().getColorStateList(R.color.attachment_action_icon_color, parent.getContext().getTheme());
        }
        LayoutInflater inflater = LayoutInflater.from(mContext);
        AttachmentHolder holder;
        // Only edit rows receive the remove icon, and they use the edit text appearance. Both grid
        // rows use the grid caption appearance.
        switch (viewType) {
            case GRID_THUMBNAIL_VIEW:
                holder = new AttachmentHolder(inflater.inflate(R.layout.attachment_item_layout_non_edit_thumbnail,
                        parent, false));
                holder.detail.setTextAppearance(mDetailTextAppearance);
                break;
            case GRID_ICON_VIEW:
                holder = new AttachmentHolder(inflater.inflate(R.layout.attachment_item_layout_non_edit_icon,
                        parent, false));
                holder.detail.setTextAppearance(mDetailTextAppearance);
                break;
            case EDIT_VIEW:
                holder = new AttachmentHolder(inflater.inflate(R.layout.attachment_item_layout_edit,
                        parent, false));
                holder.removeIcon.setImageDrawable(ContextCompat.getDrawable(mContext, mRemoveIcon));
                holder.detail.setTextAppearance(mDetailTextAppearanceEdit);
                break;
            default:
                throw new UnsupportedOperationException();                   /* must provide a valid view type */
        }

        return holder;
    }

    /**
     * @param holder attachment holder widget
     * @param position item position
     */
    @Override
    public void onBindViewHolder(AttachmentHolder holder, int position) {
        // Icons are drawn unclipped. Thumbnails clip to their outline, and they are given the
        // rounded provider only in the List layout.
        if (mElements.get(position).isUseIcon()) {
            holder.thumbNail.setClipToOutline(false);
        } else {
            holder.thumbNail.setClipToOutline(true);
            holder.thumbNail.setOutlineProvider(mLayoutType == LayoutType.List ? sRoundRectOutlineProvider : null);
        }

        Uri uri = mElements.get(position).getThumbnail();
        if (holder.removeIcon != null) {
            // The listener captures the bound position, so a click removes whichever item is at
            // that index. remove refreshes every row, which rebinds listeners with their new
            // positions.
            holder.removeIcon.setOnClickListener(view -> remove(position));

            if (mEditModeEnabled) {
                holder.removeIcon.setVisibility(View.VISIBLE);
            } else {
                holder.removeIcon.setVisibility(View.GONE);
            }
        }

        // A thumbnail URI wins and clears any tint left on a recycled view. Without one, the
        // resource id from getThumbnailRes is shown with the shared tint.
        if (uri != null) {
            holder.thumbNail.setImageTintList(null);
            Glide.with(mContext).load(mElements.get(position).getThumbnail()).into(holder.thumbNail);
        } else {
            holder.thumbNail.setImageResource(mElements.get(position).getThumbnailRes());
            holder.thumbNail.setImageTintList(mIconTint);
        }
        CharSequence displayName = mElements.get(position).getDisplayName();
        // getDisplayName returns "" instead of null, so checking the length is enough; an empty
        // name leaves the text unchanged.
        if (displayName.length() > 0) {
            holder.detail.setText(displayName);
        }

        CharSequence detailMsg = mElements.get(position).getDetail();
        // The sub-detail view is shown only for a non-empty detail and hidden otherwise. Both
        // branches skip layouts where the view is null.
        if (holder.mSubDetail != null && detailMsg != null && detailMsg.length() > 0) {
            holder.mSubDetail.setText(detailMsg);
            holder.mSubDetail.setVisibility(View.VISIBLE);
        } else if (holder.mSubDetail != null) {
            holder.mSubDetail.setVisibility(View.GONE);
        }
    }

    /**
     * @return data size of data source
     */
    @Override
    public int getItemCount() {
        return mElements.size();
    }

    /**
     * @param position item position
     * @return return view type
     */
    @Override
    public int getItemViewType(int position) {
        // Edit mode or the List layout always selects the edit row. Otherwise the item's icon flag
        // chooses between the two grid rows.
        if (mEditModeEnabled || mLayoutType == LayoutType.List) {
            return EDIT_VIEW;
        } else {
            return mElements.get(position).isUseIcon() ? GRID_ICON_VIEW : GRID_THUMBNAIL_VIEW;
        }
    }

    List<Attachment> getElements() {
        return mElements;
    }

    void setElements(List<Attachment> elements) {
        // Appends rather than replaces. For example, 3 existing items plus 2 new ones notify an
        // insert of 2 starting at index 3.
        mElements.addAll(elements);
        if (!elements.isEmpty()) {
            notifyItemRangeInserted(mElements.size() - elements.size(), elements.size());
        }
    }

    ArrayList<? extends Parcelable> getAttachmentsParcelable() {
        // Copies into a new ArrayList, the concrete type that Bundle and Intent parcelable-list
        // methods take.
        return new ArrayList<>(mElements);
    }

    LayoutType getLayoutType() {
        return mLayoutType;
    }

    void setLayoutType(LayoutType layoutType) {
        this.mLayoutType = layoutType;
    }

    /**
     * @param index index of data that used to find the data to be deleted from source
     * @return deleted data
     */
    Attachment remove(int index) {
        Attachment item = mElements.remove(index);
        // A full refresh, not a single removal notice, so that every row rebinds with positions
        // that match the shortened list.
        notifyDataSetChanged();
        return item;
    }

    /**
     * @param item Attachment widget to be deleted
     */
    void remove(Attachment item) {
        // Attachment defines no equals, so this removes the first element that is the same object.
        // With no match, the list is unchanged but a refresh is still sent.
        mElements.remove(item);
        notifyDataSetChanged();
    }

    /**
     * clear all the items from data source
     */
    void clear() {
        boolean hasItems = !mElements.isEmpty();

        mElements.clear();
        // Notifies only when there was something to remove.
        if (hasItems) {
            notifyDataSetChanged();
        }
    }

    /**
     * @param activePos current position to be opened
     */
    void open(int activePos) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uriFile = mElements.get(activePos).getUri();
        // Grants the app chosen in the chooser read access to the attachment URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uriFile, mElements.get(activePos).getMimeType());
        try {
            Intent chooserIntent = Intent.createChooser(intent, mContext.getString(R.string.attachment_item_open_message));
            // If nothing resolves the chooser, nothing starts and no dialog is shown. The dialog
            // appears only when startActivity throws ActivityNotFoundException.
            if (chooserIntent.resolveActivity(mContext.getPackageManager()) != null) {
                mContext.startActivity(chooserIntent);
            }
        } catch (ActivityNotFoundException e) {
            sLogger.error("Activity not found", e);
            AlertDialog.Builder builder = new MaterialAlertDialogBuilder(mContext);
            builder.setMessage(mContext.getString(R.string.attachment_item_fail_message))
                    .setPositiveButton(mContext.getString(R.string.attachment_item_fail_dialog_bottom_title), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        }
    }

    void setRemoveIcon(int id) {
        this.mRemoveIcon = id;
    }

    void setDetailEditAppearance(int id) {
        this.mDetailTextAppearanceEdit = id;
    }

    void setDetailAppearance(int id) {
        this.mDetailTextAppearance = id;
    }

    boolean isEditModeEnabled() {
        return mEditModeEnabled;
    }

    void enableEditMode(boolean enable) {
        // XOR is true only when the requested state differs, so repeating the same value does
        // nothing. Enabling edit mode forces the List layout, and disabling it leaves the layout
        // type as it was.
        boolean change = mEditModeEnabled ^ enable;
        if (change) {
            mEditModeEnabled = enable;
            if (mEditModeEnabled) {
                mLayoutType = LayoutType.List;
            }
        }
    }
}
