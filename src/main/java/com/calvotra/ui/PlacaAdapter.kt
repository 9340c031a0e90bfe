/*
 * Feeds a dropdown with plate strings and narrows it as the user types, matching
 * case-insensitively anywhere in the plate. Filtering always reads the untouched constructor list,
 * and the matches are copied into the adapter's own mutable copy, which publishResults clears and
 * refills.
 */
package com.calvotra.ui

import android.widget.ArrayAdapter
import android.widget.Filter

class PlacaAdapter(activity: SelecaoVeiculoActivity, private val placas: List<String>) :
    ArrayAdapter<String>(activity, android.R.layout.simple_dropdown_item_1line, placas.toMutableList()) {

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                val filteredList = constraint?.takeIf { it.isNotEmpty() }?.let {
                    val k = it.toString().lowercase()
                    // The constraint is lowercased and trimmed, so " abc" matches "XABC1234"; a
                    // null or empty constraint returns every plate.
                    placas.filter { p -> p.lowercase().contains(k.trim()) }
                } ?: placas

                filterResults.values = filteredList
                filterResults.count = filteredList.size
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // With zero matches the adapter keeps showing its previous items.
                if (results != null && results.count > 0) {
                    clear()
                    @Suppress("UNCHECKED_CAST")
                    addAll(results.values as List<String>)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
