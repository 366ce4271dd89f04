package elrino.aperosg.monetization.ui

import com.google.android.gms.ads.AdView

/** A loaded banner handed to BannerAdContentInternal. */
class AdViewWrapper(val adView: AdView)
