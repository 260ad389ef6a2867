/*
 * Picks the Service class that goes with a background task id.
 */
package app.ixbetro

import android.app.Service
import app.ixbetro.component.ProcessKeeperService
import app.ixbetro.component.SyncProcessKeeperService
import org.welvitra.diary.core.component.BackgroundTaskId

private const val PERMISSION_DELIVERY_TIMEOUT_MS: Long = 20_000L

/**
 * Sync ids get SyncProcessKeeperService, and every other id falls back to ProcessKeeperService.
 */
internal fun BackgroundTaskId.serviceClass(): Class<out Service> =
    when (this) {
        is BackgroundTaskId.Sync -> SyncProcessKeeperService::class.java
        else -> ProcessKeeperService::class.java
    }
