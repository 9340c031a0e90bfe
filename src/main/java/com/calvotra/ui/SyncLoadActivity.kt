/*
 * Runs the sync screen: it clears the per-session lists held on the application object, processes
 * any pending batch, mirrors upload and download progress onto a circular bar, and hands syncData
 * the screen to open next. The destination comes from the "intent" extra, which selects one of
 * seven activities, and the activity's own intent is replaced with that target before the call.
 * Back presses are ignored, so the user stays here until another screen takes over.
 */
package com.calvotra.ui

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.calvotra.R
import com.calvotra.model.ConfigsAndModels
import com.sap.cloud.mobile.fiori.indicator.FioriCircularProgressBar

class SyncLoadActivity : AppCompatActivity() {
    /**
     * Replaced in onCreate by the application object, so every read in this class goes to the
     * shared instance.
     */
    var conexaoAPI = ConfigsAndModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.sync_load)

        val intencao = intent.getStringExtra("intent")
        intent.getStringExtra("login")

        // The application class must be ConfigsAndModels, or this cast throws ClassCastException
        // and the screen never loads.
        conexaoAPI = applicationContext as ConfigsAndModels

        // Every list is replaced with an empty one on each sync, so entries from an earlier run
        // are not carried into this one.
        conexaoAPI.listaPneusCriados = arrayListOf()
        conexaoAPI.listaHodomCapturados = arrayListOf()
        conexaoAPI.listaInfoVeiculosHodom = arrayListOf()
        conexaoAPI.listaErrosSync = arrayListOf()
        conexaoAPI.listaVeiculosMovimentados = arrayListOf()
        conexaoAPI.listaPneuDoChassiParaEstoque = arrayListOf()
        conexaoAPI.listaPneusRebidos = arrayListOf()
        conexaoAPI.listaPneusDefinidoStatus = arrayListOf()
        conexaoAPI.listaPneusEnviados = arrayListOf()
        conexaoAPI.listaOrdensCriadas = arrayListOf()
        conexaoAPI.listaPneuDoChassiParaEstoqueCalibragens = arrayListOf()
        conexaoAPI.listaPneuDoChassiParaEstoqueAfericoes = arrayListOf()
        conexaoAPI.listaPneuDoChassiParaEstoquePneusMovimentados = arrayListOf()
        conexaoAPI.listaPneuDoChassiParaEstoquePneusMovimentacoesPneus = arrayListOf()

        // The pending batch is processed only when it holds entries; an empty batch skips the
        // call.
        if (conexaoAPI.bath.size() > 0) {
            conexaoAPI.processBath()
        }

        // Each emission resizes the bar to the reported totals, for example current 3 of total 10
        // sets max 10, progress 3 and the text "Upload 3/10".
        conexaoAPI.uploadLiveDate.observe(this, { pm ->
            val textView4 = findViewById<TextView>(R.id.textView4)
            textView4.setText("Sincronizando...")
            val progressCircular =
                findViewById<FioriCircularProgressBar>(R.id.progressBar2)
            progressCircular.setMin(0)
            progressCircular.setMax(pm.total)
            progressCircular.setProgress(pm.current)
            progressCircular.setMessage("Upload " + pm.current + "/" + pm.total)
        })
        // Works like the upload observer but is labelled "Download"; both write to the same bar,
        // so whichever emits last is shown.
        conexaoAPI.downloadLiveDate.observe(this, { pm ->
            val textView4 = findViewById<TextView>(R.id.textView4)
            textView4.setText("Sincronizando...")
            val progressCircular =
                findViewById<FioriCircularProgressBar>(R.id.progressBar2)
            progressCircular.setMin(0)
            progressCircular.setMax(pm.total)
            progressCircular.setProgress(pm.current)
            progressCircular.setMessage("Download " + pm.current + "/" + pm.total)
        })

        // A missing extra or an unknown value matches no branch, so no sync starts and the screen
        // stays up.
        if (intencao != null) {
            // The branches differ only in the target class; each one swaps the intent, sets the
            // flag, then calls syncData in that order.
            when (intencao) {
                "hodom" -> {
                    setIntent(
                        Intent(
                            getApplicationContext(),
                            CapturaHodometroActivity::class.java
                        )
                    )
                    // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a
                    // non-activity context such as the application context used to build this
                    // intent.
                    getIntent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The same target intent is passed as both arguments of syncData.
                    conexaoAPI.syncData(getIntent(), getIntent())
                }
                "menu" -> {
                    setIntent(
                        Intent(
                            getApplicationContext(),
                            SelecaoVeiculoActivity::class.java
                        )
                    )
                    getIntent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    conexaoAPI.syncData(getIntent(), getIntent())
                }
                "enviarPneus" -> {
                    setIntent(
                        Intent(
                            getApplicationContext(),
                            EnvioPneusActivity::class.java
                        )
                    )
                    getIntent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    conexaoAPI.syncData(getIntent(), getIntent())
                }
                "receberPneus" -> {
                    setIntent(
                        Intent(
                            getApplicationContext(),
                            RecebimentoPneusActivity::class.java
                        )
                    )
                    getIntent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    conexaoAPI.syncData(getIntent(), getIntent())
                }
                "consultaPneus" -> {
                    setIntent(
                        Intent(
                            getApplicationContext(),
                            ConsultaPneuActivity::class.java
                        )
                    )
                    getIntent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    conexaoAPI.syncData(getIntent(), getIntent())
                }
                "definirStatusPneus" -> {
                    setIntent(
                        Intent(
                            getApplicationContext(),
                            DefinirStatusPneusActitivty::class.java
                        )
                    )
                    getIntent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    conexaoAPI.syncData(getIntent(), getIntent())
                }
                "criar" -> {
                    setIntent(
                        Intent(
                            getApplicationContext(),
                            CriarPneuActivity::class.java
                        )
                    )

                    getIntent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    conexaoAPI.syncData(getIntent(), getIntent())
                }
            }
        }
    }

    /**
     * Left empty so Back cannot leave this screen.
     */
    override fun onBackPressed() {}
}
