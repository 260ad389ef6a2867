package entity.support.ui

import entity.Project
import entity.support.objective.getProjectKPISnapshots
import entity.support.toItem
import entity.toItem
import operation.embedding.GetEmbeddedQuickAccessesOfParent
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.core.data.Repositories
import ui.toUI
import value.OrganizerViewConfigs
import value.toUIIfDetail

/**
 * With detailed set to false, the embedded quick accesses are never loaded and are passed as null.
 */
suspend fun Project.toUIProject(repositories: Repositories, detailed: Boolean = true): UIProject {
    // Stays null when no cover file item is found.
    val file = repositories.jiFiles.getItem(cover)?.toUIJIFile(repositories)
    val uiAreas = areas.map { it.toItem(AreaModel) }.toUIItems(repositories)
    val uiParents = parents.toUIItems(repositories)
    val uiDescriptors = descriptors.toUIItems(repositories)
    val uiKpis = getProjectKPISnapshots(kpis, this, repositories).map { it.toUI(repositories) }
    val uiAttachments = attachments.toUIIfDetail(detailed, repositories)
    // Embedded quick accesses are only loaded for the detailed view
    val embedded = if (detailed) GetEmbeddedQuickAccessesOfParent(toItem(), repositories).runForUI() else null
    // A project with no saved view configs gets the default configs for ProjectModel.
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
