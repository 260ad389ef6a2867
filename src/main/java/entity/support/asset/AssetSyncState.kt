/*
 * Maps an asset's sync status to and from fixed integer codes 1 to 3.
 */
package entity.support.asset

sealed class AssetSyncState(val intValue: Int) {
    object NotSynced: AssetSyncState(NOT_SYNCED)
    object Synced: AssetSyncState(SYNCED)
    object Ignored: AssetSyncState(IGNORED)

    companion object {
        const val NOT_SYNCED = 1
        const val SYNCED = 2
        const val IGNORED = 3
        fun defaultValue(): AssetSyncState = NotSynced
        /**
         * Any unknown or null code, for example 0 or null, falls back to NotSynced instead of
         * failing.
         */
        fun fromIntValueOrDefault(intValue: Int?) = when (intValue) {
            NOT_SYNCED -> NotSynced
            SYNCED -> Synced
            IGNORED -> Ignored
            else -> defaultValue()
        }
    }
}
