package operation.whiteboard

import business.useCase.appendSegmentToData
import entity.Embedding
import entity.EntityMetaData
import entity.support.embedding.EmbeddingParent
import entity.support.embedding.EmbeddingType
import entity.support.embedding.toEmbeddingParent
import entity.support.toItem
import entity.support.whiteboard.CanvasPoint
import entity.support.whiteboard.LineSegment
import entity.support.whiteboard.PenConfig
import entity.support.whiteboard.PenType
import entity.support.whiteboard.WhiteboardColor
import entity.support.whiteboard.WhiteboardElementData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.NoteModel
import serializable.intValue

/**
 * The rules under grouping (how deep groups nest) and strokes (what the eraser takes, and a stroke
 * taken off a line and put back for undo and redo).
 */
class WhiteboardRulesTest {

    private val parent = "note".toItem(NoteModel).toEmbeddingParent() as EmbeddingParent.Entity
    private val meta = EntityMetaData.newEntity(false)

    private fun group(id: String, groupId: String? = null) =
        Embedding.WhiteboardElement.Group(id, meta, parent, 0.0, 0.0, 0.0, 10.0, 10.0, 0.0, 0, groupId, false)

    private fun box(id: String, groupId: String? = null) =
        Embedding.WhiteboardElement.Frame(id, meta, parent, 0.0, 0.0, 0.0, 10.0, 10.0, 0.0, 0, groupId, false, null, null)

    @Test
    fun aGroupCountsItsAncestorsItselfAndTheGroupsNestedInItsMembers() {
        // g2 inside g1; a and b plain; c inside g2.
        val board = listOf(group("g1"), group("g2", "g1"), box("a"), box("b"), box("c", "g2"), box("d", "g1"))
        assertEquals(1, groupDepthAfterGrouping(board, listOf("a", "b"), null))
        assertEquals(3, groupDepthAfterGrouping(board, listOf("g1", "a"), null))
        assertEquals(3, groupDepthAfterGrouping(board, listOf("c", "b"), "g2"))

        // In a chain of groups as deep as allowed, a new group inside the deepest one is one level
        // too many, and so is a group around the chain; a cycle of groups ends the count.
        val chain = (1..MAX_GROUP_DEPTH).map { group("n$it", if (it > 1) "n${it - 1}" else null) } + box("x", "n$MAX_GROUP_DEPTH") + box("y", "n$MAX_GROUP_DEPTH") + box("z")
        assertEquals(MAX_GROUP_DEPTH, groupDepthAfterGrouping(chain, listOf("x", "y"), "n${MAX_GROUP_DEPTH - 1}"))
        assertEquals(MAX_GROUP_DEPTH + 1, groupDepthAfterGrouping(chain, listOf("x", "y"), "n$MAX_GROUP_DEPTH"))
        assertEquals(MAX_GROUP_DEPTH + 1, groupDepthAfterGrouping(chain, listOf("n1", "z"), null))
        assertEquals(5, groupDepthAfterGrouping(listOf(group("p", "q"), group("q", "p")), listOf("p"), "q"))
    }

    @Test
    fun theEraserTakesTheStrokesItsPathTouchesAndAStrokeTakenOffComesBackTheSame() {
        val pen = PenConfig(PenType.fromIntValue(0), WhiteboardColor.ofModeAndColor(WhiteboardColor.MODE_FIXED, Color.parse("#000000")), 4.0, 1.0, null)
        val first = LineSegment("first", listOf(CanvasPoint(0.0, 0.0), CanvasPoint(10.0, 0.0)))
        val second = LineSegment("second", listOf(CanvasPoint(0.0, 40.0), CanvasPoint(10.0, 40.0)))
        val line = Embedding.WhiteboardElement.Line("line", meta, parent, 0.0, 100.0, 100.0, 10.0, 40.0, 0.0, 0, null, false,
            listOf(first, second), false, false, null, pen)

        // The path passes 6 from the first stroke: the eraser's radius 4 and half the pen's 4 reach it.
        assertEquals(setOf("first"), erasedSegmentIds(line, listOf(CanvasPoint(95.0, 94.0), CanvasPoint(115.0, 94.0)), 4.0))
        assertEquals(emptySet<String>(), erasedSegmentIds(line, listOf(CanvasPoint(95.0, 93.0), CanvasPoint(115.0, 93.0)), 4.0))
        // A path across both strokes between their points takes both.
        assertEquals(setOf("first", "second"), erasedSegmentIds(line, listOf(CanvasPoint(105.0, 90.0), CanvasPoint(105.0, 150.0)), 1.0))
        assertEquals(setOf("second"), erasedSegmentIds(line, listOf(CanvasPoint(111.0, 141.0)), 0.0))

        // Without the first stroke the line's box starts at the second; put back, the line is as before.
        val data = WhiteboardElementData(EmbeddingType.WhiteboardElement.Line.intValue, x = 100.0, y = 100.0, width = 10.0, height = 40.0, segments = listOf(first, second))
        val without = data.withoutSegments(setOf("first"))
        assertEquals(listOf(100.0, 140.0, 10.0, 0.0), listOf(without.x, without.y, without.width, without.height))
        assertEquals(listOf(CanvasPoint(0.0, 0.0), CanvasPoint(10.0, 0.0)), without.segments!!.single().points)
        val back = appendSegmentToData(without, without.x!!, without.y!!, "first", listOf(CanvasPoint(100.0, 100.0), CanvasPoint(110.0, 100.0)))
        assertEquals(data.copy(segments = listOf(second, first)), back)
    }
}
