/*
 * Builds HabitRecord entities, each holding a habit's completions for one dateConsume. The record
 * id is never random: getId derives it from the habit id and the date, so each habit and day pair
 * maps to one fixed id.
 */
package org.welvitra.diary.appcore.component.factory

import component.factory.EntityFactory
import entity.EntityMetaData
import entity.HabitRecord
import entity.entityData.HabitRecordData
import entity.entityData.toData
import entity.support.EntityData
import org.welvitra.diary.core.component.DateTimeDate
import utils.appendWithDate

object HabitRecordFactory : EntityFactory<HabitRecord> {
    override fun fromData(data: EntityData<out HabitRecord>, id: String?, encryption: Boolean): HabitRecord {
        data as HabitRecordData

        // The id argument is ignored. The id always comes from getId, so rebuilding the same habit
        // and date gives the same id.
        return HabitRecord(
                id = getId(data.habit, data.dateConsume),
                metaData = EntityMetaData.updateOrNew(encryption, data.dateCreated),
                habit = data.habit,
                completions = data.completions,
                dateConsume = data.dateConsume,
                completionsGoal = data.completionsGoal
        )
    }

    fun getId(habit: String, date: DateTimeDate): String = habit.appendWithDate(date)

    /**
     * record.id is passed but fromData ignores it. If the block changes habit or dateConsume, the
     * returned record carries a different id from the original.
     */
    override fun update(record: HabitRecord, encryption: Boolean, update: EntityData<out HabitRecord>.() -> Unit): HabitRecord {
        val data = record.toData()
        update(data)

        return fromData(data, record.id, encryption)
    }
}
