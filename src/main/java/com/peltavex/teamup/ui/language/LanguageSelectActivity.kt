/*
 * Shows the app's display languages in a list with the current one marked as selected. Tapping a
 * row either just closes the screen, when it is the current language, or stores the new choice and
 * restarts from the splash screen. The adapter is an anonymous object created in onCreate over the
 * list read once from LanguageSetting. Each row's click passes its position to onLanguageSelected.
 */
package com.peltavex.teamup.ui.language

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltavex.teamup.common.TeamUPActivity
import com.peltavex.teamup.common.TeamUPApplication
import com.peltavex.teamup.databinding.ActivityLanguageSelectBinding
import com.peltavex.teamup.databinding.LanguageSelecltListItemBinding
import com.peltavex.teamup.ui.setting.LanguageSetting
import com.peltavex.teamup.ui.splash.SplashActivity

/**
 * Lists the languages the app offers. Picking another one stores it and restarts the app, so
 * every screen is built again in that language.
 */
class LanguageSelectActivity : TeamUPActivity() {

    /**
     * List positions serve as language identifiers, so displayLanguages, currentLanguagePosition
     * and updateLanguage must use the same ordering.
     */
    private val languageSetting = LanguageSetting()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityLanguageSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val languages = languageSetting.displayLanguages
        binding.languageSelectRv.layoutManager = LinearLayoutManager(this)
        binding.languageSelectRv.adapter = object : RecyclerView.Adapter<LanguageHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                LanguageHolder(LanguageSelecltListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            override fun onBindViewHolder(holder: LanguageHolder, position: Int) {
                holder.binding.languageText.text = languages[position]
                // Only the row at currentLanguagePosition is selected; the layout decides how that
                // looks.
                holder.binding.languageText.isSelected = position == languageSetting.currentLanguagePosition
                holder.binding.languageSelectLl.setOnClickListener { onLanguageSelected(position) }
            }

            override fun getItemCount() = languages.size
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun onLanguageSelected(position: Int) {
        // Choosing the language already in use changes nothing and skips the restart.
        if (position == languageSetting.currentLanguagePosition) {
            finish()
            return
        }
        languageSetting.updateLanguage(position)
        // Every running activity is asked to finish so none keeps the old language, then the
        // splash screen is started in a new task.
        TeamUPApplication.getInstance().finishAllRunningActivity()
        startActivity(Intent(applicationContext, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    class LanguageHolder(val binding: LanguageSelecltListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
