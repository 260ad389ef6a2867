/*
 * Closes out past calendar sessions that are still unfinished and not high priority: each is set
 * to Completed, saved, recorded in the cross-device preferences for later review, and returned in
 * UI form. The steps run in sequence inside one Single chain, so the preferences are touched only
 * after the save completes, and the UI list is built only after both.
 */
package operation.sync

import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.singleOf
import com.soywiz.klock.milliseconds
import entity.ScheduledDateItem
import entity.support.CompletableItemState
import entity.support.ui.UIScheduledDateItem
import entity.support.ui.toUIScheduledDateItemCalendarSession
import operation.aiding.GetCrossDevicesPreferences
import operation.aiding.UpdateCrossDevicePreferences
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach
import org.welvitra.diary.core.operation.Operation

class MarkPastNonHighPriorityCalendarSessionAsDone(val repositories: Repositories): Operation {
    fun run(): Single<List<UIScheduledDateItem.CalendarSession>> = repositories.scheduledDateItems
            .queryCastOld<ScheduledDateItem.CalendarSession>(QueryBuilder.pastUnfinishedNonHighPriorityCalendarSessions())
            .flatMap {
                // The new change time is the stored one plus one millisecond, not the clock, so a
                // session last changed at 1000 ms is stamped 1001 ms. The encryption flag comes
                // from the repositories.
                val updatedList = it.map { session ->
                    session.copy(
                        metaData = session.metaData.changed(repositories.shouldEncrypt, session.metaData.dateLastChanged + 1.milliseconds),
                        state = CompletableItemState.Ended.Completed
                    )
                }
                singleOf(updatedList)
                        .flatMap {
                            repositories.scheduledDateItems.save(it)
                                    .andThen(if (it.isEmpty()) {
                                        completableOfEmpty()
                                    } else singleFromCoroutine { GetCrossDevicesPreferences(repositories).run() }
                                            .flatMapCompletable { prefs ->
                                                // Keep only the most recent 50 auto-done sessions for review
                                                val updatedPrefs = prefs.copy(
                                                        autoDoneSessionsToReview = (prefs.autoDoneSessionsToReview + it.map { it.id }).distinct().takeLast(50)
                                                )
                                                completableFromCoroutine { UpdateCrossDevicePreferences(updatedPrefs, repositories).run() }
                                            }).andThen(
                                            it.flatMapSingleEach { it.toUIScheduledDateItemCalendarSession(repositories, false) }
                                    )
                        }
            }
}
