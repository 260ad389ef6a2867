/*
 * Holds a launch-day flag and a URL, serialized as AppInfoSerializable's optional launchConfig.
 */
package component.app

import kotlinx.serialization.Serializable

@Serializable
data class LaunchConfigSerializable(
        val isLaunchDay: Boolean,
        val productHuntUrl: String
)
