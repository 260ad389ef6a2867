/*
 * Render data for sync outcomes: text-entry sync status and dates, asset uploads still pending,
 * and errors from syncing external calendars.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDSyncResult {
    data class TextData(
        val syncAll: Boolean,
        val dateJoined: RDDateTime,
        val lastSync: RDDateTime,
        val unSyncEntries: Int
    ): RDSyncResult()

    data class Asset(val needToUploadCount: Int, val wifiUploadOnly: Boolean): RDSyncResult()

    data class ExternalCalendars(val errors: List<RDSyncExternalCalendarError>): RDSyncResult()
}
