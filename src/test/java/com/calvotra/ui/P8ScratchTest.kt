package com.calvotra.ui

import android.widget.AutoCompleteTextView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.calvotra.R
import com.calvotra.model.ConfigsAndModels
import com.calvotra.sap.proxys.InfoVeiculo
import com.calvotra.ui.Onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class P8ScratchTest {
    @Test
    fun selecao() {
        val app = RuntimeEnvironment.getApplication() as ConfigsAndModels
        app.listaVeiculo = mutableListOf(InfoVeiculo().apply {
            licenseNum = "ABC1234"; equnr = "100"; hodoultmed = BigDecimal(1000); iwerk = "P1"; limHodometro = "500"; invnr = "1"; rBusca = ""; herst = ""; typbz = ""; eartx = ""; numAxle = "2"; qtdeEstepe = 1; toleranciaDifSulco = ""; fleetCat = ""
        })
        val a = Robolectric.buildActivity(SelecaoVeiculoActivity::class.java).setup().get()
        a.findViewById<AutoCompleteTextView>(R.id.input_placa_dialog).setText("abc 1234")
        assertEquals("1000", a.findViewById<TextView>(R.id.tvHdAntigo).text.toString())
        a.findViewById<TextView>(R.id.input_hodom_dialog).text = "2000"
        a.findViewById<android.view.View>(R.id.buttonDialogPlacaEntrar).performClick()
        assertEquals(null, app.veiculo)
    }

    @Test
    fun onboarding() {
        val a = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val pager = a.findViewById<androidx.viewpager.widget.ViewPager>(R.id.onboarding_view_pager)
        assertEquals(3, pager.adapter!!.count)
    }
}
