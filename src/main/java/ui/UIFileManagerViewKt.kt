/*
 * Builds a UIFileManagerView from a FileManagerView: filter and optional root are resolved through
 * the repositories, and the other fields are copied over.
 */
package ui

import entity.ui.toUINullable

import org.welvitra.diary.core.data.Repositories

import serializable.toSerializable

suspend fun FileManagerView.toUI(repositories: Repositories): UIFileManagerView {
    val uiOrganizerFilter = filter.toUINullable(repositories)
    // A null root stays null, and the view's own serialized string is passed in alongside the
    // copied fields.
    val uiRoot = root?.toUI(repositories)
    return UIFileManagerView(
            id,
            uiRoot,
            uiOrganizerFilter,
            sort,
            archiveFilter,
            extensions,
            toSerializable().stringify(),
            range
    )
}
