package operation.sync

/**
 * Step of [GenerateNewUserData.run] that downloads the initial whiteboard guidance.
 */
internal class GenerateNewUserDataDownloadWhiteboardGuidance(private val data: GenerateNewUserData) {
    /**
     * Failures propagate unchanged to the caller; this step adds no handling.
     */
    suspend operator fun invoke() {
        data.downloadInitialWhiteboardGuidance()
    }
}
