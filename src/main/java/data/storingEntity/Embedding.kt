/*
 * Converts between the flat EmbeddingStoringData row and the Embedding entity hierarchy, in both
 * directions. Reading branches on the stored schema number. Schemas 0 to 2 are first built as
 * EmbeddingSchema2 variants and then lifted by toSchema3, while schemas 3 and 4 build an Embedding
 * directly from the type code. Many row columns are shared across kinds: note holds a collection,
 * a serialized quick-access item or a parent node id depending on the type, and richContent and
 * richContent2 hold JSON for a body and a comment. toStoringData fills the columns in the layout
 * that the schema 3 and 4 branch reads back, leaving unused columns null.
 */
package data.storingEntity

import com.soywiz.klock.TimeSpan

import data.parseList
import data.stringifyList
import data.storingProperty.CompletableItemKPIInfoStoringDataSerializable
import data.storingProperty.toStoringDataSerializable
import data.storingProperty.PropertyValueStoringDataSerializable
import data.storingProperty.RichContentStoringDataSerializable

import entity.Archivable
import entity.Embedding
import entity.HasSwatch
import entity.HasTitle
import entity.support.CompletableItemState
import entity.support.RichContent
import entity.support.toItem
import entity.support.embedding.EmbeddingParent
import entity.support.embedding.EmbeddingType
import entity.support.embedding.entityOrNull
import entity.support.embedding.toEmbeddingParent
import entity.toWhiteboardElement
import entity.type
import entity.toWhiteboardElementData

import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.NoteItemState
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.toNoteItemState
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.LocalDatabase

import serializable.HighlightCommentSerializable
import serializable.ItemSerializable
import serializable.PanelConfigsSerializable
import serializable.getIntValue
import serializable.toSerializable

import value.NodeWeight

/**
 * Parses the optional JSON columns once up front, then builds the entity for the row's schema and
 * type. Unsupported schemas, and old-schema types with no schema 2 form, throw
 * IllegalArgumentException. A column that the chosen kind requires but that is missing fails at
 * its !! or at the parent cast.
 */
internal fun EmbeddingStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): Embedding {
    val metaData = this.metaData.toEntityMetaData()
    // richContent is the body and richContent2 the comment; a null column gives null here, not
    // empty content, so each branch decides whether to require it or default it.
    val content = richContent?.let { json -> RichContentStoringDataSerializable.serializer().parse(json).toRichContent() }
    val comment = richContent2?.let { json -> RichContentStoringDataSerializable.serializer().parse(json).toRichContent() }
    // The comments column is a JSON list of highlight comments, used only by Highlight embeddings.
    val highlightComments = comments?.let { json ->
        HighlightCommentSerializable.serializer().forList.parse(json).map { it.toHighlightComment() }
    }
    // A row with no type code is read as a collection item.
    val embeddingType = EmbeddingType.fromIntValue(this.type ?: EmbeddingType.CollectionItem.getIntValue())
    // schemas 0 and 1 keep the parent as an item, later schemas store the embedding parent directly
    val embeddingParent: EmbeddingParent? = when (this.metaData.schema) {
        0, 1 -> parent?.toEmbeddingParent()
        2, 3 -> parent2
        else -> parent2
    }
    // Schema 3 and 4 rows share one branch; schema is still consulted inside it to choose how the
    // quick-access item in note is decoded.
    val schema = this.metaData.schema
    return when (schema) {
        // older schemas are read through the schema 2 model and then converted
        0, 1, 2 -> {
            // Only seven type codes have a schema 2 form: collection item, quick-access entity,
            // custom and default private text notes, panel, inline note and highlight. Any other
            // code throws IllegalArgumentException with no message.
            val schema2 = when (embeddingType) {
                EmbeddingType.CollectionItem -> {
                    // A missing note becomes the literal text "empty", and the stored completable
                    // state is narrowed to a note item state for the later conversion.
                    EmbeddingSchema2.NoteItem(
                        id, metaData, order, title, note ?: "empty", state.toNoteItemState(), snoozeUntil
                    )
                }
                EmbeddingType.QuickAccess.Entity -> {
                    EmbeddingSchema2.Note.Common(
                        id, metaData, embeddingParent as EmbeddingParent.Entity, order, note!!
                    )
                }
                EmbeddingType.QuickAccess.PrivateNote.Text.Custom -> {
                    EmbeddingSchema2.Note.Private.Custom(
                        id, metaData, embeddingParent as EmbeddingParent.Entity, order, swatch,
                        content!!, title
                    )
                }
                EmbeddingType.QuickAccess.PrivateNote.Text.Default -> {
                    EmbeddingSchema2.Note.Private.Default(
                        id, metaData, embeddingParent as EmbeddingParent.Entity, order, swatch,
                        content!!
                    )
                }
                // Panel is the only branch that accepts any EmbeddingParent kind, not just an
                // entity parent, and its panelConfigs JSON must be present.
                EmbeddingType.Panel -> {
                    val configs = PanelConfigsSerializable.serializer().parse(panelConfigs!!).toPanelConfigs()
                    EmbeddingSchema2.Panel(
                        id, metaData, embeddingParent as EmbeddingParent, order, configs
                    )
                }
                EmbeddingType.InlineNote -> {
                    EmbeddingSchema2.InlineNote(
                        id, metaData, embeddingParent as EmbeddingParent.Entity, order, content!!
                    )
                }
                EmbeddingType.Highlight -> {
                    EmbeddingSchema2.Highlight(
                        id, metaData, embeddingParent as EmbeddingParent.Entity, order, highlightComments!!
                    )
                }
                else -> throw IllegalArgumentException()
            }
            // Every schema 0 to 2 row ends up as a current Embedding through this conversion.
            schema2.toSchema3()
        }
        3, 4 -> {
            when (embeddingType) {
                // The arguments are positional: title, archived, archivedAt, completedAt, note,
                // state, properties. A missing timestamp falls back to dateLastChanged only when
                // it applies; for example, archived true with archivedAt null gives
                // dateLastChanged, and archived false gives null whatever is stored. Missing
                // properties give an empty list.
                EmbeddingType.CollectionItem -> Embedding.CollectionItem(
                    id, metaData, order, title, archived!!,
                    if (archived == true) (archivedAt ?: metaData.dateLastChanged) else null,
                    if (state is CompletableItemState.Ended.Completed) (completedAt ?: metaData.dateLastChanged) else null,
                    note!!, state,
                    properties?.let { json ->
                        PropertyValueStoringDataSerializable.serializer().forList.parse(json).map { it.toPropertyValue() }
                    } ?: emptyList(),
                )
                // Schema 3 keeps the raw note text and wraps it as a note item. Schema 4 stores
                // ItemSerializable JSON, which is what toStoringData writes through getCollection.
                EmbeddingType.QuickAccess.Entity -> Embedding.QuickAccess.Entity(
                    id, metaData, embeddingParent as EmbeddingParent.Entity, order, if (schema == 3) note!!.toItem(NoteModel) else ItemSerializable.serializer().parse(note!!).toItem()
                )
                EmbeddingType.QuickAccess.PrivateNote.Text.Custom -> Embedding.QuickAccess.PrivateNote.Text.Custom(
                    id, metaData, embeddingParent as EmbeddingParent.Entity, order, swatch,
                    content = content!!,
                    title = title,
                )
                EmbeddingType.QuickAccess.PrivateNote.Text.Default -> Embedding.QuickAccess.PrivateNote.Text.Default(
                    id, metaData, embeddingParent as EmbeddingParent.Entity, order, swatch,
                    content = content!!,
                )
                // isCompletable must be present for outline notes; the title may be null here.
                EmbeddingType.QuickAccess.PrivateNote.Outline -> Embedding.QuickAccess.PrivateNote.Outline(
                    id, metaData, embeddingParent as EmbeddingParent.Entity, order, swatch, title,
                    isCompletable = isCompletable!!,
                )
                EmbeddingType.Panel -> Embedding.Panel(
                    id, metaData, embeddingParent as EmbeddingParent, order,
                    configs = PanelConfigsSerializable.serializer().parse(panelConfigs!!).toPanelConfigs()
                )
                EmbeddingType.InlineNote -> Embedding.InlineNote(
                    id, metaData, embeddingParent as EmbeddingParent.Entity, order,
                    content = content!!
                )
                EmbeddingType.Highlight -> Embedding.Highlight(
                    id, metaData, embeddingParent as EmbeddingParent.Entity, order,
                    comments = highlightComments!!
                )
                // The note column holds the parent node id and weight is required. A missing
                // comment becomes empty rich content, while kpiInfos and linkedItems are decoded
                // from their JSON lists.
                EmbeddingType.OutlineNode.Node -> Embedding.OutlineNode.Node(
                    id, metaData, embeddingParent as EmbeddingParent.Entity, order, title, swatch, archived!!, parentNode = note,
                    weight = NodeWeight(weight!!), content!!,
                    comment = comment ?: RichContent.empty(),
                    kpis = CompletableItemKPIInfoStoringDataSerializable.serializer().parseList(kpiInfos) {it.toCompletableItemKPIInfo()},
                    isCompletable = isCompletable!!, completableState = state, linkedItems = ItemSerializable.serializer().parseList(linkedItems) {it.toItem()},
                    startingDate = startingDate,
                )
                // A mirror needs weight and original, and a missing archived flag reads as false.
                EmbeddingType.OutlineNode.Mirror -> Embedding.OutlineNode.Mirror(
                    id, metaData, embeddingParent as EmbeddingParent.Entity, order,
                    swatch, parentNode = note, weight = NodeWeight(weight = weight!!), archived = archived ?: false,
                    original = original!!,
                )
                // Regular subtasks require content and repeatable; comment defaults to empty, and
                // due date and repeating goal stay nullable.
                EmbeddingType.SubtaskNode.Subtask.Regular -> Embedding.SubtaskNode.Subtask.Regular(
                    id, metaData, embeddingParent as EmbeddingParent.Entity, order, title, content!!,
                    comment = comment ?: RichContent.empty(),
                    state, repeatable = repeatable!!, repeatingGoal = repeatingGoal,
                    dueDate = dueDate, archived = archived ?: false, archivedAt = archivedAt,
                )
                // Habits share the subtask layout but have no repeat or due-date columns.
                EmbeddingType.SubtaskNode.Subtask.Habit -> Embedding.SubtaskNode.Subtask.Habit(
                    id, metaData, embeddingParent as EmbeddingParent.Entity, order, title, content!!,
                    comment = comment ?: RichContent.empty(),
                    state,
                    archived = archived ?: false, archivedAt = archivedAt,
                )
                EmbeddingType.SubtaskNode.Section -> {
                    Embedding.SubtaskNode.Section(
                        id, metaData, embeddingParent as EmbeddingParent.Entity, order, title
                    )
                }
                // Unlike outline nodes, a mindmap node tolerates a missing body and uses empty
                // rich content instead.
                EmbeddingType.MindmapNode -> {
                    Embedding.MindmapNode(
                        id, metaData, embeddingParent as EmbeddingParent.Entity, order, swatch,
                        parentNode = note, title, content ?: RichContent.empty(),
                    )
                }
                is EmbeddingType.WhiteboardElement -> {
                    // Whiteboard elements rebuild from their own data column, which must be
                    // present, plus the common id, parent, order, title and swatch.
                    whiteboardElementData!!.toWhiteboardElement(id, metaData, embeddingParent as EmbeddingParent.Entity, order, title, swatch)
                }
                // startedTime falls back to the creation date. totalTimeMillis is stored as text,
                // so a value of "90000" gives a span of 90000 milliseconds, and a missing or
                // unparsable value gives zero.
                EmbeddingType.TimerSession -> {
                    Embedding.TimerSession(
                        id, metaData, order, embeddingParent as EmbeddingParent.Entity,
                        startedTime = startedTime ?: metaData.dateCreated,
                        totalTime = TimeSpan((totalTimeMillis?.toLongOrNull() ?: 0L).toDouble()),
                        deviceId = deviceId!!,
                    )
                }
            }
        }
        else -> throw IllegalArgumentException("embedding, schema ${this.metaData.schema} not supported just a test")
    }
}

/**
 * Lifts each schema 2 variant to its current entity with the same id, metadata, parent and order.
 * Only note items change shape, because their three-valued note state is spread over the archived
 * flag, timestamps and completable state.
 */
private fun EmbeddingSchema2.toSchema3(): Embedding {
    return when (this) {
        is EmbeddingSchema2.Highlight -> Embedding.Highlight(
            id, metaData, parent, order, comments
        )
        is EmbeddingSchema2.InlineNote -> Embedding.InlineNote(
            id, metaData, parent, order, content
        )
        is EmbeddingSchema2.Note.Common -> Embedding.QuickAccess.Entity(
            id, metaData, parent, order, note.toItem(NoteModel)
        )
        is EmbeddingSchema2.Note.Private.Custom -> Embedding.QuickAccess.PrivateNote.Text.Custom(
            id, metaData, parent, order, swatch, content, title
        )
        is EmbeddingSchema2.Note.Private.Default -> Embedding.QuickAccess.PrivateNote.Text.Default(
            id, metaData, parent, order, swatch, content
        )
        is EmbeddingSchema2.NoteItem -> {
            // For OnDue, archived is false and both timestamps are null. For Dismissed or Done,
            // archived is true and archivedAt and completedAt are both set to dateLastChanged. The
            // state maps to OnDue, Ended.Dismissed or Ended.Completed, and properties start empty.
            Embedding.CollectionItem(
                id, metaData, order, title,
                when (state) {
                    NoteItemState.OnDue -> false
                    NoteItemState.Dismissed, NoteItemState.Done -> true
                },
                when (state) {
                    NoteItemState.OnDue -> null
                    NoteItemState.Dismissed -> metaData.dateLastChanged
                    NoteItemState.Done -> metaData.dateLastChanged
                },
                when (state) {
                    NoteItemState.OnDue -> null
                    NoteItemState.Dismissed -> metaData.dateLastChanged
                    NoteItemState.Done -> metaData.dateLastChanged
                },
                note,
                when (state) {
                    NoteItemState.OnDue -> CompletableItemState.OnDue
                    NoteItemState.Dismissed -> CompletableItemState.Ended.Dismissed
                    NoteItemState.Done -> CompletableItemState.Ended.Completed
                },
                emptyList(),
            )
        }
        is EmbeddingSchema2.Panel -> Embedding.Panel(
            id, metaData, parent, order, configs
        )
    }
}

/**
 * Flattens any Embedding into one storing row. Each column is filled only for the kinds that use
 * it, and the encoding matches what the schema 3 and 4 branch of toEntity decodes, including JSON
 * for rich content, comments, configs, KPIs and linked items.
 */
internal fun Embedding.toStoringData(): EmbeddingStoringData {

    // Both flags are computed once from the receiver and read by the local helpers below, which
    // then cast explicitly.
    val isCollectionItem = this is Embedding.CollectionItem

    val isQuickAccessEntity = this is Embedding.QuickAccess.Entity

    // Chooses what goes into the shared note column. For a collection item it is the collection;
    // for a quick-access entity it is the entity item as ItemSerializable JSON, read back by the
    // schema 4 branch. Outline and mindmap nodes store their parent node id, and all other kinds
    // store null.
    fun Embedding.getCollection(): String? {
        return when {
            (isCollectionItem) -> (this as Embedding.CollectionItem).collection
            (isQuickAccessEntity) -> {
                this as Embedding.QuickAccess.Entity
                this.entity.toSerializable().stringify()
            }
            (this is Embedding.OutlineNode) -> parentNode
            (this is Embedding.MindmapNode) -> parentNode
            (this is Embedding.WhiteboardElement) -> null
            else -> null
        }
    }

    // Archivable kinds are matched first; outline nodes and subtasks are listed separately, and
    // kinds without an archived flag store null.
    fun Embedding.getArchived(): Boolean? {
        return when {
            (this is Archivable) -> archived
            (this is Embedding.OutlineNode.Node) -> archived
            (this is Embedding.OutlineNode.Mirror) -> archived
            (this is Embedding.SubtaskNode.Subtask) -> archived
            (this is Embedding.WhiteboardElement) -> null
            else -> null
        }
    }

    // Only collection items carry properties, written as a JSON list of storing-data values.
    fun Embedding.getProperties(): String? {
        return when {
            (isCollectionItem) -> PropertyValueStoringDataSerializable.serializer().forList
                .stringify((this as Embedding.CollectionItem).properties.map { it.toStoringDataSerializable() })
            (this is Embedding.WhiteboardElement) -> null
            else -> null
        }
    }


    // The state column is non-null, so kinds without a completable state store OnDue.
    fun Embedding.getState(): CompletableItemState {
        return when {
            (isCollectionItem) -> (this as Embedding.CollectionItem).completableState
            (this is Embedding.OutlineNode.Node) -> completableState
            (this is Embedding.SubtaskNode.Subtask) -> state
            (this is Embedding.WhiteboardElement) -> CompletableItemState.OnDue
            else -> CompletableItemState.OnDue
        }
    }

    // Kinds without a title store an empty string. parent keeps only the entity form, read for
    // schemas 0 and 1, while parent2 keeps the full parent read by later schemas. richContent
    // carries the body or content and richContent2 the comment. A timer session's total time is
    // written as a millisecond count in text, matching the parse in toEntity.
    return EmbeddingStoringData(
        id = id,
        metaData = this.metaData.toStoringEntityMetaData(EmbeddingModel),
        title = if (this is HasTitle) this.title else "",
        order = this.order,
        note = getCollection(),
        archived = getArchived(),
        state = getState(),
        type = type.getIntValue(),
        parent = this.parent.entityOrNull,
        parent2 = parent,
        richContent = when (this) {
            is Embedding.QuickAccess.Entity -> null
            is Embedding.QuickAccess.PrivateNote.Text -> content.toStoringDataSerializable().stringify()
            is Embedding.QuickAccess.PrivateNote.Outline -> null
            is Embedding.CollectionItem -> null
            is Embedding.Panel -> null
            is Embedding.InlineNote -> content.toStoringDataSerializable().stringify()
            is Embedding.Highlight -> null
            is Embedding.OutlineNode.Node -> body.toStoringDataSerializable().stringify()
            is Embedding.OutlineNode.Mirror -> null
            is Embedding.MindmapNode -> body.toStoringDataSerializable().stringify()
            is Embedding.SubtaskNode.Subtask -> note.toStoringDataSerializable().stringify()
            is Embedding.SubtaskNode.Section -> null
            is Embedding.WhiteboardElement -> null
            is Embedding.TimerSession -> null
        },
        richContent2 = when (this) {
            is Embedding.QuickAccess -> null
            is Embedding.CollectionItem -> null
            is Embedding.Panel -> null
            is Embedding.InlineNote -> null
            is Embedding.Highlight -> null
            is Embedding.OutlineNode.Node -> comment.toStoringDataSerializable().stringify()
            is Embedding.OutlineNode.Mirror -> null
            is Embedding.MindmapNode -> null
            is Embedding.SubtaskNode.Subtask -> comment.toStoringDataSerializable().stringify()
            is Embedding.SubtaskNode.Section -> null
            is Embedding.WhiteboardElement -> null
            is Embedding.TimerSession -> null
        },
        swatch = if (this is HasSwatch) swatch else null,
        panelConfigs = if (this is Embedding.Panel) configs.toSerializable().stringify() else null,
        comments = if (this is Embedding.Highlight) HighlightCommentSerializable.serializer().forList.stringify(comments.map { it.toSerializable() }) else null,
        properties = getProperties(),
        archivedAt = when {
            (isCollectionItem) -> (this as Embedding.CollectionItem).archivedAt
            (this is Embedding.SubtaskNode.Subtask) -> archivedAt
            else -> null
        },
        completedAt = when {
            (isCollectionItem) -> (this as Embedding.CollectionItem).completedAt
            else -> null
        },
        weight = if (this is Embedding.OutlineNode) weight.weight else null,
        kpiInfos = if (this is Embedding.OutlineNode.Node) CompletableItemKPIInfoStoringDataSerializable.serializer().stringifyList(kpis) { it.toStoringDataSerializable() } else null,
        isCompletable = when {
            (this is Embedding.OutlineNode.Node) -> isCompletable
            (this is Embedding.QuickAccess.PrivateNote.Outline) -> isCompletable
            else -> null
        },
        startingDate = if (this is Embedding.OutlineNode.Node) startingDate else null,
        linkedItems = if (this is Embedding.OutlineNode.Node) ItemSerializable.serializer().stringifyList(linkedItems) { it.toSerializable() } else null,
        original = if (this is Embedding.OutlineNode.Mirror) original else null,
        repeatable = if (this is Embedding.SubtaskNode.Subtask.Regular) repeatable else null,
        repeatingGoal = if (this is Embedding.SubtaskNode.Subtask.Regular) repeatingGoal else null,
        dueDate = if (this is Embedding.SubtaskNode.Subtask.Regular) dueDate else null,
        whiteboardElementData = if (this is Embedding.WhiteboardElement) toWhiteboardElementData() else null,
        startedTime = if (this is Embedding.TimerSession) startedTime else null,
        totalTimeMillis = if (this is Embedding.TimerSession) totalTime.millisecondsLong.toString() else null,
        deviceId = if (this is Embedding.TimerSession) deviceId else null,
    )

}
