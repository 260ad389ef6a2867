/*
 * Holds a goal as flat persisted columns and turns it back into GoalStoringData. Nested values
 * such as state, time of day, repeat and swatches are kept as serialized strings and parsed on
 * conversion. Dates are kept as millisecond longs and become dates without a time zone. Metadata
 * and labels come from the shared helpers getMetaData and getLabels.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.GoalStoringData
import entity.EntityOB
import entity.Goal
import entity.OrganizableOB
import entity.getMetaData
import entity.support.objective.GoalState
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.toDateTimeDateNoTz
import org.welvitra.diary.core.extensionFunction.toNoTzMillis
import serializable.GoalRepeatSerializable
import serializable.GoalStateSerializable
import serializable.TimeOfDayStoringDataSerializable
import utils.OBUtils

/**
 * Every parameter has a default, so the class can be built with no arguments. dateCreatedNoTz and
 * dateLastChangedNoTz are derived from dateCreated and dateLastChanged unless passed in, so by
 * default both hold 0L.toNoTzMillis().
 */
data class GoalOB(
    override var longId: Long = 0L,
    override val id: String = "empty",
    override val dateCreated: Long = 0L,
    override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
    override val dateLastChanged: Long = 0L,
    override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
    override val needCheckSync: Boolean = true,
    override val schema_: Int? = 0,
    override val encryption: Boolean = false,
    override val containers: String = "",
    override val title: String = "",
    override val progresses: String? = null,
    override val activities: String? = null,
    override val tags: String? = null,
    override val categories: String? = null,
    override val people: String? = null,
    override val otherOrganizers: String? = null,
    override val places: String? = null,
    val swatches: String? = null,
    val order: Double? = null,
    val state: String? = null,
    val state_intValue: Int? = null,
    val state_finalizedAt: Long? = null,
    val dateStarted: Long? = null,
    val comment: String? = null,
    val primaryKPIs: String? = null,
    val otherKPIs: String? = null,
    val dueDate: Long? = null,
    val timeOfDay: String? = null,
    val repeat: String? = null,
    val type: Int? = null,
    val attachments: String? = null,
    val autoAddExclusions: String? = null,
    val viewConfigs: String? = null
): EntityOB<Goal>, OrganizableOB<Goal> {
    /**
     * A null order becomes 0.0. A null dateStarted, dueDate, timeOfDay, repeat or swatches stays
     * null. The state, timeOfDay and repeat conversions use !!, so a conversion that returns null
     * throws a NullPointerException instead of producing a goal with that field missing.
     */
    override fun toStoringData(): GoalStoringData {
        // places is split into ids with OBUtils.idsFromString, apart from the other label columns
        // gathered by getLabels.
        return GoalStoringData(
            id = id,
            metaData = getMetaData(),
            title = title,
            labels = getLabels(),
            places = OBUtils.idsFromString(places),
            swatches = swatches?.let { Swatch.parse(it) },
            order = order ?: 0.0,
            // A missing state falls back to the default one
            state = state?.let { GoalStateSerializable.serializer().parse(it).toGoalState()!! } ?: GoalState.defaultValue(),
            dateStarted = dateStarted?.let { it.toDateTimeDateNoTz() },
            comment = comment,
            primaryKPIs = primaryKPIs,
            otherKPIs = otherKPIs,
            dueDate = dueDate?.let { it.toDateTimeDateNoTz() },
            timeOfDay = timeOfDay?.let { TimeOfDayStoringDataSerializable.serializer().parse(it).toTimeOfDay(null)!! },
            repeat = repeat?.let { GoalRepeatSerializable.serializer().parse(it).toGoalRepeat()!! },
            type = type,
            attachments = attachments,
            autoAddExclusions = autoAddExclusions,
            viewConfigs = viewConfigs
        )
    }
}
