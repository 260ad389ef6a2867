package entity.support.ui

import entity.support.objective.NoteSnapshot
import entity.support.toItem
import entity.support.ui.toUI
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.data.Repositories
import ui.toUI

/**
 * Only the Collection and Text variants carry media. For a Collection this is topMedias alone;
 * media inside active or archived entries is not included. The when has no else branch, so a new
 * variant will not compile until it is listed here.
 */
val UINoteSnapshot.medias: List<UIJIFile> get() = when(this) {
    is UINoteSnapshot.Common.Collection -> topMedias
    is UINoteSnapshot.Common.Outline -> emptyList()
    is UINoteSnapshot.Common.Text -> content.allMedias
    is UINoteSnapshot.Common.Whiteboard -> emptyList()
    is UINoteSnapshot.Private.Outline -> emptyList()
    is UINoteSnapshot.Private.Text.Custom -> content.allMedias
    is UINoteSnapshot.Private.Text.Default -> content.allMedias
}

/**
 * This suspends because media, nodes, content and list entries are resolved through repositories
 * one at a time, in order.
 */
suspend fun NoteSnapshot.toUI(repositories: Repositories): UINoteSnapshot {
    return when(this) {
        is NoteSnapshot.Common.Collection -> {
            UINoteSnapshot.Common.Collection(
                swatch = swatch,
                order = order,
                note = note,
                title = title,
                topMedias = topMedias.map { it.toItem(JIFileModel) }.toUIJIFiles(repositories),
                withCheckboxes = withCheckboxes,
                active = active.map {it.toUI(repositories)},
                archived = archived.map {it.toUI(repositories)}
            )
        }
        is NoteSnapshot.Common.Outline -> {
            UINoteSnapshot.Common.Outline(
                    swatch = swatch,
                    order = order,
                    note = note,
                    title = title,
                    isCompletable = isCompletable,
                    nodes = nodes.map {it.toUI(repositories)},
                    completion = completion,
                    viewSettings = viewSettings
            )
        }
        is NoteSnapshot.Common.Text -> {
            UINoteSnapshot.Common.Text(
                    swatch = swatch,
                    order = order,
                    note = note,
                    title = title,
                    content = content.toUI(repositories)
            )
        }
        is NoteSnapshot.Common.Whiteboard -> {
            // Whiteboard elements and viewConfig are passed through unconverted, so no repository
            // lookup happens for them.
            UINoteSnapshot.Common.Whiteboard(
                    swatch = swatch,
                    order = order,
                    note = note,
                    title = title,
                    viewConfig = viewConfig,
                    elements = elements
            )
        }
        is NoteSnapshot.Private.Outline -> {
            UINoteSnapshot.Private.Outline(
                    id = id,
                    swatch = swatch,
                    order = order,
                    title = title,
                    isCompletable = isCompletable,
                    nodes = nodes.map {it.toUI(repositories)},
                    completion = completion,
                    viewSettings = viewSettings
            )
        }
        is NoteSnapshot.Private.Text.Custom -> {
            UINoteSnapshot.Private.Text.Custom(
                    id = id,
                    swatch = swatch,
                    order = order,
                    content = content.toUI(repositories),
                    title = title
            )
        }
        is NoteSnapshot.Private.Text.Default -> {
            // The Default variant is built without a title. Private variants take an id instead of
            // note.
            UINoteSnapshot.Private.Text.Default(
                    id = id,
                    swatch = swatch,
                    order = order,
                    content = content.toUI(repositories)
            )
        }
    }
}
