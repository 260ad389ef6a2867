/*
 * Holds the editable data form of a planning item and three ways to build it: copying an existing
 * item, expanding scheduler output, or turning user-entered info into a new item. Each factory
 * fills the fields its source lacks with empty or default values, so textNote, reflection and
 * isAnticipated are always set explicitly.
 */
package entity.entityData

import com.soywiz.klock.DateTime

import entity.Media
import entity.Organizer
import entity.PlanningItem
import entity.support.EntityData
import entity.support.FormattedText
import entity.support.HasSwatchEntityData
import entity.support.Item
import entity.support.OrderableEntityData
import entity.support.PlanningItemState
import entity.support.dateScheduler.PlanningItemInfo
import entity.support.dateScheduler.PlanningItemType
import entity.support.dateScheduler.type

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.extensionFunction.dateTimeNow

/**
 * The type and organizers are fixed once built, and everything else can change. A new item
 * defaults to state OnDue, order 0.0, no swatch and no scheduler. textNote, reflection and
 * isAnticipated have no defaults, so every construction site must pass them.
 */
data class PlanningItemData(
    override var dateCreated: DateTime = dateTimeNow(),
    override var swatches: Swatch? = null,
    override var order: Double = 0.0,
    val type: PlanningItemType,
    val organizers: List<Item<Organizer>>,
    var title: String = "",
    var topMedias: List<Item<Media>> = listOf(),
    var state: PlanningItemState = PlanningItemState.OnDue,
    var scheduler: String? = null,
    var textNote: FormattedText,
    var reflection: List<BodyItem>,
    var isAnticipated: Boolean
) : EntityData<PlanningItem>, HasSwatchEntityData<PlanningItem>, OrderableEntityData<PlanningItem> {
    /**
     * This is the data-class copy, which is shallow, so the copy and the original share the same
     * list instances.
     */
    override fun copy_(): EntityData<PlanningItem> = copy()

    companion object {
        // The result keeps the original's title, type, swatch, order, scheduler, organizers,
        // textNote and isAnticipated. It gets a fresh creation time, no top media, state OnDue and
        // an empty reflection.
        fun duplicate(original: PlanningItem) = original.toData()
            .copy(
                dateCreated = dateTimeNow(),
                topMedias = listOf(),
                state = PlanningItemState.OnDue,
                reflection = listOf()
            )

        // The result gets no top media, order 0.0 and the current time as dateCreated. The
        // scheduler string is stored so the item stays linked to what produced it.
        fun fromDateScheduler(
            info: PlanningItemInfo,
            scheduler: String,
            state: PlanningItemState,
            isAnticipated: Boolean
        ) =
            PlanningItemData(
                type = info.type,
                title = info.title,
                swatches = info.swatch,
                organizers = info.organizers,
                state = state,
                scheduler = scheduler,
                textNote = FormattedText.empty(),
                reflection = listOf(),
                isAnticipated = isAnticipated
            )

        // typeIntValue!! throws if the type is missing. Each call picks a random colour as the
        // swatch. State stays OnDue and scheduler stays null. Every media entry is wrapped as an
        // Item tagged with PhotoModel.modelType.
        fun fromNewItemInfo(newItemInfo: NewItemInfo) = PlanningItemData(
            type = PlanningItemType.fromIntValue(newItemInfo.typeIntValue!!),
            title = newItemInfo.title,
            swatches = Color.random().toSwatch(),
            organizers = (newItemInfo.organizers),
            topMedias = newItemInfo.medias.map { Item<Media>(PhotoModel.modelType, it) },
            textNote = FormattedText.empty(),
            reflection = listOf(),
            isAnticipated = false
        )
    }
}
