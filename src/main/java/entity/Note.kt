/*
 * Models notes as a closed family of four immutable variants (whiteboard, outline, text,
 * collection) that share one base holding identity, metadata, title, organizers, swatch, order,
 * archive, visibility, pin and folder state. Each variant redeclares the shared fields as
 * overrides and passes them to the base constructor, then adds its own data. The base builds the
 * note's full media list from its top-level media plus whatever the variant's content holds, and
 * takes its organizer list from the Entity contract.
 */
package entity

import entity.entityData.BodyItem
import entity.entityData.allMedias
import entity.support.Item
import entity.support.note.PropertyInfo
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.Visibility
import value.Attachment
import value.ColumnWidth
import value.FolderPath
import value.NoteViewConfig

/**
 * Because the class is sealed, the variants are fixed to the four declared inside it, so the media
 * derivation below can match on them without an else branch.
 */
sealed class Note(
    override val id: String,
    override val metaData: EntityMetaData,
    override val title: String,
    override val organizers: List<Item<Organizer>>,
    open val topMedias: List<String>,
    override val swatch: Swatch?,
    override val order: Double,
    override val archived: Boolean,
    override val visibility: Visibility,
    open val pinned: Boolean,
    override val folder: FolderPath?
) : Entity,
    HasSwatch,
    HasVisibility,
    Orderable,
    Archivable,
    TimelineItem,
    ContainMedia,
    Organizable,
    HasTitle,
    FolderItem{

    /**
     * Explicitly uses the implementation supplied by Entity, so the result follows that
     * interface's version rather than any other supertype's.
     */
    override val allOrganizers: List<Item<Organizer>>
        get() = super<Entity>.allOrganizers

    /**
     * Appends content media after topMedias, so topMedias always come first. Only Text adds more,
     * through allMedias over its body: for example, topMedias of ["a"] and a body yielding ["b"]
     * give ["a", "b"]. Any new variant must be added to this when, or the code stops compiling.
     */
    override val medias: List<String>
        get() = topMedias + when (this) {
            is Text -> this.body.allMedias()
            is Collection -> listOf()
            is Outline -> listOf()
            is Whiteboard -> listOf()
        }


    /**
     * Passes an empty topMedias list to the base and does not override it, so a whiteboard's
     * topMedias and medias are always empty.
     */
    data class Whiteboard(
        override val id: String,
        override val metaData: EntityMetaData,
        override val title: String,
        override val organizers: List<Item<Organizer>>,
        override val swatch: Swatch?,
        override val order: Double,
        override val archived: Boolean,
        override val visibility: Visibility,
        override val pinned: Boolean,
        override val folder: FolderPath?,
        val viewConfig: NoteViewConfig.Whiteboard
    ): Note(
        id = id, metaData = metaData, title = title, topMedias = emptyList(), organizers = organizers,
        swatch = swatch, order = order, archived = archived, visibility = visibility, pinned = pinned,
        folder = folder
    )

    /**
     * Carries the shared fields plus an isCompletable flag and adds no media beyond topMedias.
     */
    data class Outline(
        override val id: String,
        override val metaData: EntityMetaData,
        override val title: String,
        override val organizers: List<Item<Organizer>>,
        override val topMedias: List<String>,
        override val swatch: Swatch?,
        override val order: Double,
        override val archived: Boolean,
        override val visibility: Visibility,
        override val pinned: Boolean,
        override val folder: FolderPath?,
        val isCompletable: Boolean
    ): Note(
        id = id, metaData = metaData, title = title, topMedias = topMedias, organizers = organizers,
        swatch = swatch, order = order, archived = archived, visibility = visibility,
        pinned = pinned, folder = folder
    )

    /**
     * Text is the only variant whose content adds media. Its attachments are kept separately and
     * are not part of medias.
     */
    data class Text(
        override val id: String,
        override val metaData: EntityMetaData,
        override val title: String,
        override val organizers: List<Item<Organizer>>,
        override val topMedias: List<String>,
        override val swatch: Swatch?,
        override val order: Double,
        override val archived: Boolean,
        override val visibility: Visibility,
        override val pinned: Boolean,
        override val folder: FolderPath?,
        val body: List<BodyItem>,
        val attachments: List<Attachment>
    ): Note(
        id = id,
        metaData = metaData,
        title = title,
        organizers = organizers,
        topMedias = topMedias,
        swatch = swatch,
        order = order,
        archived = archived,
        visibility = visibility,
        pinned = pinned,
        folder = folder
    )


    /**
     * Adds properties, view settings and an optional title column width. As a data class, its
     * equality and copy cover these fields along with every shared one.
     */
    data class Collection(
        override val id: String,
        override val metaData: EntityMetaData,
        override val title: String,
        override val organizers: List<Item<Organizer>>,
        override val topMedias: List<String>,
        override val swatch: Swatch?,
        override val order: Double,
        override val archived: Boolean,
        override val visibility: Visibility,
        override val pinned: Boolean,
        override val folder: FolderPath?,
        val isCompletable: Boolean,
        val properties: List<PropertyInfo<*>>,
        val viewConfig: NoteViewConfig.Collection,
        val titleWidth: ColumnWidth?
    ): Note(
        id = id, metaData = metaData, title = title, topMedias = topMedias, organizers = organizers,
        swatch = swatch, order = order, archived = archived, visibility = visibility,
        pinned = pinned, folder = folder
    )



}
