// Stand-in for SAP Fiori's ListFormCellFilterActivity (not in the tree, not served): a screen listing the
// items a list form cell filters by; a subclass makes and fills the item views, and the items go back to the
// caller in the result.
package com.sap.cloud.mobile.fiori.formcell;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

public abstract class ListFormCellFilterActivity<V extends View, T extends Serializable> extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getItems(getIntent().getExtras());
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(onCreateView(viewType, parent.getContext())) {
                };
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                onBindView((V) holder.itemView, position);
            }

            @Override
            public int getItemViewType(int position) {
                return ListFormCellFilterActivity.this.getItemViewType(position);
            }

            @Override
            public int getItemCount() {
                return ListFormCellFilterActivity.this.getItemCount();
            }
        });
        setContentView(list);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        Intent result = new Intent();
        saveItems(result);
        setResult(Activity.RESULT_OK, result);
        super.finish();
    }

    @NonNull
    public abstract V onCreateView(int viewType, Context context);

    protected abstract void onBindView(@NonNull V view, int position);

    protected abstract int getItemViewType(int position);

    protected abstract int getItemCount();

    /** Reads the items from the starting intent's extras. */
    protected abstract void getItems(Bundle params);

    /** Puts the items into the result. */
    protected abstract void saveItems(@NonNull Intent intent);
}
