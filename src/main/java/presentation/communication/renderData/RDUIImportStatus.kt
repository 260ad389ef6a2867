package presentation.communication.renderData

/**
 * Each status names its import source as a plain string (the source's name) instead of the
 * domain source value.
 */
sealed class RDUIImportStatus {
    abstract val source: String
    data class Started(override val source: String): RDUIImportStatus()
    data class Success(override val source: String, val progress: RDImportProgress?): RDUIImportStatus()
    data class OnProgress(override val source: String, val progress: RDImportProgress): RDUIImportStatus()
    data class Syncing(override val source: String): RDUIImportStatus()
    data class CleaningUp(override val source: String): RDUIImportStatus()
}
