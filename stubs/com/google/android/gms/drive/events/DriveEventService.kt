// Stand-in for Play services Drive's com.google.android.gms.drive.events.DriveEventService (play-services-drive is not served).
package com.google.android.gms.drive.events

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The service Drive delivers completion events to. The Drive Android API is off, so no Drive service
 * binds to it and no event arrives.
 */
abstract class DriveEventService : Service() {

    open fun onCompletion(event: CompletionEvent) {
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
