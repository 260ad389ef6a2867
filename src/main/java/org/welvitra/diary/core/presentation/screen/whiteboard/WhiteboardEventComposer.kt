package org.welvitra.diary.core.presentation.screen.whiteboard

import business.useCase.WhiteboardUseCase
import entity.support.RichContent
import entity.support.StatisticsRange
import entity.support.embedding.EmbeddingType
import entity.support.whiteboard.PenConfig
import entity.support.whiteboard.PenType
import entity.support.whiteboard.WhiteboardColor
import entity.support.whiteboard.WhiteboardElementData
import entity.support.whiteboard.copyShapeProperties
import org.kodein.di.DirectDI
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.parse
import serializable.BacklogGroupTypeSerializable
import serializable.CanvasPointSerializable
import serializable.FileManagerViewSerializable
import serializable.GoalStateFilterOptionSerializable
import serializable.OrganizerFilterSerializable
import serializable.RichContentSerializable
import serializable.StatisticsRangeSerializable
import utils.repositories

/**
 * Maps whiteboard events to the whiteboard use cases: loading, moves, frame reorder, type
 * conversion, mindmap node moves, strokes appended to a line, and the property edits of one element
 * (through UpdateElement, whose result carries the before/after data for undo). The other events
 * (adding, deleting, duplicating, grouping, locking, resizing, z-order, undo/redo, merging and
 * erasing strokes, mindmap node edits, templates, background, canvas, view settings) map to
 * nothing: WhiteboardUseCase has no runnable use case for them.
 */
class WhiteboardEventComposer(
    val viewState: WhiteboardViewState,
    val commandStack: WhiteboardCommandStack,
    val injector: DirectDI
) : EventComposer<WhiteboardEvent> {

    override fun toUseCase(event: WhiteboardEvent): List<UseCase> {
        val repositories = injector.repositories
        fun update(elementId: String, edit: (WhiteboardElementData) -> WhiteboardElementData): List<UseCase> =
            listOf(WhiteboardUseCase.UpdateElement(elementId, edit, repositories))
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
                it.copy(frameBorderRadius = if (event.clearFrameBorderRadius) null else event.borderRadius ?: it.frameBorderRadius)
            }
            is UpdateImageBorderRadiusEvent -> update(event.elementId) {
                it.copy(imageBorderRadius = if (event.clearImageBorderRadius) null else event.borderRadius ?: it.imageBorderRadius)
            }
            is UpdateNodeBorderRadiusEvent -> update(event.elementId) {
                it.copy(nodeBorderRadius = if (event.clearNodeBorderRadius) null else event.borderRadius ?: it.nodeBorderRadius)
            }
            is UpdateShapeBorderRadiusEvent -> update(event.elementId) {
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
                it.copy(targetId = event.targetId, targetType = event.targetType, targetX = event.targetX, targetY = event.targetY, targetZoom = event.targetZoom)
            }
            is UpdateMindmapLayoutModeEvent -> update(event.elementId) { it.copy(mindmapLayoutMode = event.layoutMode) }
            is UpdateNodeMapPlaceEvent -> update(event.elementId) { it.copy(mapPlaceId = event.placeId) }
            is UpdateShapeFillColorEvent -> update(event.elementId) { it.copy(fillColor = event.colorHex?.let { hex -> Color.parse(hex) }) }
            is UpdateShapePropertiesEvent -> update(event.elementId) {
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
                it.copy(freeTextContent = event.contentJson?.let { json -> RichContentSerializable.serializer().parse(json).toRichContent() })
            }
            is UpdateCardEvent -> update(event.elementId) {
                it.copy(cardTitle = event.title, cardContent = event.contentJson?.let { json -> RichContentSerializable.serializer().parse(json).toRichContent() })
            }
            is UpdateStatisticsRangeEvent -> update(event.elementId) {
                it.copy(range = event.rangeJson?.let { json -> StatisticsRangeSerializable.serializer().parse(json).toStatisticsRange() as? StatisticsRange.Bounded })
            }
            is UpdateNodeFilterEvent -> update(event.elementId) {
                it.copy(filter = event.filterJson?.let { json -> OrganizerFilterSerializable.serializer().parse(json).toOrganizerFilter() })
            }
            is UpdateGoalStateFilterEvent -> update(event.elementId) {
                it.copy(goalStateFilter = event.stateFilterJson?.let { json -> GoalStateFilterOptionSerializable.serializer().parse(json).toGoalStateFilterOption() })
            }
            is UpdateFileManagerViewEvent -> update(event.elementId) {
                it.copy(fileManagerView = event.viewJson?.let { json -> FileManagerViewSerializable.serializer().parse(json).toFileManagerView() })
            }
            is UpdateBacklogGroupTypeEvent -> update(event.elementId) {
                it.copy(backlogGroupType = event.groupTypeJson?.let { json -> BacklogGroupTypeSerializable.serializer().parse(json).toBacklogGroupType() })
            }
            else -> emptyList()
        }
    }

    /**
     * A color the screen sends as hex with an optional mode; without a mode the color is fixed.
     */
    private fun whiteboardColor(hex: String, mode: Int?): WhiteboardColor =
        WhiteboardColor.ofModeAndColor(mode ?: WhiteboardColor.MODE_FIXED, Color.parse(hex))
}
