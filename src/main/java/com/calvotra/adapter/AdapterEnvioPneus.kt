/*
 * Lists tyres for sending, each with its number, manufacturer, current life and a status label and
 * icon taken from estat. A card tap selects or deselects the tyre in listaIds, which is shared
 * with the holders. The first selection fixes one status in listType, and from then on only tyres
 * with that same estat can be added. The lock is released when the last selected tyre is
 * deselected.
 */
package com.calvotra.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.calvotra.R
import com.calvotra.sap.proxys.PneusEnviar
import com.google.android.material.card.MaterialCardView

class AdapterEnvioPneus(
    private val onItemClick: (PneusEnviar) -> Unit,
) : RecyclerView.Adapter<AdapterEnvioPneus.ViewHolder>() {

    /**
     * Rows are read from this list by position. setDataSet replaces it by reference and sends no
     * notification.
     */
    var itemList: List<PneusEnviar> = mutableListOf()
    private var pneusLiveData =
        MutableLiveData<List<PneusEnviar>>()
    /**
     * Holders receive this same list and add or remove equnr strings on card taps, so it reflects
     * taps without any rebind.
     */
    var listaIds = arrayListOf<String>()
    /**
     * Holds at most one entry: the estat of the first tyre selected while the list was empty. That
     * entry blocks tyres of any other status until the list is cleared.
     */
    var listType = arrayListOf<String>()


    companion object {
        private const val ENVIAR_RECAPAGEM = "E0003"
        private const val ENVIAR_SUCATA = "E0005"
        private const val ENVIAR_CONSERTO = "E0007"
        private const val DISPONIVEL_USO = "E0002"

    }

    fun setDataSet(item: List<PneusEnviar>) {
        this.itemList = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_card_envio_pneus, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        holder.linkItem(onItemClick, item, listaIds, listType)
    }

    override fun getItemCount() = itemList.size

    fun setLiveData(pneusLiveData: MutableLiveData<List<PneusEnviar>>) {
        this.pneusLiveData = pneusLiveData
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun linkItem(
            onItemClick: (PneusEnviar) -> Unit,
            item: PneusEnviar,
            listaIds: ArrayList<String>,
            listType: ArrayList<String>,
        ) {
            itemView.setOnClickListener {
                onItemClick.invoke(item)
            }


            val llbackgroudItem = itemView.findViewById<LinearLayout>(R.id.llbackground)

            // Checked state is restored from listaIds on each bind, because recycled views keep
            // the state of their previous row.
            if (listaIds.contains(item.equnr.toString())) {
                itemView.findViewById<MaterialCardView>(R.id.cardViewListItems).apply {
                    llbackgroudItem.setBackgroundResource(R.drawable.selector_list_item)
                    this.isChecked = true
                }
            } else {
                itemView.findViewById<MaterialCardView>(R.id.cardViewListItems).apply {
                    llbackgroudItem.setBackgroundColor(itemView.resources.getColor(R.color.white))
                    this.isChecked = false
                }
            }

            itemView.findViewById<MaterialCardView>(R.id.cardViewListItems).apply {
                setOnClickListener {
                    if (this.isChecked) {
                        // Only the first selection adds an entry, so the lock is cleared once no
                        // tyre remains selected.
                        this.isChecked = false
                        llbackgroudItem.setBackgroundColor(itemView.resources.getColor(R.color.white))
                        listaIds.remove(item.equnr.toString())
                        if (listaIds.isEmpty())
                            listType.clear()
                    } else {
                        // For example, selecting a tyre with estat E0003 first stores E0003. A
                        // later E0005 tyre fails this check, shows the toast and stays unselected,
                        // while another E0003 tyre is added.
                        if (listType.isEmpty() || listType[0] == item.estat.toString()) {
                            if (listType.isEmpty())
                                listType.add(item.estat.toString())
                            this.isChecked = true
                            llbackgroudItem.setBackgroundResource(R.drawable.selector_list_item)
                            listaIds.add(item.equnr.toString())
                        } else {
                            Toast.makeText(
                                itemView.context,
                                "Selecione apenas um tipo para envio",
                                Toast.LENGTH_SHORT
                            ).show()
                            // Returning here leaves the card, its background and both lists
                            // unchanged.
                            return@setOnClickListener
                        }
                    }
                }
            }

            itemView.findViewById<TextView>(R.id.tv_numero_pneu).text = item.equnr
            itemView.findViewById<TextView>(R.id.tv_numero_fogo).text = item.invnr
            itemView.findViewById<TextView>(R.id.tv_fabricante_pneu).text = item.herst
            itemView.findViewById<TextView>(R.id.tv_vida_pneu).text = item.vidaAtual

            // The extra wrapping means items[0] is the statusPneu array. Its first four entries
            // are read by index below.
            val items = arrayOf(
                itemView.resources.getStringArray(R.array.statusPneu)
            )

            itemView.findViewById<TextView>(R.id.statusAdp).apply {
                // Each code maps to a label by index: E0003 to 0, E0005 to 1, E0007 to 2 and E0002
                // to 3. Any other code leaves the text empty.
                text = when (item.estat) {
                    ENVIAR_RECAPAGEM -> {
                        items[0][0].toString()
                    }
                    ENVIAR_SUCATA -> {
                        items[0][1].toString()
                    }
                    ENVIAR_CONSERTO -> {
                        items[0][2].toString()
                    }
                    DISPONIVEL_USO -> {
                        items[0][3].toString()
                    }
                    else -> ""
                }
            }

            itemView.findViewById<ImageView>(R.id.imv_status).apply {
                when (item.estat) {
                    ENVIAR_RECAPAGEM -> {
                        setImageResource(R.drawable.baseline_recycling_24)
                    }
                    ENVIAR_SUCATA -> {
                        setImageResource(R.drawable.baseline_delete_24)
                    }
                    ENVIAR_CONSERTO -> {
                        setImageResource(R.drawable.baseline_tire_repair_24)
                    }
                    // DISPONIVEL_USO and any unknown status show the "available" icon
                    else -> {
                        setImageResource(R.drawable.ic_status_disponivel)
                    }
                }
            }
        }
    }

}
