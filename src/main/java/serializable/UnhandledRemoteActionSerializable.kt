/*
 * Mirrors UnhandledRemoteAction as a kotlinx-serializable class that encodes to JSON text through
 * the shared JSON component. Conversion runs both ways, and the nested action is handed to
 * RemoteActionSerializable's converters.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import remoteAction.UnhandledRemoteAction

/**
 * fromNotification defaults to null, so input that lacks that key still decodes.
 */
@Serializable
data class UnhandledRemoteActionSerializable (
    val fromNotification: String? = null,
    val action: RemoteActionSerializable
) {
    fun stringify(): String = JSON.stringify(serializer(), this)
    fun toUnhandledRemoteAction(): UnhandledRemoteAction {
        return UnhandledRemoteAction(
            fromNotification = fromNotification,
            action = action.toRemoteAction()
        )
    }
}

fun UnhandledRemoteAction.toSerializable() = UnhandledRemoteActionSerializable(
    fromNotification = fromNotification,
    action = action.toSerializable()
)
