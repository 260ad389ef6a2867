/*
 * Turns stored embeddings into their UI models: toUIEmbedding dispatches by kind to converters
 * that read further records through Repositories. These reads cover the collection note of a
 * collection item, the child nodes of mind maps and outlines, the original node of a mirror, the
 * planner items of a repeatable subtask, and the media files and stickers of whiteboard elements.
 * Outline conversion recurses and passes mirrorPath and parentIds down every call, both to build
 * each node's UI id and to stop cycles. The last functions work on subtask trees that are already
 * converted: flattening them, counting completions and finding a shared parent path.
 */
package entity.support.ui

import data.repository.QueryCondition
import data.repository.QuerySpec

import entity.Embedding
import entity.Entity
import entity.Note
import entity.ScheduledItem
import entity.hasCompletedRepeatableSubtask
import entity.support.CompletableItemState
import entity.support.UIItem
import entity.support.toItem
import entity.support.embedding.toEmbeddingParent
import entity.support.objective.getOutlineNodeKPISnapshots
import entity.toItem
import entity.ui.toUIStickerResource

import operation.outline.GetChildrenNodesKPISnapshot
import operation.subtask.getParentPath

import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.core.component.getPanelMinimized
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.data.getOutlineViewSettings
import org.welvitra.diary.core.data.getUnits

import ui.NodeFilter
import ui.getProgress
import ui.toUI
import ui.toUISimpleListItem

import value.CollectionItemId
import value.UIOutlineNodeId

/**
 * The embedding as shown, by its kind. Outline nodes come with their children (mirrors expanded
 * only when detailed), mind map nodes with theirs only when detailed. Null where what it shows is
 * gone (a mirror's original node, a collection item's collection).
 */
suspend fun Embedding.toUIEmbedding(repositories: Repositories, detailed: Boolean = false): UIEmbedding? = when (this) {
    is Embedding.CollectionItem -> toUIEmbeddingNoteItemOrNull(repositories)
    is Embedding.Highlight -> UIEmbedding.Highlight(this, order, parent, comments)
    is Embedding.InlineNote -> UIEmbedding.InlineNote(this, order, parent, content.toUI(repositories))
    is Embedding.MindmapNode -> toUIMindmapNode(repositories, withChildren = detailed, parentIds = emptyList())
    is Embedding.OutlineNode -> toUIEmbeddingOutlineNode(repositories, shallowRecursionOnly = !detailed, mirrorPath = emptyList(), parentIds = emptyList())
    is Embedding.Panel -> UIEmbedding.Panel(this, order, parent, configs, repositories.preferences.getPanelMinimized(id))
    is Embedding.QuickAccess -> toUIEmbeddingNote(repositories)
    is Embedding.SubtaskNode -> toUISubtaskNode(repositories)
    is Embedding.TimerSession -> UIEmbedding.TimerSession(this, order, parent, startedTime, totalTime, deviceId)
    is Embedding.WhiteboardElement -> toUIWhiteboardElement(repositories)
}

/**
 * A collection item with its property values in the order of its collection's properties (a
 * property without a stored value is left out). Throws NoSuchElementException when the collection
 * no longer exists.
 */
suspend fun Embedding.CollectionItem.toUIEmbeddingNoteItem(repositories: Repositories): UIEmbedding.CollectionItem =
    toUIEmbeddingNoteItemOrNull(repositories) ?: throw NoSuchElementException("collection $collection of item $id not found")

/**
 * Returns null instead of throwing when the collection is missing, so toUIEmbedding yields null
 * for such an item, while toUIEmbeddingNoteItem turns the null into an exception.
 */
private suspend fun Embedding.CollectionItem.toUIEmbeddingNoteItemOrNull(repositories: Repositories): UIEmbedding.CollectionItem? {
    // Because of the safe cast, a record that exists but is another kind of note counts the same
    // as a missing one.
    val collectionNote = repositories.notes.getItem(collection) as? Note.Collection ?: return null
    // Units are read once here and shared by every property conversion below, rather than read per
    // property.
    val units = repositories.getUnits()
    // The item id pairs the collection id with this embedding's id, and each property value is
    // converted against it.
    val itemId = CollectionItemId(collection, id)
    // The loop runs over the collection's property definitions, not the item's stored values,
    // which fixes the order and drops stored values the collection no longer defines. Example:
    // definitions [A, B, C] with stored values [C, X, A] give A then C. X has no definition and B
    // has no value. A null from toUIPropertyValue also drops that property.
    val uiProperties = collectionNote.properties.mapNotNull { info ->
        properties.firstOrNull { it.id == info.id }?.toUIPropertyValue(itemId, info, units, repositories)
    }
    // The parent is derived from the collection id as a note item, not read from the embedding.
    return UIEmbedding.CollectionItem(
        entity = this,
        order = order,
        parent = collection.toItem(NoteModel).toEmbeddingParent(),
        collection = collection,
        archived = archived,
        properties = uiProperties,
        state = completableState,
        createdAt = metaData.dateCreated,
        archivedAt = archivedAt,
        collectionEntity = collectionNote
    )
}

// A mind map node; its child nodes (those naming it as parent node) only when asked for.
private suspend fun Embedding.MindmapNode.toUIMindmapNode(
    repositories: Repositories,
    withChildren: Boolean,
    parentIds: List<String>
): UIEmbedding.MindmapNode {
    // Children are loaded only when asked for and only while this id is not already among its
    // ancestors, so a cycle of parent nodes ends here with null children instead of recursing
    // forever. Null means not loaded, unlike an empty list, which means loaded and none found.
    val children = if (withChildren && id !in parentIds) {
        // All mind map nodes under the same parent are fetched and then filtered in memory to this
        // node's children, so every node that loads children runs one full query. The recursion
        // passes true and appends this id, so once the top asks, the whole subtree is loaded.
        repositories.embeddings.queryCast<Embedding.MindmapNode>(QuerySpec.mindmapNodes(parent))
            .filter { it.parentNode == id }
            .map { it.toUIMindmapNode(repositories, true, parentIds + id) }
    } else null
    // The title shown is the node's own stored title.
    return UIEmbedding.MindmapNode(
        entity = this,
        displayingTitle = title,
        order = order,
        parent = parent,
        swatch = swatch,
        parentNode = parentNode,
        body = body.toUI(repositories),
        children = children
    )
}

/**
 * An outline node with its whole subtree. A mirror shows its original node's content; with
 * shallowRecursionOnly a mirror's subtree is not expanded (no children). mirrorPath holds the
 * mirror roots above this node, parentIds the nodes above it, so a mirror of one of its own
 * ancestors is not expanded again. Null when a mirror's original node no longer exists.
 */
suspend fun Embedding.OutlineNode.toUIEmbeddingOutlineNode(
    repositories: Repositories,
    shallowRecursionOnly: Boolean,
    mirrorPath: List<UIOutlineNodeId.Mirror.Root>,
    parentIds: List<String>
): UIEmbedding.OutlineNode? {
    // A node inside a mirror gets a Mirror.Child id for its parent that carries the whole path, so
    // the same stored parent shown under two mirrors has two distinct ids. Outside any mirror the
    // id is a plain Node id. A top-level node, whose parentNode is null, gets null.
    val parentUINode = parentNode?.let { parentNode ->
        mirrorPath.lastOrNull()?.let { UIOutlineNodeId.Mirror.Child(parentNode, mirrorPath) } ?: UIOutlineNodeId.Node(parentNode)
    }
    // Only the starting node needs its parent's UI id worked out here; the recursion hands each
    // child its parent's UI id directly.
    return toUIOutlineNode(repositories, shallowRecursionOnly, mirrorPath, parentIds, parentUINode)
}

/**
 * Recursive worker with three outcomes. A Node reached with an empty mirrorPath becomes a plain
 * Node, and a Node reached under a mirror becomes a Mirror.Child. A Mirror becomes a Mirror.Root
 * that shows its original's content. Each level adds its id to parentIds, and passing through a
 * mirror adds the original's id too.
 */
private suspend fun Embedding.OutlineNode.toUIOutlineNode(
    repositories: Repositories,
    shallowRecursionOnly: Boolean,
    mirrorPath: List<UIOutlineNodeId.Mirror.Root>,
    parentIds: List<String>,
    parentUINode: UIOutlineNodeId?
): UIEmbedding.OutlineNode? = when (this) {
    is Embedding.OutlineNode.Node -> {
        // KPI snapshots are computed from the node's own kpis, id and parent, and both branches
        // use them.
        val uiKpis = kpis.getOutlineNodeKPISnapshots(id, this, parent, repositories).map { it.toUI(repositories) }
        // mirrorPath is empty only outside every mirrored subtree; once a Mirror.Root appends
        // itself, every node below it takes the else branch.
        if (mirrorPath.isEmpty()) {
            // This id is passed to the children as their parentUINode.
            val uiId = UIOutlineNodeId.Node(id)
            // progress is derived only when at least one KPI exists; a node with none gets null,
            // not a computed zero.
            UIEmbedding.OutlineNode.Node(
                entity = this,
                displayingTitle = title,
                order = order,
                parent = parent,
                parentNode = parentNode,
                parentUINode = parentUINode,
                children = childNodes(repositories).mapNotNull {
                    // Children keep the same mirrorPath and shallowRecursionOnly, and only this
                    // node's id is added to parentIds. A child mirror whose original is gone
                    // returns null, and mapNotNull drops it.
                    it.toUIOutlineNode(repositories, shallowRecursionOnly, mirrorPath, parentIds + id, uiId)
                },
                body = body.toUI(repositories),
                comment = comment.toUI(repositories),
                kpis = uiKpis,
                progress = uiKpis.takeIf { it.isNotEmpty() }?.getProgress(),
                isCompletable = isCompletable,
                completableState = completableState,
                swatch = swatch,
                archived = archived,
                linkedItems = linkedItems.toUIItems(repositories)
            )
        } else {
            // A node inside a mirrored subtree: shown under the mirror path, identified by it.
            val uiId = UIOutlineNodeId.Mirror.Child(id, mirrorPath)
            // parentNode must be non-null here; a null one throws when the model is built.
            UIEmbedding.OutlineNode.Mirror.Child(
                entity = this,
                displayingTitle = title,
                order = order,
                uiId = uiId,
                parent = parent,
                parentNode = parentNode!!,
                parentUINode = parentUINode,
                children = childNodes(repositories).mapNotNull {
                    // The cast holds because, with a non-empty mirrorPath, the worker returns only
                    // Mirror.Child, Mirror.Root or null. A nested Mirror record below becomes its
                    // own Mirror.Root.
                    it.toUIOutlineNode(repositories, shallowRecursionOnly, mirrorPath, parentIds + id, uiId) as UIEmbedding.OutlineNode.Mirror?
                },
                body = body.toUI(repositories),
                comment = comment.toUI(repositories),
                kpis = uiKpis,
                progress = uiKpis.takeIf { it.isNotEmpty() }?.getProgress(),
                isCompletable = isCompletable,
                completableState = completableState,
                swatch = swatch,
                archived = archived,
                linkedItems = linkedItems.toUIItems(repositories),
                originalNode = id,
                mirrorPath = mirrorPath
            )
        }
    }
    is Embedding.OutlineNode.Mirror -> {
        // A null lookup makes this whole mirror null, and its parent's mapNotNull then drops it
        // from the children.
        val originalNode = repositories.embeddings.getItemCast<Embedding.OutlineNode.Node>(original)
        if (originalNode == null) null else {
            // The Root id records this mirror, what it mirrors and the path above it. rootPath
            // appends it, so every node below carries it in its id.
            val uiId = UIOutlineNodeId.Mirror.Root(id, original, mirrorPath)
            // Example: node A has a child mirror M of A. Converting A passes parentIds [A], so at
            // M the original A is in parentIds, expand is false, and M shows A's content with no
            // children.
            val rootPath = mirrorPath + uiId
            // A mirror of a node above it (or of one already mirrored on the path) would repeat
            // forever, so its subtree is left out, as it is for a shallow conversion.
            val expand = !shallowRecursionOnly && original !in parentIds && mirrorPath.none { it.original == original }
            // Snapshots are computed against the original's id, node and parent, so the mirror
            // shows the original's KPIs and progress.
            val uiKpis = originalNode.kpis.getOutlineNodeKPISnapshots(originalNode.id, originalNode, originalNode.parent, repositories)
                .map { it.toUI(repositories) }
            // Title, body, comment, completion and linked items come from the original. Order,
            // parent, archived and swatch belong to the mirror, and the swatch falls back to the
            // original's when the mirror has none.
            UIEmbedding.OutlineNode.Mirror.Root(
                entity = this,
                displayingTitle = originalNode.title,
                order = order,
                parent = parent,
                uiId = uiId,
                parentNode = parentNode,
                parentUINode = parentUINode,
                children = if (expand) originalNode.childNodes(repositories).mapNotNull {
                    // The original's children are converted under rootPath, so its Node children
                    // become Mirror.Child entries of this root. parentIds gains both this mirror's
                    // id and the original's id, so a deeper mirror of the same original is not
                    // expanded.
                    it.toUIOutlineNode(repositories, shallowRecursionOnly, rootPath, parentIds + id + original, uiId) as UIEmbedding.OutlineNode.Mirror?
                } else emptyList(),
                body = originalNode.body.toUI(repositories),
                comment = originalNode.comment.toUI(repositories),
                kpis = uiKpis,
                progress = uiKpis.takeIf { it.isNotEmpty() }?.getProgress(),
                isCompletable = originalNode.isCompletable,
                completableState = originalNode.completableState,
                swatch = swatch ?: originalNode.swatch,
                archived = archived,
                linkedItems = originalNode.linkedItems.toUIItems(repositories),
                originalNode = original,
                mirrorPath = rootPath
            )
        }
    }
}

// The direct child nodes of an outline node (archived ones included), in their order.
private suspend fun Embedding.OutlineNode.childNodes(repositories: Repositories): List<Embedding.OutlineNode> =
    repositories.embeddings.queryCast<Embedding.OutlineNode>(QuerySpec.outlineNodes(parent, NodeFilter.DirectOfNode(id), true))
        .sortedBy { it.order }

/**
 * A quick access as shown: an entity one with the entity (without quick accesses of its own), a
 * private text note with its content, a private outline with its top nodes, progress and view
 * settings.
 */
suspend fun Embedding.QuickAccess.toUIEmbeddingNote(repositories: Repositories): UIEmbedding.QuickAccess? = when (this) {
    is Embedding.QuickAccess.Entity -> UIEmbedding.QuickAccess.Entity(
        entity = this,
        parent = parent,
        order = order,
        ui = repositories.getItem(entity)?.toUI(repositories, false)
    )
    is Embedding.QuickAccess.PrivateNote.Text.Default -> UIEmbedding.QuickAccess.PrivateNote.Text.Default(
        entity = this,
        parent = parent,
        order = order,
        swatch = swatch,
        content = content.toUI(repositories)
    )
    is Embedding.QuickAccess.PrivateNote.Text.Custom -> UIEmbedding.QuickAccess.PrivateNote.Text.Custom(
        entity = this,
        parent = parent,
        order = order,
        swatch = swatch,
        content = content.toUI(repositories),
        displayingTitle = title
    )
    is Embedding.QuickAccess.PrivateNote.Outline -> {
        // The outline's own item, as an embedding parent, is what its nodes are stored under; both
        // the KPI snapshot and the node query below are scoped to it.
        val outline = toItem().toEmbeddingParent()
        // rootNodes holds only the top-level Node records, sorted by order, as simple list items.
        // Top-level mirrors are filtered out and no deeper nodes are loaded.
        UIEmbedding.QuickAccess.PrivateNote.Outline(
            entity = this,
            parent = parent,
            order = order,
            displayingTitle = title,
            swatch = swatch,
            isCompletable = isCompletable,
            progress = if (isCompletable) {
                // For a completable outline, progress comes from one snapshot over the root's
                // direct nodes, wrapped in a one-element list for getProgress; a null snapshot
                // leaves progress null. A non-completable outline gets null and runs no query.
                GetChildrenNodesKPISnapshot(outline, NodeFilter.DirectOfRoot, repositories).run()
                    ?.toUI(repositories)?.let { listOf(it).getProgress() }
            } else null,
            rootNodes = repositories.embeddings
                .queryCast<Embedding.OutlineNode>(QuerySpec.outlineNodes(outline, NodeFilter.DirectOfRoot))
                .filterIsInstance<Embedding.OutlineNode.Node>()
                .sortedBy { it.order }
                .map { it.toUISimpleListItem() },
            viewSettings = repositories.getOutlineViewSettings(toItem())
        )
    }
}

/**
 * A subtask node as shown: a section with its nodes (in their order), a subtask with its note,
 * comment and, for a repeatable one, how many planner items have completed it.
 */
suspend fun Embedding.SubtaskNode.toUISubtaskNode(repositories: Repositories): UIEmbedding.SubtaskNode? = when (this) {
    is Embedding.SubtaskNode.Section -> UIEmbedding.SubtaskNode.Section(
        entity = this,
        displayingTitle = title,
        order = order,
        parent = parent,
        children = repositories.embeddings
            .queryCast<Embedding.SubtaskNode>(QuerySpec.subtaskNodesOfParent(toItem().toEmbeddingParent()))
            .sortedBy { it.order }
            .mapNotNull { it.toUISubtaskNode(repositories) }
    )
    is Embedding.SubtaskNode.Subtask -> toUISubtaskNodeSubtask(repositories)
}

/**
 * A Regular subtask counts completions only when repeatable, and otherwise shows 0 without a
 * query. A Habit subtask always counts them. Due date and repeating goal exist only on Regular.
 */
suspend fun Embedding.SubtaskNode.Subtask.toUISubtaskNodeSubtask(repositories: Repositories): UIEmbedding.SubtaskNode.Subtask = when (this) {
    is Embedding.SubtaskNode.Subtask.Regular -> UIEmbedding.SubtaskNode.Subtask.Regular(
        entity = this,
        displayingTitle = title,
        order = order,
        parent = parent,
        note = note.toUI(repositories),
        comment = comment.toUI(repositories),
        state = state,
        dueDate = dueDate,
        repeatable = repeatable,
        repeatingGoal = repeatingGoal,
        repeatingCompletionCount = if (repeatable) repeatingCompletionCount(repositories) else 0,
        archived = archived,
        archivedAt = archivedAt
    )
    is Embedding.SubtaskNode.Subtask.Habit -> UIEmbedding.SubtaskNode.Subtask.Habit(
        entity = this,
        displayingTitle = title,
        order = order,
        parent = parent,
        note = note.toUI(repositories),
        comment = comment.toUI(repositories),
        state = state,
        repeatingCompletionCount = repeatingCompletionCount(repositories),
        archived = archived,
        archivedAt = archivedAt
    )
}

// The planner items that hold this subtask (their stored subtasks name it) and have completed it.
private suspend fun Embedding.SubtaskNode.Subtask.repeatingCompletionCount(repositories: Repositories): Int =
    repositories.scheduledItems.query(QuerySpec(QueryCondition.contain("subtasks2", id, false)))
        .filterIsInstance<ScheduledItem.Planner>()
        .count { it.hasCompletedRepeatableSubtask(id) }

/**
 * Depth-first flattening of a subtask tree in which sections themselves are dropped.
 */
fun UIEmbedding.SubtaskNode.asSubtasks(): List<UIEmbedding.SubtaskNode.Subtask> = when (this) {
    is UIEmbedding.SubtaskNode.Subtask -> listOf(this)
    is UIEmbedding.SubtaskNode.Section -> children.flatMap { it.asSubtasks() }
}

/**
 * The subtasks of every node in the list, depth-first, with sections dropped. Example: [S1 section
 * of [T1, S2 section of [T2]], T3] gives [T1, T2, T3]. The whole tree is flattened again on each
 * access.
 */
val List<UIEmbedding.SubtaskNode>.allSubtasks: List<UIEmbedding.SubtaskNode.Subtask>
    get() = flatMap { it.asSubtasks() }

/**
 * The node and every node below it, in pre-order (a section before its nodes).
 */
fun UIEmbedding.SubtaskNode.getAllNodes(): List<UIEmbedding.SubtaskNode> = when (this) {
    is UIEmbedding.SubtaskNode.Subtask -> listOf(this)
    is UIEmbedding.SubtaskNode.Section -> listOf(this) + children.getAllNodes()
}

/**
 * Pre-order over every node of the list; the example above gives [S1, T1, S2, T2, T3].
 */
fun List<UIEmbedding.SubtaskNode>.getAllNodes(): List<UIEmbedding.SubtaskNode> = flatMap { it.getAllNodes() }

/**
 * Completed subtasks and all subtasks that count (dismissed ones are left out), sections
 * flattened: Completed, Dismissed and OnDue give (1, 2).
 */
fun List<UIEmbedding.SubtaskNode>.getCompletionCount(): Pair<Int, Int> {
    // Read once into a local, because each access to the allSubtasks property flattens the tree
    // again.
    val allSubtasks = allSubtasks
    // Only the Completed ended state counts as done. A Dismissed subtask is out of both counts,
    // and any other state counts toward the total only.
    val completed = allSubtasks.count { it.state is CompletableItemState.Ended.Completed }
    val total = allSubtasks.count { it.state !is CompletableItemState.Ended.Dismissed }
    return Pair(completed, total)
}

/**
 * The part of the nodes' parent paths (top first) that they all share; null when there are no
 * nodes or they share nothing.
 */
suspend fun List<UIEmbedding.SubtaskNode>.getCommonPath(repositories: Repositories): List<UIItem.Valid<Entity>>? {
    // reduce throws on an empty list, so the empty case returns first.
    if (isEmpty()) return null
    // Each node costs one getParentPath call against the repositories.
    val paths = map { repositories.getParentPath(it.entity) }
    // Each step keeps the longest common prefix, comparing path entries by item and keeping the
    // accumulated side's entries. Example: [P, A, X] and [P, A, Y] give [P, A], and adding [Q, A]
    // then gives [] because the first entries differ. A match after a mismatch is never kept.
    val common = paths.reduce { acc, path -> acc.zip(path).takeWhile { (a, b) -> a.item == b.item }.map { it.first } }
    // An empty shared prefix becomes null; this includes a single node whose parent path is empty.
    return common.takeIf { it.isNotEmpty() }
}

/**
 * A whiteboard element as shown: its own values, with a shape's image fill and an image's media
 * resolved to their files and a sticker to its resource.
 */
suspend fun Embedding.WhiteboardElement.toUIWhiteboardElement(repositories: Repositories): UIEmbedding.WhiteboardElement = when (this) {
    is Embedding.WhiteboardElement.Bookmark -> UIEmbedding.WhiteboardElement.Bookmark(
        this, order, parent, x, y, width, height, rotation, zIndex, groupId, locked, label
    )
    is Embedding.WhiteboardElement.Connector -> UIEmbedding.WhiteboardElement.Connector(
        this, order, parent, x, y, width, height, rotation, zIndex, groupId, locked,
        from = from,
        to = to,
        style = style,
        fromArrow = fromArrow,
        toArrow = toArrow,
        label = label,
        connectorStroke = connectorStroke,
        fromControlOffsetX = fromControlOffsetX,
        fromControlOffsetY = fromControlOffsetY,
        toControlOffsetX = toControlOffsetX,
        toControlOffsetY = toControlOffsetY
    )
    is Embedding.WhiteboardElement.Frame -> UIEmbedding.WhiteboardElement.Frame(
        this, order, parent, x, y, width, height, rotation, zIndex, groupId, locked,
        frameLabel = frameLabel,
        frameColor = frameColor,
        frameBorderRadius = frameBorderRadius
    )
    is Embedding.WhiteboardElement.FreeText -> UIEmbedding.WhiteboardElement.FreeText(
        this, order, parent, x, y, width, height, rotation, zIndex, groupId, locked,
        freeTextContent = freeTextContent?.toUI(repositories),
        textFontFamily = textFontFamily,
        textFontSize = textFontSize,
        textColor = textColor,
        textAlign = textAlign,
        textBackgroundColor = textBackgroundColor,
        textBackgroundPadding = textBackgroundPadding,
        textBackgroundBorderRadius = textBackgroundBorderRadius
    )
    is Embedding.WhiteboardElement.Group -> UIEmbedding.WhiteboardElement.Group(
        this, order, parent, x, y, width, height, rotation, zIndex, groupId, locked
    )
    is Embedding.WhiteboardElement.Image -> UIEmbedding.WhiteboardElement.Image(
        this, order, parent, x, y, width, height, rotation, zIndex, groupId, locked,
        mediaId = mediaId,
        aspectRatio = aspectRatio,
        imageFit = imageFit,
        svgTintColor = svgTintColor,
        mediaFile = repositories.jiFiles.getItem(mediaId)?.toUIJIFile(repositories, false),
        imageBorderRadius = imageBorderRadius
    )
    is Embedding.WhiteboardElement.Line -> UIEmbedding.WhiteboardElement.Line(
        this, order, parent, x, y, width, height, rotation, zIndex, groupId, locked,
        segments = segments,
        startArrow = startArrow,
        endArrow = endArrow,
        lineStroke = lineStroke,
        penConfig = penConfig
    )
    is Embedding.WhiteboardElement.Link -> UIEmbedding.WhiteboardElement.Link(
        this, order, parent, x, y, width, height, rotation, zIndex, groupId, locked,
        label = label,
        target = target,
        fillColor = fillColor,
        linkSize = linkSize
    )
    is Embedding.WhiteboardElement.Mindmap -> UIEmbedding.WhiteboardElement.Mindmap(
        this, order, parent, x, y, width, height, rotation, zIndex, groupId, locked,
        swatch = swatch,
        layoutMode = layoutMode
    )
    is Embedding.WhiteboardElement.Node -> UIEmbedding.WhiteboardElement.Node(
        this, order, parent, x, y, width, height, autoHeight, rotation, zIndex, groupId, locked,
        nodeColor = nodeColor,
        nodeBorderRadius = nodeBorderRadius,
        content = content
    )
    is Embedding.WhiteboardElement.Shape -> {
        // Reading fill once into a local means the fill passed on and the fill checked for an
        // image are the same value.
        val fill = fill
        // Only an Image fill looks up a media file. Any other fill, or a file id that finds no
        // record, leaves fillMediaFile null.
        UIEmbedding.WhiteboardElement.Shape(
            this, order, parent, x, y, width, height, rotation, zIndex, groupId, locked,
            shapeType = shapeType,
            fill = fill,
            fillMediaFile = (fill as? entity.support.whiteboard.ShapeFill.Image)?.let {
                repositories.jiFiles.getItem(it.mediaId)?.toUIJIFile(repositories, false)
            },
            stroke = stroke,
            text = text,
            textFontFamily = textFontFamily,
            textFontSize = textFontSize,
            textColor = textColor,
            shapeBorderRadius = shapeBorderRadius
        )
    }
    is Embedding.WhiteboardElement.StickerRef -> UIEmbedding.WhiteboardElement.StickerRef(
        this, order, parent, x, y, width, height, rotation, zIndex, groupId, locked,
        stickerId = stickerId,
        stickerResource = repositories.stickers.getItem(stickerId)?.resource?.toUIStickerResource(repositories)
    )
}
