/*
 * Holds a scheduler's data in a serializable form, which can be written to JSON text or converted
 * into the SchedulerData domain object. Each nested field has its own serializable type with its
 * own conversion method. The organizers list, repeat, parent and overduePolicy have defaults, so
 * JSON without them still decodes.
 */
package serializable

import entity.entityData.SchedulerData
import entity.support.dateScheduler.SchedulingDate
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

@Serializable
data class SchedulerDataSerializable(val dateCreated: Long,
                                     val order: Double,
                                     val organizers: List<ItemSerializable> = emptyList(),
                                     val type: SchedulerTypeSerializable,
                                     val state: AutoSchedulingStateSerializable,
                                     val itemInfo: ScheduledItemInfoSerializable,
                                     val repeat: RepeatScheduleSerializable? = null,
                                     val parent: ItemSerializable? = null,
                                     val perTimeframeStartingDate: SchedulingDateSerializable,
                                     val overduePolicy: OverduePolicySerializable? = null) {
    /**
     * Encodes with the serializer that the Serializable annotation generates for this class,
     * through the shared JSON component.
     */
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    /**
     * Converts each field with its matching conversion method and keeps nulls for repeat, parent
     * and overduePolicy. The cast of perTimeframeStartingDate throws ClassCastException unless the
     * decoded date is a SchedulingDate.Date.
     */
    fun toSchedulerData(): SchedulerData {
        return SchedulerData(
                dateCreated = dateCreated.toDateTimeFromNoTzMillis(),
                order = order,
                organizers = organizers.map {it -> it.toItem() },
                type = type.toSchedulerType(),
                state = state.toAutoSchedulingState(),
                itemInfo = itemInfo.toScheduledItemInfo(),
                repeat = repeat?.toRepeatSchedule(),
                parent = parent?.toItem(),
                perTimeframeStartingDate = perTimeframeStartingDate.toSchedulingDate() as SchedulingDate.Date,
                overduePolicy = overduePolicy?.toOverduePolicy()
        )
    }


}
