/*
 * Converts planning item data to and from a kotlinx-serializable record, and stringify writes it
 * as JSON. The two conversions mirror each other field for field. A record decoded without
 * swatches or scheduler gets null, without organizers, topMedias or reflection an empty list, and
 * without title an empty string.
 */
package serializable

import entity.Media
import entity.Organizer
import entity.entityData.BodyItem
import entity.entityData.PlanningItemData
import entity.support.Item
import entity.support.dateScheduler.PlanningItemType
import entity.support.dateScheduler.intValue
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

/**
 * type is PlanningItemType's intValue, as PlanningItemFB stores it. Fields without defaults must
 * be present when decoding.
 */
@Serializable
data class PlanningItemDataSerializable(
    val dateCreated: DateTimeSerializable,
    val swatches: SwatchSerializable? = null,
    val order: Double = 0.0,
    val type: Int,
    val organizers: List<ItemSerializable> = listOf(),
    val title: String = "",
    val topMedias: List<ItemSerializable> = listOf(),
    val state: PlanningItemStateSerializable,
    val scheduler: String? = null,
    val textNote: FormattedTextSerializable,
    val reflection: List<BodyItemSerializable> = listOf(),
    val isAnticipated: Boolean
) {
    /**
     * Produces JSON text through the shared JSON component with this class's generated serializer.
     */
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * type goes back through PlanningItemType.fromIntValue, organizers and top medias become typed
     * items, and reflection entries become body items.
     */
    fun toPlanningItemData(): PlanningItemData = PlanningItemData(
        dateCreated = dateCreated.toDateTime(),
        swatches = swatches?.toSwatch(),
        order = order,
        type = PlanningItemType.fromIntValue(type),
        organizers = organizers.map { it.toItem<Organizer>() },
        title = title,
        topMedias = topMedias.map { it.toItem<Media>() },
        state = state.toPlanningItemState(),
        scheduler = scheduler,
        textNote = textNote.toFormattedText(),
        reflection = reflection.map { it.toBodyItem() },
        isAnticipated = isAnticipated
    )
}

/**
 * The inverse of toPlanningItemData: swatches stays null when the domain has none, and the three
 * lists convert element by element in order.
 */
fun PlanningItemData.toSerializable(): PlanningItemDataSerializable = PlanningItemDataSerializable(
    dateCreated = dateCreated.toSerializable(),
    swatches = swatches?.toSerializable(),
    order = order,
    type = type.intValue,
    organizers = organizers.map(Item<Organizer>::toSerializable),
    title = title,
    topMedias = topMedias.map(Item<Media>::toSerializable),
    state = state.toSerializable(),
    scheduler = scheduler,
    textNote = textNote.toSerializable(),
    reflection = reflection.map(BodyItem::toSerializable),
    isAnticipated = isAnticipated
)
