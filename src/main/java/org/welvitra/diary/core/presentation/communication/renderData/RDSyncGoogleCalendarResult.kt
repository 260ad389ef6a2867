package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDSyncGoogleCalendarResult {

    /**
     * Per-calendar results nest recursively, so an overall Success can still hold an Error for one
     * calendar.
     */
    data class Success(val individualCalendarResult: Map<RDUIItem.Valid, RDSyncGoogleCalendarResult>): RDSyncGoogleCalendarResult()

    /**
     * message may be null for every error kind.
     */
    sealed class Error(open val message: String?) : RDSyncGoogleCalendarResult() {


        data class Authentication(override val message: String?) : Error(message)
        data class Connection(override val message: String?): Error(message)
        data class Other(override val message: String?): Error(message)
        data class Internal(override val message: String?): Error(message)

    }

}
