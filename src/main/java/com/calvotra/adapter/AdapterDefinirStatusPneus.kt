/*
 * Lists tyres so the user can select several of them and pick a status for each one. Selection is
 * kept in listaIds as equnr strings. The holders mutate that same list on card taps, and
 * setAllChecked and uncheckAll rewrite it and then rebind every row. Each row's spinner writes the
 * chosen status code straight into the bound item's estatAval, so the chosen statuses live on the
 * items of itemList. Callers read them from there together with listaIds.
 */
package com.calvotra.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calvotra.R
import com.calvotra.sap.proxys.PneusDefinirStatus
import com.google.android.material.card.MaterialCardView

class AdapterDefinirStatusPneus(
    private val onItemClick: (PneusDefinirStatus) -> Unit,
) : RecyclerView.Adapter<AdapterDefinirStatusPneus.ViewHolder>() {

    /**
     * Rows are read from this list by position, and the spinners change estatAval on these same
     * item objects.
     */
    var itemList: List<PneusDefinirStatus> = mutableListOf()
    /**
     * Holders receive this exact list, not a copy. A card tap adds or removes its id here without
     * any notify call.
     */
    var listaIds = arrayListOf<String>()
    /**
     * Only setAllChecked and uncheckAll read or write this flag; single card taps leave it as it
     * is. So after some rows are deselected by hand, the next setAllChecked call still clears
     * everything.
     */
    var checked: Boolean = false

    companion object {
        /**
         * Codes written to estatAval. Each code's index in the lookup array in linkItem must match
         * its spinner position.
         */
        private const val ENVIAR_RECAPAGEM = "E0003"
        private const val ENVIAR_SUCATA = "E0005"
        private const val ENVIAR_CONSERTO = "E0007"
        private const val DISPONIVEL_USO = "E0002"

    }

    fun setDataSet(item: List<PneusDefinirStatus>) {
        this.itemList = item
    }

    /**
     * Acts as a toggle: if the flag is set it clears every selection, otherwise it adds every
     * equnr not already selected, so no id is held twice.
     */
    fun setAllChecked() {
        if (checked) {
            listaIds.clear()
            checked = false
        } else {
            listaIds.addAll(
                itemList.map { it.equnr.toString() }.filter { it !in listaIds }
            )
            checked = true
        }
        // Every row is rebound so each card shows the new selection state from listaIds.
        notifyDataSetChanged()
    }


    /**
     * Clears every selection and resets the toggle flag whatever their state, then rebinds so
     * every card shows unchecked.
     */
    fun uncheckAll() {
        listaIds.clear()
        checked = false
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_card_status_pneus, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        holder.linkItem(onItemClick, item, listaIds)
    }

    override fun getItemCount() = itemList.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun linkItem(
            onItemClick: (PneusDefinirStatus) -> Unit,
            item: PneusDefinirStatus,
            listaIds: ArrayList<String>,
        ) {
            itemView.setOnClickListener {
                onItemClick.invoke(item)
            }

            val llbackgroudItem = itemView.findViewById<LinearLayout>(R.id.llbackground)

            // The card state is restored from listaIds on every bind, because a recycled view
            // still carries the checked state of the row it showed before.
            if (listaIds.contains(item.equnr.toString())) {
                itemView.findViewById<MaterialCardView>(R.id.cardViewListItems).apply {
                    llbackgroudItem.setBackgroundResource(R.drawable.selector_list_item)
                    isChecked = true
                }
            } else {
                itemView.findViewById<MaterialCardView>(R.id.cardViewListItems).apply {
                    llbackgroudItem.setBackgroundColor(itemView.resources.getColor(R.color.white))
                    isChecked = false
                }
            }

            // Toggles only this card and listaIds. No notify call is made, because this row
            // already shows the change.
            itemView.findViewById<MaterialCardView>(R.id.cardViewListItems).apply {
                setOnClickListener {
                    if (isChecked) {
                        isChecked = false
                        llbackgroudItem.setBackgroundColor(itemView.resources.getColor(R.color.white))
                        listaIds.remove(item.equnr.toString())
                    } else {
                        isChecked = true
                        llbackgroudItem.setBackgroundResource(R.drawable.selector_list_item)
                        listaIds.add(item.equnr.toString())
                    }
                }
            }

            itemView.findViewById<TextView>(R.id.tv_numero_pneu).text = item.equnr
            itemView.findViewById<TextView>(R.id.tv_numero_fogo).text = item.invnr
            itemView.findViewById<TextView>(R.id.tv_fabricante_pneu).text = item.herst
            // Wrapping adds one array level, so items[0] is the string array itself.
            val items = arrayOf(
                itemView.resources.getStringArray(R.array.statusDefinir)
            )

            // A new spinner adapter on each bind puts the spinner back at position 0, so the
            // status the item already holds is selected again after the row is recycled.
            itemView.findViewById<Spinner>(R.id.statusAdp).apply {
                adapter = ArrayAdapter(
                    itemView.context,
                    android.R.layout.simple_spinner_item,
                    items[0]
                )
                // For example, estatAval E0005 is at index 2, so the spinner starts at position 2.
                // An empty code gives 0. An unknown code gives indexOf -1, which coerceAtLeast
                // raises to 0.
                setSelection(arrayOf("", ENVIAR_RECAPAGEM, ENVIAR_SUCATA, ENVIAR_CONSERTO, DISPONIVEL_USO)
                    .indexOf(item.estatAval).coerceAtLeast(0))
            }

            itemView.findViewById<ImageView>(R.id.imv_status).apply {

                // The listener is set inside the icon's apply block, so visibility and
                // setImageResource in the branches act on the status icon. It captures the item
                // bound on this pass, and a rebind replaces it.
                itemView.findViewById<Spinner>(R.id.statusAdp).onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>,
                            view: View,
                            position: Int,
                            id: Long
                        ) {
                            // Positions match the order of R.array.statusDefinir. Position 0 hides
                            // the icon and clears estatAval, so no earlier status stays on the item.
                            when (position) {
                                0 -> {
                                    visibility = View.GONE
                                    item.estatAval = ""
                                }
                                1 -> {
                                    visibility = View.VISIBLE
                                    setImageResource(R.drawable.baseline_recycling_24)
                                    item.estatAval = ENVIAR_RECAPAGEM
                                }
                                2 -> {
                                    visibility = View.VISIBLE
                                    setImageResource(R.drawable.baseline_delete_24)
                                    item.estatAval = ENVIAR_SUCATA
                                }
                                3 -> {
                                    visibility = View.VISIBLE
                                    setImageResource(R.drawable.baseline_tire_repair_24)
                                    item.estatAval = ENVIAR_CONSERTO
                                }
                                4 -> {
                                    visibility = View.VISIBLE
                                    setImageResource(R.drawable.ic_status_disponivel)
                                    item.estatAval = DISPONIVEL_USO
                                }
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>) {
                        }

                    }
            }
        }
    }

}
