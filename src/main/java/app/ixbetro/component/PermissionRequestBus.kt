package app.ixbetro.component

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import org.welvitra.diary.core.component.Permission

/**
 * Holds pending permission requests, each mapped to whether it has been shown yet.
 */
object PermissionRequestBus {

    private val _pending = MutableStateFlow<Map<Permission, Boolean>>(emptyMap())
    val pending: StateFlow<Map<Permission, Boolean>> = _pending.asStateFlow()

    fun request(permission: Permission) {
        // Requesting a permission that is already pending resets its shown flag to false, so it is
        // shown again.
        _pending.update { current -> current + (permission to false) }
    }

    /** Marks a pending request as shown; does nothing if the permission is not pending. */
    fun markShown(permission: Permission) {
        // update retries on concurrent changes, so a request added meanwhile is not lost.
        _pending.update { current ->
            if (permission !in current) current
            else current + (permission to true)
        }
    }

    fun clear(permission: Permission) {
        // Clearing a permission that is not pending leaves the map unchanged.
        _pending.update { current -> current - permission }
    }
}
