/*
 * Remote action with an optional notification id, null by default.
 */
package remoteAction

import org.welvitra.diary.core.remoteAction.RemoteAction

data class UnhandledRemoteAction(
    val fromNotification: String? = null,
    val action: RemoteAction
)
