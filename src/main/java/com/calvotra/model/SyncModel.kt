/*
 * Groups eight string-only record types under one sealed parent, so a `when` over a SyncModel
 * value can cover every case without an else branch.
 */
package com.calvotra.model

sealed class SyncModel {
    /**
     * Only this case is read-only. The other cases use var properties, so their equals and
     * hashCode results change if a field is reassigned.
     */
    data class Header(val txtHeader: String) : SyncModel()
    data class PneuCriado(var licenseNum: String,var descAplicacao:String,var descMarca:String,var eartx: String) : SyncModel()
    data class VeicMov(var licenseNum: String,var hodom:String) : SyncModel()
    data class Hodom(var licenseNum: String,var hodomAnterior:String,var hodomAtual:String) : SyncModel()
    data class PneuRecebido(var equnr: String,var status: String) : SyncModel()
    data class PneuDefinirStatus(var equnr: String,var status: String) : SyncModel()
    data class PneuEnviar(var equnr: String,var status: String) : SyncModel()
    data class OrdemManutencao(var equnr: String,var aurt: String,var obs: String) : SyncModel()
}
