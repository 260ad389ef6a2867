package component.backupAndRestore.foreignImport

import component.textBody.notus.NotusAttribute
import component.textBody.notus.NotusInsertOperation
import entity.entityData.toPlainText
import utils.NotusUtils

internal object JourneyTextParser {


    fun parse(text: String): List<NotusInsertOperation.Text> {
        // A closing tag marks the input as HTML, and anything else is handled as Markdown.
        if (text.contains("</")) {
            // &nbsp; is removed rather than turned into a space, and every newline is stripped
            // last. &lt;, &gt; and &amp; stay encoded so that text is never read as a tag; each
            // run's text is decoded once the tags are parsed.
            val replacedString = text
                .replace("&nbsp;", "")
                .replace("&ldquo;", "\u201C")
                .replace("&rdquo;", "\u201D")
                .replace("&lsquo;", "\u2018")
                .replace("&rsquo;", "\u2019")
                .replace("&ndash;", "\u2013")
                .replace("&pound;", "\u00A3")
                .replace("&cent;", "\u00A2")
                .replace("&hellip;", "\u2026")
                .replace("<p dir=\\\"auto\\\"></p>\\n", "\n")
                .replace("\n", "")

            // Characters are fed one at a time, in order, into SegmentsAcc.
            val segmentsAcc:SegmentsAcc =
                replacedString
                .asSequence()
                .fold(
                    SegmentsAcc()
                ) { acc,char->
                    acc.addChar(char)
                }


            val items = segmentsAcc.finalizedSegments()

               val distilledSection = items

           return distilledSection.flatMap {
                toNotusInsertOperation(it)
            }

        } else {
            // Both checkbox spellings become ballot-box characters (checked or empty) before
            // conversion, and every underscore becomes an asterisk.
            return NotusUtils.documentFromMarkdown(
                text
                    .replace("-  [x]", " - \u2611")
                    .replace("-  [ ]", " - \u2610")
                    .replace(" - []", " - \u2610")
                    .replace(" - [x]", " - \u2611")
                    .replace("_", "*")
            )
        }
    }

    /**
     * Returns null when nothing follows the opening tag's '>'. If there is no '>', indexOf gives
     * -1 and the whole stripped text is kept.
     */
    internal fun parseSegment(rawText: String, tag: HtmlTag.Segment): JourneySegment? {
        val segmentOpen = tag.start
        val segmentClose = tag.end
        val strippedText = rawText.removePrefix(segmentOpen).removeSuffix(segmentClose)
        // Skip the rest of the opening tag (its attributes) up to the first '>'
        val innerString = strippedText.substring(strippedText.indexOf(">") + 1)
        return innerString.takeIf { it.isNotEmpty() }?.let {
            when (tag) {

                // Headers keep plain text only, so inline formatting from parseLine is dropped.
                HtmlTag.Segment.H1 -> JourneySegment.Header.H1(parseLine(it).toPlainText())

                HtmlTag.Segment.H2 -> JourneySegment.Header.H2(parseLine(it).toPlainText())
                HtmlTag.Segment.H3 -> JourneySegment.Header.H3(parseLine(it).toPlainText())
                HtmlTag.Segment.P -> {
                    JourneySegment.Paragraph(JourneyTextLine(parseLine(it)))
                }

                HtmlTag.Segment.Quote -> {

                    JourneySegment.Quote(
                        extractListItems(
                            it,
                            tag

                        )
                    )
                }
                HtmlTag.Segment.Bullet -> JourneySegment.ListGroup.Bullet(
                    extractListItems(
                        it,
                        tag
                    )
                )
                HtmlTag.Segment.Numbered -> JourneySegment.ListGroup.Numbered(
                    extractListItems(
                        it,
                        tag
                    )
                )
                HtmlTag.Segment.Checkbox -> JourneySegment.ListGroup.Checkbox(
                    extractListItems(
                        it,
                        tag
                    )
                )
                else -> null
            }
        }
    }

    /**
     * The lines of a list or quote: the text of each <li> item (each <p> of a quote), or of each
     * <br>-separated part when there are none; empty lines are dropped.
     */
    internal fun extractListItems(innerHtml: String, tag: HtmlTag.Segment): List<JourneyTextLine> {
        val itemTag = if (tag == HtmlTag.Segment.Quote) "p" else "li"
        val items = Regex("<$itemTag(?:\\s[^>]*)?>(.*?)</$itemTag>", RegexOption.DOT_MATCHES_ALL).findAll(innerHtml).map { it.groupValues[1] }.toList()
            .ifEmpty { innerHtml.split(Regex("<br\\s*/?>")) }
        return items.map { JourneyTextLine(parseLine(it.trim())) }.filter { it.text.isNotEmpty() }
    }

    /**
     * Runs with empty text are dropped, so empty input gives an empty list.
     */
    fun parseLine(rawText: String): List<NotusInsertOperation.Text> {
       val acc = rawText.asSequence()
           .fold(LineAcc()){ acc,char->
               acc.addChar(char)
           }
        return acc.finalOperations.filter {
            it.text.isNotEmpty()
        }

    }



    /**
     * One segment as Notus inserts, each line closed by a "\n" carrying its heading or block
     * attribute (as NotusUtils.documentFromMarkdown does); checkbox lines become bullet lines
     * starting with an empty ballot box.
     */
    private fun toNotusInsertOperation(segment: JourneySegment): List<NotusInsertOperation.Text> {
        fun lines(lines: List<JourneyTextLine>, attribute: NotusAttribute, prefix: String? = null) = lines.flatMap { line ->
            listOfNotNull(prefix?.let { NotusInsertOperation.Text(it) }) + line.text + NotusInsertOperation.lineBreak(attribute)
        }
        return when (segment) {
            is JourneySegment.Header.H1 -> listOf(NotusInsertOperation.Text(segment.text), NotusInsertOperation.lineBreak(NotusAttribute.Heading.Heading1))
            is JourneySegment.Header.H2 -> listOf(NotusInsertOperation.Text(segment.text), NotusInsertOperation.lineBreak(NotusAttribute.Heading.Heading2))
            is JourneySegment.Header.H3 -> listOf(NotusInsertOperation.Text(segment.text), NotusInsertOperation.lineBreak(NotusAttribute.Heading.Heading3))
            is JourneySegment.Paragraph -> segment.line.text + NotusInsertOperation.lineBreak()
            is JourneySegment.Quote -> lines(segment.lines, NotusAttribute.Block.Quote)
            is JourneySegment.ListGroup.Bullet -> lines(segment.lines, NotusAttribute.Block.Bullet)
            is JourneySegment.ListGroup.Numbered -> lines(segment.lines, NotusAttribute.Block.Number)
            is JourneySegment.ListGroup.Checkbox -> lines(segment.lines, NotusAttribute.Block.Bullet, "\u2610 ")
        }
    }

    /**
     * Example: <a href="abc">hi</a> gives "abc", with its entities decoded. A closing quote must
     * follow the prefix.
     */
    fun extractLink(rawLine: String): String {
        // Remove leading '<a href="'
        val linkStart = rawLine.removePrefix("""<a href="""")
        // Get everything before the next `"`
        return linkStart.substring(0, linkStart.indexOf("\"")).removeHtmlStuffs()
    }
}
