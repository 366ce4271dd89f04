/*
 * Screens calls passed in by the telecom framework; only incoming calls have their handle and
 * caller-number verification status read.
 */
package com.torteren.contacts.callhistory.ads

import android.telecom.Call
import android.telecom.CallScreeningService

class ScreeningService : CallScreeningService() {
    override fun onScreenCall(callDetails: Call.Details) {
        if (callDetails.callDirection == Call.Details.DIRECTION_INCOMING) {
            val handle = callDetails.handle
            val verificationStatus = callDetails.callerNumberVerificationStatus
        }
    }
}
