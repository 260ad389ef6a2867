/*
 * Models the stages of an import as a sealed set of data classes. Each case carries a source
 * string and passes a className equal to its own simple name. Only OnProgress also holds a
 * progress number.
 */
package app.ixbetro.ixbetro.communication.renderData

sealed class RDUIImportStatus(val className: String) {
    abstract val source: String
    data class Started(override val source: String) : RDUIImportStatus("Started")
    data class Success(override val source: String) : RDUIImportStatus("Success")
    data class OnProgress(override val source: String, val progress: Int) :
        RDUIImportStatus("OnProgress")

    data class Syncing(override val source: String) : RDUIImportStatus("Syncing")
    data class CleaningUp(override val source: String) : RDUIImportStatus("CleaningUp")
}
