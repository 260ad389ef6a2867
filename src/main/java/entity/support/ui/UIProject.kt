/*
 * Builds a UI-ready view of a project: the suspending converter resolves each reference the
 * project holds (cover file, areas, parent journeys, descriptors, KPI snapshots, attachments)
 * through the repositories one after another, then packs the results into the data class. The
 * detailed flag decides whether attachments and embedded quick accesses are loaded.
 */
package entity.support.ui

import entity.Area
import entity.Descriptor
import entity.Journey
import entity.Organizer
import entity.Project
import entity.support.Item
import entity.support.UIItem
import ui.UIAttachment
import ui.UICompletableItemKPISnapshot
import value.OrganizerViewConfigs
import entity.support.objective.getProjectKPISnapshots
import entity.support.toItem
import entity.toItem
import operation.embedding.GetEmbeddedQuickAccessesOfParent
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.core.data.Repositories
import ui.toUI
import value.toUIIfDetail

/**
 * Properties are passed to the superclass in a different order from this constructor, so
 * positional calls must follow this constructor's order.
 */
data class UIProject(
    override val entity: Project,
    override val areas: List<UIItem.Valid<Area>>,
    override val parents: List<UIItem.Valid<Journey>>,
    override val descriptors: List<UIItem.Valid<Descriptor>>,
    override val autoAddExclusions: List<Item<Organizer>>,
    override val cover: UIJIFile?,
    override val description: String,
    override val archived: Boolean,
    override val quickAccesses: List<UIEmbedding.QuickAccess>?,
    override val attachments: List<UIAttachment>?,
    override val viewConfigs: OrganizerViewConfigs,
    override val order: Double,
    val kpis: List<UICompletableItemKPISnapshot>
) : UIJourney<Project>(
    entity, areas, parents, descriptors, cover, description, order, archived, quickAccesses, attachments,
    autoAddExclusions, viewConfigs
) {
    /**
     * Recomputed on every read: parents first, then areas, then descriptors, with duplicates kept.
     */
    val organizers: List<UIItem.Valid<Organizer>>
        get() = parents + areas + descriptors
}

suspend fun Project.toUIProject(repositories: Repositories, detailed: Boolean = true): UIProject {
    // The cover stays null when the repository returns no item for it.
    val file = repositories.jiFiles.getItem(cover)?.toUIJIFile(repositories)
    // Areas are turned into items with AreaModel before resolving, unlike parents and descriptors.
    val uiAreas = areas.map { it.toItem(AreaModel) }.toUIItems(repositories)
    val uiParents = parents.toUIItems(repositories)
    val uiDescriptors = descriptors.toUIItems(repositories)
    val uiKpis = kpis.getProjectKPISnapshots(this, repositories).map { it.toUI(repositories) }
    val uiAttachments = attachments.toUIIfDetail(detailed, repositories)
    // Embedded quick accesses are only loaded for the detailed view
    val embedded = if (detailed) GetEmbeddedQuickAccessesOfParent(toItem(), repositories).runForUI() else null
    // Positional arguments follow the constructor order, so the cover file goes after the
    // exclusions; view configs that are null fall back to the project default.
    return UIProject(
            this,
            uiAreas,
            uiParents,
            uiDescriptors,
            autoAddExclusions,
            file,
            description,
            archived,
            embedded,
            uiAttachments,
            viewConfigs ?: OrganizerViewConfigs.defaultValue(ProjectModel),
            order,
            uiKpis
    )
}
