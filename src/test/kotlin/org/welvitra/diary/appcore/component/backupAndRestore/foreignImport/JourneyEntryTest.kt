/*
 * Converts a Journey HTML entry and checks that entities are decoded exactly once: &lt; becomes
 * "<", &amp;lt; stays as the text "&lt;", and the &amp; in the link's query becomes "&".
 */
package org.welvitra.diary.appcore.component.backupAndRestore.foreignImport

import component.platform.FileHelper
import component.textBody.notus.NotusAttribute
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.welvitra.diary.core.component.backupAndRestore.ForeignEntryBodyItem

class JourneyEntryTest {

    @Test
    fun escapedAngleBracketsAndAmpersandsStayTextAndALinkKeepsItsQuery() {
        // No photos, so the file helper is never called.
        val fileHelper = Proxy.newProxyInstance(FileHelper::class.java.classLoader, arrayOf(FileHelper::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as FileHelper
        val html = "<p>Use &lt;b&gt; &amp; write &amp;lt; <strong>now</strong></p><p><a href=\"https://x.org/?a=1&amp;b=2\">x</a></p>"
        val body = JourneyEntry(id = "j1", text = html, date_journal = 0L).toForeignEntry(fileHelper).body
        // The body has to be a single text item; its spans are joined to compare the text.
        val spans = (body.single() as ForeignEntryBodyItem.Text).text
        // Each paragraph ends in a newline, and the strong "now" joins the rest as text.
        assertEquals("Use <b> & write &lt; now\nx\n", spans.joinToString("") { it.text })
        // Only the span "x" carries a link, and its URL keeps both query parameters.
        assertEquals(listOf(NotusAttribute.Link("https://x.org/?a=1&b=2")), spans.single { it.text == "x" }.attributes)
    }
}
