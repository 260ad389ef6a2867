/*
 * Builds a quick-access embedding under a task entity that links a note, converts it for the iOS
 * widget with the task's id, and checks that the result is a Note carrying the linked item's id
 * rather than the embedding's or the task's.
 */
package component.widget

import com.soywiz.klock.DateTime
import entity.Embedding
import entity.EntityMetaData
import entity.support.Item
import entity.support.embedding.EmbeddingParent
import entity.support.ui.UIEmbedding
import org.junit.Assert.assertEquals
import org.junit.Test

class IOSWidgetTaskNoteTest {

    @Test
    fun anEntityQuickAccessCarriesTheIdOfTheNoteItLinks() {
        val task = EmbeddingParent.Entity(Item("task", "t1"))
        val metaData = EntityMetaData(DateTime(0.0), 0, DateTime(0.0), false)
        val quickAccess = UIEmbedding.QuickAccess.Entity(Embedding.QuickAccess.Entity("q1", metaData, task, 1.0, Item("note", "n1")), task, 1.0, null)
        val note = quickAccess.toIOSWidgetTaskNote("t1") as IOSWidgetTaskNote.Note
        assertEquals("n1", note.noteId)
    }
}
