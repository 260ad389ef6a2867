/*
 * When invoked, builds an AppendStroke message holding the xMm value and the stroke.
 */
package business.useCase

import business.useCase.WhiteboardUseCase.AppendStroke

private class AppendStrokeXMmMessage(
    private val xMm: Double,
    private val stroke: AppendStroke,
) : (() -> Any?) by (
    {
        "AppendStroke: $xMm for $stroke"
    }
)
