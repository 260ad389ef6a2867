/*
 * Builds day-structure maps for a schedule range: past days are computed on every call, while
 * non-past days come from a single process-wide cached entry. That entry is valid only while the
 * database version of four entity models and today's date both match. If the version has moved but
 * an inputs fingerprint is unchanged, the old map is kept under the new version. A mutex with a
 * re-check after locking makes callers that waited reuse the result of the caller that ran first,
 * and clearCache forces the next call to rebuild.
 */
package component.schedule

import entity.support.DayStructure
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import operation.schedule.DayStructureInputsFingerprint
import operation.schedule.GetDayStructure
import operation.schedule.GetDayStructureInputsFingerprint
import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException

object ScheduleUtils {

    /**
     * Holds at most one entry, which is replaced whole and never mutated, so the lock-free read in
     * cachedOrNull sees a consistent entry.
     */
    private val nonPastDayStructureCache = AtomicReference<CacheEntry?>(null)
    private val requestMutex = Mutex()

    /**
     * The same model list is used when storing and when checking the version, so both comparisons
     * line up.
     */
    private fun cacheInvalidationModels(): Array<EntityModel<*>> = arrayOf(
        DayItemModel,
        ScheduledItemModel,
        SchedulerModel,
        DayThemeInfoModel,
    )

    /**
     * A null inputsFingerprint marks a failed fingerprint; such an entry can only be reused
     * through an exact version match.
     */
    private class CacheEntry(
        val version: Long,
        val date: DateTimeDate,
        val inputsFingerprint: DayStructureInputsFingerprint?,
        val value: Map<DateTimeDate, DayStructure>,
    )

    suspend fun getDayStructureData(
        from: DateTimeDate,
        needDayStructureData: Boolean,
        repositories: Repositories
    ): Pair<DateRange, Map<DateTimeDate, DayStructure>> {
        val safeRange = RepeatSchedule.safeScheduleRangeRange(from, needDayStructureData)

        // When no structure data is needed, only the range is returned and no repository work is
        // done.
        if (!needDayStructureData) {
            return safeRange to emptyMap()
        }

        // Past range from caller's `from`
        val pastRange = if (from.isBeforeToday) DateRange(from, DateTimeDate.yesterday()) else null
        // Past days are never cached.
        val pastDayStructure = pastRange?.let { GetDayStructure(repositories).runForRange(it) } ?: emptyMap()

        // Non-past days come from the shared cache
        val nonPastDayStructure = getNonPastDayStructure(repositories)

        // With map addition, a key present on both sides keeps the non-past value.
        return safeRange to (pastDayStructure + nonPastDayStructure)
    }

    private suspend fun getNonPastDayStructure(
        repositories: Repositories,
    ): Map<DateTimeDate, DayStructure> {
        // Fast path without the lock.
        cachedOrNull()?.let {
            loge { "getDayStructureData: using cache" }
            return it
        }
        requestMutex.withLock {
            // Re-checked under the lock because another caller may have filled the cache while
            // this one waited.
            cachedOrNull()?.let {
                loge { "getDayStructureData: using cache" }
                return it
            }
            // The version is read before computing, so a write made during the computation leaves
            // the stored version behind and triggers a rebuild on the next call.
            val version = EventBus.databaseVersion(*cacheInvalidationModels())
            val today = DateTimeDate.today()
            val start = dateTimeNow()
            val range = RepeatSchedule.nonPastMaxRange()
            // A fingerprint failure is logged and becomes null, which disables the reuse below;
            // cancellation is rethrown so it is not swallowed.
            val inputsFingerprint = try {
                GetDayStructureInputsFingerprint(repositories).run(range)
            } catch (ex: CancellationException) {
                throw ex
            } catch (e: Throwable) {
                logException(Exception("getDayStructureData fingerprint failed, range=$range", e))
                null
            }
            // Example: an unrelated write bumps the version from 5 to 6 on the same day with an
            // equal fingerprint, so the old map is stored again as version 6 without recomputing.
            nonPastDayStructureCache.get()?.let { entry ->
                if (entry.date == today && entry.inputsFingerprint != null && entry.inputsFingerprint == inputsFingerprint) {
                    loge { "getDayStructureData: using cache (inputs unchanged)" }
                    nonPastDayStructureCache.set(
                        CacheEntry(
                            version = version,
                            date = today,
                            inputsFingerprint = inputsFingerprint,
                            value = entry.value,
                        ),
                    )
                    return entry.value
                }
            }
            loge { "getDayStructureData: starting new request for range $range" }
            val data = try {
                // Capped at 10 seconds; TimeoutCancellationException is a CancellationException
                // subtype, so it is caught first to be logged before rethrowing.
                withTimeout(10_000L) {
                    GetDayStructure(repositories).runForRange(range)
                }
            } catch (ex: TimeoutCancellationException) {
                logException(Exception("getDayStructureData failed after ${dateTimeNow() - start}ms, range=$range", ex))
                throw ex
            } catch (ex: CancellationException) {
                throw ex
            } catch (e: Throwable) {
                logException(Exception("getDayStructureData failed after ${dateTimeNow() - start}ms, range=$range", e))
                throw e
            }
            loge { "getDayStructureData: took ${dateTimeNow() - start}ms, ${data.size} days" }
            // The cache is only replaced on success; a thrown failure leaves the previous entry in
            // place.
            nonPastDayStructureCache.set(
                CacheEntry(
                    version = version,
                    date = today,
                    inputsFingerprint = inputsFingerprint,
                    value = data,
                ),
            )
            return data
        }
    }

    private fun cachedOrNull(): Map<DateTimeDate, DayStructure>? {
        val entry = nonPastDayStructureCache.get() ?: return null
        if (entry.version != EventBus.databaseVersion(*cacheInvalidationModels())) return null
        // An entry from an earlier day is discarded even when its version still matches.
        if (entry.date != DateTimeDate.today()) return null
        return entry.value
    }

    /** Clears the non-past day structure cache. */
    fun clearCache() {
        // With no entry, the next call also skips the fingerprint reuse path.
        nonPastDayStructureCache.set(null)
    }
}
