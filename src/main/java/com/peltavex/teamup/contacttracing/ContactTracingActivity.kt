/*
 * Shows the user's contact-tracing consent as a switch that follows the stored preference. A tap
 * asks ContactTracingAllowChanger to flip the stored value, not the switch state. The changer's
 * callback then sets the switch to the consent in force once the dialog is answered.
 */
package com.peltavex.teamup.contacttracing

import android.os.Bundle
import com.peltavex.teamup.data.preference.EstSharedPreference
import com.peltavex.teamup.databinding.ActivityContactTracingBinding
import com.peltavex.teamup.repository.MyProfileRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The drawer's contact-tracing setting: shows the user's consent and changes it through
 * ContactTracingAllowChanger.
 */
@AndroidEntryPoint
class ContactTracingActivity : Hilt_ContactTracingActivity() {

    /**
     * Filled by the generated base's inject(), which runs before super.onCreate, so it is set when
     * onCreate builds the changer.
     */
    @Inject
    lateinit var myProfileRepository: MyProfileRepository

    private lateinit var allowChanger: ContactTracingAllowChanger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityContactTracingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val sharedPreference = EstSharedPreference.getInstance()
        // With false stored, a tap asks for true: agree stores true and checks the switch,
        // disagree sets it back to false.
        allowChanger = ContactTracingAllowChanger(this, myProfileRepository, sharedPreference) { allow ->
            binding.contactTracingAgreementSwitch.checked = allow
        }
        binding.contactTracingAgreementSwitch.checked = sharedPreference.contactTracingAgreed
        binding.contactTracingAgreementSwitch.setOnClickListener {
            allowChanger.requestChangeContactTracingAllow(!sharedPreference.contactTracingAgreed)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing drops a pending tracing-app launch so it no longer runs against this finished
        // activity.
        allowChanger.dispose()
    }
}
