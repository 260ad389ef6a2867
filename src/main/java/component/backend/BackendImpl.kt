package component.backend

import com.soywiz.klock.TimeSpan

/**
 * Sync calls get 120 seconds for request and socket timeouts.
 */
internal val SYNC_REQUEST_TIMEOUT = TimeSpan.fromSeconds(120.0)
internal val SYNC_SOCKET_TIMEOUT = TimeSpan.fromSeconds(120.0)
