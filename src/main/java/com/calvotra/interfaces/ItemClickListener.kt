/*
 * Callback contract for reacting to a chosen PneusEstoqueReformaSucataRecapagemUiModel.
 */
package com.calvotra.interfaces

import com.calvotra.model.PneusEstoqueReformaSucataRecapagemUiModel

interface ItemClickListener {
    fun onItemClick(item: PneusEstoqueReformaSucataRecapagemUiModel)
}
