package presentation.communication.renderData

/**
 * "class-name" is the type tag in every map in this file. It must stay distinct per type, because
 * Default and Custom, and Root and Child, differ only by it.
 */
fun RDUIRelationship.CollectionItem.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIRelationshipCollectionItem",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle
)

/**
 * subtask goes in unconverted, while entity and linkedItem are nested as maps.
 */
fun RDUIRelationship.SubtaskLink.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIRelationshipSubtaskLink",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "subtask" to subtask,
    "linkedItem" to linkedItem.toMap(),
    "linkedSubtaskParentTitle" to linkedSubtaskParentTitle
)

// ── RDUIEmbedding ──────────────────────────────────────────────────────────────

fun RDUIEmbedding.CollectionItem.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIEmbeddingCollectionItem",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "properties" to properties.map { it.toMap() },
    "order" to order,
    "collection" to collection,
    "archived" to archived,
    "state" to state.toMap(),
    "createdAt" to createdAt.toMap(),
    "archivedAt" to archivedAt?.toMap(),
    "parent" to parent.toMap(),
    "collectionEntity" to collectionEntity.toMap(),
    "collectionIsCompletable" to collectionIsCompletable
)

/**
 * A null ui keeps its key with a null value instead of being dropped, as with every ?.toMap()
 * field here.
 */
fun RDUIEmbedding.QuickAccess.Entity.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIEmbeddingQuickAccessEntity",
    "entity" to entity.toMap(),
    "parent" to parent.toMap(),
    "order" to order,
    "displayingTitle" to displayingTitle,
    "ui" to ui?.toMap()
)

fun RDUIEmbedding.QuickAccess.PrivateNote.Text.Default.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIEmbeddingQuickAccessPrivateNoteTextDefault",
    "entity" to entity.toMap(),
    "parent" to parent.toMap(),
    "order" to order,
    "swatch" to swatch?.toMap(),
    "content" to content.toMap(),
    "displayingTitle" to displayingTitle
)

/**
 * Has the same keys and values as Text.Default, so a reader of the map can tell the two apart only
 * by "class-name".
 */
fun RDUIEmbedding.QuickAccess.PrivateNote.Text.Custom.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIEmbeddingQuickAccessPrivateNoteTextCustom",
    "entity" to entity.toMap(),
    "parent" to parent.toMap(),
    "order" to order,
    "swatch" to swatch?.toMap(),
    "content" to content.toMap(),
    "displayingTitle" to displayingTitle
)

fun RDUIEmbedding.QuickAccess.PrivateNote.Outline.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIEmbeddingQuickAccessPrivateNoteOutline",
    "entity" to entity.toMap(),
    "parent" to parent.toMap(),
    "order" to order,
    "displayingTitle" to displayingTitle,
    "swatch" to swatch?.toMap(),
    "isCompletable" to isCompletable,
    "rootNodes" to rootNodes.map { it.toMap() },
    "viewSettings" to viewSettings?.toMap(),
    "progress" to progress?.toMap()
)

fun RDUIEmbedding.InlineNote.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIEmbeddingInlineNote",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "parent" to parent.toMap(),
    "content" to content.toMap(),
    "order" to order.toDouble()
)

fun RDUIEmbedding.Panel.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIEmbeddingPanel",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "order" to order.toDouble(),
    "parent" to parent.toMap(),
    "jsonConfigs" to jsonConfigs,
    "minimized" to minimized
)

fun RDUIEmbedding.Highlight.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIEmbeddingHighlight",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "parent" to parent.toMap(),
    "order" to order,
    "comments" to comments.map { it.toMap() }
)

/**
 * A null children list stays null in the map, and an empty one becomes an empty list.
 */
fun RDUIEmbedding.OutlineNode.Node.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIEmbeddingOutlineNodeNode",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "parent" to parent.toMap(),
    "order" to order,
    "uiId" to uiId.toMap(),
    "parentNode" to parentNode,
    "parentUINode" to parentUINode?.toMap(),
    // children are serialized through the generic RDUIEntity mapping
    "children" to children?.map { (it as RDUIEntity).toMap() },
    "body" to body.toMap(),
    "comment" to comment.toMap(),
    "kpis" to kpis.map { it.toMap() },
    "progress" to progress?.toMap(),
    "isCompletable" to isCompletable,
    "completableState" to completableState.toMap(),
    "swatch" to swatch?.toMap(),
    "archived" to archived,
    "linkedItems" to linkedItems.map { it.toMap() }
)

/**
 * Adds originalNode and mirrorPath to the Node keys. originalNode and parentNode go in
 * unconverted, while each mirrorPath element is mapped.
 */
fun RDUIEmbedding.OutlineNode.Mirror.Root.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIEmbeddingOutlineNodeMirrorRoot",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "parent" to parent.toMap(),
    "uiId" to uiId.toMap(),
    "order" to order,
    "parentNode" to parentNode,
    "parentUINode" to parentUINode?.toMap(),
    "children" to children?.map { (it as RDUIEntity).toMap() },
    "body" to body.toMap(),
    "comment" to comment.toMap(),
    "kpis" to kpis.map { it.toMap() },
    "progress" to progress?.toMap(),
    "isCompletable" to isCompletable,
    "completableState" to completableState.toMap(),
    "swatch" to swatch?.toMap(),
    "archived" to archived,
    "linkedItems" to linkedItems.map { it.toMap() },
    "originalNode" to originalNode,
    "mirrorPath" to mirrorPath.map { it.toMap() }
)

/**
 * Has the same keys as Mirror.Root, so only "class-name" tells a child from a root. Each children
 * element is cast to RDUIEntity, and an element of any other type throws ClassCastException.
 */
fun RDUIEmbedding.OutlineNode.Mirror.Child.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIEmbeddingOutlineNodeMirrorChild",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "parent" to parent.toMap(),
    "uiId" to uiId.toMap(),
    "order" to order,
    "parentNode" to parentNode,
    "parentUINode" to parentUINode?.toMap(),
    "children" to children?.map { (it as RDUIEntity).toMap() },
    "body" to body.toMap(),
    "comment" to comment.toMap(),
    "kpis" to kpis.map { it.toMap() },
    "progress" to progress?.toMap(),
    "isCompletable" to isCompletable,
    "completableState" to completableState.toMap(),
    "swatch" to swatch?.toMap(),
    "archived" to archived,
    "linkedItems" to linkedItems.map { it.toMap() },
    "originalNode" to originalNode,
    "mirrorPath" to mirrorPath.map { it.toMap() }
)
