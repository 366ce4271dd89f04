package elrino.aperosg.monetization.enums

/**
 * Where an ad unit (or a group, from its units) stands: nothing asked yet, a request running, an ad
 * held and unshown, the ad seen by the user, or the last request failed.
 */
enum class AdStatus {
    None, Loading, Ready, Shown, Failure
}
