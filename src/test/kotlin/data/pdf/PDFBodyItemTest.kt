/*
 * Gives one word both a bold and an italic span, converts it to preliminary PDF text, keeps only
 * the text elements, and checks that the text joins back unchanged and that every element carries
 * both attributes in that order.
 */
package data.pdf

import component.textBody.superEditor.SEAttribute
import component.textBody.superEditor.SEAttributedSpan
import component.textBody.superEditor.SEAttributedText
import org.junit.Assert.assertEquals
import org.junit.Test

/** The text elements that a formatted text of an entry becomes in the PDF export. */
class PDFBodyItemTest {

    @Test
    fun boldAndItalicOnTheSameWordBothReachThePdf() {
        val text = SEAttributedText("hello", listOf(SEAttributedSpan(SEAttribute.Bold, 0, 4), SEAttributedSpan(SEAttribute.Italic, 0, 4)))
        val elements = text.toPreliminaryPDFText().filterIsInstance<PDFTextElement.Text>()
        assertEquals("hello", elements.joinToString("") { it.text })
        assertEquals(listOf(listOf(SEAttribute.Bold, SEAttribute.Italic)), elements.map { it.attributes }.distinct())
    }
}
