package com.sap.cloud.mobile.fiori.formcell;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import com.sap.cloud.mobile.fiori.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A filter Activity that shows its String items as TextViews.
 * @deprecated This class is deprecated.
 */

@Deprecated
public class TextViewFormCellFilterActivity extends
        ListFormCellFilterActivity<TextView, String> {
    private List<String> mItemList = new ArrayList<>();

    /**
     * Sets the StringList if the user wants to provide their own custom list.
     *
     * @param items the StringList to provide
     */
    public void setItemList(List<String> items) {
        // A null list here is replaced with an empty one in onCreate. The list is kept, not
        // copied.
        mItemList = items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mItemList == null) {
            mItemList = new ArrayList<>();
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("Choose Text");
        }
    }

    @NonNull
    @Override
    public TextView onCreateView(int viewType, Context ctx) {
        Objects.requireNonNull(ctx, "Context was null in TextViewFormCellFilterActivity.onCreateView");
        // The view is created with the application context, and ctx is used only for resolving the
        // theme colour.
        TextView itemTextView = new TextView(getApplicationContext());
        itemTextView.setTextAppearance(R.style.TextAppearance_Fiori_Body1);
        itemTextView.setTextColor(getResources().getColor(R.color.sap_ui_base_text, ctx.getTheme()));
        return itemTextView;
    }

    @Override
    protected void onBindView(@NonNull TextView view, int position) {
        Objects.requireNonNull(view, "TextView was null in TextViewFormCellFilterActivity.onBindView.");
        view.setText(mItemList.get(position));
    }

    @Override
    protected int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected int getItemCount() {
        return mItemList.size();
    }

    @Override
    protected void getItems(Bundle params) {
        // The key is the decimal text of a resource id, not the string resource. A Bundle missing
        // that key yields null, which getItemCount would not handle.
        mItemList = params == null ? new ArrayList<>() : params.getStringArrayList(String.valueOf(R.string.item_list));
    }

    @Override
    protected void saveItems(@NonNull Intent intent) {
        Objects.requireNonNull(intent, "Intent was null in TextViewFormCellFilterActivity.saveData");
        // The list is copied into an ArrayList, so a list of any type passed to setItemList
        // can be saved here.
        intent.putStringArrayListExtra(String.valueOf(R.string.item_list),
                mItemList == null ? null : new ArrayList<String>(mItemList));
    }
}
