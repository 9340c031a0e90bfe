/*
 * Shows tires awaiting receipt as selectable cards and keeps the multi-selection in three string
 * lists that the adapter owns and passes by reference to every holder. A tap adds a card to the
 * selection only when its status, and its tread band when present, match what is already selected;
 * otherwise a Toast explains the refusal and nothing changes. Binding restores each card's checked
 * look from listaIds, so the selection survives view recycling. Status codes are turned into
 * labels and icons by position in pairArrayStatus.
 */
package com.calvotra.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.calvotra.R
import com.calvotra.sap.proxys.PneusReceber
import com.google.android.material.card.MaterialCardView

class AdapterRecebimentoPneus(
    private val onItemClick: (PneusReceber) -> Unit

) : RecyclerView.Adapter<AdapterRecebimentoPneus.ViewHolder>() {

    /**
     * Replaced wholesale by setDataSet; the adapter never notifies RecyclerView itself.
     */
    var itemList: List<PneusReceber> = ArrayList()
    private var checked: Boolean = false
    /**
     * Equipment numbers of the selected tires, stored as template strings, so a null number is
     * stored as "null".
     */
    var listaIds = arrayListOf<String>()
    /**
     * Holds at most one status code: it is added only while empty and removed only when listaIds
     * empties, so it locks the selection to the status of the first selected tire.
     */
    var listType = arrayListOf<String>()
    /**
     * Gets one entry per selected tire, duplicates included, so each remove drops a single
     * occurrence and the counts stay in step with listaIds.
     */
    var listIdBanda = arrayListOf<String>()



    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun linkItem(
            onItemClick: (PneusReceber) -> Unit, item: PneusReceber,
            listaIds: ArrayList<String>, listType: ArrayList<String>, listIdBanda: ArrayList<String>
        ) {
            // This sets the row's item callback; the card's own listener below handles selection.
            itemView.setOnClickListener {
                onItemClick(item)
            }

            val cardBackground = itemView.findViewById<LinearLayout>(R.id.llbackground)

            // Holders are reused for other tires, so the checked state and background must be
            // reset on every bind from the shared list, not kept in the view.
            if (listaIds.contains("${item.equnr}")) {
                itemView.findViewById<MaterialCardView>(R.id.cardViewListItems).also {
                    cardBackground.setBackgroundResource(R.drawable.selector_list_item)
                    it.isChecked = true
                }
            } else {
                itemView.findViewById<MaterialCardView>(R.id.cardViewListItems).also {
                    cardBackground.setBackgroundColor(itemView.resources.getColor(R.color.white))
                    it.isChecked = false
                }
            }

            // Toggles selection; all selected items must share one status and one tread band
            itemView.findViewById<MaterialCardView>(R.id.cardViewListItems).also {card ->
                card.setOnClickListener {
                    // Unchecking removes this tire's id and one copy of its band id from the
                    // shared lists.
                    if (card.isChecked) {
                        // Removes the status only once no selected items remain.
                        listaIds.remove("${item.equnr}")
                        if (listaIds.isEmpty()) {
                            listType.remove("${item.estat}")
                        }
                        card.isChecked = false
                        cardBackground.setBackgroundColor(itemView.resources.getColor(R.color.white))
                        listIdBanda.remove("${item.idBandarolEnv}")
                    } else {
                        // Example: with a tire of status E0003 selected, tapping an E0004 tire
                        // finds listType[0] "E0003" different from "E0004", so only the Toast is
                        // shown.
                        if (listType.isNotEmpty() && listType[0] != "${item.estat}") {
                            Toast.makeText(
                                itemView.context, "Selecione apenas um tipo para recebimento",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (listIdBanda.isNotEmpty() && listIdBanda[0] != "${item.idBandarolEnv}" && "${item.idBandarolEnv}" != "") {
                            Toast.makeText(
                                itemView.context,
                                "Selecione apenas um tipo de Banda de Rodagem para recebimento",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // Only the first selection records the status; later ones already
                            // match it because of the checks above.
                            if (listType.isEmpty()) {
                                listType.add("${item.estat}")
                            }
                            card.isChecked = true
                            cardBackground.setBackgroundResource(R.drawable.selector_list_item)
                            listaIds.add("${item.equnr}")
                            listIdBanda.add("${item.idBandarolEnv}")
                        }
                    }
                }
            }

            itemView.findViewById<TextView>(R.id.tv_numero_pneu).also {
                it.text = item.equnr
            }

            itemView.findViewById<TextView>(R.id.tv_numero_fogo).also {
                it.text = item.invnr
            }

            itemView.findViewById<TextView>(R.id.tv_ordem_pneu).also {
                it.text = item.aufnr
            }

            itemView.findViewById<TextView>(R.id.tv_nota_pneu).also {
                it.text = item.qmnum
            }

            itemView.findViewById<TextView>(R.id.tv_fabricante_pneu).also {
                it.text = "${item.lifnr} - ${item.herst}"
            }

            itemView.findViewById<TextView>(R.id.tv_user_pneu).also {
                // A user that is null or "" both show "Sem usuário".
                it.text = "${
                    if (item.usrEnvio.isNullOrEmpty()){
                        "Sem usuário"
                    }else{
                        item.usrEnvio
                    }
                }"
            }

            itemView.findViewById<TextView>(R.id.tv_data_hr_pneu).also {
                // A non-null date is turned into text and passed to formateDateBr, which throws if
                // the text is not in yyyy-MM-dd'T'HH:mm:ss form; the hour is appended as text in
                // both branches.
                it.text = "${
                    if (item.dtEnvio != null) {
                        "${item.dtEnvio}".formateDateBr()
                    } else {
                        "Sem data"
                    }
                } - ${item.hrEnvio}"
            }

            // Every lookup below depends on the array's order, where index n holds code E00
            // followed by n+1 padded, for example index 3 holds E0004.
            val getListStatusPneu = pairArrayStatus

            itemView.findViewById<TextView>(R.id.statusAdp).also {
                // The branches are tested in order and the first match wins. Example: "E0004"
                // equals getListStatusPneu[3].second, so the label is "Em reforma". Any code not
                // matched by these branches shows an empty label.
                it.text = when (item.estat) {
                    getListStatusPneu[0].second -> {
                        getListStatusPneu[0].first
                    }

                    getListStatusPneu[1].second -> {
                        getListStatusPneu[1].first
                    }

                    getListStatusPneu[2].second -> {
                        getListStatusPneu[2].first
                    }

                    getListStatusPneu[3].second -> {
                        getListStatusPneu[3].first
                    }

                    getListStatusPneu[4].second -> {
                        getListStatusPneu[4].first
                    }

                    getListStatusPneu[5].second -> {
                        getListStatusPneu[5].first
                    }

                    getListStatusPneu[6].second -> {
                        getListStatusPneu[6].first
                    }

                    getListStatusPneu[7].second -> {
                        getListStatusPneu[7].first
                    }

                    getListStatusPneu[8].second -> {
                        getListStatusPneu[8].first
                    }

                    getListStatusPneu[9].second -> {
                        getListStatusPneu[9].first
                    }

                    getListStatusPneu[10].second -> {
                        getListStatusPneu[10].first
                    }

                    getListStatusPneu[11].second -> {
                        getListStatusPneu[11].first
                    }

                    getListStatusPneu[12].second -> {
                        getListStatusPneu[12].first
                    }

                    else -> ""
                }
            }

            itemView.findViewById<ImageView>(R.id.imv_status).also {
                it.setImageResource(
                    when (item.estat) {
                        getListStatusPneu[0].second -> {
                            R.drawable.ic_status_disponivel
                        }

                        getListStatusPneu[1].second -> {
                            R.drawable.ic_status_disponivel
                        }

                        getListStatusPneu[2].second -> {
                            R.drawable.baseline_recycling_24
                        }

                        getListStatusPneu[3].second -> {
                            R.drawable.baseline_recycling_24
                        }

                        getListStatusPneu[4].second -> {
                            R.drawable.baseline_delete_24
                        }

                        getListStatusPneu[5].second -> {
                            R.drawable.baseline_delete_24
                        }

                        getListStatusPneu[6].second -> {
                            R.drawable.baseline_tire_repair_24
                        }

                        getListStatusPneu[7].second -> {
                            R.drawable.baseline_tire_repair_24
                        }

                        getListStatusPneu[8].second -> {
                            R.drawable.baseline_attach_money_24
                        }

                        getListStatusPneu[9].second -> {
                            R.drawable.baseline_attach_money_24
                        }

                        getListStatusPneu[10].second -> {
                            R.drawable.ic_baseline_analytics_24
                        }

                        getListStatusPneu[11].second -> {
                            R.drawable.ic_baseline_analytics_24
                        }

                        getListStatusPneu[12].second -> {
                            R.drawable.ic_status_disponivel
                        }

                        getListStatusPneu[13].second -> {
                            R.drawable.icon_stock_pneu_55
                        }

                        else -> {
                            R.drawable.ic_status_disponivel
                        }
                    }
                )
            }
        }
    }

    /**
     * Only the item list is replaced. The selection lists are kept, so a tire whose id is still in
     * listaIds shows as checked if it appears in the new data.
     */
    fun setDataSet(item: List<PneusReceber>) {
        itemList = item
    }


    companion object {
        /**
         * Private names for the same codes that pairArrayStatus lists.
         */
        private const val ALMOXARIFADO = "E0014"
        private const val APLICADO = "E0001"
        private const val COMPRA_PNEU_NOVO = "E0013"
        private const val DISPONIVEL_USO = "E0002"
        private const val EM_AVALIACAO = "E0012"
        private const val EM_CONSERTO = "E0008"
        private const val EM_REFORMA = "E0004"
        private const val ENVIAR_AVALIACAO = "E0011"
        private const val ENVIAR_CONSERTO = "E0007"
        private const val ENVIAR_RECAPAGEM = "E0003"
        private const val ENVIAR_SUCATA = "E0005"
        private const val ENVIAR_VENDA = "E0009"
        private const val SUCATEADO = "E0006"
        private const val VENDIDO = "E0010"

        /**
         * Each Pair is (label, status code). linkItem looks entries up by index, so reordering
         * this array changes which label and icon every code gets.
         */
        val pairArrayStatus: Array<Pair<String, String>> = arrayOf(
            Pair("Aplicado", "E0001"),
            Pair("Disponível para Uso", "E0002"),
            Pair("Enviar para Recapagem", "E0003"),
            Pair("Em reforma", "E0004"),
            Pair("Enviar para Sucata", "E0005"),
            Pair("Sucateado", "E0006"),
            Pair("Enviar para Conserto", "E0007"),
            Pair("Em Conserto", "E0008"),
            Pair("Enviar para Venda", "E0009"),
            Pair("Vendido", "E0010"),
            Pair("Enviar para Avaliação", "E0011"),
            Pair("Em Avaliação", "E0012"),
            Pair("Compra de Pneu Novo", "E0013"),
            Pair("Almoxarifado", "E0014")
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_card_recebimento_pneus, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val receber = itemList[position]
        // The adapter's own list instances are passed, so any change a card's listener makes is
        // visible through the public properties.
        holder.linkItem(onItemClick, receber, listaIds, listType, listIdBanda)

    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
