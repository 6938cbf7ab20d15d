/*
 * Closed set of two license kinds, Standard and Premium, each holding only a licenseStrId.
 */
package com.peltavex.teamup.domain.model

sealed class LicenseType(val licenseStrId: Int) {
    class Standard(licenseStrId: Int): LicenseType(licenseStrId)
    class Premium(licenseStrId: Int): LicenseType(licenseStrId)
}
