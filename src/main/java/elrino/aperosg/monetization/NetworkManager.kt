package elrino.aperosg.monetization

import android.app.ActivityThread
import android.net.ConnectivityManager

/**
 * Asked before every ad request. It needs no setup: it reads the running application's
 * ConnectivityManager.
 */
object NetworkManager {
    @Suppress("DEPRECATION")
    fun isNetworkConnected(): Boolean {
        val connectivity = ActivityThread.currentApplication().getSystemService(ConnectivityManager::class.java)
        return connectivity.activeNetworkInfo?.isConnected == true
    }
}
