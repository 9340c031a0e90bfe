/*
 * Shows a mixed list of sync records in a RecyclerView, one row per SyncModel item.
 * getItemViewType turns each item's subtype into a number, onCreateViewHolder turns that number
 * into a layout, and ViewHolder.bind dispatches on the same subtype to fill that layout's views,
 * so all three must stay in step. Three of the tire row kinds turn a status code into a readable
 * label through the companion's pair arrays. setDataSet replaces the whole list and redraws every
 * row.
 */
package com.calvotra.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calvotra.R
import com.calvotra.model.SyncModel

class AdapterLogsModel : RecyclerView.Adapter<AdapterLogsModel.ViewHolder>() {

    /**
     * The nested ViewHolder reads these private members directly, since Kotlin lets a nested class
     * reach the private companion members of its outer class.
     */
    companion object {
        /**
         * These status codes are compared by string equality against the status field of the tire
         * items.
         */
        private const val APLICADO = "E0001"
        private const val DISPONIVEL_USO = "E0002"
        private const val ENVIAR_RECAPAGEM = "E0003"
        private const val EM_REFORMA = "E0004"
        private const val ENVIAR_SUCATA = "E0005"
        private const val SUCATEADO = "E0006"
        private const val ENVIAR_CONSERTO = "E0007"
        private const val EM_CONSERTO = "E0008"
        private const val ENVIAR_VENDA = "E0009"
        private const val VENDIDO = "E0010"
        private const val ENVIAR_AVALIACAO = "E0011"
        private const val EM_AVALIACAO = "E0012"
        private const val COMPRA_PNEU_NOVO = "E0013"
        private const val ALMOXARIFADO = "E0014"

        /**
         * Pairs of (label, code). The bind methods index this array by number, so the trailing
         * position comments must stay true: reordering entries changes which label each when
         * branch returns.
         */
        private val pairArrayStatus = arrayOf(
            "Aplicado" to APLICADO, //////////////////0
            "Disponível para Uso" to DISPONIVEL_USO, /////////1
            "Enviar para Recapagem" to ENVIAR_RECAPAGEM, ///////2
            "Em reforma" to EM_REFORMA, /////3
            "Enviar para Sucata" to ENVIAR_SUCATA, //4
            "Sucateado" to SUCATEADO, //5
            "Enviar para Conserto" to ENVIAR_CONSERTO, //6
            "Em Conserto" to EM_CONSERTO, ///7
            "Enviar para Venda" to ENVIAR_VENDA, //8
            "Vendido" to VENDIDO, ///9
            "Enviar para Avaliação" to ENVIAR_AVALIACAO, //10
            "Em Avaliação" to EM_AVALIACAO, //11
            "Compra de Pneu Novo" to COMPRA_PNEU_NOVO, //12
            "Almoxarifado" to ALMOXARIFADO //13

        )
        /**
         * Holds the same codes in the same order as pairArrayStatus, but with short destination
         * labels shown after "Enviado p/:". ENVIAR_CONSERTO and EM_CONSERTO both yield "Conserto",
         * so sent rows show the same text for either code.
         */
        private val pairArrayEnviado = arrayOf(
            "Aplicado" to APLICADO,
            "Disponível para Uso" to DISPONIVEL_USO,
            "Recapagem" to ENVIAR_RECAPAGEM,
            "Reforma" to EM_REFORMA,
            "Sucata" to ENVIAR_SUCATA,
            "Sucateado" to SUCATEADO,
            "Conserto" to ENVIAR_CONSERTO,
            "Conserto" to EM_CONSERTO,
            "Venda" to ENVIAR_VENDA,
            "Vendido" to VENDIDO,
            "Avaliação" to ENVIAR_AVALIACAO,
            "Em Avaliação" to EM_AVALIACAO,
            "Compra de Pneu Novo" to COMPRA_PNEU_NOVO,
            "Almoxarifado" to ALMOXARIFADO

        )
    }

    /**
     * Starts empty, so the list shows no rows until setDataSet is called.
     */
    private var itemList = listOf<SyncModel>()


    /**
     * Keeps the caller's list reference rather than a copy. Changing that list later without
     * calling setDataSet again leaves the adapter's count and rows out of step with what is drawn.
     */
    fun setDataSet(item: List<SyncModel>) {
        itemList = item
        // Invalidates every row, because no diff between the old and new list is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        // The number comes from getItemViewType. Types 5 to 8 share one layout because their bind
        // methods all fill the same four view ids. The else branch falls back to
        // adapter_hodometro_list for any other number.
        val i = when (viewType) {
            1 -> R.layout.adapter_pneu_criado_list
            2 -> R.layout.txt
            3 -> R.layout.adapter_veiculo_movimentados
            4 -> R.layout.adapter_hodometro_list
            5, 6, 7, 8 -> R.layout.adapter_pneu_list
            else -> R.layout.adapter_hodometro_list
        }
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        val view = inflater.inflate(i, parent, false)
        return ViewHolder(view)
    }

    /**
     * Each number must pick a layout in onCreateViewHolder that holds the views its bind method
     * looks up. On a mismatch, findViewById returns null and the bind method throws when it
     * assigns text.
     */
    override fun getItemViewType(position: Int): Int {
        // This is a when expression with no else, which compiles only because every SyncModel
        // subtype is listed. Adding a subtype forces a new case here and in bind.
        return when (itemList[position]) {
            is SyncModel.PneuCriado -> 1
            is SyncModel.Header -> 2
            is SyncModel.VeicMov -> 3
            is SyncModel.Hodom -> 4
            is SyncModel.PneuRecebido -> 5
            is SyncModel.PneuDefinirStatus -> 6
            is SyncModel.PneuEnviar -> 7
            is SyncModel.OrdemManutencao -> 8
        }
    }

    /**
     * The holder caches no views, so each bind repeats its findViewById lookups.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.size
    }


    /**
     * Holds only the row view; every bind method looks up its child views by id on each call.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {


        /**
         * Fills the four text fields of adapter_pneu_criado_list straight from the item, with
         * licenseNum converted by toString.
         */
        fun bindPneuCriado(item: SyncModel.PneuCriado) = with(itemView) {
            val tvNumRegFrota: TextView = findViewById(R.id.textViewListaNumEquip)
            val tvDimensaoPneu: TextView = findViewById(R.id.textViewListaDimensao)
            val tvFabricanteNome: TextView = findViewById(R.id.textViewListaFabricanteNome)
            val tvTpVeiculo: TextView = findViewById(R.id.textViewListaTpVeiculo)

            tvNumRegFrota.text = item.licenseNum.toString()
            tvDimensaoPneu.text = item.descAplicacao
            tvFabricanteNome.text = item.descMarca
            tvTpVeiculo.text = item.eartx
        }

        /**
         * Puts licenseNum, hodomAnterior and hodomAtual into the three text views of
         * adapter_hodometro_list.
         */
        fun bindHodom(item: SyncModel.Hodom) = with(itemView) {
            val txtPlaca = findViewById<TextView>(R.id.tvPlaca)
            val tvHodomAnterior = findViewById<TextView>(R.id.tvHodomAnterior)
            val tvHodomAtual = findViewById<TextView>(R.id.tvHodomAtual)
            txtPlaca.text = item.licenseNum
            tvHodomAnterior.text = item.hodomAnterior
            tvHodomAtual.text = item.hodomAtual
        }

        /**
         * Reuses the tvPlaca and tvHodomAtual ids inside adapter_veiculo_movimentados, so that
         * layout must define both.
         */
        fun bindVeicMov(item: SyncModel.VeicMov) = with(itemView) {
            //No caso o hodometro anterior não existe
            findViewById<TextView>(R.id.tvPlaca).text = item.licenseNum
            findViewById<TextView>(R.id.tvHodomAtual).text = item.hodom
        }

        /**
         * Header rows use R.layout.txt, whose single textView45 receives txtHeader.
         */
        fun bindHeader(homeModel: SyncModel.Header) = with(itemView) {
            val textView45 = findViewById<TextView>(R.id.textView45)
            textView45.text = homeModel.txtHeader
        }

        /**
         * The when tests item.status against codes 0 to 12 in order, and the first equal code
         * wins; any other code gives an empty label. Example: status "E0003" matches
         * pairArrayStatus[2], so the row reads "Recebido de: Enviar para Recapagem".
         */
        fun bindPneuRecebido(item: SyncModel.PneuRecebido) = with(itemView) {
            val nomeStatus = when (item.status) {
                pairArrayStatus[0].second -> pairArrayStatus[0].first //Aplicado
                pairArrayStatus[1].second -> pairArrayStatus[1].first //Disponível para uso
                pairArrayStatus[2].second -> pairArrayStatus[2].first //Enviar para Recapagem
                pairArrayStatus[3].second -> pairArrayStatus[3].first //Em Reforma
                pairArrayStatus[4].second -> pairArrayStatus[4].first //Enviar para Sucata
                pairArrayStatus[5].second -> pairArrayStatus[5].first //Sucateado
                pairArrayStatus[6].second -> pairArrayStatus[6].first //Enviar para Conserto
                pairArrayStatus[7].second -> pairArrayStatus[7].first //Em Conserto
                pairArrayStatus[8].second -> pairArrayStatus[8].first //Enviar para Venda
                pairArrayStatus[9].second -> pairArrayStatus[9].first //Vendido
                pairArrayStatus[10].second -> pairArrayStatus[10].first //Enviar para Avaliação
                pairArrayStatus[11].second -> pairArrayStatus[11].first //Em Avaliação
                pairArrayStatus[12].second -> pairArrayStatus[12].first //Compra de Pneu novo
                else -> ""
            }
            val title = "Pneu Recebido"
            // The icon and title are what set this row apart, since rows 5 to 8 share one layout.
            findViewById<ImageView>(R.id.imageViewListaPneu).setImageResource(R.drawable.car_inverse)
            findViewById<TextView>(R.id.textViewTitle).text = title
            findViewById<TextView>(R.id.textViewListaNumEquip).text = "Eq: ${item.equnr}"
            findViewById<TextView>(R.id.textViewListaNumFogo).text = "Recebido de: $nomeStatus"
        }

        /**
         * Uses the same lookup as bindPneuRecebido and differs only in icon, title and prefix.
         * Example: status "E0006" gives "Definido p/: Sucateado".
         */
        fun bindPneuDefinirStatus(item: SyncModel.PneuDefinirStatus) = with(itemView) {
            val nomeStatus = when (item.status) {
                pairArrayStatus[0].second -> pairArrayStatus[0].first //Aplicado
                pairArrayStatus[1].second -> pairArrayStatus[1].first //Disponível para uso
                pairArrayStatus[2].second -> pairArrayStatus[2].first //Enviar para Recapagem
                pairArrayStatus[3].second -> pairArrayStatus[3].first //Em Reforma
                pairArrayStatus[4].second -> pairArrayStatus[4].first //Enviar para Sucata
                pairArrayStatus[5].second -> pairArrayStatus[5].first //Sucateado
                pairArrayStatus[6].second -> pairArrayStatus[6].first //Enviar para Conserto
                pairArrayStatus[7].second -> pairArrayStatus[7].first //Em Conserto
                pairArrayStatus[8].second -> pairArrayStatus[8].first //Enviar para Venda
                pairArrayStatus[9].second -> pairArrayStatus[9].first //Vendido
                pairArrayStatus[10].second -> pairArrayStatus[10].first //Enviar para Avaliação
                pairArrayStatus[11].second -> pairArrayStatus[11].first //Em Avaliação
                pairArrayStatus[12].second -> pairArrayStatus[12].first //Compra de Pneu novo
                else -> ""
            }
            val title = "Pneu Definido Status"
            findViewById<ImageView>(R.id.imageViewListaPneu).setImageResource(R.drawable.definir_status)
            findViewById<TextView>(R.id.textViewTitle).text = title
            findViewById<TextView>(R.id.textViewListaNumEquip).text = "Eq: ${item.equnr}"
            findViewById<TextView>(R.id.textViewListaNumFogo).text = "Definido p/: $nomeStatus"
        }

        /**
         * Looks codes up in pairArrayEnviado instead. For example, status "E0008" gives "Enviado
         * p/: Conserto", the same text as "E0007".
         */
        fun bindPneuEnviar(item: SyncModel.PneuEnviar) = with(itemView) {
            val nomeStatus = when (item.status) {
                pairArrayEnviado[0].second -> pairArrayEnviado[0].first //Aplicado
                pairArrayEnviado[1].second -> pairArrayEnviado[1].first //Disponível para uso
                pairArrayEnviado[2].second -> pairArrayEnviado[2].first //Recapagem
                pairArrayEnviado[3].second -> pairArrayEnviado[3].first //Reforma
                pairArrayEnviado[4].second -> pairArrayEnviado[4].first //Sucata
                pairArrayEnviado[5].second -> pairArrayEnviado[5].first //Sucateado
                pairArrayEnviado[6].second -> pairArrayEnviado[6].first //Conserto
                pairArrayEnviado[7].second -> pairArrayEnviado[7].first //Conserto
                pairArrayEnviado[8].second -> pairArrayEnviado[8].first //Venda
                pairArrayEnviado[9].second -> pairArrayEnviado[9].first //Vendido
                pairArrayEnviado[10].second -> pairArrayEnviado[10].first //Avaliação
                pairArrayEnviado[11].second -> pairArrayEnviado[11].first //Em Avaliação
                pairArrayEnviado[12].second -> pairArrayEnviado[12].first //Compra de Pneu novo
                else -> ""
            }
            val title = "Pneu Enviado"
            findViewById<ImageView>(R.id.imageViewListaPneu).setImageResource(R.drawable.car_icon)
            findViewById<TextView>(R.id.textViewTitle).text = title
            findViewById<TextView>(R.id.textViewListaNumEquip).text = "Eq: ${item.equnr}"
            findViewById<TextView>(R.id.textViewListaNumFogo).text = "Enviado p/: $nomeStatus"
        }

        /**
         * Does no status lookup and shows aurt and obs in the lower text view.
         */
        fun bindOrdemManutencao(item: SyncModel.OrdemManutencao) = with(itemView) {
            findViewById<ImageView>(R.id.imageViewListaPneu).setImageResource(R.drawable.ic_sap_icon_customer_order_entry)
            findViewById<TextView>(R.id.textViewTitle).text = "Ordem de Manutenção"
            findViewById<TextView>(R.id.textViewListaNumEquip).text = "Eq: ${item.equnr}"
            // The newline splits one TextView into two lines. A null obs is replaced by "Sem
            // Observação", giving "Obs:Sem Observação" with no space after the colon.
            findViewById<TextView>(R.id.textViewListaNumFogo).text =
                "Ordem: ${item.aurt}\nObs:${item.obs ?: "Sem Observação"}"
        }

        /**
         * Dispatches on the same subtypes as getItemViewType, so each item reaches the bind method
         * written for the layout inflated for it.
         */
        fun bind(homeModel: SyncModel) {
            when (homeModel) {
                is SyncModel.PneuCriado -> bindPneuCriado(homeModel)
                is SyncModel.Header -> bindHeader(homeModel)
                is SyncModel.VeicMov -> bindVeicMov(homeModel)
                is SyncModel.Hodom -> bindHodom(homeModel)
                is SyncModel.PneuRecebido -> bindPneuRecebido(homeModel)
                is SyncModel.PneuDefinirStatus -> bindPneuDefinirStatus(homeModel)
                is SyncModel.PneuEnviar -> bindPneuEnviar(homeModel)
                is SyncModel.OrdemManutencao -> bindOrdemManutencao(homeModel)
            }
        }
    }
}
