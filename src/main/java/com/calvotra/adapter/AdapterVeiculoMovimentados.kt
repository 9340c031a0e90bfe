/*
 * Shows a list of VeiculoHodomCapturadoUiModel items in a RecyclerView and passes the tapped item
 * to the callback given at construction. setDataSet replaces the list that getItemCount and
 * onBindViewHolder read. onCreateViewHolder inflates the row layout, and onBindViewHolder hands
 * the item and the callback to ViewHolder.linkItem, which fills tvPlaca and tvHodomAtual.
 */
package com.calvotra.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calvotra.R
import com.calvotra.model.VeiculoHodomCapturadoUiModel

class AdapterVeiculoMovimentados (private val onItemClick: (item: VeiculoHodomCapturadoUiModel) -> Unit): RecyclerView.Adapter<AdapterVeiculoMovimentados.ViewHolder>() {

    private var itemList: List<VeiculoHodomCapturadoUiModel> =  listOf()

    fun setDataSet(item: List<VeiculoHodomCapturadoUiModel>) {
        itemList = item
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun linkItem(
            onItemClick: (item: VeiculoHodomCapturadoUiModel) -> Unit,
            item: VeiculoHodomCapturadoUiModel
        ) {

            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows rather than an earlier one.
            itemView.setOnClickListener {
                onItemClick.invoke(item)
            }

            itemView.findViewById<TextView>(R.id.tvPlaca).text = item.licenseNum.toString()
            itemView.findViewById<TextView>(R.id.tvHodomAtual).text = item.hodoultmed.toString()

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with attachToRoot false lets the row's layout params resolve while
        // RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_veiculo_movimentados, parent, false)
        return (ViewHolder(view))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itens = itemList[position]

        holder.linkItem(this.onItemClick, itens)
    }

    override fun getItemCount(): Int {
        return itemList.size

    }

}
