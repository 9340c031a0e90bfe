/*
 * Shows a list of strings as a scrolling list, one text row per entry. setDataSet swaps in the
 * list that getItemCount and onBindViewHolder read.
 */
package com.calvotra.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvotra.R

class AdapterLastSync : RecyclerView.Adapter<AdapterLastSync.ViewHolder>() {

    private var itemList: List<String> = listOf()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun linkItem(item: String) {
            itemView.findViewById<TextView>(R.id.tv_sync).text = item
        }
    }

    fun setDataSet(item: List<String>) {
        itemList = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is inflated against parent for its layout params but not attached, since
        // RecyclerView adds it.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_rv_sync, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
       // Position runs from zero to getItemCount minus one.
       holder.linkItem(itemList[position])
    }

    override fun getItemCount(): Int { return itemList.size }

}
