/*
 * A ViewPager builds each tour page on demand from the paginas string list and uses the page view
 * itself as the adapter's key object, while OnboardingPageTransformer animates the pages as they
 * scroll. Only the page at the last index gets a button, which opens MainActivity and finishes
 * this activity.
 */
package com.calvotra.ui.Onboarding

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter

import com.calvotra.R
import com.calvotra.databinding.ActivityOnboardingBinding
import com.calvotra.ui.MainActivity

/**
 * First-run tour: a few pages animated by OnboardingPageTransformer; the last page leads to the
 * login screen.
 */
class OnboardingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityOnboardingBinding

    /**
     * The order and size of this list set the pages: a new entry adds a page and moves the start
     * button onto it.
     */
    private val paginas = listOf(
        R.string.onboarding_pagina_1,
        R.string.onboarding_pagina_2,
        R.string.onboarding_pagina_3
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.onboardingViewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = paginas.size

            // Identity holds because instantiateItem returns the page view itself.
            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val pagina = criarPagina(position)
                // The pager expects the page to be in the container already when instantiateItem
                // returns.
                container.addView(pagina)
                return pagina
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        // false keeps the normal drawing order of the pages.
        binding.onboardingViewPager.setPageTransformer(false, OnboardingPageTransformer())
    }

    // Each page carries its index as an Integer tag and a textView14, as the transformer expects.
    private fun criarPagina(position: Int): View {
        val pagina = LinearLayout(this)
        pagina.orientation = LinearLayout.VERTICAL
        pagina.gravity = Gravity.CENTER
        pagina.tag = position

        val texto = TextView(this)
        texto.id = R.id.textView14
        texto.text = getString(paginas[position])
        texto.textSize = 20f
        texto.gravity = Gravity.CENTER
        pagina.addView(texto)

        if (position == paginas.size - 1) {
            val botao = Button(this)
            botao.text = getString(R.string.btn_comecar)
            botao.setOnClickListener { openLogin() }
            pagina.addView(botao)
        }
        return pagina
    }

    private fun openLogin() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing takes the tour off the back stack, so Back from the login screen does not
        // return to it.
        finish()
    }
}
