package com.peltavex.teamup.data.model.error

/**
 * The error_description of a token answer: plain text in field, or the object of a
 * privacy_policy_required error in privacyPolicyDescription (see ErrorDescriptionConverter).
 */
class ErrorDescription {
    var field: String = ""
    var privacyPolicyDescription: PrivacyPolicyDescription = PrivacyPolicyDescription()
}
