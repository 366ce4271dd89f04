package elrino.aperosg.monetization.enums

/**
 * How a group loads its units: all at once, one after another until one loads, or one after another
 * with each unit keeping an ad that arrives after its timeout.
 */
enum class AdLoadMechanism {
    SameTime, Alternative, LoadAdTimeout
}
