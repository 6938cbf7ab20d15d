package com.peltavex.teamup.data.model.error

/**
 * The account that still has to agree to the privacy policy.
 */
class PrivacyPolicyDescription {
    var account: String = ""
}
