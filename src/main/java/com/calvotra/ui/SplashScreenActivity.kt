/*
 * Shows the splash layout for one second, then sends first-time users to onboarding and returning
 * users to MainActivity, closing itself either way. The mere presence of the "novo" key in the
 * "NewUser" preferences marks a returning user; its stored value is never read.
 */
package com.calvotra.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler

import androidx.appcompat.app.AppCompatActivity

import com.calvotra.R
import com.calvotra.ui.Onboarding.OnboardingActivity

class SplashScreenActivity : AppCompatActivity() {

    companion object {
        private const val NEWUSER = "NewUser"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        val handler = Handler()
        val prefs = getSharedPreferences(NEWUSER, Context.MODE_PRIVATE)

        if (prefs.contains("novo")) {
            handler.postDelayed({ openLogin() }, 1000)
        } else {
            handler.postDelayed({ openOnboarding() }, 1000)
        }
    }

    private fun openOnboarding() {
        val editor = getSharedPreferences(NEWUSER, Context.MODE_PRIVATE).edit()
        editor.putString("novo", "false")
        // commit writes synchronously, so the flag is stored before the next screen starts.
        editor.commit()
        val intent = Intent(this, OnboardingActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun openLogin() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }
}
