package operation.whiteboard

import entity.Embedding
import entity.support.whiteboard.PenConfig

/**
 * Pure geometry helpers shared by whiteboard primitives: finding the innermost
 * frame a stroke's center sits inside, and checking whether two pen configs
 * can be merged.
 */

/**
 * The id of the innermost frame whose bbox contains [line]'s center, or null
 * if no frame contains it. "Innermost" = smallest bbox area; ties broken by
 * the alphabetically smallest id.
 */
fun innermostFrameId(
    line: Embedding.WhiteboardElement.Line,
    frames: List<Embedding.WhiteboardElement.Frame>,
): String? {
    // Center of the line's box; e.g. x=10 and width=4 give cx=12.
    val cx = line.x + line.width / 2.0
    val cy = line.y + line.height / 2.0
    var bestId: String? = null
    var bestArea = Double.POSITIVE_INFINITY
    for (frame in frames) {
        // Half-open bounds: a center on a shared edge counts only for the frame starting there.
        if (!(cx >= frame.x && cx < frame.x + frame.width)) continue
        if (!(cy >= frame.y && cy < frame.y + frame.height)) continue
        val a = frame.width * frame.height
        // Equal areas fall back to id string order, so the result doesn't depend on list order.
        if (a < bestArea || (a == bestArea && (bestId == null || frame.id < bestId))) {
            bestArea = a
            bestId = frame.id
        }
    }
    return bestId
}

/**
 * True if two pen configs can be merged into a single Line: both are present
 * and they match on pen type, color, size, opacity and nib angle.
 */
fun penConfigsCompatibleForMerge(a: PenConfig?, b: PenConfig?): Boolean {
    // Two null configs are not mergeable either.
    if (a == null || b == null) return false
    return a.penType == b.penType &&
        a.color == b.color &&
        a.size == b.size &&
        a.opacity == b.opacity &&
        a.nibAngle == b.nibAngle
}
