package business.useCase

import business.useCase.WhiteboardUseCase.AppendStroke

/**
 * Path and worker strings are fixed at construction and used on every invocation.
 */
private class AppendStrokePathWorkerMessage(
    private val stroke: AppendStroke,
    private val pathRtI: String,
    private val workerIdI: String,
) : (() -> Any?) by (
    {
        "AppendStroke: path=$pathRtI worker=$workerIdI for $stroke"
    }
)
