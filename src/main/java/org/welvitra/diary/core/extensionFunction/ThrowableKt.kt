/*
 * Flattens an exception's cause chain into a list, outermost first, so A caused by B caused by C
 * gives [A, B, C].
 */
package org.welvitra.diary.core.extensionFunction

fun Throwable.flatten(): List<Throwable> {
    // Walks the cause chain, stopping at cycles or the depth limit
    val msg = try {
        val leaves = mutableListOf<Throwable>()
        val visited = mutableSetOf<Throwable>()
        flattenInto(this, leaves, visited, depth = 0)
        // Despite its name, leaves holds every throwable visited, not only the innermost one. Any
        // failure during the walk falls back to just the receiver.
        if (leaves.isEmpty()) listOf(this) else leaves
    } catch (e: Throwable) {
        listOf(this)
    }
    return msg
}

private fun flattenInto(
    throwable: Throwable,
    leaves: MutableList<Throwable>,
    visited: MutableSet<Throwable>,
    depth: Int,
) {
    if (depth >= MAX_FLATTEN_DEPTH) return
    if (!visited.add(throwable)) return
    leaves.add(throwable)
    val cause = throwable.cause
    if (cause != null && cause !== throwable) {
        flattenInto(cause, leaves, visited, depth + 1)
    }
}

/**
 * This caps the list at 16 entries, and deeper causes are left out without notice.
 */
private const val MAX_FLATTEN_DEPTH = 16
