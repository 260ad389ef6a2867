/*
 * Holds an activity together with its references resolved into UI items, and builds one from a
 * stored Activity. The conversion loads the cover file and resolves areas, parents and descriptors
 * through the repositories. Attachments and embedded quick accesses are fetched only when detail
 * is requested. Missing view configs fall back to the activity defaults.
 */
package entity.support.ui

import entity.Activity
import entity.Area
import entity.Descriptor
import entity.Journey
import entity.Organizer
import entity.support.Item
import entity.support.UIItem
import ui.UIAttachment
import value.OrganizerViewConfigs
import entity.toItem
import entity.support.toItem
import operation.embedding.GetEmbeddedQuickAccessesOfParent
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.core.data.Repositories
import value.toUIIfDetail

/**
 * Passes every field on to UIJourney in that constructor's own order, which differs from the order
 * they are declared in here.
 */
data class UIActivity(
    override val entity: Activity,
    override val areas: List<UIItem.Valid<Area>>,
    override val parents: List<UIItem.Valid<out Journey>>,
    override val descriptors: List<UIItem.Valid<out Descriptor>>,
    override val autoAddExclusions: List<Item<out Organizer>>,
    override val cover: UIJIFile?,
    override val description: String,
    override val archived: Boolean,
    override val quickAccesses: List<UIEmbedding.QuickAccess>?,
    override val attachments: List<UIAttachment>?,
    override val viewConfigs: OrganizerViewConfigs,
    override val order: Double
): UIJourney<Activity>(
    entity, areas, parents, descriptors, cover, description, order, archived, quickAccesses, attachments, autoAddExclusions, viewConfigs
)

suspend fun Activity.toUIActivity(repositories: Repositories, detailed: Boolean = false): UIActivity {
    return UIActivity(
            entity = this,
            cover = (repositories.jiFiles.getItem(cover))?.run { toUIJIFile(repositories) },
            areas = (areas.map { it.toItem(AreaModel) }).toUIItems(repositories),
            parents = parents.toUIItems(repositories),
            descriptors = descriptors.toUIItems(repositories),
            attachments = attachments.toUIIfDetail(detailed, repositories),
            autoAddExclusions = autoAddExclusions,
            description = description,
            archived = archived,
            quickAccesses = if (detailed) GetEmbeddedQuickAccessesOfParent(toItem(), repositories).runForUI() else null,
            viewConfigs = viewConfigs ?: OrganizerViewConfigs.defaultValue(ActivityModel),
            order = order
    )
}
