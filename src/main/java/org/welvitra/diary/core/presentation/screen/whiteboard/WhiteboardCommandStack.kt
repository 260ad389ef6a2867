package org.welvitra.diary.core.presentation.screen.whiteboard

import business.useCase.WhiteboardCommand

/**
 * Bounded, cursor-based undo/redo command stack for the whiteboard canvas.
 *
 * Usage:
 * ```kotlin
 * stack.push(command)           // new action resets redo branch
 * val cmd = stack.peekUndo()    // null when nothing to undo
 * stack.confirmUndo()           // moves the cursor down
 * ```
 */
class WhiteboardCommandStack {

    /**
     * Whether an undo/redo operation is currently in flight. Reset by [clear].
     */
    var operationInFlight: Boolean = false

    private val _stack = mutableListOf<WhiteboardCommand>()
    /**
     * Index of the last applied command, always within -1..lastIndex; -1 means there is nothing to
     * undo.
     */
    private var _cursor = -1

    val canUndo: Boolean get() = _cursor >= 0
    /**
     * False on an empty stack, since -1 < -1 fails.
     */
    val canRedo: Boolean get() = _cursor < _stack.lastIndex

    /**
     * Pushes a new command onto the stack. Discards any redo branch above the current cursor.
     * Trims history to 150 entries.
     */
    fun push(command: WhiteboardCommand) {
        // Discard undone entries above cursor
        if (_cursor < _stack.lastIndex) _stack.subList(_cursor + 1, _stack.size).clear()
        _stack.add(command)
        // Caps history at 150 by dropping the oldest entry. For example, a 151st push removes
        // index 0 and leaves the cursor at 149.
        if (_stack.size > 150) _stack.removeAt(0)
        // Set after the trim, so a removed entry cannot leave the cursor off by one. Nothing is
        // redoable right after a push.
        _cursor = _stack.lastIndex
    }

    /**
     * Returns the entry that should be undone, without modifying the cursor.
     * Returns `null` if there is nothing to undo (canUndo is false).
     */
    fun peekUndo(): WhiteboardCommand? {
        if (!canUndo) return null
        return _stack[_cursor]
    }

    /**
     * Returns the entry that should be redone, without modifying the cursor.
     * Returns `null` if there is nothing to redo (canRedo is false).
     */
    fun peekRedo(): WhiteboardCommand? {
        if (!canRedo) return null
        // The next command to redo sits just above the cursor.
        return _stack[_cursor + 1]
    }

    /**
     * Commits an undo: moves the cursor down by one.
     */
    fun confirmUndo() {
        if (canUndo) _cursor--
    }

    /**
     * Commits a redo: moves the cursor up by one.
     */
    fun confirmRedo() {
        if (canRedo) _cursor++
    }

    /**
     * Resets the entire stack and cursor, and clears [operationInFlight].
     */
    fun clear() {
        _stack.clear()
        _cursor = -1
        operationInFlight = false
    }

    /**
     * Cleans up redo-zone entries (above the cursor) that refer to the stroke [elementId].
     *
     * Two operations:
     *
     * 1. Strips [WhiteboardCommand.AppendSegment] commands targeting [elementId] from every
     *    [WhiteboardCommand.Compound] in the redo zone.
     *
     * 2. Removes standalone [WhiteboardCommand.AppendSegment] entries targeting [elementId] and
     *    [WhiteboardCommand.Compound] entries whose command list is empty.
     *
     * Entries at or below the cursor are untouched.
     */
    fun dropRedoEntriesFor(elementId: String) {
        // Strip AppendSegments for this stroke from redo-zone Compounds
        for (i in (_cursor + 1)..(_stack.lastIndex)) {
            // Runs before the removal pass, so Compounds emptied here get dropped there. The range
            // is empty when the cursor is at the top.
            val cmd = _stack[i]
            if (cmd is WhiteboardCommand.Compound) {
                val stripped = cmd.commands.filter { inner ->
                    !(inner is WhiteboardCommand.AppendSegment && inner.targetLineId == elementId)
                }
                // Writes a copy back instead of changing the existing Compound.
                _stack[i] = cmd.copy(commands = stripped)
            }
        }

        // Drop AppendSegments for this stroke and empty Compound stubs from the redo zone
        _stack.subList(_cursor + 1, _stack.size).removeAll { cmd ->
            cmd is WhiteboardCommand.AppendSegment && cmd.targetLineId == elementId ||
                cmd is WhiteboardCommand.Compound && cmd.commands.isEmpty()
        }
    }
}
