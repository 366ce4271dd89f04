/*
 * Blinks the camera torch on and off. The constructor finds the first camera that reports a flash.
 * startFlashing runs a main-thread coroutine that alternates the private on and off calls, and
 * stopFlashing cancels it. isFlashOn mirrors only the last torch change made here.
 */
package com.torteren.contacts.callhistory.presentation.util

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class FlashlightHelper(private val context: Context) {

    private var cameraManager: CameraManager
    /**
     * Stays null when no camera has a flash or the lookup threw, and then every torch call does
     * nothing.
     */
    private var cameraId: String? = null
    /**
     * Changes only after setTorchMode returns without throwing.
     */
    private var isFlashOn = false
    private var flashJob: Job? = null

    init {
        cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

        try {
            // A missing flag reads as null, which counts as no flash.
            cameraId = cameraManager.cameraIdList.firstOrNull { id ->
                val characteristics = cameraManager.getCameraCharacteristics(id)
                characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    private fun turnOnFlashlight() {
        try {
            cameraId?.let {
                cameraManager.setTorchMode(it, true)
                isFlashOn = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun turnOffFlashlight() {
        try {
            cameraId?.let {
                cameraManager.setTorchMode(it, false)
                isFlashOn = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun isFlashlightOn(): Boolean {
        return isFlashOn
    }

    /**
     * Each cycle lasts onTime plus offTime, so 500 and 500 lights the torch once per second. delay
     * suspends rather than blocking the main thread, and isActive ends the loop after cancel.
     */
    fun startFlashing(onTime: Long, offTime: Long) {
        flashJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                turnOnFlashlight()
                delay(onTime)
                turnOffFlashlight()
                delay(offTime)
            }
        }
    }

    /**
     * Cancelling can land during the on phase, so the explicit turn-off afterwards makes sure the
     * torch ends up off.
     */
    fun stopFlashing() {
        flashJob?.cancel()
        turnOffFlashlight()
    }
}
