/*
 * A handler for PneusReceber entities that ignores its argument.
 */
package com.calvotra.ui

import com.calvotra.sap.proxys.PneusReceber

internal object PneusReceberAdapterCallback : (PneusReceber) -> Unit {
    override fun invoke(entity: PneusReceber) {

    }
}
