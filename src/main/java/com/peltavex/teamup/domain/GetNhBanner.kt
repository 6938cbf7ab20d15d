/*
 * Resolves the single banner image URL to show by combining the app config with the user's profile
 * extras. Both sources are zipped, so the result waits for both and fails if either fails. Finding
 * no usable banner ends the Single with NoBanner.
 */
package com.peltavex.teamup.domain

import android.content.Context
import com.peltavex.teamup.api.retrofit.response.config.NhBannerData
import com.peltavex.teamup.repository.ConfigRepository
import com.peltavex.teamup.repository.MyProfileRepository
import com.peltavex.teamup.ui.config.NhBanner
import com.peltavex.teamup.util.isTablet
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import javax.inject.Inject

class GetNhBanner @Inject constructor(
    @ApplicationContext val context: Context,
    private val configRepository: ConfigRepository,
    private val myProfileRepository: MyProfileRepository
) : SingleUseCase<NhBanner, Unit> {

    /**
     * The Unit parameter carries nothing. The device type is read inside map, each time the zipped
     * pair arrives.
     */
    override fun execute(parameter: Unit): Single<NhBanner> =
        configRepository.getConfig()
            .zipWith(myProfileRepository.getMyExtras())
            .map { (config, extras) ->
                val type = if (context.isTablet()) "tablet" else "mobile"

                // Prefers a banner for this device type, falls back to one for all devices
                val typeFilter = { nhBannerDataList: List<NhBannerData> ->
                    nhBannerDataList.firstOrNull { it.type.equals(type, true) }
                        ?: nhBannerDataList.firstOrNull { it.type.equals("all", true) }
                }

                // Prefers a banner for the user's company, falls back to banners without a company
                val filter = { nhBannerDataList: List<NhBannerData> ->
                    typeFilter(nhBannerDataList.filter { it.companyCode == extras.nhUserExtra.companyCd })
                    ?: typeFilter(nhBannerDataList.filter { it.companyCode.isNullOrEmpty() })
                }

                // Only banners with use set are candidates, and a null list counts as empty. A
                // company match wins even over a device match: with A (user's company, all) and B
                // (no company, mobile), a phone gets A.
                val banner = filter(config.data.banners?.filter { it.use } ?: emptyList()) ?: throw NoBanner
                NhBanner(banner.imageUrl)
            }

    /**
     * It is thrown inside map, so subscribers receive it as the Single's error. Being an object,
     * it can be checked by identity.
     */
    object NoBanner : Throwable()
}
