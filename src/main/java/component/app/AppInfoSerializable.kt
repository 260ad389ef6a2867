/*
 * Carries the latest version and latest breaking-change version, each as a number and a name, plus
 * an optional launch config. It converts to and from JSON with the shared JSON helpers.
 */
package component.app

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import utils.tryOrNull

@Serializable
data class AppInfoSerializable(
        val latestVersion: Int,
        val latestVersionName: String,
        val latestBreakingChangeVersion: Int,
        val latestBreakingChangeVersionName: String,

        val launchConfig: LaunchConfigSerializable? = null
) {
    companion object {
        /**
         * Parses with the generated serializer inside tryOrNull, and the result is nullable, so
         * callers must handle a failed parse.
         */
        fun fromJsonString(jsonString: String): AppInfoSerializable? {
            return tryOrNull {
                JSON.parse(serializer(), jsonString)
            }
        }
    }

    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }
}
