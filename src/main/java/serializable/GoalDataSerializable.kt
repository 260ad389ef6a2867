/*
 * Holds a goal in a form kotlinx.serialization can encode and turns it into the domain GoalData.
 * Each nested serializable field is converted through its own converter. stringify encodes the
 * same instance with the shared JSON component.
 */
package serializable

import entity.entityData.GoalData
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

/**
 * The annotation generates the serializer() that stringify uses. Properties with defaults may be
 * missing from input and still decode, as null or an empty list.
 */
@Serializable
data class GoalDataSerializable (
    val dateCreated: Long,
    val title: String,
    val type: ObjectiveTypeSerializable,
    val organizers: List<ItemSerializable>,
    val swatches: SwatchSerializable? = null,

    val order: Double,
    val state: GoalStateSerializable,

    val dateStarted: DateTimeDateSerializable? = null,
    val dueDate: DateTimeDateSerializable? = null,

    val comment: RichContentSerializable,
    val primaryKPIs: List<CompletableItemKPIInfoSerializable> = listOf(),
    val otherKPIs: List<CompletableItemKPIInfoSerializable> = listOf(),

    val repeat: GoalRepeatSerializable? = null,
    val defaultTimeOfDay: TimeOfDaySerializable? = null,
    val attachments: List<AttachmentSerializable> = listOf(),
    val autoAddExclusions: List<ItemSerializable> = listOf(),
    val viewConfigs: OrganizerViewConfigsSerializable? = null

) {

    /**
     * Output format depends on the configuration of the project's JSON component, not on this
     * class.
     */
    fun stringify(): String {
        return JSON.stringify(GoalDataSerializable.serializer(), this)
    }

    /**
     * dateCreated is a Long read as no-time-zone millis. Lists keep element order, so an empty
     * list gives an empty list. Null optional fields stay null through the safe calls.
     */
    fun toGoalData(): GoalData

        = GoalData(

        dateCreated = dateCreated.toDateTimeFromNoTzMillis(),
        type = type.toObjectiveType(),
        title = title,
        organizers = organizers.map { it.toItem() },
        swatches = swatches?.toSwatch(),

        order = order,

        state = state.toGoalState(),

        dateStarted = dateStarted?.toDateTimeDate(),
        dueDate = dueDate?.toDateTimeDate(),

        comment = comment.toRichContent(),

        primaryKPIs = primaryKPIs.map { it.toCompletableItemKPIInfo() },
        otherKPIs = otherKPIs.map { it.toCompletableItemKPIInfo() },

        repeat = repeat?.toGoalRepeat(),
        defaultTimeOfDay = defaultTimeOfDay?.toTimeOfDay(),
        attachments = attachments.map { it.toAttachment() },
        autoAddExclusions = autoAddExclusions.map { it.toItem() },
        viewConfigs = viewConfigs?.toOrganizerViewConfigs()
    )

}
