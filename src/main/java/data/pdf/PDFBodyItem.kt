/*
 * Converts the UI body of an entry into a flat list of PDF body items: each media group becomes
 * one Medias item, and each rich-text document becomes one or more text nodes. Text runs through
 * toPreliminaryPDFText, which splits text into plain, attributed and emoji elements. It then runs
 * through chunkForPdf, which uses splitStringForPdf on overlong runs and groups the elements into
 * chunks of at most MAX_CHARS_PER_PDF_TEXT_NODE characters. Every chunk after the first is marked
 * isContinued. The finished list is passed through fillEmojis, and getMedias later collects the
 * media back out of it.
 */
package data.pdf

import serializable.intValue
import component.asset.EmojiProvider
import component.textBody.superEditor.SEAttributedText
import component.textBody.superEditor.SEDocument
import component.textBody.superEditor.SENode
import entity.ui.UIBodyItem
import org.welvitra.diary.core.data.Repositories
import serializable.getIntValue

/**
 * Every item carries an indent level taken from the indent map in toPDFBodyItems, which is 0 when
 * the item's id is not in the map.
 */
sealed class PDFBodyItem {
    abstract val indent: Int

    /**
     * isContinued is true on every chunk after the first one cut from the same source node, so a
     * renderer can tell pieces of one long node from separate nodes.
     */
    sealed class TextNode: PDFBodyItem() {
        abstract val elements: List<PDFTextElement>
        abstract val isContinued: Boolean

        data class Bullet(override val elements: List<PDFTextElement>, override val indent: Int, override val isContinued: Boolean): TextNode()
        data class Checkbox(override val elements: List<PDFTextElement>, val checked: Boolean, override val indent: Int, override val isContinued: Boolean): TextNode()
        data class Code(override val elements: List<PDFTextElement>, override val indent: Int, override val isContinued: Boolean): TextNode()
        /**
         * Headings never go through chunkForPdf, so a heading always yields exactly one node and
         * isContinued is fixed at false.
         */
        data class Heading(override val elements: List<PDFTextElement>, val level: Int, override val indent: Int): TextNode() {
            override val isContinued: Boolean = false
        }
        data class Numbered(override val elements: List<PDFTextElement>, val number: Int, override val indent: Int, override val isContinued: Boolean): TextNode()
        data class Paragraph(override val elements: List<PDFTextElement>, override val indent: Int, override val isContinued: Boolean): TextNode()
        data class Quote(override val elements: List<PDFTextElement>, override val indent: Int, override val isContinued: Boolean): TextNode()
    }

    data class Medias(val medias: List<PDFMedia>, override val indent: Int): PDFBodyItem()
}

/**
 * Counted in String length, which is UTF-16 units, so an emoji made of a surrogate pair counts as
 * 2.
 */
const val MAX_CHARS_PER_PDF_TEXT_NODE = 600
private const val PDF_SPLIT_PUNCTUATION = ""

/**
 * Each UI item expands to a list, one Medias item or one or more text nodes, and flatten joins
 * them in order. An empty map gives every item indent 0. The function is suspend because it calls
 * toPDFMedias.
 */
suspend fun List<UIBodyItem>.toPDFBodyItems(repositories: Repositories, emojiProvider: EmojiProvider, indent: Map<String, Int> = mapOf()): List<PDFBodyItem> {
    return this.map { uiBodyItem ->
        val currentIndent = indent[uiBodyItem.id] ?: 0
        when(uiBodyItem) {
            is UIBodyItem.Medias -> listOf(PDFBodyItem.Medias(uiBodyItem.medias.toPDFMedias(repositories), currentIndent))
            is UIBodyItem.Text -> {
                uiBodyItem.document.toSimpleTextPDFTextGroup(currentIndent)
            }
        }
    }
        .flatten()
        .fillEmojis(emojiProvider)
}

/**
 * Attribute start and end are positions in the whole text, and end is inclusive, hence the
 * repeated end + 1. Example for "hello world" with bold 0..4 and italic 3..7: the result is
 * "hel"[bold], "lo"[bold, italic], " wo"[italic], then a plain "rld".
 */
fun SEAttributedText.toPreliminaryPDFText(): List<PDFTextElement> {
    // Emojis are surrounded by "<<<" so that splitting isolates them from plain text
    val parts = this.text
        .replace(Regex("")) { "<<<" + it.value + "<<<" }
        .split("<<<")
        .filter { it.isNotEmpty() }
    // Sorting by start lets attributeIndex only move forward. An attribute that runs past the end
    // of a part is not consumed, so it is picked up again in the next part.
    val sortedAttributes = this.attributes.sortedBy { it.start }
    val result = mutableListOf<PDFTextElement>()
    // offset of the current part inside the whole text
    var offset = 0
    var attributeIndex = 0
    for (stringBeforeEscape in parts) {
        // A part of at least two chars that starts with a surrogate is taken as an emoji. It gets
        // no attributes, but its length still advances offset so later attribute positions stay
        // aligned.
        if (stringBeforeEscape.length >= 2 && stringBeforeEscape.first().isSurrogate()) {
            result.add(PDFTextElement.Emoji(stringBeforeEscape))
            offset += stringBeforeEscape.length
            continue
        }
        val partElements = mutableListOf<PDFTextElement>()
        var position = 0
        while (attributeIndex < sortedAttributes.size && position < stringBeforeEscape.length) {
            val newAttribute = sortedAttributes[attributeIndex]
            // Attributes that ended before this part began are skipped for good.
            if (newAttribute.end < offset) {
                attributeIndex++
                continue
            }
            // attribute starts after this part
            if (newAttribute.start > stringBeforeEscape.length + offset - 1) {
                // The rest of the part, from position onward, is added as plain text.
                break
            }
            val startAttribute = maxOf(position, newAttribute.start - offset)
            // stop also where any other attribute starts or ends, so overlapping attributes all apply
            val nextBoundary = sortedAttributes.flatMap { listOf(it.start - offset, it.end + 1 - offset) }.filter { it > startAttribute }.minOrNull() ?: stringBeforeEscape.length
            // Example for "lo" above: with startAttribute 3, the boundaries beyond it are 5 and 8,
            // and bold ends at 5, so the end is min(11, 5, 5) = 5.
            val endAttribute = minOf(stringBeforeEscape.length, newAttribute.end + 1 - offset, nextBoundary)
            if (startAttribute >= endAttribute) {
                attributeIndex++
                continue
            }
            if (startAttribute > position) {
                partElements.add(PDFTextElement.Text(text = stringBeforeEscape.substring(position, startAttribute)))
            }
            // The segment gets every attribute whose range covers the whole segment, not just
            // newAttribute, and duplicate attribute values are dropped.
            partElements.add(
                PDFTextElement.Text(
                    text = stringBeforeEscape.substring(startAttribute, endAttribute),
                    attributes = sortedAttributes.filter { it.start - offset <= startAttribute && it.end + 1 - offset >= endAttribute }.map { it.attribute }.distinct()
                )
            )
            // the attribute is fully consumed within this part
            if (newAttribute.end + 1 <= offset + endAttribute) {
                attributeIndex++
            }
            // A plain gap before the next attribute is emitted as its own element on the next
            // pass.
            position = endAttribute
        }
        if (position < stringBeforeEscape.length) {
            partElements.add(PDFTextElement.Text(text = stringBeforeEscape.substring(position)))
        }
        result.addAll(partElements)
        offset += stringBeforeEscape.length
    }
    return result
}

/**
 * Same emoji split without attributes. Unlike the attributed version, this one does not filter out
 * empty parts, so each empty part becomes an empty Text element.
 */
fun String.toPreliminaryPDFText(): List<PDFTextElement> {
    return this
        .replace(Regex("")) { "<<<" + it.value + "<<<" }
        .split("<<<")
        .fold(listOf<PDFTextElement>()) { list, stringBeforeEscape ->
                if (stringBeforeEscape.length >= 2 && stringBeforeEscape.first().isSurrogate()) {
                    list + PDFTextElement.Emoji(stringBeforeEscape)
                } else {
                    list + PDFTextElement.Text(text = stringBeforeEscape)
                }
            }
}


/**
 * Dividers produce nothing. Every other node kind maps to its matching TextNode type with the
 * given indent, and all nodes in one document share that indent.
 */
fun SEDocument.toSimpleTextPDFTextGroup(indent: Int): List<PDFBodyItem.TextNode>  {
    return this.nodes.map { seNode ->
        return@map when(seNode) {
            is SENode.Divider -> listOf()

            is SENode.Table -> seNode.rows.flatMap { row ->
                val combinedElements = row.flatMapIndexed { index, seAttributedText ->
                    val preliminarySEAttributedText = seAttributedText.toPreliminaryPDFText()
                    if (index == 0) {
                        preliminarySEAttributedText
                    } else {
                        // Cells of a row are joined with a plain " | " element. For example, cells
                        // "a" and "b" give [a, " | ", b], which is then chunked into paragraphs.
                        listOf(PDFTextElement.Text(text = " | ")) + preliminarySEAttributedText
                    }
                }
                val chunks = combinedElements.chunkForPdf()
                chunks.mapIndexed { index, elements -> PDFBodyItem.TextNode.Paragraph(elements = elements, indent = indent, isContinued = index > 0) }
            }
            // the number is the position inside the group of consecutive nodes with the same int value
            is SENode.Text.NumberedListItem -> {
                // The groups are rebuilt from the whole document for each numbered item. Nodes of
                // every type take part, so any node whose intValue differs ends a run.
                val groups: MutableList<MutableList<SENode>> = mutableListOf()
                this.nodes.forEach {
                    val lastGroup = groups.lastOrNull()
                    if (lastGroup == null) groups.add(mutableListOf(it))
                    else {
                        if (lastGroup.last().intValue == it.intValue) lastGroup.add(it)
                        else groups.add(mutableListOf(it))
                    }
                }
                // For example, if the nodes have intValues 1, 1, 2, the second node is numbered 2
                // and the third starts again at 1.
                val event = groups.first { it.contains(seNode) }
                val textElements = seNode.text.toPreliminaryPDFText()
                val chunks = textElements.chunkForPdf()
                chunks.mapIndexed { index, elements -> PDFBodyItem.TextNode.Numbered(elements = elements, number = event.indexOf(seNode) + 1, indent = indent, isContinued = index > 0)  }
            }
            is SENode.Text.BulletListItem -> {
                val textElements = seNode.text.toPreliminaryPDFText()
                val chunks = textElements.chunkForPdf()
                chunks.mapIndexed { index, elements -> PDFBodyItem.TextNode.Bullet(elements = elements, indent = indent, isContinued = index > 0)  }
            }
            is SENode.Text.CheckboxListItem -> {
                val textElements = seNode.text.toPreliminaryPDFText()
                val chunks = textElements.chunkForPdf()
                chunks.mapIndexed { index, elements -> PDFBodyItem.TextNode.Checkbox(elements = elements, checked = seNode.checked, indent = indent, isContinued = index > 0)  }
            }
            is SENode.Text.Code -> {
                val textElements = seNode.text.toPreliminaryPDFText()
                val chunks = textElements.chunkForPdf()
                chunks.mapIndexed { index, elements -> PDFBodyItem.TextNode.Code(elements = elements, indent = indent, isContinued = index > 0)  }
            }
            is SENode.Text.Heading.Heading1 -> listOf(PDFBodyItem.TextNode.Heading(elements = seNode.text.toPreliminaryPDFText(), level = 1, indent = indent))
            is SENode.Text.Heading.Heading2 -> listOf(PDFBodyItem.TextNode.Heading(elements = seNode.text.toPreliminaryPDFText(), level = 2, indent = indent))
            is SENode.Text.Heading.Heading3 -> listOf(PDFBodyItem.TextNode.Heading(elements = seNode.text.toPreliminaryPDFText(), level = 3, indent = indent))
            is SENode.Text.Heading.Heading4 -> listOf(PDFBodyItem.TextNode.Heading(elements = seNode.text.toPreliminaryPDFText(), level = 4, indent = indent))
            is SENode.Text.Heading.Heading5 -> listOf(PDFBodyItem.TextNode.Heading(elements = seNode.text.toPreliminaryPDFText(), level = 5, indent = indent))
            is SENode.Text.Heading.Heading6 -> listOf(PDFBodyItem.TextNode.Heading(elements = seNode.text.toPreliminaryPDFText(), level = 6, indent = indent))
            is SENode.Text.Paragraph -> {
                val textElements = seNode.text.toPreliminaryPDFText()
                val chunks = textElements.chunkForPdf()
                chunks.mapIndexed { index, elements -> PDFBodyItem.TextNode.Paragraph(elements = elements, indent = indent, isContinued = index > 0)  }
            }
            is SENode.Text.Quote -> {
                val textElements = seNode.text.toPreliminaryPDFText()
                val chunks = textElements.chunkForPdf()
                chunks.mapIndexed { index, elements -> PDFBodyItem.TextNode.Quote(elements = elements, indent = indent, isContinued = index > 0)  }
            }
        }

    }.flatten()
        
}

/**
 * Overlong Text elements are first cut with splitStringForPdf and keep their attributes on every
 * piece. Elements are then packed greedily, in order, into chunks whose total length does not
 * exceed maxChars.
 */
fun List<PDFTextElement>.chunkForPdf(
    maxChars: Int = MAX_CHARS_PER_PDF_TEXT_NODE,
): List<List<PDFTextElement>> {

    val flat = this.flatMap {
        when(it) {
            is PDFTextElement.Emoji -> listOf(it)
            is PDFTextElement.Text -> {
                if (it.text.length <= maxChars) {
                    listOf(it)
                } else {
                    val stringChunks = splitStringForPdf(it.text, maxChars)
                    stringChunks.map { list ->
                        PDFTextElement.Text(text = list, attributes = it.attributes)
                    }
                }
            }
        }
    }


    // An empty input still yields one empty chunk, so an empty node produces one item instead of
    // vanishing.
    if (flat.isEmpty()) return listOf(listOf())

    val result = mutableListOf<List<PDFTextElement>>()
    var currentChunk = mutableListOf<PDFTextElement>()
    var charCount = 0

    flat.forEach { seAttributedText ->
        // Nếu thêm text này vượt quá giới hạn, tách chunk
        if (currentChunk.isNotEmpty() && (charCount + seAttributedText.text.length) > maxChars) {
            // The isNotEmpty guard means a chunk is never added empty. For example, with maxChars
            // 600, texts of 400 and 300 give two chunks: [400] and [300].
            result.add(currentChunk)
            currentChunk = mutableListOf()
            charCount = 0
        }
        currentChunk.add(seAttributedText)
        charCount += seAttributedText.text.length
    }

    if (currentChunk.isNotEmpty()) {
        result.add(currentChunk)
    }

    return result
}

/**
 * Cuts text into pieces of at most maxChars, preferring a break after whitespace in the upper half
 * of the window.
 */
fun splitStringForPdf(
    text: String,
    maxChars: Int = MAX_CHARS_PER_PDF_TEXT_NODE,
): List<String> {

    // Texts at or under the limit come back unchanged as a single piece.
    if (text.length <= maxChars) return listOf(text)

    val result = mutableListOf<String>()
    var remainingString = text

    while (remainingString.length > maxChars) {

        var splitIndex = -1

        // For example, with maxChars 600, the scan runs from index 599 down to 300. A space at 450
        // gives a first piece of 451 chars that ends with the space.
        for (i in (maxChars - 1) downTo (maxChars / 2)) {
            val char = remainingString[i]

            if (char.isWhitespace() || PDF_SPLIT_PUNCTUATION.contains(char)) {
                splitIndex = i + 1
                break
            }
        }

        // no break point found: cut at the limit without splitting a surrogate pair
        if (splitIndex == -1) {
            // If no break point is found, the cut is at the limit. Stepping back one char when
            // index maxChars - 1 is a high surrogate keeps that pair together, so the piece is 599
            // chars instead of 600.
            splitIndex = if (maxChars > 1 && remainingString[maxChars - 1].isHighSurrogate()) {
                maxChars - 1
            } else {
                maxChars
            }
        }

        result.add(remainingString.substring(0, splitIndex))

        // The loop repeats on what is left, and the final piece, which is at most maxChars long,
        // is added after the loop.
        remainingString = remainingString.substring(splitIndex)
    }

    if (remainingString.isNotEmpty()) {
        result.add(remainingString)
    }

    return result
}

/**
 * Collects the media of every Medias item in body order. Text nodes add nothing.
 */
fun List<PDFBodyItem>.getMedias(): List<PDFMedia> {
    return flatMap {
        when(it) {
            is PDFBodyItem.Medias -> it.medias
            else -> listOf()
        }
    }
}
