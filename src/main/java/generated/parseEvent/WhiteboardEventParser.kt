/*
 * Turns whiteboard events into text and back, using a single JSON helper for both directions.
 * toEvent takes a UIEvent, chooses a concrete event type by matching its name string, and decodes
 * the string stored under the params key "jsonString" with that type's serializer. stringify goes
 * the other way: it picks the serializer from the runtime type and encodes the event. getName
 * gives the string that toEvent matches on. An event round-trips only when its class appears in
 * all three places and the name getName returns is spelled exactly as the branch label in toEvent.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.whiteboard.AddBookmarkEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.AddConnectorEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.AddFrameEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.AddFreeTextEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.AddImageEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.AddImagesEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.AddLineEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.AddLinkEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.AddMindmapEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.AddMindmapNodeEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.AddNodeEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.AddShapeEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.AddStickerRefEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.AddSvgFromCodeEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.AppendStrokeEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.ApplyWhiteboardTemplateEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.ConvertElementTypeEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.DeleteElementEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.DeleteElementsEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.DeleteMindmapNodeEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.DeleteWhiteboardNoteEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.DuplicateElementsEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.EraseStrokesEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.GroupElementsEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.MergeStrokesEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.MoveElementEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.MoveElementsEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.MoveMindmapNodeEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.PickSvgFileEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.RedoEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.ReorderFrameEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.ReorderMindmapNodeEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.ReorderZEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.ResizeCanvasEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.ResizeElementEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.RotateElementEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.SaveViewSettingsEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.SaveWhiteboardTemplateEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.SetElementsLockedEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UndoEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UngroupElementsEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateAutoHeightEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateBackgroundEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateBacklogGroupTypeEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateBookmarkLabelEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateCardEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateChartRangeEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateConnectorArrowsEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateConnectorControlPointsEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateConnectorEndpointsEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateConnectorLabelEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateConnectorStrokeColorEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateConnectorStrokeWidthEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateConnectorStyleEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateFileManagerViewEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateFrameBorderRadiusEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateFrameColorEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateFrameLabelEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateFreeTextContentEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateFreeTextEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateGoalStateFilterEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateImageBorderRadiusEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateImageFitEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateImageSvgTintColorEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateLinePenColorEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateLinePenOpacityEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateLinePenSizeEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateLinkFillColorEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateLinkLabelEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateLinkSizeEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateLinkTargetEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateMindmapLayoutModeEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateMindmapNodeEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateMindmapSwatchEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateNodeBorderRadiusEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateNodeColorEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateNodeFilterEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateNodeMapPlaceEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateShapeBorderRadiusEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateShapeFillColorEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateShapePropertiesEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateShapeStrokeColorEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateShapeStrokeWidthEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateShapeTextEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateStatisticsRangeEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateTextStyleEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.UpdateWebContentTitleEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.WhiteboardEvent
import org.welvitra.diary.core.component.stringify

/**
 * Stateless singleton holding the decoding direction. It keeps no fields, so calls from any caller
 * are independent of one another. Its only input is the UIEvent passed in, and its only output is
 * a freshly decoded WhiteboardEvent or an exception. Nothing here caches serializers or remembers
 * earlier events. The encoding direction (stringify) and the naming table (getName) are top-level
 * extension functions further down. They are not members of this object, so callers reach them
 * through the event value, not through this name.
 */
object WhiteboardEventParser {
    /**
     * Decodes a UIEvent in two steps. The event's name selects the target class, then the params
     * entry "jsonString" is fetched and handed to JSON.parse with that class's generated
     * serializer. For example, a UIEvent named "UndoEvent" sends its jsonString value through
     * JSON.parse with UndoEvent.serializer(), and the result is returned typed as WhiteboardEvent.
     * Failures during lookup or decoding come from getStringFromMap and JSON.parse, not from this
     * function. The only error raised here is the unmatched-name case handled after the when.
     */
    fun toEvent(uiEvent: UIEvent): WhiteboardEvent {
        // Matching uses String equality, so it is exact and case-sensitive; "undoEvent" or
        // "UndoEvent " reaches no branch. The when is a statement, not an expression, and has no
        // else branch. Each branch returns at once, so control passes the closing brace only when
        // no label matched. To support a new event type, add a label here that equals getName's
        // string for it, and add matching branches to stringify and getName. Otherwise the type
        // can be encoded but not decoded, or decoded but not named.
        when (uiEvent.name) {
            "UpdateFrameLabelEvent" -> return JSON.parse(UpdateFrameLabelEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "AddMindmapEvent" -> return JSON.parse(AddMindmapEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "DeleteMindmapNodeEvent" -> return JSON.parse(DeleteMindmapNodeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateMindmapNodeEvent" -> return JSON.parse(UpdateMindmapNodeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "RotateElementEvent" -> return JSON.parse(RotateElementEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateGoalStateFilterEvent" -> return JSON.parse(UpdateGoalStateFilterEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "AddMindmapNodeEvent" -> return JSON.parse(AddMindmapNodeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateNodeFilterEvent" -> return JSON.parse(UpdateNodeFilterEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "AddLineEvent" -> return JSON.parse(AddLineEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "AddFreeTextEvent" -> return JSON.parse(AddFreeTextEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "ResizeElementEvent" -> return JSON.parse(ResizeElementEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "AddImagesEvent" -> return JSON.parse(AddImagesEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "AddLinkEvent" -> return JSON.parse(AddLinkEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateNodeColorEvent" -> return JSON.parse(UpdateNodeColorEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateConnectorStrokeWidthEvent" -> return JSON.parse(UpdateConnectorStrokeWidthEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateTextStyleEvent" -> return JSON.parse(UpdateTextStyleEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateShapeTextEvent" -> return JSON.parse(UpdateShapeTextEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateFrameBorderRadiusEvent" -> return JSON.parse(UpdateFrameBorderRadiusEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateNodeMapPlaceEvent" -> return JSON.parse(UpdateNodeMapPlaceEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateLinkSizeEvent" -> return JSON.parse(UpdateLinkSizeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateShapePropertiesEvent" -> return JSON.parse(UpdateShapePropertiesEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "MoveElementsEvent" -> return JSON.parse(MoveElementsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateLinkTargetEvent" -> return JSON.parse(UpdateLinkTargetEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateConnectorArrowsEvent" -> return JSON.parse(UpdateConnectorArrowsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateMindmapLayoutModeEvent" -> return JSON.parse(UpdateMindmapLayoutModeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "ConvertElementTypeEvent" -> return JSON.parse(ConvertElementTypeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateWebContentTitleEvent" -> return JSON.parse(UpdateWebContentTitleEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateShapeFillColorEvent" -> return JSON.parse(UpdateShapeFillColorEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateConnectorStyleEvent" -> return JSON.parse(UpdateConnectorStyleEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "SaveWhiteboardTemplateEvent" -> return JSON.parse(SaveWhiteboardTemplateEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateBookmarkLabelEvent" -> return JSON.parse(UpdateBookmarkLabelEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateImageSvgTintColorEvent" -> return JSON.parse(UpdateImageSvgTintColorEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "AddImageEvent" -> return JSON.parse(AddImageEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "ReorderZEvent" -> return JSON.parse(ReorderZEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateFreeTextContentEvent" -> return JSON.parse(UpdateFreeTextContentEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "AddBookmarkEvent" -> return JSON.parse(AddBookmarkEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "DuplicateElementsEvent" -> return JSON.parse(DuplicateElementsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateLinkFillColorEvent" -> return JSON.parse(UpdateLinkFillColorEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "RedoEvent" -> return JSON.parse(RedoEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "DeleteWhiteboardNoteEvent" -> return JSON.parse(DeleteWhiteboardNoteEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "EraseStrokesEvent" -> return JSON.parse(EraseStrokesEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "AppendStrokeEvent" -> return JSON.parse(AppendStrokeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "MoveElementEvent" -> return JSON.parse(MoveElementEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateNodeBorderRadiusEvent" -> return JSON.parse(UpdateNodeBorderRadiusEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateMindmapSwatchEvent" -> return JSON.parse(UpdateMindmapSwatchEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "PickSvgFileEvent" -> return JSON.parse(PickSvgFileEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateBackgroundEvent" -> return JSON.parse(UpdateBackgroundEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateCardEvent" -> return JSON.parse(UpdateCardEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "DeleteElementEvent" -> return JSON.parse(DeleteElementEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "AddConnectorEvent" -> return JSON.parse(AddConnectorEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateLinePenOpacityEvent" -> return JSON.parse(UpdateLinePenOpacityEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateBacklogGroupTypeEvent" -> return JSON.parse(UpdateBacklogGroupTypeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateFreeTextEvent" -> return JSON.parse(UpdateFreeTextEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "AddNodeEvent" -> return JSON.parse(AddNodeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "ApplyWhiteboardTemplateEvent" -> return JSON.parse(ApplyWhiteboardTemplateEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "AddFrameEvent" -> return JSON.parse(AddFrameEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateLinePenSizeEvent" -> return JSON.parse(UpdateLinePenSizeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UngroupElementsEvent" -> return JSON.parse(UngroupElementsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateShapeStrokeColorEvent" -> return JSON.parse(UpdateShapeStrokeColorEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateFrameColorEvent" -> return JSON.parse(UpdateFrameColorEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateStatisticsRangeEvent" -> return JSON.parse(UpdateStatisticsRangeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateImageBorderRadiusEvent" -> return JSON.parse(UpdateImageBorderRadiusEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "DeleteElementsEvent" -> return JSON.parse(DeleteElementsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "SetElementsLockedEvent" -> return JSON.parse(SetElementsLockedEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "ReorderFrameEvent" -> return JSON.parse(ReorderFrameEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UndoEvent" -> return JSON.parse(UndoEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "AddStickerRefEvent" -> return JSON.parse(AddStickerRefEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "GroupElementsEvent" -> return JSON.parse(GroupElementsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "SaveViewSettingsEvent" -> return JSON.parse(SaveViewSettingsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "ReorderMindmapNodeEvent" -> return JSON.parse(ReorderMindmapNodeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateConnectorStrokeColorEvent" -> return JSON.parse(UpdateConnectorStrokeColorEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateConnectorEndpointsEvent" -> return JSON.parse(UpdateConnectorEndpointsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "MoveMindmapNodeEvent" -> return JSON.parse(MoveMindmapNodeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "MergeStrokesEvent" -> return JSON.parse(MergeStrokesEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "AddShapeEvent" -> return JSON.parse(AddShapeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "AddSvgFromCodeEvent" -> return JSON.parse(AddSvgFromCodeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateConnectorControlPointsEvent" -> return JSON.parse(UpdateConnectorControlPointsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateLinkLabelEvent" -> return JSON.parse(UpdateLinkLabelEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateFileManagerViewEvent" -> return JSON.parse(UpdateFileManagerViewEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateLinePenColorEvent" -> return JSON.parse(UpdateLinePenColorEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateConnectorLabelEvent" -> return JSON.parse(UpdateConnectorLabelEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateShapeBorderRadiusEvent" -> return JSON.parse(UpdateShapeBorderRadiusEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateChartRangeEvent" -> return JSON.parse(UpdateChartRangeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateImageFitEvent" -> return JSON.parse(UpdateImageFitEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateAutoHeightEvent" -> return JSON.parse(UpdateAutoHeightEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "ResizeCanvasEvent" -> return JSON.parse(ResizeCanvasEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UpdateShapeStrokeWidthEvent" -> return JSON.parse(UpdateShapeStrokeWidthEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
        }
        // Reached only when uiEvent.name matched none of the labels above, since every branch
        // returns. The message interpolates the whole UIEvent through its toString, so the name
        // and the params map both appear in the exception text. That helps when tracing an unknown
        // or misspelled name. The params also carry the jsonString payload, so the full event
        // content can end up in logs wherever this exception is reported. The caller gets an
        // IllegalArgumentException and no partial event.
        throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}

/**
 * Encodes an event to a JSON string with the serializer of its concrete class. Each is-branch
 * smart-casts this to that class, so the serializer and the value passed to JSON.stringify have
 * matching types. For example, an UndoEvent instance takes the UndoEvent branch and is encoded
 * with UndoEvent.serializer(). Branches are tried in order and the first match wins, which matters
 * only if one listed class extends another. The output holds just the event's fields, not its
 * name. A caller building a UIEvent that toEvent accepts needs getName for the name and must put
 * this string under "jsonString".
 */
public fun WhiteboardEvent.stringify(): String = when(this) {
    is AddNodeEvent -> JSON.stringify(AddNodeEvent.serializer(), this)
    is AddMindmapEvent -> JSON.stringify(AddMindmapEvent.serializer(), this)
    is AddShapeEvent -> JSON.stringify(AddShapeEvent.serializer(), this)
    is AddFreeTextEvent -> JSON.stringify(AddFreeTextEvent.serializer(), this)
    is AddConnectorEvent -> JSON.stringify(AddConnectorEvent.serializer(), this)
    is AddFrameEvent -> JSON.stringify(AddFrameEvent.serializer(), this)
    is AddImageEvent -> JSON.stringify(AddImageEvent.serializer(), this)
    is AddImagesEvent -> JSON.stringify(AddImagesEvent.serializer(), this)
    is AddSvgFromCodeEvent -> JSON.stringify(AddSvgFromCodeEvent.serializer(), this)
    is PickSvgFileEvent -> JSON.stringify(PickSvgFileEvent.serializer(), this)
    is AddLineEvent -> JSON.stringify(AddLineEvent.serializer(), this)
    is AppendStrokeEvent -> JSON.stringify(AppendStrokeEvent.serializer(), this)
    is AddStickerRefEvent -> JSON.stringify(AddStickerRefEvent.serializer(), this)
    is AddBookmarkEvent -> JSON.stringify(AddBookmarkEvent.serializer(), this)
    is AddLinkEvent -> JSON.stringify(AddLinkEvent.serializer(), this)
    is UpdateLinkTargetEvent -> JSON.stringify(UpdateLinkTargetEvent.serializer(), this)
    is UpdateLinkLabelEvent -> JSON.stringify(UpdateLinkLabelEvent.serializer(), this)
    is UpdateLinkSizeEvent -> JSON.stringify(UpdateLinkSizeEvent.serializer(), this)
    is ReorderFrameEvent -> JSON.stringify(ReorderFrameEvent.serializer(), this)
    is EraseStrokesEvent -> JSON.stringify(EraseStrokesEvent.serializer(), this)
    is MoveElementEvent -> JSON.stringify(MoveElementEvent.serializer(), this)
    is MoveElementsEvent -> JSON.stringify(MoveElementsEvent.serializer(), this)
    is ResizeElementEvent -> JSON.stringify(ResizeElementEvent.serializer(), this)
    is RotateElementEvent -> JSON.stringify(RotateElementEvent.serializer(), this)
    is DeleteElementEvent -> JSON.stringify(DeleteElementEvent.serializer(), this)
    is DeleteElementsEvent -> JSON.stringify(DeleteElementsEvent.serializer(), this)
    is SetElementsLockedEvent -> JSON.stringify(SetElementsLockedEvent.serializer(), this)
    is DuplicateElementsEvent -> JSON.stringify(DuplicateElementsEvent.serializer(), this)
    is GroupElementsEvent -> JSON.stringify(GroupElementsEvent.serializer(), this)
    is UngroupElementsEvent -> JSON.stringify(UngroupElementsEvent.serializer(), this)
    is ReorderZEvent -> JSON.stringify(ReorderZEvent.serializer(), this)
    is UpdateShapeTextEvent -> JSON.stringify(UpdateShapeTextEvent.serializer(), this)
    is UpdateShapePropertiesEvent -> JSON.stringify(UpdateShapePropertiesEvent.serializer(), this)
    is UpdateShapeFillColorEvent -> JSON.stringify(UpdateShapeFillColorEvent.serializer(), this)
    is UpdateShapeStrokeColorEvent -> JSON.stringify(UpdateShapeStrokeColorEvent.serializer(), this)
    is UpdateFreeTextEvent -> JSON.stringify(UpdateFreeTextEvent.serializer(), this)
    is UpdateFreeTextContentEvent -> JSON.stringify(UpdateFreeTextContentEvent.serializer(), this)
    is UpdateCardEvent -> JSON.stringify(UpdateCardEvent.serializer(), this)
    is UpdateFrameLabelEvent -> JSON.stringify(UpdateFrameLabelEvent.serializer(), this)
    is UpdateImageFitEvent -> JSON.stringify(UpdateImageFitEvent.serializer(), this)
    is UpdateImageSvgTintColorEvent -> JSON.stringify(UpdateImageSvgTintColorEvent.serializer(), this)
    is UpdateChartRangeEvent -> JSON.stringify(UpdateChartRangeEvent.serializer(), this)
    is UpdateNodeFilterEvent -> JSON.stringify(UpdateNodeFilterEvent.serializer(), this)
    is UpdateStatisticsRangeEvent -> JSON.stringify(UpdateStatisticsRangeEvent.serializer(), this)
    is UpdateBacklogGroupTypeEvent -> JSON.stringify(UpdateBacklogGroupTypeEvent.serializer(), this)
    is UpdateGoalStateFilterEvent -> JSON.stringify(UpdateGoalStateFilterEvent.serializer(), this)
    is UpdateFileManagerViewEvent -> JSON.stringify(UpdateFileManagerViewEvent.serializer(), this)
    is UpdateNodeMapPlaceEvent -> JSON.stringify(UpdateNodeMapPlaceEvent.serializer(), this)
    is UpdateFrameColorEvent -> JSON.stringify(UpdateFrameColorEvent.serializer(), this)
    is UpdateFrameBorderRadiusEvent -> JSON.stringify(UpdateFrameBorderRadiusEvent.serializer(), this)
    is UpdateNodeColorEvent -> JSON.stringify(UpdateNodeColorEvent.serializer(), this)
    is UpdateNodeBorderRadiusEvent -> JSON.stringify(UpdateNodeBorderRadiusEvent.serializer(), this)
    is UpdateShapeBorderRadiusEvent -> JSON.stringify(UpdateShapeBorderRadiusEvent.serializer(), this)
    is UpdateImageBorderRadiusEvent -> JSON.stringify(UpdateImageBorderRadiusEvent.serializer(), this)
    is UpdateLinkFillColorEvent -> JSON.stringify(UpdateLinkFillColorEvent.serializer(), this)
    is UpdateConnectorStyleEvent -> JSON.stringify(UpdateConnectorStyleEvent.serializer(), this)
    is UpdateConnectorArrowsEvent -> JSON.stringify(UpdateConnectorArrowsEvent.serializer(), this)
    is UpdateConnectorLabelEvent -> JSON.stringify(UpdateConnectorLabelEvent.serializer(), this)
    is UpdateBookmarkLabelEvent -> JSON.stringify(UpdateBookmarkLabelEvent.serializer(), this)
    is UpdateWebContentTitleEvent -> JSON.stringify(UpdateWebContentTitleEvent.serializer(), this)
    is UpdateMindmapLayoutModeEvent -> JSON.stringify(UpdateMindmapLayoutModeEvent.serializer(), this)
    is UpdateMindmapSwatchEvent -> JSON.stringify(UpdateMindmapSwatchEvent.serializer(), this)
    is UpdateTextStyleEvent -> JSON.stringify(UpdateTextStyleEvent.serializer(), this)
    is UpdateConnectorStrokeColorEvent -> JSON.stringify(UpdateConnectorStrokeColorEvent.serializer(), this)
    is UpdateConnectorStrokeWidthEvent -> JSON.stringify(UpdateConnectorStrokeWidthEvent.serializer(), this)
    is UpdateShapeStrokeWidthEvent -> JSON.stringify(UpdateShapeStrokeWidthEvent.serializer(), this)
    is UpdateLinePenColorEvent -> JSON.stringify(UpdateLinePenColorEvent.serializer(), this)
    is UpdateLinePenSizeEvent -> JSON.stringify(UpdateLinePenSizeEvent.serializer(), this)
    is UpdateLinePenOpacityEvent -> JSON.stringify(UpdateLinePenOpacityEvent.serializer(), this)
    is UpdateConnectorEndpointsEvent -> JSON.stringify(UpdateConnectorEndpointsEvent.serializer(), this)
    is UpdateConnectorControlPointsEvent -> JSON.stringify(UpdateConnectorControlPointsEvent.serializer(), this)
    is UpdateAutoHeightEvent -> JSON.stringify(UpdateAutoHeightEvent.serializer(), this)
    is ConvertElementTypeEvent -> JSON.stringify(ConvertElementTypeEvent.serializer(), this)
    is UpdateBackgroundEvent -> JSON.stringify(UpdateBackgroundEvent.serializer(), this)
    is ResizeCanvasEvent -> JSON.stringify(ResizeCanvasEvent.serializer(), this)
    is SaveViewSettingsEvent -> JSON.stringify(SaveViewSettingsEvent.serializer(), this)
    is UndoEvent -> JSON.stringify(UndoEvent.serializer(), this)
    is RedoEvent -> JSON.stringify(RedoEvent.serializer(), this)
    is DeleteWhiteboardNoteEvent -> JSON.stringify(DeleteWhiteboardNoteEvent.serializer(), this)
    is SaveWhiteboardTemplateEvent -> JSON.stringify(SaveWhiteboardTemplateEvent.serializer(), this)
    is ApplyWhiteboardTemplateEvent -> JSON.stringify(ApplyWhiteboardTemplateEvent.serializer(), this)
    is AddMindmapNodeEvent -> JSON.stringify(AddMindmapNodeEvent.serializer(), this)
    is UpdateMindmapNodeEvent -> JSON.stringify(UpdateMindmapNodeEvent.serializer(), this)
    is DeleteMindmapNodeEvent -> JSON.stringify(DeleteMindmapNodeEvent.serializer(), this)
    is ReorderMindmapNodeEvent -> JSON.stringify(ReorderMindmapNodeEvent.serializer(), this)
    is MoveMindmapNodeEvent -> JSON.stringify(MoveMindmapNodeEvent.serializer(), this)
    is MergeStrokesEvent -> JSON.stringify(MergeStrokesEvent.serializer(), this)
    else -> throw IllegalArgumentException("event is not serializable: $this")
}

/**
 * Maps each event instance to the literal name string that toEvent matches on. Branches test the
 * runtime class with is and return a fixed string, so renaming a Kotlin class does not change what
 * is produced; the literal must be edited by hand to match. Types that reach no branch fall to
 * else, which throws the same IllegalArgumentException message as stringify. Given an UndoEvent,
 * the result is "UndoEvent", the label toEvent needs to pick UndoEvent.serializer() again when the
 * event comes back as a UIEvent.
 */
public  fun WhiteboardEvent.getName(): String = when(this) {
    is AddNodeEvent -> "AddNodeEvent"
    is AddMindmapEvent -> "AddMindmapEvent"
    is AddShapeEvent -> "AddShapeEvent"
    is AddFreeTextEvent -> "AddFreeTextEvent"
    is AddConnectorEvent -> "AddConnectorEvent"
    is AddFrameEvent -> "AddFrameEvent"
    is AddImageEvent -> "AddImageEvent"
    is AddImagesEvent -> "AddImagesEvent"
    is AddSvgFromCodeEvent -> "AddSvgFromCodeEvent"
    is PickSvgFileEvent -> "PickSvgFileEvent"
    is AddLineEvent -> "AddLineEvent"
    is AppendStrokeEvent -> "AppendStrokeEvent"
    is AddStickerRefEvent -> "AddStickerRefEvent"
    is AddBookmarkEvent -> "AddBookmarkEvent"
    is AddLinkEvent -> "AddLinkEvent"
    is UpdateLinkTargetEvent -> "UpdateLinkTargetEvent"
    is UpdateLinkLabelEvent -> "UpdateLinkLabelEvent"
    is UpdateLinkSizeEvent -> "UpdateLinkSizeEvent"
    is ReorderFrameEvent -> "ReorderFrameEvent"
    is EraseStrokesEvent -> "EraseStrokesEvent"
    is MoveElementEvent -> "MoveElementEvent"
    is MoveElementsEvent -> "MoveElementsEvent"
    is ResizeElementEvent -> "ResizeElementEvent"
    is RotateElementEvent -> "RotateElementEvent"
    is DeleteElementEvent -> "DeleteElementEvent"
    is DeleteElementsEvent -> "DeleteElementsEvent"
    is SetElementsLockedEvent -> "SetElementsLockedEvent"
    is DuplicateElementsEvent -> "DuplicateElementsEvent"
    is GroupElementsEvent -> "GroupElementsEvent"
    is UngroupElementsEvent -> "UngroupElementsEvent"
    is ReorderZEvent -> "ReorderZEvent"
    is UpdateShapeTextEvent -> "UpdateShapeTextEvent"
    is UpdateShapePropertiesEvent -> "UpdateShapePropertiesEvent"
    is UpdateShapeFillColorEvent -> "UpdateShapeFillColorEvent"
    is UpdateShapeStrokeColorEvent -> "UpdateShapeStrokeColorEvent"
    is UpdateFreeTextEvent -> "UpdateFreeTextEvent"
    is UpdateFreeTextContentEvent -> "UpdateFreeTextContentEvent"
    is UpdateCardEvent -> "UpdateCardEvent"
    is UpdateFrameLabelEvent -> "UpdateFrameLabelEvent"
    is UpdateImageFitEvent -> "UpdateImageFitEvent"
    is UpdateImageSvgTintColorEvent -> "UpdateImageSvgTintColorEvent"
    is UpdateChartRangeEvent -> "UpdateChartRangeEvent"
    is UpdateNodeFilterEvent -> "UpdateNodeFilterEvent"
    is UpdateStatisticsRangeEvent -> "UpdateStatisticsRangeEvent"
    is UpdateBacklogGroupTypeEvent -> "UpdateBacklogGroupTypeEvent"
    is UpdateGoalStateFilterEvent -> "UpdateGoalStateFilterEvent"
    is UpdateFileManagerViewEvent -> "UpdateFileManagerViewEvent"
    is UpdateNodeMapPlaceEvent -> "UpdateNodeMapPlaceEvent"
    is UpdateFrameColorEvent -> "UpdateFrameColorEvent"
    is UpdateFrameBorderRadiusEvent -> "UpdateFrameBorderRadiusEvent"
    is UpdateNodeColorEvent -> "UpdateNodeColorEvent"
    is UpdateNodeBorderRadiusEvent -> "UpdateNodeBorderRadiusEvent"
    is UpdateShapeBorderRadiusEvent -> "UpdateShapeBorderRadiusEvent"
    is UpdateImageBorderRadiusEvent -> "UpdateImageBorderRadiusEvent"
    is UpdateLinkFillColorEvent -> "UpdateLinkFillColorEvent"
    is UpdateConnectorStyleEvent -> "UpdateConnectorStyleEvent"
    is UpdateConnectorArrowsEvent -> "UpdateConnectorArrowsEvent"
    is UpdateConnectorLabelEvent -> "UpdateConnectorLabelEvent"
    is UpdateBookmarkLabelEvent -> "UpdateBookmarkLabelEvent"
    is UpdateWebContentTitleEvent -> "UpdateWebContentTitleEvent"
    is UpdateMindmapLayoutModeEvent -> "UpdateMindmapLayoutModeEvent"
    is UpdateMindmapSwatchEvent -> "UpdateMindmapSwatchEvent"
    is UpdateTextStyleEvent -> "UpdateTextStyleEvent"
    is UpdateConnectorStrokeColorEvent -> "UpdateConnectorStrokeColorEvent"
    is UpdateConnectorStrokeWidthEvent -> "UpdateConnectorStrokeWidthEvent"
    is UpdateShapeStrokeWidthEvent -> "UpdateShapeStrokeWidthEvent"
    is UpdateLinePenColorEvent -> "UpdateLinePenColorEvent"
    is UpdateLinePenSizeEvent -> "UpdateLinePenSizeEvent"
    is UpdateLinePenOpacityEvent -> "UpdateLinePenOpacityEvent"
    is UpdateConnectorEndpointsEvent -> "UpdateConnectorEndpointsEvent"
    is UpdateConnectorControlPointsEvent -> "UpdateConnectorControlPointsEvent"
    is UpdateAutoHeightEvent -> "UpdateAutoHeightEvent"
    is ConvertElementTypeEvent -> "ConvertElementTypeEvent"
    is UpdateBackgroundEvent -> "UpdateBackgroundEvent"
    is ResizeCanvasEvent -> "ResizeCanvasEvent"
    is SaveViewSettingsEvent -> "SaveViewSettingsEvent"
    is UndoEvent -> "UndoEvent"
    is RedoEvent -> "RedoEvent"
    is DeleteWhiteboardNoteEvent -> "DeleteWhiteboardNoteEvent"
    is SaveWhiteboardTemplateEvent -> "SaveWhiteboardTemplateEvent"
    is ApplyWhiteboardTemplateEvent -> "ApplyWhiteboardTemplateEvent"
    is AddMindmapNodeEvent -> "AddMindmapNodeEvent"
    is UpdateMindmapNodeEvent -> "UpdateMindmapNodeEvent"
    is DeleteMindmapNodeEvent -> "DeleteMindmapNodeEvent"
    is ReorderMindmapNodeEvent -> "ReorderMindmapNodeEvent"
    is MoveMindmapNodeEvent -> "MoveMindmapNodeEvent"
    is MergeStrokesEvent -> "MergeStrokesEvent"
    
    else -> throw IllegalArgumentException("event is not serializable: $this")
}
