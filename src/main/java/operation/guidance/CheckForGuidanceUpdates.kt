/*
 * Decides whether newer guidance is available by comparing the locally recorded installed version
 * with the latest version the backend reports. run reads the installed version, fetches the
 * metadata and returns either NoUpdate or UpdateAvailable with a changelog chosen by language. Any
 * failure turns into NoUpdate.
 */
package operation.guidance

import component.backend.Backend
import entity.support.aiding.AidingInfo

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class CheckForGuidanceUpdates(
    val repositories: Repositories,
    val backend: Backend,
    val language: String = "en"
) : Operation {

    suspend fun run(): GuidanceUpdateStatus {
        // A missing aiding, or info of another type, leaves installedVersion null, which is read
        // as nothing installed yet.
        val aiding = repositories.aidings.getItem("guidanceVersion")
        val installedVersion = when (val info = aiding?.info) {
            is AidingInfo.GuidanceVersion -> info.installedVersion
            else -> null
        }

        return try {
            val metadata = backend.getGuidanceVersionMetadata()
            val latestVersion = metadata.latestVersion
            if (latestVersion.isEmpty()) return GuidanceUpdateStatus.NoUpdate

            // When nothing is installed, any non-empty latest version is offered and flagged as an
            // initial install.
            if (installedVersion != null && !isNewerVersion(latestVersion, installedVersion)) {
                GuidanceUpdateStatus.NoUpdate
            } else {
                // Falls back from the requested language to English, then to a fixed message.
                val changelog = metadata.changelog[language]
                    ?: metadata.changelog["en"]
                    ?: "New guidance available"

                GuidanceUpdateStatus.UpdateAvailable(
                    newVersion = latestVersion,
                    changelog = changelog,
                    isInitialInstall = installedVersion == null
                )
            }
        } catch (_: Exception) {
            // Exceptions from the backend call or from reading the metadata are not propagated.
            GuidanceUpdateStatus.NoUpdate
        }
    }

    /**
     * Compares dot-separated parts as integers from left to right, and non-numeric or missing
     * parts count as 0. So "1.10" beats "1.9" at the second part, "1.0" equals "1", and equal
     * versions return false.
     */
    private fun isNewerVersion(latest: String, current: String): Boolean {
        val latestParts = latest.split(".").map { it.toIntOrNull() ?: 0 }
        val currentParts = current.split(".").map { it.toIntOrNull() ?: 0 }
        val maxLen = maxOf(latestParts.size, currentParts.size)
        for (i in 0 until maxLen) {
            val l = latestParts.getOrNull(i) ?: 0
            val c = currentParts.getOrNull(i) ?: 0
            if (l > c) return true
            if (l < c) return false
        }
        return false
    }
}
