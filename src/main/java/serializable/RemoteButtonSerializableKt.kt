/*
 * Turns each RemoteButton into its integer code wrapper, the inverse of toRemoteButton, so Pause
 * becomes 8 and decodes back to Pause.
 */
package serializable

import remoteAction.RemoteButton

fun RemoteButton.toSerializable(): RemoteButtonSerializable {
    // As a when expression without else, this must cover every RemoteButton case to compile; a new
    // button needs an unused code both here and in toRemoteButton.
    return when (this) {
        is RemoteButton.Enter -> RemoteButtonSerializable(0)
        is RemoteButton.View -> RemoteButtonSerializable(1)
        is RemoteButton.None -> RemoteButtonSerializable(2)
        is RemoteButton.Done -> RemoteButtonSerializable(3)
        is RemoteButton.Dismiss -> RemoteButtonSerializable(4)
        RemoteButton.Break -> RemoteButtonSerializable(5)
        RemoteButton.Start -> RemoteButtonSerializable(6)
        RemoteButton.StopTimer -> RemoteButtonSerializable(7)
        RemoteButton.Pause -> RemoteButtonSerializable(8)
        RemoteButton.Add10Minute -> RemoteButtonSerializable(9)
        RemoteButton.Resume -> RemoteButtonSerializable(10)
        RemoteButton.Skip -> RemoteButtonSerializable(11)
    }
}
