/*
 * Converts Day One entries to foreign entries with a file helper that throws on every call, so
 * entries made only of text have to convert without touching files. One entry ends in a cut-off
 * photo link and still has to import; the other begins with a heading that has an italic word,
 * which has to become the title.
 */
package org.welvitra.diary.appcore.component.backupAndRestore.foreignImport

import component.platform.FileHelper
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class DayOneEntryTest {

    @Test
    fun aPlainTextEntryWhosePhotoLinkIsCutOffStillImports() {
        // No photos or videos, so the file helper is never called.
        val fileHelper = Proxy.newProxyInstance(FileHelper::class.java.classLoader, arrayOf(FileHelper::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as FileHelper
        // The text ends inside an image link that has no closing bracket.
        val entry = DayOneEntry(uuid = "u1", text = "Walk by the sea ![](dayone-moment", creationDate = "2020-03-15T08:30:45Z")
        val foreign = entry.toForeignEntry(fileHelper, "Journal")
        assertEquals("u1", foreign.id)
        // The journal name passed in becomes the only tag.
        assertEquals(listOf("Journal"), foreign.tags)
    }

    @Test
    fun aLeadingHeadingWithAnItalicWordBecomesTheTitleWithItsSpaces() {
        val fileHelper = Proxy.newProxyInstance(FileHelper::class.java.classLoader, arrayOf(FileHelper::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as FileHelper
        val entry = DayOneEntry(uuid = "u2", text = "# Hello *world*\nA walk by the sea", creationDate = "2020-03-15T08:30:45Z")
        // The asterisks go and the space between the words stays.
        assertEquals("Hello world", entry.toForeignEntry(fileHelper, "Journal").title)
    }
}
