/*
 * For one scheduled item, looks up the first date scheduler whose itemInfo_item equals the item's
 * serialized item. If one is found, it passes the scheduler to UpdateSchedulerForItem to re-point
 * and save the item.
 */
package component.sync.migration

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.flatMapCompletable
import data.storingEntity.ScheduledDateItemStoringData
import org.welvitra.diary.core.data.repository.OldQuerySpec
import serializable.toSerializable

internal class FindSchedulerForItem(private val task: MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask) : (ScheduledDateItemStoringData) -> Completable {
    override fun invoke(item: ScheduledDateItemStoringData): Completable {
        return task.repositories.dateSchedulers.firstDeprecated(
            OldQuerySpec(
                equalsTo = mapOf("itemInfo_item" to item.item!!.toSerializable().stringify())
            )
        ).flatMapCompletable(
            UpdateSchedulerForItem(item, task)
        )
    }

}
