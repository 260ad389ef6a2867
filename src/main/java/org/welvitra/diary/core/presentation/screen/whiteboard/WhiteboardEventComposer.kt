/*
 * Turns each WhiteboardEvent into the list of use cases to run, reading the note's id and item and
 * the locked state of elements from viewState, and the next undo or redo command from
 * commandStack. Most element edits go through the local update helper, which wraps a copy lambda
 * in UpdateElement. New single elements go through add, and edits of the note itself go through
 * editNote. Colors sent as hex with a mode go through whiteboardColor, and JSON strings carried by
 * events are parsed here into entity types before they are handed on. The only state this class
 * writes is commandStack.operationInFlight, for undo and redo.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import business.useCase.AidingUseCase
import business.useCase.WhiteboardUseCase
import entity.entityData.NoteData
import entity.entityData.updateBackground
import entity.entityData.updateCanvasSize
import entity.support.RichContent
import entity.support.StatisticsRange
import entity.support.embedding.ChartConfigs
import entity.support.embedding.EmbeddingType
import entity.support.whiteboard.LineSegment
import entity.support.whiteboard.PenConfig
import entity.support.whiteboard.PenType
import entity.support.whiteboard.WhiteboardColor
import entity.support.whiteboard.WhiteboardElementData
import entity.support.whiteboard.copyShapeProperties
import org.kodein.di.DirectDI
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.repository.IdGenerator
import serializable.BacklogGroupTypeSerializable
import serializable.CanvasPointSerializable
import serializable.ChartConfigsSerializable
import serializable.EmbeddingParentSerializable
import serializable.FileManagerViewSerializable
import serializable.GoalStateFilterOptionSerializable
import serializable.OrganizerFilterSerializable
import serializable.PanelConfigsSerializable
import serializable.RichContentSerializable
import serializable.StatisticsRangeSerializable
import serializable.intValue
import utils.repositories

/**
 * Maps whiteboard events to the whiteboard use cases: loading, adding, deleting, duplicating,
 * grouping, locking, moves, resizing, z-order, frame reorder, type conversion, mindmap nodes,
 * strokes (appended, erased, merged), the property edits of one element (through UpdateElement,
 * whose result carries the before/after data for undo), undo and redo of the command stack's next
 * command, templates, and the note's background, canvas size and view settings.
 */
class WhiteboardEventComposer(
    val viewState: WhiteboardViewState,
    val commandStack: WhiteboardCommandStack,
    val injector: DirectDI
) : EventComposer<WhiteboardEvent> {

    /**
     * Returns the use cases for one event in the order listed. An empty list means nothing runs,
     * which happens in several cases: a move, rotate or resize of a locked element; a convert to a
     * type that is not a WhiteboardElement; an undo or redo with no command or with one already in
     * flight; and any event the when does not name.
     */
    override fun toUseCase(event: WhiteboardEvent): List<UseCase> {
        // Read once per call and handed to every use case built in the when; add and editNote read
        // injector.repositories on their own.
        val repositories = injector.repositories
        // Nothing is edited here. The lambda goes unrun into UpdateElement, so each branch below
        // only says which fields of the element's data change, given the current data as it.
        fun update(elementId: String, edit: (WhiteboardElementData) -> WhiteboardElementData): List<UseCase> =
            listOf(WhiteboardUseCase.UpdateElement(elementId, edit, repositories))
        // Only MoveElementEvent, RotateElementEvent and ResizeElementEvent check
        // viewState.isLocked here; MoveElementsEvent and the property edits are passed on without
        // that check.
        return when (event) {
            is RefreshElementsEvent -> listOf(WhiteboardUseCase.LoadElements(viewState.noteId, repositories))
            is LoadWhiteboardTemplatesEvent -> listOf(WhiteboardUseCase.LoadWhiteboardTemplates(repositories))
            is DeleteWhiteboardNoteEvent -> listOf(EntityUseCase.Delete(item = viewState.noteItem, repositories = repositories))
            // A locked element keeps its place.
            is MoveElementEvent ->
                if (viewState.isLocked(event.elementId)) emptyList()
                else listOf(WhiteboardUseCase.MoveElement(event.elementId, event.x, event.y, repositories))
            is MoveElementsEvent -> listOf(WhiteboardUseCase.MoveElements(
                event.moves.map { it.toElementMoveData() },
                event.connectorEndpointMoves.map { it.toConnectorEndpointMoveData() },
                event.suppressUndoCommand,
                repositories
            ))
            is AppendStrokeEvent -> listOf(WhiteboardUseCase.AppendStroke(
                viewState.noteId,
                event.targetLineId,
                CanvasPointSerializable.serializer().forList.parse(event.points).map { it.toCanvasPoint() },
                PenConfig(
                    PenType.fromIntValue(event.penType),
                    whiteboardColor(event.penColorHex, event.penColorMode),
                    event.penSize,
                    event.penOpacity
                ),
                repositories
            ))
            is ReorderFrameEvent -> listOf(WhiteboardUseCase.UpdateEmbeddingOrder(event.frameId, event.newOrder, repositories))
            is ConvertElementTypeEvent -> (EmbeddingType.fromIntValue(event.targetElementType) as? EmbeddingType.WhiteboardElement)
                ?.let { listOf(WhiteboardUseCase.ConvertElementType(event.elementId, it, repositories)) } ?: emptyList()
            is MoveMindmapNodeEvent -> listOf(WhiteboardUseCase.MoveMindmapNode(
                viewState.noteId,
                event.nodeId,
                event.newParentNodeId,
                event.sourceMindmapElementId,
                event.destinationMindmapElementId,
                repositories
            ))
            is RotateElementEvent -> if (viewState.isLocked(event.elementId)) emptyList() else update(event.elementId) { it.copy(rotation = event.rotation) }
            is UpdateAutoHeightEvent -> update(event.elementId) { it.copy(autoHeight = event.autoHeight, height = event.height ?: it.height) }
            is UpdateBookmarkLabelEvent -> update(event.elementId) { it.copy(label = event.label) }
            is UpdateConnectorArrowsEvent -> update(event.elementId) { it.copy(fromArrow = event.fromArrow, toArrow = event.toArrow) }
            is UpdateConnectorControlPointsEvent -> update(event.elementId) {
                // Each of the four offsets is taken from the event as it stands; unlike the text
                // style edit, none falls back to the element's current value.
                it.copy(
                    fromControlOffsetX = event.fromControlOffsetX,
                    fromControlOffsetY = event.fromControlOffsetY,
                    toControlOffsetX = event.toControlOffsetX,
                    toControlOffsetY = event.toControlOffsetY
                )
            }
            is UpdateConnectorLabelEvent -> update(event.elementId) { it.copy(label = event.label) }
            is UpdateConnectorStyleEvent -> update(event.elementId) { it.copy(style = event.style) }
            is UpdateConnectorStrokeWidthEvent -> update(event.elementId) { it.copy(connectorStroke = it.connectorStroke?.copy(width = event.width)) }
            is UpdateConnectorStrokeColorEvent -> update(event.elementId) { it.copy(connectorStroke = it.connectorStroke?.copy(color = whiteboardColor(event.colorHex, event.colorMode))) }
            is UpdateShapeStrokeWidthEvent -> update(event.elementId) { it.copy(stroke = it.stroke?.copy(width = event.width)) }
            is UpdateShapeStrokeColorEvent -> update(event.elementId) { data ->
                data.copy(stroke = event.colorHex?.let { data.stroke?.copy(color = whiteboardColor(it, event.colorMode)) })
            }
            is UpdateFrameBorderRadiusEvent -> update(event.elementId) {
                // The clear flag wins, then a given radius, then the current one. Example: with a
                // current radius of 8.0, a null event radius and no clear flag give 8.0. A radius
                // of 12.0 gives 12.0, and a set clear flag gives null whatever the radius.
                it.copy(frameBorderRadius = if (event.clearFrameBorderRadius) null else event.borderRadius ?: it.frameBorderRadius)
            }
            is UpdateImageBorderRadiusEvent -> update(event.elementId) {
                // Same clear, then value, then current rule as the frame radius, applied to an
                // image's border radius.
                it.copy(imageBorderRadius = if (event.clearImageBorderRadius) null else event.borderRadius ?: it.imageBorderRadius)
            }
            is UpdateNodeBorderRadiusEvent -> update(event.elementId) {
                // Same clear, then value, then current rule, applied to a node's border radius.
                it.copy(nodeBorderRadius = if (event.clearNodeBorderRadius) null else event.borderRadius ?: it.nodeBorderRadius)
            }
            is UpdateShapeBorderRadiusEvent -> update(event.elementId) {
                // Same clear, then value, then current rule, applied to a shape's border radius.
                it.copy(shapeBorderRadius = if (event.clearShapeBorderRadius) null else event.borderRadius ?: it.shapeBorderRadius)
            }
            is UpdateFrameColorEvent -> update(event.elementId) { it.copy(frameColor = event.colorHex?.let { hex -> Color.parse(hex) }) }
            is UpdateFrameLabelEvent -> update(event.elementId) { it.copy(frameLabel = event.label) }
            is UpdateNodeColorEvent -> update(event.elementId) { it.copy(nodeColor = event.colorHex?.let { hex -> Color.parse(hex) }) }
            is UpdateLinkFillColorEvent -> update(event.elementId) { it.copy(linkFillColor = event.colorHex?.let { hex -> Color.parse(hex) }) }
            is UpdateImageSvgTintColorEvent -> update(event.elementId) { it.copy(svgTintColor = event.colorHex?.let { hex -> whiteboardColor(hex, event.colorMode) }) }
            is UpdateLinePenColorEvent -> update(event.elementId) { it.copy(penColor = whiteboardColor(event.colorHex, event.colorMode)) }
            is UpdateLinePenOpacityEvent -> update(event.elementId) { it.copy(penOpacity = event.opacity) }
            is UpdateLinePenSizeEvent -> update(event.elementId) { it.copy(penSize = event.size) }
            is UpdateImageFitEvent -> update(event.elementId) { it.copy(imageFit = event.imageFit) }
            is UpdateLinkLabelEvent -> update(event.elementId) { it.copy(label = event.label, width = event.width, height = event.height) }
            is UpdateLinkSizeEvent -> update(event.elementId) { it.copy(linkSize = event.linkSize, width = event.width, height = event.height) }
            is UpdateLinkTargetEvent -> update(event.elementId) {
                // All five target fields are replaced together, so a target field left null in the
                // event is cleared rather than kept.
                it.copy(targetId = event.targetId, targetType = event.targetType, targetX = event.targetX, targetY = event.targetY, targetZoom = event.targetZoom)
            }
            is UpdateMindmapLayoutModeEvent -> update(event.elementId) { it.copy(mindmapLayoutMode = event.layoutMode) }
            is UpdateNodeMapPlaceEvent -> update(event.elementId) { it.copy(mapPlaceId = event.placeId) }
            is UpdateShapeFillColorEvent -> update(event.elementId) { it.copy(fillColor = event.colorHex?.let { hex -> Color.parse(hex) }) }
            is UpdateShapePropertiesEvent -> update(event.elementId) {
                // Fill colors arrive as hex and are parsed into Color only when present. A null is
                // passed to copyShapeProperties as null, and that function decides what a null
                // means.
                it.copyShapeProperties(
                    shapeType = event.shapeType,
                    fillType = event.fillType,
                    fillColor = event.fillColor?.let { hex -> Color.parse(hex) },
                    fillEndColor = event.fillEndColor?.let { hex -> Color.parse(hex) },
                    fillGradientType = event.fillGradientType,
                    fillAngle = event.fillAngle,
                    fillMediaId = event.fillMediaId
                )
            }
            is UpdateTextStyleEvent -> update(event.elementId) {
                // Null values keep the current style; the clear flags remove it.
                it.copy(
                    textFontFamily = event.textFontFamily ?: it.textFontFamily,
                    textFontSize = event.textFontSize ?: it.textFontSize,
                    textColor = if (event.clearTextColor) null else event.textColorHex?.let { hex -> whiteboardColor(hex, event.textColorMode) } ?: it.textColor,
                    textAlign = event.textAlign ?: it.textAlign,
                    textBackgroundColor = if (event.clearTextBackgroundColor) null
                        else event.textBackgroundColorHex?.let { hex -> whiteboardColor(hex, event.textBackgroundColorMode) } ?: it.textBackgroundColor,
                    textBackgroundPadding = if (event.clearTextBackgroundPadding) null else event.textBackgroundPadding ?: it.textBackgroundPadding,
                    textBackgroundBorderRadius = if (event.clearTextBackgroundBorderRadius) null else event.textBackgroundBorderRadius ?: it.textBackgroundBorderRadius
                )
            }
            is UpdateShapeTextEvent -> update(event.elementId) { it.copy(text = event.text) }
            is UpdateFreeTextEvent -> update(event.elementId) { it.copy(freeTextContent = RichContent.fromPlainText(event.text)) }
            is UpdateWebContentTitleEvent -> update(event.elementId) { it.copy(webPageTitle = event.title) }
            is UpdateFreeTextContentEvent -> update(event.elementId) {
                // A null contentJson clears the free text. Otherwise the JSON is read as
                // RichContentSerializable and converted, unlike UpdateFreeTextEvent, which wraps
                // plain text.
                it.copy(freeTextContent = event.contentJson?.let { json -> RichContentSerializable.serializer().parse(json).toRichContent() })
            }
            is UpdateCardEvent -> update(event.elementId) {
                // The card title is always replaced, while the content follows the same rule as
                // free text content: a null JSON clears it.
                it.copy(cardTitle = event.title, cardContent = event.contentJson?.let { json -> RichContentSerializable.serializer().parse(json).toRichContent() })
            }
            is UpdateStatisticsRangeEvent -> update(event.elementId) {
                // A parsed range that is not StatisticsRange.Bounded becomes null through the as?
                // cast, just as a missing rangeJson does, so either one clears the element's
                // range.
                it.copy(range = event.rangeJson?.let { json -> StatisticsRangeSerializable.serializer().parse(json).toStatisticsRange() as? StatisticsRange.Bounded })
            }
            is UpdateNodeFilterEvent -> update(event.elementId) {
                // A null filterJson clears the filter; a given one is parsed and converted into an
                // organizer filter.
                it.copy(filter = event.filterJson?.let { json -> OrganizerFilterSerializable.serializer().parse(json).toOrganizerFilter() })
            }
            is UpdateGoalStateFilterEvent -> update(event.elementId) {
                // Same rule for the goal state filter: null JSON clears it, otherwise it is parsed
                // and converted.
                it.copy(goalStateFilter = event.stateFilterJson?.let { json -> GoalStateFilterOptionSerializable.serializer().parse(json).toGoalStateFilterOption() })
            }
            is UpdateFileManagerViewEvent -> update(event.elementId) {
                // Same rule for the file manager view: null JSON clears it, otherwise it is parsed
                // and converted.
                it.copy(fileManagerView = event.viewJson?.let { json -> FileManagerViewSerializable.serializer().parse(json).toFileManagerView() })
            }
            is UpdateBacklogGroupTypeEvent -> update(event.elementId) {
                // Same rule for the backlog group type: null JSON clears it, otherwise it is
                // parsed and converted.
                it.copy(backlogGroupType = event.groupTypeJson?.let { json -> BacklogGroupTypeSerializable.serializer().parse(json).toBacklogGroupType() })
            }
            is AddShapeEvent -> add(EmbeddingType.WhiteboardElement.Shape, event.x, event.y, event.width, event.height) {
                // Same shape property mapping as UpdateShapePropertiesEvent, but applied to the
                // new element data that add builds from the event's place and size.
                it.copyShapeProperties(
                    shapeType = event.shapeType,
                    fillType = event.fillType,
                    fillColor = event.fillColor?.let { hex -> Color.parse(hex) },
                    fillEndColor = event.fillEndColor?.let { hex -> Color.parse(hex) },
                    fillGradientType = event.fillGradientType,
                    fillAngle = event.fillAngle,
                    fillMediaId = event.fillMediaId
                )
            }
            is AddFreeTextEvent -> add(EmbeddingType.WhiteboardElement.FreeText, event.x, event.y, event.width, event.height)
            is AddLineEvent -> add(EmbeddingType.WhiteboardElement.Line, event.x, event.y, event.width, event.height) {
                // The event's points become a single LineSegment with a fresh id from IdGenerator.
                // The pen fields are set on the element, with the color built by whiteboardColor
                // from the hex and its optional mode.
                it.copy(
                    segments = listOf(LineSegment(IdGenerator.newId(), CanvasPointSerializable.serializer().forList.parse(event.points).map { point -> point.toCanvasPoint() })),
                    penType = event.penType,
                    penColor = whiteboardColor(event.penColorHex, event.penColorMode),
                    penSize = event.penSize,
                    penOpacity = event.penOpacity
                )
            }
            is AddImageEvent -> add(EmbeddingType.WhiteboardElement.Image, event.x, event.y, event.width, event.height) {
                // An image gets its media id and aspect ratio on top of the place and size that
                // add sets.
                it.copy(mediaId = event.mediaId, aspectRatio = event.aspectRatio)
            }
            is AddImagesEvent -> listOf(WhiteboardUseCase.AddElements(viewState.noteId, event.images.map { it.toWhiteboardImageSpec() }.map {
                // All images go into one AddElements use case instead of one AddElement each. Each
                // spec becomes Image element data with its place, size, media id and aspect ratio,
                // and no title is passed, unlike add.
                WhiteboardElementData(EmbeddingType.WhiteboardElement.Image.intValue, x = it.x, y = it.y, width = it.width, height = it.height, mediaId = it.mediaId, aspectRatio = it.aspectRatio)
            }, repositories))
            is AddConnectorEvent -> listOf(WhiteboardUseCase.AddConnector(viewState.noteId, WhiteboardElementData(
                EmbeddingType.WhiteboardElement.Connector.intValue,
                fromId = event.fromElementId,
                fromAnchor = event.fromAnchor,
                fromNodeId = event.fromNodeId,
                // Without an element at its end the connector ends at a point.
                toId = event.toElementId,
                toAnchor = event.toElementId?.let { event.toAnchor },
                toNodeId = event.toNodeId,
                toX = event.toX,
                toY = event.toY,
                style = event.style
            ), repositories))
            is AddFrameEvent -> add(EmbeddingType.WhiteboardElement.Frame, event.x, event.y, event.width, event.height) { it.copy(frameLabel = event.label) }
            is AddLinkEvent -> add(EmbeddingType.WhiteboardElement.Link, event.x, event.y, event.width, event.height) {
                // A link element takes its label, its target fields and its link size from the
                // event, on top of the place and size that add sets.
                it.copy(
                    label = event.label,
                    targetId = event.targetId,
                    targetType = event.targetType,
                    targetX = event.targetX,
                    targetY = event.targetY,
                    targetZoom = event.targetZoom,
                    linkSize = event.linkSize
                )
            }
            is AddBookmarkEvent -> add(EmbeddingType.WhiteboardElement.Bookmark, event.x, event.y, event.width, event.height) { it.copy(label = event.label) }
            is AddNodeEvent -> add(EmbeddingType.WhiteboardElement.Node, event.x, event.y, event.width, event.height) {
                // The chart configs are parsed once and then read through casts. A Tracker
                // supplies trackerId and chartId, and a MoodLevel or MoodDistribution supplies
                // range and filter. Any other kind, or a missing JSON, leaves all four null.
                // Example: a MoodDistribution config gives a null trackerId and chartId, with its
                // own range and filter.
                val chartConfigs = event.chartConfigsJson?.let { json -> ChartConfigsSerializable.serializer().parse(json).toChartConfigs() }
                // autoHeight falls back to false when the event leaves it null. The embedding
                // parent and panel configs JSON strings are parsed only when present; otherwise
                // those fields stay null.
                it.copy(
                    autoHeight = event.autoHeight ?: false,
                    contentType = event.contentType,
                    entityId = event.entityId,
                    entityModelType = event.entityModelType,
                    url = event.url,
                    videoId = event.videoId,
                    youtubeTitle = event.youtubeTitle,
                    thumbnailUrl = event.thumbnailUrl,
                    webPageTitle = event.webPageTitle,
                    embeddingParent = event.embeddingParentJson?.let { json -> EmbeddingParentSerializable.serializer().parse(json).toEmbeddingParent() },
                    panelId = event.panelId,
                    panelConfigs = event.panelConfigsJson?.let { json -> PanelConfigsSerializable.serializer().parse(json).toPanelConfigs() },
                    trackerId = (chartConfigs as? ChartConfigs.Tracker)?.trackerId,
                    chartId = (chartConfigs as? ChartConfigs.Tracker)?.chartId,
                    range = (chartConfigs as? ChartConfigs.MoodLevel)?.range ?: (chartConfigs as? ChartConfigs.MoodDistribution)?.range,
                    filter = (chartConfigs as? ChartConfigs.MoodLevel)?.filter ?: (chartConfigs as? ChartConfigs.MoodDistribution)?.filter
                )
            }
            is AddMindmapEvent -> add(EmbeddingType.WhiteboardElement.Mindmap, event.x, event.y, event.width, event.height, event.title)
            is AddMindmapNodeEvent -> listOf(WhiteboardUseCase.AddMindmapNode(viewState.noteId, event.mindmapElementId, event.parentNode, event.title, event.order, repositories))
            is AddStickerRefEvent -> add(EmbeddingType.WhiteboardElement.StickerRef, event.x, event.y, event.width, event.height) { it.copy(stickerId = event.stickerId) }
            is AddSvgFromCodeEvent -> listOf(WhiteboardUseCase.AddSvgFromCode(viewState.noteId, event, repositories))
            is PickSvgFileEvent -> listOf(WhiteboardUseCase.PickAndAddSvgFile(viewState.noteId, event, repositories))
            is DeleteElementEvent -> listOf(WhiteboardUseCase.DeleteElement(viewState.noteId, event.elementId, repositories))
            is DeleteElementsEvent -> listOf(WhiteboardUseCase.DeleteElements(viewState.noteId, event.elementIds, repositories))
            is DeleteMindmapNodeEvent -> listOf(WhiteboardUseCase.DeleteMindmapNode(viewState.noteId, event.mindmapElementId, event.nodeId, repositories))
            is DuplicateElementsEvent -> listOf(WhiteboardUseCase.DuplicateElements(viewState.noteId, event.elementIds, event.preassignedIds, repositories))
            is GroupElementsEvent -> listOf(WhiteboardUseCase.GroupElements(viewState.noteId, event.elementIds, repositories))
            is UngroupElementsEvent -> listOf(WhiteboardUseCase.UngroupElements(viewState.noteId, event.groupId, repositories))
            is SetElementsLockedEvent -> listOf(WhiteboardUseCase.SetElementsLocked(event.elementIds, event.locked, repositories))
            is ReorderZEvent -> listOf(WhiteboardUseCase.ReorderZ(viewState.noteId, event.elementId, event.toFront, repositories))
            is ReorderMindmapNodeEvent -> listOf(WhiteboardUseCase.UpdateMindmapNode(viewState.noteId, event.nodeId, { order = event.newOrder }, repositories))
            is ResizeElementEvent ->
                if (viewState.isLocked(event.elementId)) emptyList()
                else listOf(WhiteboardUseCase.ResizeElement(event.elementId, event.x, event.y, event.width, event.height, repositories))
            is ResizeCanvasEvent -> editNote { it.updateCanvasSize(event.width, event.height) }
            is EraseStrokesEvent -> listOf(WhiteboardUseCase.EraseStrokes(
                viewState.noteId,
                CanvasPointSerializable.serializer().forList.parse(event.pathPoints).map { it.toCanvasPoint() },
                event.eraserSize,
                event.minX,
                event.minY,
                event.maxX,
                event.maxY,
                repositories
            ))
            is MergeStrokesEvent -> listOf(WhiteboardUseCase.MergeStrokes(viewState.noteId, repositories))
            // One undo or redo at a time: the stack's cursor moves when its result comes back.
            is UndoEvent -> commandStack.peekUndo()?.takeIf { !commandStack.operationInFlight }?.let {
                // The flag is set before the use case is returned, so a second UndoEvent arriving
                // before this one finishes finds the flag set and gets an empty list. Nothing in
                // this class clears the flag. When there is no command to undo, peekUndo gives
                // null and the flag is left as it was.
                commandStack.operationInFlight = true
                // The peeked command is handed, with the note id, to the Undo use case.
                listOf(WhiteboardUseCase.Undo(viewState.noteId, it, repositories))
            } ?: emptyList()
            is RedoEvent -> commandStack.peekRedo()?.takeIf { !commandStack.operationInFlight }?.let {
                // Uses the same guard as undo and shares the single operationInFlight flag, so
                // this class never starts a redo while an undo it started is still in flight, or
                // the other way round.
                commandStack.operationInFlight = true
                // The peeked command is handed, with the note id, to the Redo use case.
                listOf(WhiteboardUseCase.Redo(viewState.noteId, it, repositories))
            } ?: emptyList()
            is UpdateBackgroundEvent -> editNote {
                // The background is an edit of the note itself, saved through editNote. A null
                // colorHex passes a null color to updateBackground.
                it.updateBackground(event.backgroundType, event.gridSize, event.dotSpacing, event.colorHex?.let { hex -> Color.parse(hex) })
            }
            is UpdateChartRangeEvent -> update(event.elementId) {
                // Parses the range the same way as UpdateStatisticsRangeEvent: a missing JSON, or
                // a range that is not Bounded, leaves the element with a null range.
                it.copy(range = event.rangeJson?.let { json -> StatisticsRangeSerializable.serializer().parse(json).toStatisticsRange() as? StatisticsRange.Bounded })
            }
            is UpdateConnectorEndpointsEvent -> update(event.elementId) {
                // An anchor is kept only when its end has an element id. Example: a null
                // fromElementId with fromAnchor set gives a null fromAnchor, and that end is then
                // placed by fromX and fromY as sent.
                it.copy(
                    fromId = event.fromElementId,
                    fromAnchor = event.fromElementId?.let { event.fromAnchor },
                    fromX = event.fromX,
                    fromY = event.fromY,
                    fromNodeId = event.fromNodeId,
                    toId = event.toElementId,
                    toAnchor = event.toElementId?.let { event.toAnchor },
                    toX = event.toX,
                    toY = event.toY,
                    toNodeId = event.toNodeId
                )
            }
            // A value left out keeps the node's own.
            is UpdateMindmapNodeEvent -> listOf(WhiteboardUseCase.UpdateMindmapNode(viewState.noteId, event.nodeId, {
                // The lambda runs with the node as its receiver, and each field is assigned only
                // when the event's value is non-null. Example: an event with a title and a null
                // body and swatch changes only the title.
                event.title?.let { title = it }
                // The body arrives as plain text; it is wrapped into RichContent and replaces the
                // node's rich content as a whole.
                event.body?.let { richContent = RichContent.fromPlainText(it) }
                // The swatch hex is parsed into a Color and turned into swatches.
                event.swatchHex?.let { swatches = Color.parse(it).toSwatch() }
            }, repositories))
            is UpdateMindmapSwatchEvent -> listOf(WhiteboardUseCase.UpdateMindmapNode(viewState.noteId, event.elementId, {
                // Unlike UpdateMindmapNodeEvent, the swatches are always assigned here, so a null
                // swatchHex clears them.
                swatches = event.swatchHex?.let { Color.parse(it).toSwatch() }
            }, repositories))
            is SaveViewSettingsEvent -> {
                // The presets are converted once and shared by the cached result and the save, so
                // both carry the same list.
                val penPresets = event.penPresets.map { it.toPenPreset() }
                // ViewSettingsCached is returned directly through JustResult. It is listed before
                // the use case that stores the same zoom, focus and presets for
                // viewState.noteItem.
                listOf(
                    JustResult(ViewSettingsCached(event.zoom, event.focusX, event.focusY, penPresets)),
                    AidingUseCase.SaveWhiteboardViewSettings(viewState.noteItem, event.zoom, event.focusX, event.focusY, penPresets, repositories)
                )
            }
            is SaveWhiteboardTemplateEvent -> listOf(WhiteboardUseCase.SaveAsTemplate(viewState.noteId, event.title, event.selectedElementIds, repositories))
            is ApplyWhiteboardTemplateEvent -> listOf(WhiteboardUseCase.ApplyTemplate(viewState.noteId, event.templateId, event.canvasX, event.canvasY, repositories))
            else -> emptyList()
        }
    }

    /**
     * A new element of [type] at the given place and size, with its own fields from [fill];
     * [title] is a mindmap's title.
     */
    private fun add(
        type: EmbeddingType.WhiteboardElement,
        x: Double,
        y: Double,
        width: Double,
        height: Double,
        title: String = "",
        fill: (WhiteboardElementData) -> WhiteboardElementData = { it }
    ): List<UseCase> = listOf(WhiteboardUseCase.AddElement(
        viewState.noteId,
        fill(WhiteboardElementData(type.intValue, x = x, y = y, width = width, height = height)),
        title,
        injector.repositories
    ))

    /**
     * Saves an edit of the whiteboard note itself; the note reloads when it is saved.
     */
    private fun editNote(edit: (NoteData) -> NoteData): List<UseCase> =
        listOf(EntityUseCase.EditUsingEntityData(viewState.noteItem, injector.repositories) { edit(it as NoteData) })

    /**
     * A color the screen sends as hex with an optional mode; without a mode the color is fixed.
     */
    private fun whiteboardColor(hex: String, mode: Int?): WhiteboardColor =
        WhiteboardColor.ofModeAndColor(mode ?: WhiteboardColor.MODE_FIXED, Color.parse(hex))
}
