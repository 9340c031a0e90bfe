/*
 * Shows a list of tire registrations as cards and turns each record's dimension, manufacturer and
 * vehicle type codes into readable descriptions, using lookup lists held in the adapter. Callers
 * supply the records through setDataSet and the lookups through setInfoPneu. Both setters only
 * swap references and never notify RecyclerView, so the caller must request a refresh. At bind
 * time, onBindViewHolder hands the record and the current lookups to the holder, which fills the
 * text fields and sets the click callback.
 */
package com.calvotra.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calvotra.R
import com.calvotra.sap.proxys.CadastroPneu
import com.calvotra.sap.proxys.DimensaoPneu
import com.calvotra.sap.proxys.FabricantePneu
import com.calvotra.sap.proxys.TipoVeiculo

class AdapterPneuCriadoList(
    private val onItemClick: (CadastroPneu) -> Unit
) : RecyclerView.Adapter<AdapterPneuCriadoList.ViewHolder>() {

    private var itemList = emptyList<CadastroPneu>()
    private var listFabricantePneu = listOf<FabricantePneu>()
    private var listDimensaoPneu = listOf<DimensaoPneu>()
    private var listTipoVeiculo = listOf<TipoVeiculo>()

    /**
     * Replaces the list reference without calling any notify method, so the new items appear only
     * after the caller triggers a refresh.
     */
    fun setDataSet(item: List<CadastroPneu>) {
        itemList = item
    }

    /**
     * The lookups are read at bind time rather than copied into rows, so they can be set before or
     * after the records; already bound rows change only when rebound.
     */
    fun setInfoPneu(
        listFabricante: List<FabricantePneu>,
        listDimensao: List<DimensaoPneu>,
        listTipoVeiculo: List<TipoVeiculo>
    ) {
        this.listFabricantePneu = listFabricante
        listDimensaoPneu = listDimensao
        this.listTipoVeiculo = listTipoVeiculo
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Each lookup scans its whole list. If several entries match, the last one's description
         * is shown. If none matches, the TextView keeps its current text, which can be text left
         * from an earlier record bound to this recycled holder.
         */
        fun linkItem(
            onItemClick: (CadastroPneu) -> Unit,
            item: CadastroPneu,
            listFabricante: List<FabricantePneu>,
            listDimensao: List<DimensaoPneu>,
            listTipoVeiculo: List<TipoVeiculo>
        ) {
            itemView.setOnClickListener {
                onItemClick(item)
            }

            itemView.findViewById<TextView>(R.id.textViewListaNumEquip).also {
                it.text = "${item.licenseNum}"
            }
            itemView.findViewById<TextView>(R.id.textViewListaDimensao).also {
                listDimensao.forEach { pneu ->
                    if (pneu.idDimensao == item.idDimensao) {
                        it.text = "${pneu.descAplicacao}"
                    }
                }
            }
            itemView.findViewById<TextView>(R.id.textViewListaFabricanteNome).also {
                listFabricante.forEach { pneu ->
                    if (pneu.marca == item.herst) {
                        it.text = "${pneu.descMarca}"
                    }
                }
            }
            itemView.findViewById<TextView>(R.id.textViewListaTpVeiculo).also {
                listTipoVeiculo.forEach { veiculo ->
                    if ("${veiculo.eqart}" == "${item.eqart}") {
                        it.text = veiculo.eartx
                    }
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_pneu_criado_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position comes from RecyclerView and stays below getItemCount, which is
        // itemList.size, as long as refreshes follow setDataSet.
        val pneu = itemList[position]
        holder.linkItem(onItemClick, pneu, listFabricantePneu, listDimensaoPneu, listTipoVeiculo)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
