/*
 * When invoked, builds an AppendStroke message naming the path, the worker id and the stroke.
 */
package business.useCase

import business.useCase.WhiteboardUseCase.AppendStroke

private class AppendStrokePathWorkerMessage(
    private val stroke: AppendStroke,
    private val path: String,
    private val workerId: String,
) : (() -> Any?) by (
    {
        "AppendStroke: path=$path worker=$workerId for $stroke"
    }
)
