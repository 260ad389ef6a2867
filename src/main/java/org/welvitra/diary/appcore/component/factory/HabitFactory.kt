package org.welvitra.diary.appcore.component.factory

import component.factory.EntityFactory
import entity.EntityMetaData
import entity.Habit
import entity.entityData.HabitData
import entity.entityData.toData
import entity.support.EntityData
import entity.validOrganizerParents
import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.repository.IdGenerator

/**
 * Builds Habit entities from HabitData and edits them through toData, the caller's block and
 * fromData. Several fields are adjusted on each build: archiving forces the Ended state, an ended
 * habit always gets an end date, organizers pass through validOrganizerParents with HabitModel,
 * and a missing swatch becomes Swatch.defaultValue(). Since update always ends in fromData, these
 * rules also hold after every edit.
 */
object HabitFactory : EntityFactory<Habit> {
    override fun fromData(data: EntityData<out Habit>, id: String?, encryption: Boolean): Habit {
        data as HabitData

        // The archived flag wins over any stored state. An archived habit that was marked active
        // is built as Ended.
        val state = if (data.archived) {
            HabitState.Ended
        } else {
            data.state
        }

        return Habit(
                id = id ?: IdGenerator.newId(),
                metaData = EntityMetaData.updateOrNew(encryption, data.dateCreated),
                title = data.title,
                organizers = data.organizers.validOrganizerParents(HabitModel),
                autoAddExclusions = data.autoAddExclusions,
                viewConfigs = data.viewConfigs,
                order = data.order,
                description = data.description,
                defaultTimeOfDay = data.defaultTimeOfDay,
                dayCompletionsGoal = data.dayCompletionsGoal,
                endCondition = data.endCondition,
                futureGoalOverrides = data.futureGoalOverrides,
                linkedCollections = data.linkedCollections,
                kpis = data.kpis,
                startingDate = data.startingDate,
                archived = data.archived,
                attachments = data.attachments,
                state = state,
                dateEnded = if (state == HabitState.Ended) {
                    // An Ended habit with no end date gets today's date. For example, archiving a
                    // running habit through update stamps it with today.
                    data.dateEnded ?: DateTimeDate.today()
                } else {
                    // A habit that is not Ended keeps whatever dateEnded the data holds, including
                    // a non-null one.
                    data.dateEnded
                },
                swatch = data.swatches ?: Swatch.defaultValue(),
                pauseRange = data.pauseRange,
                subtaskDisplayMode = data.subtaskDisplayMode
        )
    }

    /**
     * A block that sets archived to true also changes state and dateEnded through the rules in
     * fromData.
     */
    override fun update(habit: Habit, encryption: Boolean, update: EntityData<out Habit>.() -> Unit): Habit {
        val data = habit.toData()
        update(data)

        return fromData(data, habit.id, encryption)
    }
}
