package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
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
