/*
 * A function object over error-archive entities whose invoke ignores the entity it receives.
 */
package com.calvotra.ui

import com.sap.cloud.mobile.odata.offline.OfflineODataErrorArchiveEntity

internal object OpenDialogErrosSyncItemClick: (OfflineODataErrorArchiveEntity) -> Unit {
    override fun invoke(it: OfflineODataErrorArchiveEntity) {

    }
}
