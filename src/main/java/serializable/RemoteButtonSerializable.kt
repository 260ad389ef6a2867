/*
 * Holds a RemoteButton as an integer code for kotlinx.serialization; toRemoteButton reverses the
 * toSerializable extension, so both tables must keep matching numbers.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import remoteAction.RemoteButton

@Serializable
data class RemoteButtonSerializable(val type: Int) {

    /**
     * Passes the plugin-generated serializer to JSON.stringify, so only the type code is written.
     */
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toRemoteButton(): RemoteButton {
        // Any code outside 0 to 11, for example 12 or -1, throws IllegalArgumentException instead
        // of falling back to a default button.
        return when (type) {
            0 -> RemoteButton.Enter
            1 -> RemoteButton.View
            2 -> RemoteButton.None
            3 -> RemoteButton.Done
            4 -> RemoteButton.Dismiss
            5 -> RemoteButton.Break
            6 -> RemoteButton.Start
            7 -> RemoteButton.StopTimer
            8 -> RemoteButton.Pause
            9 -> RemoteButton.Add10Minute
            10 -> RemoteButton.Resume
            11 -> RemoteButton.Skip
            else -> throw IllegalArgumentException("RemoteButtonSerializable toRemoteButton with type $type")
        }
    }

}
