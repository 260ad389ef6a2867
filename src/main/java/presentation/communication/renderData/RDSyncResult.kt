/*
 * Describes sync outcomes for rendering in three variants: the text sync state, pending asset
 * uploads with any oversized assets, or errors from external calendars.
 */
package presentation.communication.renderData

/**
 * Sealed, so a when over these variants can cover every case without an else branch.
 */
sealed class RDSyncResult {

    data class TextData(
        val syncAll: Boolean,
        val dateJoined: RDDateTime,
        val lastSync: RDDateTime,
        val unSyncEntries: Int,
    ) : RDSyncResult()

    data class Asset(
        val needToUploadCount: Int,
        val wifiUploadOnly: Boolean,
        val oversizedAssets: List<RDOversizedAssetInfo>,
    ) : RDSyncResult()

    data class ExternalCalendars(
        val errors: List<RDSyncExternalCalendarError>,
    ) : RDSyncResult()
}
