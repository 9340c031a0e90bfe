/*
 * A handler for offline error archive entities that does nothing.
 */
package com.calvotra.ui

import com.sap.cloud.mobile.odata.offline.OfflineODataErrorArchiveEntity

internal object OfflineErrorArchiveAdapterCallback : (OfflineODataErrorArchiveEntity) -> Unit {
    override fun invoke(entity: OfflineODataErrorArchiveEntity) {

    }
}
