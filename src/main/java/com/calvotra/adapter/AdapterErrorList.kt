/*
 * Shows archived offline OData sync errors as a scrolling list, one row per error entity, and
 * reports a tapped row's entity through the callback given at construction. setDataSet swaps in
 * the list that getItemCount and onBindViewHolder read. For each position, onBindViewHolder picks
 * the entity and hands it to the holder's linkItem.
 */
package com.calvotra.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvotra.R
import com.sap.cloud.mobile.odata.offline.OfflineODataErrorArchiveEntity

class AdapterErrorList(private val onItemClick: (OfflineODataErrorArchiveEntity) -> Unit) :
    RecyclerView.Adapter<AdapterErrorList.ViewHolder>() {

    private var itemList: List<OfflineODataErrorArchiveEntity> = listOf()


    /**
     * Only the list reference is replaced, with no copy made, so the adapter reads whatever list
     * the caller passed.
     */
    fun setDataSet(item: List<OfflineODataErrorArchiveEntity>) {
        itemList = item
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The listener is set again on every bind, so a recycled row reports the entity it now
         * shows rather than an earlier one.
         */
        fun linkItem(onItemClick: (OfflineODataErrorArchiveEntity) -> Unit, item: OfflineODataErrorArchiveEntity) {
            itemView.setOnClickListener {
                onItemClick(item)
            }
            itemView.findViewById<TextView>(R.id.tvCodigoErro).text = item.httpStatusCode.toString()
            itemView.findViewById<TextView>(R.id.tvCode).text = item.code.toString()
            itemView.findViewById<TextView>(R.id.tvRequestBody).text = item.requestBody.toString()
            itemView.findViewById<TextView>(R.id.tvMsgErro).text = item.message.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_error_sync, parent, false)
        return  ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = itemList[position]
        holder.linkItem(onItemClick, entity)
    }

    override fun getItemCount(): Int  = itemList.size

}
