package operation.sync

/**
 * Step of [GenerateNewUserData.run] that downloads the initial glossary content.
 */
internal class GenerateNewUserDataDownloadGlossaryContent(private val data: GenerateNewUserData) {
    /**
     * Failures propagate unchanged to the caller; this step adds no handling.
     */
    suspend operator fun invoke() {
        data.downloadInitialGlossaryContent()
    }
}
