package elrino.aperosg.monetization.billing

import kotlinx.coroutines.delay

class AppBillingInitTimeout {
    suspend fun run() {
        delay(5_000) // 5s
        // Acts only if init has not finished within five seconds.
        if (!AppBilling._initFinishFlow.value) { // check if init finish
            AppBilling._availableFlow.value = false // update status to unavailable
            AppBilling._initFinishFlow.value = true
        }
    }
}
