/*
 * EmbeddingData is a mutable record holding every field any embedding kind might use, and each
 * factory in its companion fills only the subset one EmbeddingType needs. Every factory turns its
 * parent into an EmbeddingParent: most convert an Item, panel takes an EmbeddingParent directly,
 * and collectionItem and whiteboardElement build a NoteModel item from a string id first. The
 * factories also choose the initial completion state, weight, KPI list and rich contents for their
 * kind, leaving unrelated fields null. duplicate starts from an existing Embedding's data and
 * resets its lifecycle fields, and copy_ satisfies EntityData with a data-class copy.
 */
package entity.entityData

import com.soywiz.klock.DateTime
import component.textBody.superEditor.HighlightComment
import entity.Embedding
import entity.Entity
import entity.support.ArchivableEntityData
import entity.support.CompletableItemState
import entity.support.EntityData
import entity.support.HasSwatchEntityData
import entity.support.HasTitleEntityData
import entity.support.Item
import entity.support.OrderableEntityData
import entity.support.RichContent
import entity.support.embedding.EmbeddingParent
import entity.support.embedding.EmbeddingType
import entity.support.embedding.PanelConfigs
import entity.support.embedding.toEmbeddingParent
import entity.support.note.PropertyValue
import entity.support.toItem
import entity.support.whiteboard.WhiteboardElementData
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import value.CompletableItemKPIInfo
import value.NodeWeight

/**
 * Parameters without defaults (entity, properties, type, parent, richContent2,
 * completableItemState, archivedAt, completedAt, weight, kpiInfos, isCompletable, linkedItems,
 * parentNode, original, startingDate, repeatable, repeatingGoal, dueDate) must be passed on every
 * construction, even as null, which is why each factory spells them all out. The dateTimeNow()
 * default is evaluated per construction, so each new instance gets its own creation time.
 */
data class EmbeddingData(
  override var dateCreated: DateTime = dateTimeNow(),
  override var title: String = "",
  override var order: Double = 0.0,
  override var archived: Boolean = false,
  var entity: Item<out Entity>?,
  var properties: List<PropertyValue<*>>?,
  var type: EmbeddingType,
  var parent: EmbeddingParent,
  var richContent: RichContent? = null,
  var richContent2: RichContent?,
  override var swatches: Swatch? = null,
  var panelConfigs: PanelConfigs? = null,
  var comments: List<HighlightComment>? = null,
  var completableItemState: CompletableItemState?,
  var archivedAt: DateTime?,
  var completedAt: DateTime?,
  var weight: NodeWeight?,
  var kpiInfos: List<CompletableItemKPIInfo>?,
  var isCompletable: Boolean?,
  var linkedItems: List<Item<out Entity>>?,
  var parentNode: String?,
  var original: String?,
  var startingDate: DateTimeDate?,
  var repeatable: Boolean?, //for subtask node regular
  var repeatingGoal: Int?,
  var dueDate: DateTimeDate?,
  var whiteboardElementData: WhiteboardElementData? = null,
  var startedTime: DateTime? = null, //for timer session
  var totalTimeMillis: Long? = null, //for timer session
  var deviceId: String? = null //for timer session
): EntityData<Embedding>, HasSwatchEntityData<Embedding>, OrderableEntityData<Embedding>,
  ArchivableEntityData<Embedding>, HasTitleEntityData<Embedding> {

    companion object {

        /**
         * Only factory that sets entity, pointing the embedding at another item; title stays the
         * empty default and swatches stays null.
         */
        fun quickAccessEntity(parent: Item<out Entity>, item: Item<out Entity>, order: Double): EmbeddingData {
            // The completion, weight and KPI fields stay null, so this kind carries no completion
            // state.
            return EmbeddingData(
                order = order,
                entity = item,
                properties = null,
                type = EmbeddingType.QuickAccess.Entity,
                parent = parent.toEmbeddingParent(),
                richContent2 = null,
                completableItemState = null,
                archivedAt = null,
                completedAt = null,
                weight = null,
                kpiInfos = null,
                isCompletable = null,
                linkedItems = null,
                parentNode = null,
                original = null,
                startingDate = null,
                repeatable = null,
                repeatingGoal = null,
                dueDate = null
            )
        }

        /**
         * Untitled text private note: a null order falls back to 0.0, so two notes created without
         * an order share the same order value.
         */
        fun defaultPrivateNote(parent: Item<out Entity>, content: RichContent, swatches: Swatch?, order: Double?): EmbeddingData {
            // Title is left at its default and only richContent holds the note body; richContent2
            // stays null.
            return EmbeddingData(
                order = order ?: 0.0,
                entity = null,
                properties = null,
                type = EmbeddingType.QuickAccess.PrivateNote.Text.Default,
                parent = parent.toEmbeddingParent(),
                richContent = content,
                richContent2 = null,
                swatches = swatches,
                completableItemState = null,
                archivedAt = null,
                completedAt = null,
                weight = null,
                kpiInfos = null,
                isCompletable = null,
                linkedItems = null,
                parentNode = null,
                original = null,
                startingDate = null,
                repeatable = null,
                repeatingGoal = null,
                dueDate = null
            )
        }
        /**
         * Same shape as defaultPrivateNote but with a caller-given title, a required non-null
         * order and the Custom text type.
         */
        fun customPrivateNote(parent: Item<out Entity>, title: String, content: RichContent, swatches: Swatch?, order: Double): EmbeddingData {
            // Swatches is passed through as given, so a null argument leaves the note without a
            // swatch.
            return EmbeddingData(
                title = title,
                order = order,
                entity = null,
                properties = null,
                type = EmbeddingType.QuickAccess.PrivateNote.Text.Custom,
                parent = parent.toEmbeddingParent(),
                richContent = content,
                richContent2 = null,
                swatches = swatches,
                completableItemState = null,
                archivedAt = null,
                completedAt = null,
                weight = null,
                kpiInfos = null,
                isCompletable = null,
                linkedItems = null,
                parentNode = null,
                original = null,
                startingDate = null,
                repeatable = null,
                repeatingGoal = null,
                dueDate = null
            )
        }

        /**
         * Outline private note carries no rich content at all (both contents stay null); only the
         * title and the caller's completable flag describe it.
         */
        fun privateOutlineNote(parent: Item<out Entity>, title: String, isCompletable: Boolean, order: Double): EmbeddingData {
            // completableItemState is null here even when isCompletable is true, unlike
            // outlineNode which starts nodes at OnDue.
            return EmbeddingData(
                title = title,
                order = order,
                entity = null,
                properties = null,
                type = EmbeddingType.QuickAccess.PrivateNote.Outline,
                parent = parent.toEmbeddingParent(),
                richContent2 = null,
                completableItemState = null,
                archivedAt = null,
                completedAt = null,
                weight = null,
                kpiInfos = null,
                isCompletable = isCompletable,
                linkedItems = null,
                parentNode = null,
                original = null,
                startingDate = null,
                repeatable = null,
                repeatingGoal = null,
                dueDate = null
            )
        }

        /**
         * Mindmap node keyed under a parent item; parentNode is a string reference to another
         * node, stored unchanged and may be null.
         */
        fun mindmapNode(parent: Item<out Entity>, title: String, body: RichContent, parentNode: String?, swatch: Swatch?, order: Double): EmbeddingData {
            // The body goes into richContent and the single swatch argument fills swatches.
            return EmbeddingData(
                title = title,
                order = order,
                entity = null,
                properties = null,
                type = EmbeddingType.MindmapNode,
                parent = parent.toEmbeddingParent(),
                richContent = body,
                richContent2 = null,
                swatches = swatch,
                completableItemState = null,
                archivedAt = null,
                completedAt = null,
                weight = null,
                kpiInfos = null,
                isCompletable = null,
                linkedItems = null,
                parentNode = parentNode,
                original = null,
                startingDate = null,
                repeatable = null,
                repeatingGoal = null,
                dueDate = null
            )
        }

        /**
         * Inline note: only the content and order are set, so the title stays the empty default
         * and swatches stays null.
         */
        fun inlineNote(parent: Item<out Entity>, content: RichContent, order: Double): EmbeddingData {
            // No completion state or weight is set for inline notes.
            return EmbeddingData(
                order = order,
                entity = null,
                properties = null,
                type = EmbeddingType.InlineNote,
                parent = parent.toEmbeddingParent(),
                richContent = content,
                richContent2 = null,
                completableItemState = null,
                archivedAt = null,
                completedAt = null,
                weight = null,
                kpiInfos = null,
                isCompletable = null,
                linkedItems = null,
                parentNode = null,
                original = null,
                startingDate = null,
                repeatable = null,
                repeatingGoal = null,
                dueDate = null
            )
        }

        /**
         * Highlight stores its comment list in comments and leaves both rich contents null; the
         * list reference is stored as passed.
         */
        fun highlight(parent: Item<out Entity>, comments: List<HighlightComment>, order: Double): EmbeddingData {
            // The completion-related fields stay null for highlights.
            return EmbeddingData(
                order = order,
                entity = null,
                properties = null,
                type = EmbeddingType.Highlight,
                parent = parent.toEmbeddingParent(),
                comments = comments,
                richContent2 = null,
                completableItemState = null,
                archivedAt = null,
                completedAt = null,
                weight = null,
                kpiInfos = null,
                isCompletable = null,
                linkedItems = null,
                parentNode = null,
                original = null,
                startingDate = null,
                repeatable = null,
                repeatingGoal = null,
                dueDate = null
            )
        }

        /**
         * Takes an EmbeddingParent directly rather than an Item, so no toEmbeddingParent
         * conversion happens for panels.
         */
        fun panel(parent: EmbeddingParent, configs: PanelConfigs, order: Double): EmbeddingData {
            // configs is the only kind-specific field and goes into panelConfigs.
            return EmbeddingData(
                order = order,
                entity = null,
                properties = null,
                type = EmbeddingType.Panel,
                parent = parent,
                panelConfigs = configs,
                richContent2 = null,
                completableItemState = null,
                archivedAt = null,
                completedAt = null,
                weight = null,
                kpiInfos = null,
                isCompletable = null,
                linkedItems = null,
                parentNode = null,
                original = null,
                startingDate = null,
                repeatable = null,
                repeatingGoal = null,
                dueDate = null
            )
        }

        /**
         * Collection item: the parent is derived from the collection id by treating it as a
         * NoteModel item.
         */
        fun collectionItem(collection: String, order: Double): EmbeddingData {
            // properties starts as an empty list rather than null, and the state starts at OnDue,
            // so a new item is immediately listable and completable.
            return EmbeddingData(
                order = order,
                entity = null,
                properties = listOf(),
                type = EmbeddingType.CollectionItem,
                parent = collection.toItem(NoteModel).toEmbeddingParent(),
                richContent2 = null,
                completableItemState = CompletableItemState.OnDue,
                archivedAt = null,
                completedAt = null,
                weight = null,
                kpiInfos = null,
                isCompletable = null,
                linkedItems = null,
                parentNode = null,
                original = null,
                startingDate = null,
                repeatable = null,
                repeatingGoal = null,
                dueDate = null
            )
        }

        /**
         * Outline node starts with both rich contents empty, default weight, no KPIs and OnDue
         * state. A null isCompletable is stored as false, so the field is never null for these
         * nodes. mirrorNodeOriginal goes into original, and a null leaves it null.
         */
        fun outlineNode(parent: Item<out Entity>, parentNode: String?, type: EmbeddingType.OutlineNode, linkedItems: List<Item<out Entity>>?, startingDate: DateTimeDate?, order: Double, mirrorNodeOriginal: String?, isCompletable: Boolean?): EmbeddingData {
            // type is whatever OutlineNode subtype the caller passes, so one factory serves all
            // outline node variants.
            return EmbeddingData(
                order = order,
                entity = null,
                properties = null,
                type = type,
                parent = parent.toEmbeddingParent(),
                richContent = RichContent.empty(),
                richContent2 = RichContent.empty(),
                completableItemState = CompletableItemState.OnDue,
                archivedAt = null,
                completedAt = null,
                weight = NodeWeight.default(),
                kpiInfos = listOf(),
                isCompletable = isCompletable ?: false,
                linkedItems = linkedItems,
                parentNode = parentNode,
                original = mirrorNodeOriginal,
                startingDate = startingDate,
                repeatable = null,
                repeatingGoal = null,
                dueDate = null
            )
        }

        /**
         * Regular subtask: the note defaults to an empty RichContent and repeatable defaults to
         * false. It is the only factory that sets repeatable; repeatingGoal and dueDate still
         * start null.
         */
        fun subtaskNodeRegular(parent: Item<out Entity>, title: String, order: Double, note: RichContent = RichContent.empty(), repeatable: Boolean = false): EmbeddingData {
            // richContent holds the note while richContent2 starts empty, matching the other
            // subtask factories.
            return EmbeddingData(
                title = title,
                order = order,
                entity = null,
                properties = null,
                type = EmbeddingType.SubtaskNode.Subtask.Regular,
                parent = parent.toEmbeddingParent(),
                richContent = note,
                richContent2 = RichContent.empty(),
                completableItemState = CompletableItemState.OnDue,
                archivedAt = null,
                completedAt = null,
                weight = NodeWeight.default(),
                kpiInfos = listOf(),
                isCompletable = null,
                linkedItems = null,
                parentNode = null,
                original = null,
                startingDate = null,
                repeatable = repeatable,
                repeatingGoal = null,
                dueDate = null
            )
        }

        /**
         * Habit subtask: same defaults as the regular one except repeatable, which stays null
         * instead of false, so code testing repeatable == false does not match habits.
         */
        fun subtaskNodeHabit(parent: Item<out Entity>, title: String, order: Double, note: RichContent = RichContent.empty()): EmbeddingData {
            // The state starts at OnDue and the weight is the default one, as for every subtask
            // node.
            return EmbeddingData(
                title = title,
                order = order,
                entity = null,
                properties = null,
                type = EmbeddingType.SubtaskNode.Subtask.Habit,
                parent = parent.toEmbeddingParent(),
                richContent = note,
                richContent2 = RichContent.empty(),
                completableItemState = CompletableItemState.OnDue,
                archivedAt = null,
                completedAt = null,
                weight = NodeWeight.default(),
                kpiInfos = listOf(),
                isCompletable = null,
                linkedItems = null,
                parentNode = null,
                original = null,
                startingDate = null,
                repeatable = null,
                repeatingGoal = null,
                dueDate = null
            )
        }

        /**
         * Section node: no note parameter, so both rich contents start empty. It still gets OnDue
         * state, default weight and an empty KPI list like the subtasks.
         */
        fun subtaskNodeSection(parent: Item<out Entity>, title: String, order: Double): EmbeddingData {
            // The title is the only caller-visible content of a section.
            return EmbeddingData(
                title = title,
                order = order,
                entity = null,
                properties = null,
                type = EmbeddingType.SubtaskNode.Section,
                parent = parent.toEmbeddingParent(),
                richContent = RichContent.empty(),
                richContent2 = RichContent.empty(),
                completableItemState = CompletableItemState.OnDue,
                archivedAt = null,
                completedAt = null,
                weight = NodeWeight.default(),
                kpiInfos = listOf(),
                isCompletable = null,
                linkedItems = null,
                parentNode = null,
                original = null,
                startingDate = null,
                repeatable = null,
                repeatingGoal = null,
                dueDate = null
            )
        }

        /**
         * Whiteboard element: no order argument, so order stays 0.0 for every element. The parent
         * is built from noteId as a NoteModel item.
         */
        fun whiteboardElement(type: EmbeddingType.WhiteboardElement, noteId: String, whiteboardElementData: WhiteboardElementData): EmbeddingData {
            // whiteboardElementData is the only kind-specific field, and title stays empty.
            return EmbeddingData(
                entity = null,
                properties = null,
                type = type,
                parent = noteId.toItem(NoteModel).toEmbeddingParent(),
                richContent2 = null,
                completableItemState = null,
                archivedAt = null,
                completedAt = null,
                weight = null,
                kpiInfos = null,
                isCompletable = null,
                linkedItems = null,
                parentNode = null,
                original = null,
                startingDate = null,
                repeatable = null,
                repeatingGoal = null,
                dueDate = null,
                whiteboardElementData = whiteboardElementData
            )
        }

        /**
         * Timer session records when it started, the accumulated time in milliseconds and the
         * device id. Completion fields stay null.
         */
        fun timerSession(parent: Item<out Entity>, startedTime: DateTime, totalTimeMillis: Long, deviceId: String, order: Double): EmbeddingData {
            // The named arguments are in a different order from the constructor, which Kotlin
            // allows. order is set last here.
            return EmbeddingData(
                entity = null,
                properties = null,
                type = EmbeddingType.TimerSession,
                parent = parent.toEmbeddingParent(),
                richContent2 = null,
                completableItemState = null,
                archivedAt = null,
                completedAt = null,
                weight = null,
                kpiInfos = null,
                isCompletable = null,
                linkedItems = null,
                parentNode = null,
                original = null,
                startingDate = null,
                repeatable = null,
                repeatingGoal = null,
                dueDate = null,
                startedTime = startedTime,
                totalTimeMillis = totalTimeMillis,
                deviceId = deviceId,
                order = order
            )
        }

        /**
         * Builds a fresh copy of an existing embedding under newParent. Title, order, parentNode
         * and original keep the source values unless overridden; for example, newOrder null with a
         * source order of 3.5 gives 3.5. Rich contents fall back to empty when null, but
         * properties and comments are replaced outright, so passing null clears them. Lifecycle
         * fields reset: the new creation time is now, archived is false, archivedAt, completedAt
         * and dueDate are null, and the state is OnDue. This holds even for kinds whose factories
         * leave the state null.
         */
        fun duplicate(original: Embedding, withRichContent: RichContent?, withRichContent2: RichContent?, withComments: List<HighlightComment>? = null, withProperties: List<PropertyValue<*>>? = null, newParent: EmbeddingParent, newTitle: String? = null, newOrder: Double? = null, newParentNode: String? = null, mirrorWithOriginalNode: String? = null): EmbeddingData {
            // Every field not named in the copy below comes from this data unchanged, including
            // type, entity, swatches, weight, kpiInfos, linkedItems, repeatable and the timer
            // fields.
            val data = original.toData()
            // Data-class copy is shallow, so lists kept from data, such as kpiInfos and
            // linkedItems, are the same references held by the object toData returned.
            return data.copy(
                dateCreated = dateTimeNow(),
                title = newTitle ?: data.title,
                order = newOrder ?: data.order,
                archived = false,
                properties = withProperties,
                parent = newParent,
                richContent = withRichContent ?: RichContent.empty(),
                richContent2 = withRichContent2 ?: RichContent.empty(),
                comments = withComments,
                completableItemState = CompletableItemState.OnDue,
                archivedAt = null,
                completedAt = null,
                dueDate = null,
                parentNode = newParentNode ?: data.parentNode,
                original = mirrorWithOriginalNode ?: data.original
            )
        }
    }

    /**
     * Satisfies the EntityData contract by returning a data-class copy with all current values.
     */
    override fun copy_(): EntityData<Embedding> {
        // The copy is shallow: lists and other object fields are shared with this instance, so
        // mutating one of those lists affects both.
        return this.copy()
    }
}
