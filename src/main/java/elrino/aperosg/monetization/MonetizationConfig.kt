package elrino.aperosg.monetization

/**
 * Library-wide switches, shared by every group.
 */
object MonetizationConfig {
    /** When true, the first interstitial asked for after one was shown is skipped. */
    var preventConsecutiveInter = false

    /** Set when a group's interstitial closes. */
    var interShownCurrentScreen = false
}
