/*
 * Builds ad-group objects from the elrino.aperosg monetization library by pairing ad unit ids
 * supplied by the caller with fixed entry names. Each method places its ids, in parameter order,
 * into an array of (id, name) pairs and adds a group name. Every NativeAdGroup here is created
 * with isFullScreen = true. The class has no fields, so each call returns a new group and any
 * instance behaves the same. The entry names match the keys read in AdsOnOffConfig without the
 * on_off_ prefix, for example native_onb_2_f here and on_off_native_onb_2_f there.
 */
package com.sk.Ad

import elrino.aperosg.monetization.adgroup.BannerAdGroup
import elrino.aperosg.monetization.adgroup.InterstitialAdGroup
import elrino.aperosg.monetization.adgroup.NativeAdGroup

class CustomAdsId {

    /**
     * id2, id1 and id0 go in that order to native_onb_2_f, native_onb_2_f_2 and native_onb_0_f.
     * All parameters are String, so swapped arguments compile and attach an id to the wrong name.
     */
    fun introFullscreenNativeAdsId(
        id2: String,
        id1: String,
        id0: String
    ): NativeAdGroup {
        return NativeAdGroup(
            arrayOf(
                (id2 to "native_onb_2_f"),
                (id1 to "native_onb_2_f_2"),
                (id0 to "native_onb_0_f")
            ),
            "native_onb_f_group",
            isFullScreen = true
        )
    }

    /**
     * Two entries instead of three; the group name native_onb_1_f_group sets it apart from the
     * group above.
     */
    fun intro1FullscreenNativeAdsId(
        id2: String,
        id0: String
    ): NativeAdGroup {
        return NativeAdGroup(
            arrayOf(
                (id2 to "native_onb1_2_f"),
                (id0 to "native_onb1_0_f")
            ),
            "native_onb_1_f_group",
            isFullScreen = true
        )
    }

    fun introNativeAdsId(
        id2: String,
        id0: String
    ): NativeAdGroup {
        return NativeAdGroup(
            arrayOf(
                (id2 to "native_onb_2"),
                (id0 to "native_onb_0")
            ),
            "native_onb_group",
            isFullScreen = true
        )
    }

    fun intro3NativeAdsId(
        id2: String,
        id0: String
    ): NativeAdGroup {
        return NativeAdGroup(
            arrayOf(
                (id2 to "native_onb3_2"),
                (id0 to "native_onb3_0")
            ),
            "native_onb3_group",
            isFullScreen = true
        )
    }

    fun intro4NativeAdsId(
        id2: String,
        id0: String
    ): NativeAdGroup {
        return NativeAdGroup(
            arrayOf(
                (id2 to "native_onb4_2"),
                (id0 to "native_onb4_0")
            ),
            "native_onb4_group",
            isFullScreen = true
        )
    }

    /**
     * Three entries, unlike languageNativeAdsId below, which has two; id1 maps to the middle
     * native_lang_w_2_2 entry.
     */
    fun language2NativeAdsId(
        id2: String,
        id1: String,
        id0: String
    ): NativeAdGroup {
        return NativeAdGroup(
            arrayOf(
                (id2 to "native_lang_w_2"),
                (id1 to "native_lang_w_2_2"),
                (id0 to "native_lang_w_0")
            ),
            "native_lang_w_group",
            isFullScreen = true
        )
    }

    fun languageNativeAdsId(
        id2: String,
        id0: String
    ): NativeAdGroup {
        return NativeAdGroup(
            arrayOf(
                (id2 to "native_lang_2"),
                (id0 to "native_lang_0")
            ),
            "native_lang_group",
            isFullScreen = true
        )
    }

    /**
     * id2, id1 and id0 map in order to native_tnc1_2, native_tnc1_2_2 and native_tnc1_0, matching
     * the three tnc1 flags.
     */
    fun terms1NativeAdsId(
        id2: String,
        id1: String,
        id0: String
    ): NativeAdGroup {
        return NativeAdGroup(
            arrayOf(
                (id2 to "native_tnc1_2"),
                (id1 to "native_tnc1_2_2"),
                (id0 to "native_tnc1_0")
            ),
            "native_tnc1_group",
            isFullScreen = true
        )
    }

    fun terms2NativeAdsId(
        id2: String,
        id1: String,
        id0: String
    ): NativeAdGroup {
        return NativeAdGroup(
            arrayOf(
                (id2 to "native_tnc2_2"),
                (id1 to "native_tnc2_2_2"),
                (id0 to "native_tnc2_0")
            ),
            "native_tnc2_group",
            isFullScreen = true
        )
    }

    fun permissionNativeAdsId(
        id2: String,
        id0: String
    ): NativeAdGroup {
        return NativeAdGroup(
            arrayOf(
                (id2 to "native_per_2"),
                (id0 to "native_per_0")
            ),
            "native_per_group",
            isFullScreen = true
        )
    }

    /**
     * id_name serves as both the single entry name and the group name. For example,
     * bannerAdsId("x", "banner_home") gives the pair ("x", "banner_home") and the group name
     * banner_home.
     */
    fun bannerAdsId(id: String, id_name: String): BannerAdGroup {
        return BannerAdGroup(
            arrayOf(
                id to id_name
            ), name = id_name
        )
    }

    /**
     * This builds a one-entry native group that reuses id_name as its group name, and it is also
     * marked full screen.
     */
    fun nativeSingleAdsId(id: String, id_name: String): NativeAdGroup {
        return NativeAdGroup(arrayOf(id to id_name), id_name, isFullScreen = true)
    }

    /**
     * The parameter order here is id1, id2, id0. id1 maps to inter_spl_2 and id2 maps to
     * inter_spl_2_2, unlike the native methods, where id2 comes first.
     */
    fun splashInterAdsId(
        id1: String,
        id2: String,
        id0: String
    ): InterstitialAdGroup {
        return InterstitialAdGroup(
            arrayOf(
                id1 to "inter_spl_2",
                id2 to "inter_spl_2_2",
                id0 to "inter_spl_0"
            ), name = "inter_splash_group"
        )
    }

    /**
     * id1 maps to inter_spl_return_2 and id2 maps to inter_spl_return_0, so the second argument is
     * the 0 entry here.
     */
    fun splashReturnInterAdsId(
        id1: String,
        id2: String
    ): InterstitialAdGroup {
        return InterstitialAdGroup(
            arrayOf(
                id1 to "inter_spl_return_2",
                id2 to "inter_spl_return_0"
            ), name = "inter_splash_return_group"
        )
    }

    /**
     * The fixed string banner_spl_0 serves as both the entry name and the group name, so this
     * matches bannerAdsId(id, "banner_spl_0").
     */
    fun splashBannerAdsId(
        id: String
    ) : BannerAdGroup {
        return BannerAdGroup(
            arrayOf(
                id to "banner_spl_0"
            ), name = "banner_spl_0"
        )
    }
}
