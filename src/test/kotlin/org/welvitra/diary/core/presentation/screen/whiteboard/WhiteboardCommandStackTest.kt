/*
 * Pushes Move and AppendSegment commands onto WhiteboardCommandStack and moves its cursor with
 * confirmUndo and confirmRedo. peekUndo and peekRedo read the next step in each direction without
 * moving the cursor. The test checks three rules. A push discards the redo branch. Pushing past
 * capacity drops the oldest command. dropRedoEntriesFor removes one line's segments from the redo
 * side only, including segments nested inside compound commands.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import business.useCase.WhiteboardCommand
import entity.support.whiteboard.CanvasPoint
import entity.support.whiteboard.LineSegment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The whiteboard's undo history: a cursor over at most 150 commands, which the undo and redo
 * results move.
 */
class WhiteboardCommandStackTest {

    /**
     * The commands compare by value, so these helpers build fresh expected commands for
     * assertEquals.
     */
    private fun move(id: String) = WhiteboardCommand.Move(id, 0.0, 0.0, 1.0, 1.0)
    private fun segment(lineId: String) = WhiteboardCommand.AppendSegment(lineId, LineSegment("s-$lineId", listOf(CanvasPoint(0.0, 0.0))))

    @Test
    fun aNewCommandDropsWhatWasUndoneAndTheOldestGoBeyond150() {
        val stack = WhiteboardCommandStack()
        // An empty stack has nothing to undo, and peekUndo returns null instead of throwing.
        assertNull(stack.peekUndo())
        stack.push(move("a"))
        stack.push(move("b"))
        stack.confirmUndo()
        assertEquals(move("b"), stack.peekRedo())
        // b sits on the redo side after the undo, and pushing c discards it.
        stack.push(move("c"))
        assertFalse(stack.canRedo)
        assertEquals(move("c"), stack.peekUndo())
        stack.confirmUndo()
        // After c is undone, the next undo is a, and b cannot come back.
        assertEquals(move("a"), stack.peekUndo())

        val full = WhiteboardCommandStack()
        (1..151).forEach { full.push(move("$it")) }
        assertEquals(move("151"), full.peekUndo())
        repeat(150) { full.confirmUndo() }
        assertFalse(full.canUndo)
        assertEquals(move("2"), full.peekRedo())
    }

    @Test
    fun undoingALineDropsOnlyItsLaterSegmentsFromTheRedoBranch() {
        val stack = WhiteboardCommandStack()
        stack.push(segment("line"))
        stack.push(WhiteboardCommand.Compound(listOf(segment("line"), move("x"))))
        stack.push(segment("line"))
        stack.push(WhiteboardCommand.Compound(listOf(segment("line"))))
        stack.push(segment("other"))
        // Four undos leave only the first segment on the undo side and put the other four commands
        // on the redo side.
        repeat(4) { stack.confirmUndo() }

        // Among redo entries, the plain line segment goes, the compound holding only a line
        // segment empties and goes, and the mixed compound keeps only its move. The segment
        // already on the undo side is not touched.
        stack.dropRedoEntriesFor("line")

        // The undo-side segment for the same line is still there.
        assertEquals(segment("line"), stack.peekUndo())
        stack.confirmRedo()
        assertEquals(WhiteboardCommand.Compound(listOf(move("x"))), stack.peekUndo())
        // The next redo after the shrunken compound is the other line's segment, so both of the
        // removed entries are gone from the branch.
        assertEquals(segment("other"), stack.peekRedo())
        stack.confirmRedo()
        assertFalse(stack.canRedo)
        assertTrue(stack.canUndo)
    }
}
