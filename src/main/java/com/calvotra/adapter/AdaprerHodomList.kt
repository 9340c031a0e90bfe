/*
 * Shows a list of vehicle odometer readings, one row per item, with the plate and the earlier and
 * current readings as text. setDataSet swaps in the list by reference. The RecyclerView then reads
 * the count, inflates the row layout and binds items by position. Each bound row passes taps on
 * its whole view to the callback given to the constructor.
 */
package com.calvotra.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calvotra.R
import com.calvotra.model.VeiculoHodomCapturadoUiModel

class AdaprerHodomList(
    private val onItemClick: (VeiculoHodomCapturadoUiModel) -> Unit
) : RecyclerView.Adapter<AdaprerHodomList.ViewHolder>() {

    private var itemList = emptyList<VeiculoHodomCapturadoUiModel>()

    /**
     * Replaces only the reference and sends no change notification, so visible rows show the new
     * list only after the caller notifies the adapter.
     */
    fun setDataSet(item: List<VeiculoHodomCapturadoUiModel>) {
        this.itemList = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_hodometro_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        holder.linkItem(onItemClick, item)
    }

    override fun getItemCount() = itemList.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun linkItem(
            onItemClick: (VeiculoHodomCapturadoUiModel) -> Unit,
            item: VeiculoHodomCapturadoUiModel
        ) {
            itemView.setOnClickListener {
                onItemClick.invoke(item)
            }

            itemView.findViewById<TextView>(R.id.tvPlaca).text = item.licenseNum.toString()
            itemView.findViewById<TextView>(R.id.tvHodomAnterior).text = item.hodoultmedAntigo.toString()
            itemView.findViewById<TextView>(R.id.tvHodomAtual).text = item.hodoultmed.toString()
        }
    }

}
