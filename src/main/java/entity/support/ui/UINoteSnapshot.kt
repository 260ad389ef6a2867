/*
 * Defines a sealed family of display-ready note snapshots and the suspend function that builds
 * them from domain NoteSnapshot values. toUI matches each domain variant to the UI variant of the
 * same name. It copies plain fields as they are and resolves nested parts (media files, collection
 * items, outline nodes, rich content) through the given repositories. The medias extension then
 * reads displayable files back out of any finished snapshot.
 */
package entity.support.ui

import data.Percentage

import entity.support.snapshot.WhiteboardElementSnapshot

import org.welvitra.diary.appcore.entity.support.Swatch

import ui.UICollectionItemSnapshot
import ui.UIOutlineNodeSnapshot

import value.NoteViewConfig
import value.OutlineViewSettings
import entity.support.objective.NoteSnapshot
import entity.support.toItem
import entity.support.ui.toUI
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.data.Repositories
import ui.toUI

/**
 * Every variant exposes id, an optional swatch and a Double order through this base, so callers
 * can key and sort snapshots without knowing the variant.
 */
sealed class UINoteSnapshot(open val id: String, open val swatch: Swatch?, open val order: Double) {
    /**
     * Common hands note up as the base id, so a Common snapshot's id always equals its note value;
     * there is no separate id field here.
     */
    sealed class Common(
        override val swatch: Swatch?,
        override val order: Double,
        open val note: String,
        open val title: String
    ) : UINoteSnapshot(note, swatch, order) {
        /**
         * Active and archived items stay in separate lists; topMedias is the only media the medias
         * extension reports for this variant, not media inside the items.
         */
        data class Collection(
                override val swatch: Swatch?,
                override val order: Double,
                override val note: String,
                override val title: String,
                val topMedias: List<UIJIFile>,
                val withCheckboxes: Boolean,
                val active: List<UICollectionItemSnapshot>,
                val archived: List<UICollectionItemSnapshot>
        ) : Common(swatch, order, note, title)

        /**
         * completion and viewSettings are nullable and are copied straight from the domain
         * snapshot by toUI.
         */
        data class Outline(
                override val swatch: Swatch?,
                override val order: Double,
                override val note: String,
                override val title: String,
                val isCompletable: Boolean,
                val nodes: List<UIOutlineNodeSnapshot>,
                val completion: Percentage?,
                val viewSettings: OutlineViewSettings?
        ) : Common(swatch, order, note, title)

        /**
         * content is already converted to UIRichContent, and its allMedias supplies this variant's
         * media.
         */
        data class Text(
            override val swatch: Swatch?,
            override val order: Double,
            override val note: String,
            override val title: String,
            val content: UIRichContent
                ) : Common(swatch, order, note, title)

        /**
         * viewConfig and elements are kept in their domain types; toUI copies them unchanged
         * rather than resolving them through repositories.
         */
        data class Whiteboard(
                 override val swatch: Swatch?,
                 override val order: Double,
                 override val note: String,
                 override val title: String,
                 val viewConfig: NoteViewConfig.Whiteboard,
                 val elements: List<WhiteboardElementSnapshot>
                 ) : Common(swatch, order, note, title)
    }

    /**
     * Unlike Common, Private variants carry their own id, which toUI copies from the domain
     * snapshot.
     */
    sealed class Private(override val id: String, override val swatch: Swatch?, override val order: Double) : UINoteSnapshot(id, swatch, order) {
        /**
         * Both text variants share content through this class; Default has no title while Custom
         * adds one.
         */
        sealed class Text(override val id: String,
                          override val swatch: Swatch?,
                          override val order: Double,
                          open val content: UIRichContent
        ) : Private(id, swatch, order) {
            data class Default(override val id: String, override val swatch: Swatch?, override val order: Double, override val content: UIRichContent) : Text(id, swatch, order, content)
            data class Custom(override val id: String, override val swatch: Swatch?, override val order: Double, override val content: UIRichContent, val title: String) : Text(id, swatch, order, content)
        }
        /**
         * Same shape as Common.Outline except that it has an explicit id in place of note.
         */
        data class Outline(override val id: String, override val swatch: Swatch?, override val order: Double, val title: String, val isCompletable: Boolean, val nodes: List<UIOutlineNodeSnapshot>, val completion: Percentage?, val viewSettings: OutlineViewSettings?) : Private(id, swatch, order)

    }
}

/**
 * The when covers all seven leaf types with no else branch, so adding a variant stops compiling
 * until it is handled here. Outline and whiteboard variants return an empty list, and text
 * variants read content.allMedias.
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
 * Each branch builds its result in one constructor call; list fields are converted with map, one
 * element after another in list order, so the output lists keep the source ordering.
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
            UINoteSnapshot.Private.Text.Default(
                    id = id,
                    swatch = swatch,
                    order = order,
                    content = content.toUI(repositories)
            )
        }
    }
}
