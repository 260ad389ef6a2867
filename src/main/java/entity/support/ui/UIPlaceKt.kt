/*
 * Converts a Place into a UIPlace by resolving its areas and labels through the repositories and
 * carrying over its location, address and flags. Attachments and embedded quick accesses are
 * loaded only for a detailed view.
 */
package entity.support.ui

import entity.Place
import entity.support.toItem
import entity.toItem
import operation.embedding.GetEmbeddedQuickAccessesOfParent
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.core.data.Repositories
import value.OrganizerViewConfigs
import value.toUIIfDetail

suspend fun Place.toUIPlace(repositories: Repositories, detailed: Boolean = false): UIPlace {
    val uiAreas = areas
            .map { it.toItem(AreaModel) }
            .toUIItems(repositories)
    // Parents come from the place's labels, resolved as Label items through LabelModel.
    val uiParents = labels
            .map { it.toItem(LabelModel) }
            .toUIItems(repositories)
    val uiAttachments = attachments.toUIIfDetail(detailed, repositories)
    // Without detail, quick accesses stay null instead of being fetched.
    val embedded = when {
        !detailed -> null
        else -> GetEmbeddedQuickAccessesOfParent(this.toItem(), repositories)
                .runForUI()
    }
    // A place with no stored viewConfigs gets the defaults for PlaceModel.
    return UIPlace(
            entity = this,
            areas = uiAreas,
            parents = uiParents,
            autoAddExclusions = autoAddExclusions,
            latLgn = latLgn,
            address = address,
            archived = archived,
            quickAccesses = embedded,
            attachments = uiAttachments,
            viewConfigs = viewConfigs ?: OrganizerViewConfigs.defaultValue(PlaceModel)
    )
}
