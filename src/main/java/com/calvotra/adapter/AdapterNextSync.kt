/*
 * Shows a plain list of strings in a RecyclerView, each row inflated from item_rv_sync with its
 * text put into tv_sync. setDataSet swaps the stored list, and getItemCount and onBindViewHolder
 * both read from that same list.
 */
package com.calvotra.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calvotra.R

class AdapterNextSync : RecyclerView.Adapter<AdapterNextSync.ViewHolder>() {

    /**
     * Starts empty, so no rows appear before setDataSet is called.
     */
    private var itemList = listOf<String>()

    fun setDataSet(item: List<String>) {
        itemList = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_rv_sync, parent, false)
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = itemList[position]
        holder.linkItem(currentItem)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Looks tv_sync up again on each bind, since the holder keeps no view reference.
         */
        fun linkItem(item: String) = with(itemView) {
            val txt = findViewById<TextView>(R.id.tv_sync)
            txt.text = item

        }
    }
}
