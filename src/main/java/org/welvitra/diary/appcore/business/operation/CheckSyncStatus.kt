/*
 * Builds a SyncDetail snapshot that reports how much local data still has to sync.
 * computeSyncDetail counts unsynced original assets and timeline records flagged for a sync check,
 * reads the last sync time and the local user, and packs them with a preference value. run wraps
 * it in up to four attempts. Along the way it logs an exception when a pending record changed
 * before the last sync, plus samples of the pending ids.
 */
package org.welvitra.diary.appcore.business.operation

import com.soywiz.klock.DateTime
import com.soywiz.klock.minutes
import data.repository.QueryCondition
import data.repository.QuerySpec
import entity.TimelineRecord
import entity.support.asset.AssetSyncState
import entity.support.asset.AssetType
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.getLastSync
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.extensionFunction.contains
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.toDateTime
import org.welvitra.diary.core.extensionFunction.withTzMillis
import utils.mapToStringJoinByComma
import utils.mapToStringJoinByCommaNewLine

class CheckSyncStatus(
    val repositories: Repositories,
    val userDAO: UserDAO,
    val environment: Environment,
    val preferences: org.welvitra.diary.core.component.Preferences
) : org.welvitra.diary.core.operation.Operation {

    suspend fun run(): org.welvitra.diary.appcore.business.operation.SyncDetail {
        var lastThrowable: Throwable? = null
        // up to 4 attempts, rethrowing the last failure
        for (i in 0..3) {
            // Each attempt reruns every query, so a retry works on freshly read data rather than a
            // partial earlier result.
            try {
                return computeSyncDetail()
            } catch (throwable: Throwable) {
                lastThrowable = throwable
            }
        }
        throw lastThrowable ?: IllegalStateException("CheckSyncStatus: retry exhausted")
    }

    private suspend fun computeSyncDetail(): org.welvitra.diary.appcore.business.operation.SyncDetail {
        // Both conditions must match, so assets of any type other than Original are left out of
        // the photo count.
        val notSyncedAssets = repositories.assets.query(
            QuerySpec.and(
                QueryCondition.equal("syncState_intValue", AssetSyncState.NotSynced.intValue),
                QueryCondition.equal("assetMetadata_type", AssetType.Original.intValue)
            )
        )
        val needCheckSyncEntries = repositories.timelineRecords.queryDeprecated(QueryBuilder.needCheckSyncItems())
        val lastSync = repositories.preferences.getLastSync(repositories.uid)
        val user = userDAO.getLocalUserInfo()
        // The staleness check runs only when something is pending and a last sync time exists.
        if (needCheckSyncEntries.isNotEmpty() && lastSync != null) {
            // A record still pending although it changed before the last sync is reported through
            // logException, not thrown, so the snapshot is still returned.
            if (needCheckSyncEntries.contains { it.dateLastChangedWithTzMillis < lastSync.withTzMillis }) {
                // The message holds the last sync millis followed by the full list of stale
                // records.
                val staleEntriesDetail = "${lastSync.withTzMillis} \n${
                    needCheckSyncEntries.filter {
                        it.dateLastChangedWithTzMillis < lastSync.withTzMillis
                    }
                }"
                logException(IllegalStateException("CheckSyncStatus run: needCheckSyncEntries contains item with dateLastChanged < lastSync:\n$staleEntriesDetail"))
            }
        }
        // Only the first ten pending records are logged, each with its id, metadata and
        // no-timezone change time.
        if (needCheckSyncEntries.isNotEmpty()) loge { "CheckSyncStatus run: first 10 needCheckSyncEntries:\n${needCheckSyncEntries.take(10).mapToStringJoinByCommaNewLine { "${it.id} ${it.metaData} - ${it.metaData.dateLastChanged.noTzMillis}" }}" }
        // Logs the ids of at most ten unsynced assets.
        loge { "CheckSyncStatus run: wifi: ${notSyncedAssets.take(10).mapToStringJoinByComma { it.id }}" }
        return org.welvitra.diary.appcore.business.operation.SyncDetail(
            dateJoined = user.dateJoined,
            lastSyncDate = lastSync?.toDateTime() ?: DateTime.fromUnix(0L),
            numberOfEntryNeedsToSync = needCheckSyncEntries.size,
            numberOfPhotosNeedSync = notSyncedAssets.size,
            uidNeedsToRestoreAnonymousData = preferences.getString("needToRestoreAnonymousDataForUid", null)
        )
    }
}

/**
 * Reads the stored offset as minutes and attaches it with klock's toOffsetUnadjusted, which keeps
 * the wall-clock value. The result is then turned into withTzMillis so it is on the same scale as
 * lastSync.withTzMillis in the comparison above.
 */
private val TimelineRecord.dateLastChangedWithTzMillis: Long get() {
    return this.metaData.dateLastChanged.toOffsetUnadjusted(this.metaData.offset.minutes).withTzMillis
}
