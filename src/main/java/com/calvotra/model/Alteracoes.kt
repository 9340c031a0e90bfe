/*
 * Groups an id, an OData EntityType and an acao string.
 */
package com.calvotra.model

import com.sap.cloud.mobile.odata.EntityType

data class Alteracoes(
    var id: String,
    var entity: EntityType,
    var acao: String,
) {
}
