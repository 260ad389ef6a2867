/*
 * Converts a Tracker into a UITracker by resolving organizers, units, attachments and quick
 * accesses through the repositories, and looks up one field's display info. Units are fetched once
 * per call and shared by section, summation and field conversion.
 */
package entity.support.ui

import entity.Tracker
import entity.support.UITrackingFieldInfo
import entity.support.toUI
import entity.toItem
import operation.embedding.GetEmbeddedQuickAccessesOfParent
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getUnits
import value.OrganizerViewConfigs
import value.toUIIfDetail

suspend fun Tracker.toUITracker(repositories: Repositories, detailed: Boolean = true): UITracker {
    val organizers = allOrganizers.toUIItems(repositories)
    val units = repositories.getUnits()
    val attachments = attachments.toUIIfDetail(detailed, repositories)
    // When detailed is false, the quick-access query never runs and the value stays null.
    val quickAccesses = if (!detailed) null else GetEmbeddedQuickAccessesOfParent(toItem(), repositories).runForUI()

    val sections = sections.map { it.toUI(units) }

    // Here `sections` is the local list that was just converted, so only UI quantity fields are
    // collected. For example, two sections with three quantity fields each give summations six
    // candidates.
    val quantityFields = sections.flatMap { it.fields }.filterIsInstance<UITrackingFieldInfo.Valid.Quantity>()

    val summations = summations.map { it.toUI(quantityFields, units) }

    return UITracker(
            entity = this,
            sections = sections,
            organizers = organizers,
            autoAddExclusions = autoAddExclusions,
            description = description,
            summations = summations,
            archived = archived,
            quickAccesses = quickAccesses,
            attachments = attachments,
            viewConfigs = viewConfigs ?: OrganizerViewConfigs.defaultValue(TrackerModel)
    )
}

suspend fun Tracker?.getUIFieldInfo(field: String, repositories: Repositories): UITrackingFieldInfo<*>? {
    // A null receiver returns null before any repository access.
    val tracker = this ?: return null

    val units = repositories.getUnits()
    // The result is also null when the tracker has no info for this field name.
    return tracker.getFieldInfo(field)?.toUI(units)

}
