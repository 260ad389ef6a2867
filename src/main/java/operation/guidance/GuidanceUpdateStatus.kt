/*
 * The result of a guidance check: either no update, or a newer version with its changelog.
 */
package operation.guidance

sealed class GuidanceUpdateStatus {
    object NoUpdate : GuidanceUpdateStatus()
    data class UpdateAvailable(
        val newVersion: String,
        val changelog: String,
        val isInitialInstall: Boolean
    ) : GuidanceUpdateStatus()
}
