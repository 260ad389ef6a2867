/*
 * Builds the organizer UI model of an Area. toUIArea collects the archived flag, attachments and
 * view configs, and for a detailed view also the embedded quick accesses. UIArea passes these and
 * the area's auto-add exclusions on to UIOrganizer, and adds the area's order.
 */
package entity.support.ui

import entity.Area
import entity.toItem
import operation.embedding.GetEmbeddedQuickAccessesOfParent
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.core.data.Repositories
import ui.UIAttachment
import value.OrganizerViewConfigs
import value.toUIIfDetail

/**
 * UI form of an Area. An area excludes no organizer from auto-add.
 */
data class UIArea(
        override val entity: Area,
        override val archived: Boolean,
        override val quickAccesses: List<UIEmbedding.QuickAccess>?,
        override val attachments: List<UIAttachment>?,
        override val viewConfigs: OrganizerViewConfigs
) : UIOrganizer<Area>(entity, archived, quickAccesses, attachments, entity.autoAddExclusions, viewConfigs) {
    /**
     * Read through from the wrapped area on each access, so it cannot drift from the entity.
     */
    val order: Double
        get() = entity.order
}

/**
 * Attachments and embedded quick accesses are loaded only for a detailed view.
 */
suspend fun Area.toUIArea(repositories: Repositories, detailed: Boolean = false): UIArea {
    // With detailed false no query runs and quickAccesses stays null, so a summary view carries
    // null rather than a list.
    val embedded = when {
        !detailed -> null
        else -> GetEmbeddedQuickAccessesOfParent(this.toItem(), repositories)
                .runForUI()
    }
    // An area with no stored view configs gets the AreaModel default instead of null.
    return UIArea(
            entity = this,
            archived = archived,
            quickAccesses = embedded,
            attachments = attachments.toUIIfDetail(detailed, repositories),
            viewConfigs = viewConfigs ?: OrganizerViewConfigs.defaultValue(AreaModel)
    )
}
