package presentation.communication.renderData

import entity.Embedding
import entity.support.ui.UIEmbedding
import entity.support.whiteboard.ConnectorEndpoint
import entity.support.whiteboard.LinkTarget
import entity.support.whiteboard.ShapeFill
import entity.toWhiteboardElementData
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.stringify
import serializable.LineSegmentSerializable
import serializable.intValue
import serializable.toSerializable

/**
 * Maps each UIEmbedding subtype to its RDUIEmbedding counterpart. Nested structures such as
 * whiteboard configs, strokes, segments and connector endpoints become strings rather than
 * objects, so their readers must parse them back. Child lists map recursively. The casts on
 * Outline and Subtask children throw ClassCastException if a child maps to another kind, but
 * MindmapNode children use as? with mapNotNull, so children of other kinds are dropped without
 * error. CollectionItem and both OutlineNode kinds use !! on displayingTitle, so a null title
 * there throws instead of falling back. Whiteboard Node serializes the whole entity, cast to
 * Embedding.WhiteboardElement, only when content is non-null; the content value itself is not
 * read.
 */
fun UIEmbedding.toRDUIEmbedding(): RDUIEmbedding {
    val uiEmbedding = this
    // With no else branch, this when expression must cover every UIEmbedding subtype, so a new
    // subtype will not compile until it gets a branch here.
    return when(uiEmbedding) {
        is UIEmbedding.QuickAccess.Entity -> {
            // A null displayingTitle falls back to "Untitled". Most non-whiteboard branches use
            // this fallback, while whiteboard elements and TimerSession fall back to an empty
            // string.
            RDUIEmbedding.QuickAccess.Entity(uiEmbedding.entity.toRDItem(), uiEmbedding.parent.toRDEntity(), uiEmbedding.order, uiEmbedding.displayingTitle ?: "Untitled", uiEmbedding.ui?.toRD())
        }
        is UIEmbedding.QuickAccess.PrivateNote.Text.Custom -> {
            // Custom passes displayingTitle through unchanged, possibly null. Default, on the next
            // line, always sends "Untitled" and ignores displayingTitle.
            RDUIEmbedding.QuickAccess.PrivateNote.Text.Custom(uiEmbedding.entity.toRDItem(), uiEmbedding.parent.toRDEntity(), uiEmbedding.order, uiEmbedding.swatch?.toRD(), uiEmbedding.content.toRD(), uiEmbedding.displayingTitle)
        }
        is UIEmbedding.QuickAccess.PrivateNote.Text.Default -> RDUIEmbedding.QuickAccess.PrivateNote.Text.Default(uiEmbedding.entity.toRDItem(), uiEmbedding.parent.toRDEntity(), uiEmbedding.order, uiEmbedding.swatch?.toRD(), uiEmbedding.content.toRD(), "Untitled")
        is UIEmbedding.QuickAccess.PrivateNote.Outline -> RDUIEmbedding.QuickAccess.PrivateNote.Outline(uiEmbedding.entity.toRDItem(), uiEmbedding.parent.toRDEntity(), uiEmbedding.order, uiEmbedding.displayingTitle ?: "Untitled", uiEmbedding.swatch?.toRD(), uiEmbedding.isCompletable, uiEmbedding.rootNodes.map { it.toRD() }, uiEmbedding.viewSettings?.toRD(), uiEmbedding.progress?.toRD())
        is UIEmbedding.CollectionItem -> RDUIEmbedding.CollectionItem(uiEmbedding.entity.toRDItem(), uiEmbedding.displayingTitle!!, uiEmbedding.properties.map { it.toRD() }, uiEmbedding.order, uiEmbedding.collection, uiEmbedding.archived, uiEmbedding.state.toRD(), uiEmbedding.createdAt.toRD(), uiEmbedding.archivedAt?.toRD(), uiEmbedding.parent.toRDEntity(), uiEmbedding.collectionEntity.toRDUIItem(), uiEmbedding.collectionEntity.isCompletable)
        is UIEmbedding.InlineNote -> RDUIEmbedding.InlineNote(uiEmbedding.entity.toRDItem(), uiEmbedding.displayingTitle ?: "Untitled", uiEmbedding.parent.toRDEntity(), uiEmbedding.content.toRD(), uiEmbedding.order)
        is UIEmbedding.Panel -> {
            // Panel is the only branch that converts parent with toRD() instead of toRDEntity().
            // Its configs are flattened into a string through their serializable form, so a
            // consumer must parse them back.
            RDUIEmbedding.Panel(uiEmbedding.entity.toRDItem(), uiEmbedding.displayingTitle ?: "Untitled", uiEmbedding.order, uiEmbedding.parent.toRD(), uiEmbedding.configs.toSerializable().stringify(), uiEmbedding.minimized)
        }
        is UIEmbedding.Highlight -> {
            // Comments are mapped one to one, keeping their order.
            RDUIEmbedding.Highlight(uiEmbedding.entity.toRDItem(), uiEmbedding.displayingTitle ?: "Untitled", uiEmbedding.parent.toRDEntity(), uiEmbedding.order, uiEmbedding.comments.map { it.toRD() })
        }
        is UIEmbedding.OutlineNode.Node -> RDUIEmbedding.OutlineNode.Node(uiEmbedding.entity.toRDItem(), uiEmbedding.displayingTitle!!, uiEmbedding.parent.toRDEntity(), uiEmbedding.order, uiEmbedding.uiId.toRD(), uiEmbedding.parentNode, uiEmbedding.parentUINode?.toRD(), uiEmbedding.children?.map { it.toRDUIEmbedding() as RDUIEmbedding.OutlineNode }, uiEmbedding.body.toRD(), uiEmbedding.comment.toRD(), uiEmbedding.kpis.map { it.toRD() }, uiEmbedding.progress?.toRD(), uiEmbedding.isCompletable, uiEmbedding.completableState.toRD(), uiEmbedding.swatch?.toRD(), uiEmbedding.archived, uiEmbedding.linkedItems.map { it.toRD() })
        is UIEmbedding.OutlineNode.Mirror.Root -> RDUIEmbedding.OutlineNode.Mirror.Root(uiEmbedding.entity.toRDItem(), uiEmbedding.displayingTitle!!, uiEmbedding.parent.toRDEntity(), uiEmbedding.uiId.toRD(), uiEmbedding.order, uiEmbedding.parentNode, uiEmbedding.parentUINode?.toRD(), uiEmbedding.children?.map { it.toRDUIEmbedding() as RDUIEmbedding.OutlineNode.Mirror }, uiEmbedding.body.toRD(), uiEmbedding.comment.toRD(), uiEmbedding.kpis.map { it.toRD() }, uiEmbedding.progress?.toRD(), uiEmbedding.isCompletable, uiEmbedding.completableState.toRD(), uiEmbedding.swatch?.toRD(), uiEmbedding.archived, uiEmbedding.linkedItems.map { it.toRD() }, uiEmbedding.originalNode, uiEmbedding.mirrorPath.map { it.toRD() as RDUIOutlineNodeId.Mirror.Root })
        is UIEmbedding.OutlineNode.Mirror.Child -> RDUIEmbedding.OutlineNode.Mirror.Child(uiEmbedding.entity.toRDItem(), uiEmbedding.displayingTitle!!, uiEmbedding.parent.toRDEntity(), uiEmbedding.uiId.toRD(), uiEmbedding.order, uiEmbedding.parentNode, uiEmbedding.parentUINode?.toRD(), uiEmbedding.children?.map { it.toRDUIEmbedding() as RDUIEmbedding.OutlineNode.Mirror }, uiEmbedding.body.toRD(), uiEmbedding.comment.toRD(), uiEmbedding.kpis.map { it.toRD() }, uiEmbedding.progress?.toRD(), uiEmbedding.isCompletable, uiEmbedding.completableState.toRD(), uiEmbedding.swatch?.toRD(), uiEmbedding.archived, uiEmbedding.linkedItems.map { it.toRD() }, uiEmbedding.originalNode, uiEmbedding.mirrorPath.map { it.toRD() as RDUIOutlineNodeId.Mirror.Root })
        is UIEmbedding.SubtaskNode.Subtask.Regular -> RDUIEmbedding.SubtaskNode.Subtask.Regular(uiEmbedding.entity.toRDItem(), uiEmbedding.displayingTitle, uiEmbedding.parent.toRDEntity(), uiEmbedding.order, uiEmbedding.state.toRD(), uiEmbedding.dueDate?.toRD(), uiEmbedding.note.toRD(), uiEmbedding.comment.toRD(), uiEmbedding.repeatable, uiEmbedding.repeatingGoal, uiEmbedding.repeatingCompletionCount, uiEmbedding.archived, uiEmbedding.archivedAt?.toRD())
        is UIEmbedding.SubtaskNode.Subtask.Habit -> RDUIEmbedding.SubtaskNode.Subtask.Habit(uiEmbedding.entity.toRDItem(), uiEmbedding.displayingTitle, uiEmbedding.parent.toRDEntity(), uiEmbedding.order, uiEmbedding.state.toRD(), uiEmbedding.note.toRD(), uiEmbedding.comment.toRD(), uiEmbedding.repeatingCompletionCount, uiEmbedding.archived, uiEmbedding.archivedAt?.toRD(), uiEmbedding.subtitleContext?.toRD())
        is UIEmbedding.SubtaskNode.Section -> RDUIEmbedding.SubtaskNode.Section(uiEmbedding.entity.toRDItem(), uiEmbedding.displayingTitle, uiEmbedding.parent.toRDEntity(), uiEmbedding.order, uiEmbedding.children.map { it.toRDUIEmbedding() as RDUIEmbedding.SubtaskNode })
        is UIEmbedding.WhiteboardElement.Node -> RDUIEmbedding.WhiteboardElement.Node(
            uiEmbedding.entity.toRDItem(),
            uiEmbedding.displayingTitle ?: "",
            uiEmbedding.order,
            uiEmbedding.parent.toRDEntity(),
            uiEmbedding.x, uiEmbedding.y, uiEmbedding.width, uiEmbedding.height,
            uiEmbedding.autoHeight, uiEmbedding.rotation, uiEmbedding.zIndex,
            uiEmbedding.groupId, uiEmbedding.locked, uiEmbedding.content?.let {
                (uiEmbedding.entity as Embedding.WhiteboardElement).toWhiteboardElementData().toSerializable().stringify()
            },
            uiEmbedding.nodeBorderRadius,
        )
        is UIEmbedding.WhiteboardElement.Shape -> RDUIEmbedding.WhiteboardElement.Shape(
            uiEmbedding.entity.toRDItem(),
            uiEmbedding.displayingTitle ?: "",
            uiEmbedding.order,
            uiEmbedding.parent.toRDEntity(),
            uiEmbedding.x, uiEmbedding.y, uiEmbedding.width, uiEmbedding.height,
            uiEmbedding.rotation, uiEmbedding.zIndex,
            uiEmbedding.groupId, uiEmbedding.locked, uiEmbedding.shapeType.intValue,
            when (uiEmbedding.fill) {
                is ShapeFill.Solid -> 0
                is ShapeFill.Gradient -> 1
                is ShapeFill.Image -> 2
                // The fill kind code is 0 for Solid, 1 for Gradient, 2 for Image, and null when
                // there is no fill. The colour, end colour, gradient type, angle and mediaId
                // arguments that follow are non-null only for the matching kind. For example, a
                // Gradient sets the colour argument from startColor and fills in the end colour,
                // type and angle, but leaves mediaId null. Renumbering these codes changes what
                // readers decode.
                null -> null
            },
            when (val f = uiEmbedding.fill) {
                is ShapeFill.Solid -> f.color.toRD()
                is ShapeFill.Gradient -> f.startColor.toRD()
                else -> null
            },
            when (val f = uiEmbedding.fill) {
                is ShapeFill.Gradient -> f.endColor.toRD()
                else -> null
            },
            when (val f = uiEmbedding.fill) {
                is ShapeFill.Gradient -> f.gradientType.intValue
                else -> null
            },
            when (val f = uiEmbedding.fill) {
                is ShapeFill.Gradient -> f.angle
                else -> null
            },
            when (val f = uiEmbedding.fill) {
                is ShapeFill.Image -> f.mediaId
                else -> null
            },
            uiEmbedding.fillMediaFile?.toRDUIJIFile(),
            uiEmbedding.stroke?.toSerializable()?.stringify(),
            uiEmbedding.text,
            uiEmbedding.textFontFamily?.intValue,
            uiEmbedding.textFontSize,
            uiEmbedding.textColor?.toRD(),
            uiEmbedding.shapeBorderRadius,
        )
        is UIEmbedding.WhiteboardElement.FreeText -> RDUIEmbedding.WhiteboardElement.FreeText(
            uiEmbedding.entity.toRDItem(),
            uiEmbedding.displayingTitle ?: "",
            uiEmbedding.order,
            uiEmbedding.parent.toRDEntity(),
            uiEmbedding.x, uiEmbedding.y, uiEmbedding.width, uiEmbedding.height,
            uiEmbedding.rotation, uiEmbedding.zIndex,
            uiEmbedding.groupId, uiEmbedding.locked,
            uiEmbedding.freeTextContent?.toRD(),
            uiEmbedding.textFontFamily?.intValue,
            uiEmbedding.textFontSize,
            uiEmbedding.textColor?.toRD(),
            uiEmbedding.textAlign?.intValue,
            uiEmbedding.textBackgroundColor?.toRD(),
            uiEmbedding.textBackgroundPadding,
            uiEmbedding.textBackgroundBorderRadius,
        )
        is UIEmbedding.WhiteboardElement.StickerRef -> RDUIEmbedding.WhiteboardElement.StickerRef(
            uiEmbedding.entity.toRDItem(),
            uiEmbedding.displayingTitle ?: "",
            uiEmbedding.order,
            uiEmbedding.parent.toRDEntity(),
            uiEmbedding.x, uiEmbedding.y, uiEmbedding.width, uiEmbedding.height,
            uiEmbedding.rotation, uiEmbedding.zIndex,
            uiEmbedding.groupId, uiEmbedding.locked, uiEmbedding.stickerId,
            uiEmbedding.stickerResource?.toRD(),
        )
        is UIEmbedding.WhiteboardElement.Line -> RDUIEmbedding.WhiteboardElement.Line(
            uiEmbedding.entity.toRDItem(),
            uiEmbedding.displayingTitle ?: "",
            uiEmbedding.order,
            uiEmbedding.parent.toRDEntity(),
            uiEmbedding.x, uiEmbedding.y, uiEmbedding.width, uiEmbedding.height,
            uiEmbedding.rotation, uiEmbedding.zIndex,
            uiEmbedding.groupId, uiEmbedding.locked,
            LineSegmentSerializable.serializer().forList.stringify(uiEmbedding.segments.map { it.toSerializable() }),
            uiEmbedding.startArrow, uiEmbedding.endArrow,
            uiEmbedding.lineStroke?.toSerializable()?.stringify(),
            uiEmbedding.penConfig?.toSerializable()?.stringify(),
        )
        is UIEmbedding.WhiteboardElement.Connector -> RDUIEmbedding.WhiteboardElement.Connector(
            uiEmbedding.entity.toRDItem(),
            uiEmbedding.displayingTitle ?: "",
            uiEmbedding.order,
            uiEmbedding.parent.toRDEntity(),
            uiEmbedding.x, uiEmbedding.y, uiEmbedding.width, uiEmbedding.height,
            uiEmbedding.rotation, uiEmbedding.zIndex,
            uiEmbedding.groupId, uiEmbedding.locked,
            // Serialize sealed class endpoints as JSON strings
            when (val ep = uiEmbedding.from) {
                is ConnectorEndpoint.Point -> "{\"x\":${ep.x},\"y\":${ep.y}}"
                is ConnectorEndpoint.Element -> buildString {
                    // Endpoints are written as hand-built JSON, not through a serializer, so the
                    // key names and layout here are the format readers see. For example, elementId
                    // "a" with anchor intValue 2 and no nodeId gives {"elementId":"a","anchor":2}.
                    // The anchor is a bare number, while elementId is quoted. A Point writes its x
                    // and y as bare values in their string form.
                    append("{\"elementId\":\"${ep.elementId}\",\"anchor\":${ep.anchor.intValue}")
                    // When nodeId is null the key is left out entirely rather than written as
                    // null, so readers must treat a missing key as absent.
                    ep.nodeId?.let { append(",\"nodeId\":\"$it\"") }
                    // Closes the object only after the optional nodeId, so the brace always ends
                    // the string whether or not nodeId was appended.
                    append("}")
                }
            },
            when (val ep = uiEmbedding.to) {
                is ConnectorEndpoint.Point -> "{\"x\":${ep.x},\"y\":${ep.y}}"
                is ConnectorEndpoint.Element -> buildString {
                    // Mirrors the from endpoint above character for character, so one parser can
                    // read both ends. A change to either block must be made to both.
                    append("{\"elementId\":\"${ep.elementId}\",\"anchor\":${ep.anchor.intValue}")
                    // Same rule as the from endpoint: a null nodeId means the key is absent, not
                    // null.
                    ep.nodeId?.let { append(",\"nodeId\":\"$it\"") }
                    append("}")
                }
            },
            uiEmbedding.style.intValue,
            uiEmbedding.fromArrow, uiEmbedding.toArrow,
            uiEmbedding.label,
            uiEmbedding.connectorStroke?.toSerializable()?.stringify(),
            uiEmbedding.fromControlOffsetX, uiEmbedding.fromControlOffsetY,
            uiEmbedding.toControlOffsetX, uiEmbedding.toControlOffsetY,
        )
        is UIEmbedding.WhiteboardElement.Frame -> RDUIEmbedding.WhiteboardElement.Frame(
            uiEmbedding.entity.toRDItem(),
            uiEmbedding.displayingTitle ?: "",
            uiEmbedding.order,
            uiEmbedding.parent.toRDEntity(),
            uiEmbedding.x, uiEmbedding.y, uiEmbedding.width, uiEmbedding.height,
            uiEmbedding.rotation, uiEmbedding.zIndex,
            uiEmbedding.groupId, uiEmbedding.locked,
            uiEmbedding.frameLabel,
            uiEmbedding.frameColor?.toRD(),
            uiEmbedding.frameBorderRadius,
        )
        is UIEmbedding.WhiteboardElement.Image -> RDUIEmbedding.WhiteboardElement.Image(
            uiEmbedding.entity.toRDItem(),
            uiEmbedding.displayingTitle ?: "",
            uiEmbedding.order,
            uiEmbedding.parent.toRDEntity(),
            uiEmbedding.x, uiEmbedding.y, uiEmbedding.width, uiEmbedding.height,
            uiEmbedding.rotation, uiEmbedding.zIndex,
            uiEmbedding.groupId, uiEmbedding.locked,
            uiEmbedding.mediaId,
            uiEmbedding.aspectRatio,
            uiEmbedding.imageFit,
            uiEmbedding.svgTintColor?.toRD(),
            uiEmbedding.mediaFile?.toRDUIJIFile(),
            uiEmbedding.imageBorderRadius,
        )
        is UIEmbedding.WhiteboardElement.Group -> RDUIEmbedding.WhiteboardElement.Group(
            uiEmbedding.entity.toRDItem(),
            uiEmbedding.displayingTitle ?: "",
            uiEmbedding.order,
            uiEmbedding.parent.toRDEntity(),
            uiEmbedding.x, uiEmbedding.y, uiEmbedding.width, uiEmbedding.height,
            uiEmbedding.rotation, uiEmbedding.zIndex,
            uiEmbedding.groupId, uiEmbedding.locked,
        )
        is UIEmbedding.WhiteboardElement.Bookmark -> RDUIEmbedding.WhiteboardElement.Bookmark(
            uiEmbedding.entity.toRDItem(),
            uiEmbedding.displayingTitle ?: "",
            uiEmbedding.order,
            uiEmbedding.parent.toRDEntity(),
            uiEmbedding.x, uiEmbedding.y, uiEmbedding.width, uiEmbedding.height,
            uiEmbedding.rotation, uiEmbedding.zIndex,
            uiEmbedding.groupId, uiEmbedding.locked,
            uiEmbedding.label,
        )
        is UIEmbedding.WhiteboardElement.Link -> RDUIEmbedding.WhiteboardElement.Link(
            uiEmbedding.entity.toRDItem(),
            uiEmbedding.displayingTitle ?: "",
            uiEmbedding.order,
            uiEmbedding.parent.toRDEntity(),
            uiEmbedding.x, uiEmbedding.y, uiEmbedding.width, uiEmbedding.height,
            uiEmbedding.rotation, uiEmbedding.zIndex,
            uiEmbedding.groupId, uiEmbedding.locked,
            uiEmbedding.label,
            uiEmbedding.target.targetId,
            uiEmbedding.target.intValue,
            (uiEmbedding.target as? LinkTarget.Position)?.x,
            (uiEmbedding.target as? LinkTarget.Position)?.y,
            (uiEmbedding.target as? LinkTarget.Position)?.zoom,
            uiEmbedding.fillColor?.toRD(),
            uiEmbedding.linkSize.intValue,
        )
        is UIEmbedding.WhiteboardElement.Mindmap -> RDUIEmbedding.WhiteboardElement.Mindmap(
            uiEmbedding.entity.toRDItem(),
            uiEmbedding.displayingTitle ?: "",
            uiEmbedding.order,
            uiEmbedding.parent.toRDEntity(),
            uiEmbedding.x, uiEmbedding.y, uiEmbedding.width, uiEmbedding.height,
            uiEmbedding.rotation, uiEmbedding.zIndex,
            uiEmbedding.groupId, uiEmbedding.locked,
            uiEmbedding.swatch?.toRD(),
            uiEmbedding.layoutMode.intValue,
        )
        is UIEmbedding.MindmapNode -> RDUIEmbedding.MindmapNode(
            uiEmbedding.entity.toRDItem(),
            uiEmbedding.displayingTitle ?: "Untitled",
            uiEmbedding.order,
            uiEmbedding.parent.toRDEntity(),
            uiEmbedding.swatch?.toRD(),
            uiEmbedding.parentNode,
            uiEmbedding.body.toRD(),
            uiEmbedding.children?.mapNotNull { it.toRDUIEmbedding() as? RDUIEmbedding.MindmapNode },
        )
        is UIEmbedding.TimerSession -> RDUIEmbedding.TimerSession(
            uiEmbedding.entity.toRDItem(),
            uiEmbedding.displayingTitle ?: "",
            uiEmbedding.order,
            uiEmbedding.parent.toRDEntity(),
            uiEmbedding.startedTime.toRD(),
            uiEmbedding.totalTime.toRD(),
            uiEmbedding.deviceId,
        )
    }
}
