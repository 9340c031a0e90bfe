package com.calvotra.ui

import com.sap.cloud.mobile.odata.offline.OfflineODataErrorArchiveEntity

/**
 * No-op para itens do error archive
 */
val ErrorArchiveNoOp: (OfflineODataErrorArchiveEntity) -> Unit = {}
