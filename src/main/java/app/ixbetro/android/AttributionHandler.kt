/*
 * Captures the install referrer from the Play install referrer service and stores it in a shared
 * attribution holder. The connection callback reads the referrer only when setup returns OK. It
 * then ends the connection, whether or not a referrer was read.
 */
package app.ixbetro.android

import android.content.Context

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

import org.welvitra.diary.core.component.attribution.AndroidAttributionDataHolder
import org.welvitra.diary.core.component.attribution.PlatformAttributionData

class AttributionHandler {
    companion object {
        fun captureReferrer(context: Context) {
            val referrerClient = InstallReferrerClient.newBuilder(context).build()
            // The connection is asynchronous, so captureReferrer returns before any data is
            // stored.
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        try {
                            val response = referrerClient.installReferrer
                            // When the referrer is null, referrerUrl stays null while rawData
                            // becomes an empty string.
                            AndroidAttributionDataHolder.set(
                                PlatformAttributionData(
                                    platform = "google_ads",
                                    referrerUrl = response.installReferrer,
                                    rawData = response.installReferrer ?: "",
                                    captureTimestamp = System.currentTimeMillis()
                                )
                            )
                        } catch (e: Exception) {
                            // Attribution is best effort; failures are ignored
                        } catch (e: Throwable) {
                            // The rethrow skips the later endConnection, so the connection is
                            // closed here first.
                            referrerClient.endConnection()
                            throw e
                        }
                    }
                    // Runs after a non-OK response and after a caught Exception.
                    referrerClient.endConnection()
                }
                // A disconnect is not retried.
                override fun onInstallReferrerServiceDisconnected() { }
            })
        }
    }
}
