/*
 * Lists configuration entries as rows of id, description and value text, with no click handling.
 * setDataSet replaces the backing list by reference. RecyclerView then reads the count, inflates
 * the row layout and has each holder fill its three text views from the item at that position.
 */
package com.calvotra.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calvotra.R
import com.calvotra.sap.proxys.Configuration

class AdapterConfigView() :
    RecyclerView.Adapter<AdapterConfigView.ViewHolder>() {

    private var itemList = emptyList<Configuration>()

    /**
     * No notify call follows here, so the rows refresh only when the caller notifies the adapter
     * afterwards.
     */
    fun setDataSet(item: List<Configuration>) {
        this.itemList = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_configuration_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        holder.linkItem(item)
    }

    override fun getItemCount() = itemList.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun linkItem(item: Configuration) {
            itemView.findViewById<TextView>(R.id.id).text = item.id.toString()
            itemView.findViewById<TextView>(R.id.desc).text = item.descr
            itemView.findViewById<TextView>(R.id.value).text = item.value
        }
    }

}
