package presentation.communication.renderData

/**
 * The "class-name" value tags the variant, so each extension writes its own distinct string. A
 * reader of the map can tell Regular from Habit only by that string. Nullable members such as
 * dueDate and archivedAt map to null, and their keys stay present.
 */
fun RDUIEmbedding.SubtaskNode.Subtask.Regular.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIEmbeddingSubtaskNodeSubtaskRegular",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "parent" to parent.toMap(),
    "order" to order,
    "state" to state.toMap(),
    "dueDate" to dueDate?.toMap(),
    "note" to note.toMap(),
    "comment" to comment.toMap(),
    "repeatable" to repeatable,
    "repeatingGoal" to repeatingGoal,
    "repeatingCompletionCount" to repeatingCompletionCount,
    "archived" to archived,
    "archivedAt" to archivedAt?.toMap(),
)

/**
 * Habit writes no dueDate, repeatable or repeatingGoal keys but adds subtitleContext. A consumer
 * must not expect the Regular key set here.
 */
fun RDUIEmbedding.SubtaskNode.Subtask.Habit.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIEmbeddingSubtaskNodeSubtaskHabit",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "parent" to parent.toMap(),
    "order" to order,
    "state" to state.toMap(),
    "note" to note.toMap(),
    "comment" to comment.toMap(),
    "repeatingCompletionCount" to repeatingCompletionCount,
    "archived" to archived,
    "archivedAt" to archivedAt?.toMap(),
    "subtitleContext" to subtitleContext?.toMap(),
)

/**
 * Every child must be an RDUIEntity at run time, because any other child makes the cast throw
 * ClassCastException and the whole conversion fails. An empty children list gives an empty list,
 * not null.
 */
fun RDUIEmbedding.SubtaskNode.Section.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIEmbeddingSubtaskNodeSection",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "parent" to parent.toMap(),
    "order" to order,
    // Children are serialized through the generic entity conversion.
    "children" to children.map { (it as RDUIEntity).toMap() },
)

/**
 * Every whiteboard variant reads parent_2 but writes it under the "parent" key, the same key the
 * subtask and section maps use. mapOf keeps insertion order, so the keys come out in the listed
 * order.
 */
fun RDUIEmbedding.WhiteboardElement.Node.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIEmbeddingWhiteboardElementNode",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "order" to order,
        "parent" to parent_2.toMap(),
        "x" to x,
        "y" to y,
        "width" to width,
        "height" to height,
        "autoHeight" to autoHeight,
        "rotation" to rotation,
        "zIndex" to zIndex,
        "groupId" to groupId,
        "locked" to locked,
        "content" to content,
        "nodeBorderRadius" to nodeBorderRadius,
    )

/**
 * The optional colours and the media file become null when absent rather than being dropped, so
 * the key set stays fixed for every Shape.
 */
fun RDUIEmbedding.WhiteboardElement.Shape.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIEmbeddingWhiteboardElementShape",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "order" to order,
        "parent" to parent_2.toMap(),
        "x" to x,
        "y" to y,
        "width" to width,
        "height" to height,
        "rotation" to rotation,
        "zIndex" to zIndex,
        "groupId" to groupId,
        "locked" to locked,
        "shapeType" to shapeType,
        "fillType" to fillType,
        "fillColor" to fillColor?.toMap(),
        "fillEndColor" to fillEndColor?.toMap(),
        "fillGradientType" to fillGradientType,
        "fillAngle" to fillAngle,
        "fillMediaId" to fillMediaId,
        "fillMediaFile" to fillMediaFile?.toMap(),
        "stroke" to stroke,
        "text" to text,
        "textFontFamily" to textFontFamily,
        "textFontSize" to textFontSize,
        "textColor" to textColor?.toMap(),
        "shapeBorderRadius" to shapeBorderRadius,
    )

fun RDUIEmbedding.WhiteboardElement.FreeText.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIEmbeddingWhiteboardElementFreeText",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "order" to order,
        "parent" to parent_2.toMap(),
        "x" to x,
        "y" to y,
        "width" to width,
        "height" to height,
        "rotation" to rotation,
        "zIndex" to zIndex,
        "groupId" to groupId,
        "locked" to locked,
        "freeTextContent" to freeTextContent?.toMap(),
        "textFontFamily" to textFontFamily,
        "textFontSize" to textFontSize,
        "textColor" to textColor?.toMap(),
        "textAlign" to textAlign,
        "textBackgroundColor" to textBackgroundColor?.toMap(),
        "textBackgroundPadding" to textBackgroundPadding,
        "textBackgroundBorderRadius" to textBackgroundBorderRadius,
    )

fun RDUIEmbedding.WhiteboardElement.StickerRef.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIEmbeddingWhiteboardElementStickerRef",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "order" to order,
        "parent" to parent_2.toMap(),
        "x" to x,
        "y" to y,
        "width" to width,
        "height" to height,
        "rotation" to rotation,
        "zIndex" to zIndex,
        "groupId" to groupId,
        "locked" to locked,
        "stickerId" to stickerId,
        "stickerResource" to stickerResource?.toMap(),
    )

/**
 * segments, startArrow, endArrow, lineStroke and penConfig are placed in the map as the objects
 * themselves, without a toMap conversion.
 */
fun RDUIEmbedding.WhiteboardElement.Line.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIEmbeddingWhiteboardElementLine",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "order" to order,
        "parent" to parent_2.toMap(),
        "x" to x,
        "y" to y,
        "width" to width,
        "height" to height,
        "rotation" to rotation,
        "zIndex" to zIndex,
        "groupId" to groupId,
        "locked" to locked,
        "segments" to segments,
        "startArrow" to startArrow,
        "endArrow" to endArrow,
        "lineStroke" to lineStroke,
        "penConfig" to penConfig,
    )

/**
 * from and to are stored as they stand. The two control offsets are kept as four separate keys, an
 * X and a Y for each end.
 */
fun RDUIEmbedding.WhiteboardElement.Connector.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIEmbeddingWhiteboardElementConnector",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "order" to order,
        "parent" to parent_2.toMap(),
        "x" to x,
        "y" to y,
        "width" to width,
        "height" to height,
        "rotation" to rotation,
        "zIndex" to zIndex,
        "groupId" to groupId,
        "locked" to locked,
        "from" to from,
        "to" to to,
        "style" to style,
        "fromArrow" to fromArrow,
        "toArrow" to toArrow,
        "label" to label,
        "connectorStroke" to connectorStroke,
        "fromControlOffsetX" to fromControlOffsetX,
        "fromControlOffsetY" to fromControlOffsetY,
        "toControlOffsetX" to toControlOffsetX,
        "toControlOffsetY" to toControlOffsetY,
    )

fun RDUIEmbedding.WhiteboardElement.Frame.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIEmbeddingWhiteboardElementFrame",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "order" to order,
        "parent" to parent_2.toMap(),
        "x" to x,
        "y" to y,
        "width" to width,
        "height" to height,
        "rotation" to rotation,
        "zIndex" to zIndex,
        "groupId" to groupId,
        "locked" to locked,
        "frameLabel" to frameLabel,
        "frameColor" to frameColor?.toMap(),
        "frameBorderRadius" to frameBorderRadius,
    )

fun RDUIEmbedding.WhiteboardElement.Image.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIEmbeddingWhiteboardElementImage",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "order" to order,
        "parent" to parent_2.toMap(),
        "x" to x,
        "y" to y,
        "width" to width,
        "height" to height,
        "rotation" to rotation,
        "zIndex" to zIndex,
        "groupId" to groupId,
        "locked" to locked,
        "mediaId" to mediaId,
        "aspectRatio" to aspectRatio,
        "imageFit" to imageFit,
        "svgTintColor" to svgTintColor?.toMap(),
        "mediaFile" to mediaFile?.toMap(),
        "imageBorderRadius" to imageBorderRadius,
    )

/**
 * Group writes only the fields that every whiteboard element shares, with no type-specific keys.
 */
fun RDUIEmbedding.WhiteboardElement.Group.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIEmbeddingWhiteboardElementGroup",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "order" to order,
        "parent" to parent_2.toMap(),
        "x" to x,
        "y" to y,
        "width" to width,
        "height" to height,
        "rotation" to rotation,
        "zIndex" to zIndex,
        "groupId" to groupId,
        "locked" to locked,
    )
