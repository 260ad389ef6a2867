/*
 * When invoked, builds an "AppendStroke: ..." message naming the given stroke.
 */
package business.useCase

import business.useCase.WhiteboardUseCase.AppendStroke

private class AppendStrokeExecuteAsFlowLambda0(
    private val stroke: AppendStroke,
) : (() -> Any?) by (
    {
        "AppendStroke: $stroke"
    }
)
