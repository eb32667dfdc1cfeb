/*
 * Holds ad settings from a Firebase map; any missing or non-string entry becomes null through the
 * safe cast.
 */
package com.valtavo.masterspro.domain.model

data class AdsConfig(
    val appId: String?,
    val banner: String?,
    val show: String?
) {
    companion object {
        fun fromFirebase(google: Map<*, *>): AdsConfig {
            return AdsConfig(
                appId = google["appId"] as? String,
                banner = google["banner"] as? String,
                show = google["show"] as? String
            )
        }
    }
}
