/*
 * Converts between the domain TimelineScope and its display form. toUI resolves the filter and,
 * for organizers, the private labels through the repositories, and stores the serialized scope in
 * jsonString. The scope property parses that string back instead of rebuilding the scope from the
 * display fields.
 */
package entity.support.ui

import component.architecture.TimelineScope
import entity.support.toItem
import entity.ui.toUI
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.Repositories
import serializable.TimelineScopeSerializable
import serializable.toSerializable

val UITimelineScope.scope: TimelineScope
    get() {
        // Each read parses jsonString again, so a copy with changed display fields still yields
        // the original scope.
        return TimelineScopeSerializable.serializer().parse(jsonString).toTimelineScope()
    }

suspend fun TimelineScope.toUI(repositories: Repositories): UITimelineScope {
    // The filter is resolved once, before the branch, for both variants; a null filter stays null.
    val uiFilter = filter?.toUI(repositories)
    return when(this) {
        is TimelineScope.Main -> UITimelineScope.Main(
                jsonString = this.toSerializable().stringify(),
                name = name,
                filter = uiFilter,
                range = range,
                dateAscending = dateAscending,
                showHidden = showHidden,
                types = types
        )
        is TimelineScope.Organizer -> UITimelineScope.Organizer(
                jsonString = this.toSerializable().stringify(),
                name = name,
                filter = uiFilter,
                range = range,
                dateAscending = dateAscending,
                showHidden = showHidden,
                types = types,
                privateLabels = privateLabels.map { it.toItem(LabelModel) }.toUIItems(repositories)
        )
    }
}
