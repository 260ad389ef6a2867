/*
 * Mirrors the calendar sync result for display and converts it: success maps each item to its own
 * nested result, and each error kind is matched one to one, keeping its message.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import component.sync.SyncGoogleCalendarResult

sealed class RDSyncGoogleCalendarResult {

    data class Success(val individualCalendarResult: Map<RDUIItem.Valid, RDSyncGoogleCalendarResult>): RDSyncGoogleCalendarResult()

    /**
     * Message may be null; each subclass overrides it in its constructor, so it takes part in
     * data-class equality and copy.
     */
    sealed class Error(open val message: String?) : RDSyncGoogleCalendarResult() {


        data class Authentication(override val message: String?) : Error(message)
        data class Connection(override val message: String?): Error(message)
        data class Other(override val message: String?): Error(message)
        data class Internal(override val message: String?): Error(message)

    }

}

fun SyncGoogleCalendarResult.toRD(): RDSyncGoogleCalendarResult = when(this) {
    is SyncGoogleCalendarResult.Success -> {
        // Keys become RDUIItem.Valid through toRDUIItem, and each nested result goes back through
        // toRD; if two keys convert to equal items, mapKeys keeps the last.
        RDSyncGoogleCalendarResult.Success(individualCalendarResult.mapKeys { it.key.toRDUIItem() }.mapValues { it.value.toRD() })
    }
    is SyncGoogleCalendarResult.Error -> {
        this.toRDError()
    }
}

fun SyncGoogleCalendarResult.Error.toRDError(): RDSyncGoogleCalendarResult.Error = when(this) {
    is SyncGoogleCalendarResult.Error.Connection -> RDSyncGoogleCalendarResult.Error.Connection(message)
    is SyncGoogleCalendarResult.Error.Authentication -> RDSyncGoogleCalendarResult.Error.Authentication(message)
    is SyncGoogleCalendarResult.Error.Internal -> RDSyncGoogleCalendarResult.Error.Internal(message)
    is SyncGoogleCalendarResult.Error.Other -> RDSyncGoogleCalendarResult.Error.Other(message)
}
