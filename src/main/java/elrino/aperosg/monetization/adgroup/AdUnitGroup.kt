package elrino.aperosg.monetization.adgroup

import elrino.aperosg.monetization.adunit.AdUnit
import elrino.aperosg.monetization.enums.AdStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * Base of the ad groups: units in the order they are tried and shown. The group is Ready when any
 * unit is, else Loading, else Shown, else Failure when any unit failed, else None.
 */
abstract class AdUnitGroup<T, U : AdUnit<T>>(
    val adUnits: List<U>,
    coroutineScope: CoroutineScope,
) {
    private val _enabledFlow = MutableStateFlow(true)
    val enabledFlow: StateFlow<Boolean> = _enabledFlow.asStateFlow()
    val enabled: Boolean get() = _enabledFlow.value

    val status: AdStatus get() = groupStatus(adUnits.map { it.status })
    val statusFlow: StateFlow<AdStatus> = combine(adUnits.map { it.statusFlow }) { groupStatus(it.asList()) }
        .stateIn(coroutineScope, SharingStarted.Eagerly, status)

    fun isAdLoading() = adUnits.any { it.status == AdStatus.Loading }

    fun isAdReady() = adUnits.any { it.status == AdStatus.Ready }

    /** One on/off flag per unit, in list order; the group is on while any unit is. */
    fun config(vararg enables: Boolean) {
        adUnits.zip(enables.asList()).forEach { (unit, on) -> unit.enabled = on }
        _enabledFlow.value = adUnits.any { it.enabled }
    }

    private fun groupStatus(statuses: List<AdStatus>): AdStatus =
        listOf(AdStatus.Ready, AdStatus.Loading, AdStatus.Shown, AdStatus.Failure)
            .firstOrNull { it in statuses } ?: AdStatus.None
}
