/*
 * Render-side sync status: last sync time, pending counts and success flag.
 */
package presentation.communication.renderData

data class RDSyncDetail(
    val lastSync: RDDateTime,
    val unSyncEntries: Int,
    val notYetSyncMediasCount: Int,
    val syncOk: Boolean
)
