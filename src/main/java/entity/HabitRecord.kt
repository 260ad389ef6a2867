/*
 * Records a habit's completion count for one consumption day and judges success against an
 * optional goal, taking organizers from Entity's default.
 */
package entity

import entity.support.Item
import org.welvitra.diary.core.component.DateTimeDate

data class HabitRecord(
        override val id: String = "empty",
        override val metaData: EntityMetaData,

        /** Consumption date — the day this record counts for. */
        val dateConsume: DateTimeDate = DateTimeDate(),

        val habit: String,
        val completions: Double,
        val completionsGoal: Int?
) : Entity, TimelineItem {
    override val allOrganizers: List<Item<Organizer>> get() = super<Entity>.allOrganizers
    val isSuccess: Boolean get() = isSuccess(completions, completionsGoal)
    companion object {
        // A null goal counts as success; otherwise 2.5 against goal 3 fails, while 3.0 passes.
        fun isSuccess(completions: Double, completionsGoal: Int?): Boolean =
                completionsGoal == null || completions >= completionsGoal
    }
}
