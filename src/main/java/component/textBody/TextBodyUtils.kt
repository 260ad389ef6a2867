/*
 * Converts a list of Notus insert operations into an SEDocument of typed nodes. toLines first cuts
 * the operation stream into lines at newline boundaries and gives each divider a line of its own.
 * toSEDocument then picks each line's node type from the attributes of its last operation.
 * toSEAttributedTextFromLine turns inline attributes into character spans, and
 * mergeQuoteAndCodeNodes joins runs of quote or code lines into one node. merge is shared by both
 * steps to collapse overlapping or touching spans of the same attribute.
 */
package component.textBody

import component.textBody.notus.NotusAttribute
import component.textBody.notus.NotusInsertOperation
import component.textBody.superEditor.SEAttribute
import component.textBody.superEditor.SEAttributedSpan
import component.textBody.superEditor.SEAttributedText
import component.textBody.superEditor.SEDocument
import component.textBody.superEditor.SENode

import entity.entityData.toPlainText

import kotlin.math.max

import utils.findChildTextRange
import utils.mapToStringJoin

fun List<NotusInsertOperation>.toSEDocument(baseId: String): SEDocument {
    val nodes = toLines()
        .filter { it.isNotEmpty() }
        .mapIndexed { index, line ->
            val id = "$baseId-$index"
            // toLines always puts a divider alone on its line, which is also why the cast to Text
            // below holds for every other line.
            if (line == listOf(NotusInsertOperation.Divider))
                return@mapIndexed SENode.Divider(id = id)

            val lineTextOperations = line.map{it as NotusInsertOperation.Text}
            // The block kind is read from the operation that ended the line, where Notus keeps
            // line attributes. Headings are tested first, so a line carrying both a heading and a
            // block attribute becomes a heading.
            val lastTextAttributes = lineTextOperations.last().attributes
            val seAttributedText = lineTextOperations.toSEAttributedTextFromLine()
            when {
                NotusAttribute.Heading.Heading1 in lastTextAttributes -> SENode.Text.Heading.Heading1(id = id, text = seAttributedText)
                NotusAttribute.Heading.Heading2 in lastTextAttributes -> SENode.Text.Heading.Heading2(id = id, text = seAttributedText)
                NotusAttribute.Heading.Heading3 in lastTextAttributes -> SENode.Text.Heading.Heading3(id = id, text = seAttributedText)
                NotusAttribute.Block.Quote in lastTextAttributes -> SENode.Text.Quote(id = id, text = seAttributedText)
                NotusAttribute.Block.Code in lastTextAttributes -> SENode.Text.Code(id = id, text = seAttributedText)
                NotusAttribute.Block.Bullet in lastTextAttributes -> SENode.Text.BulletListItem(id = id, text = seAttributedText)
                NotusAttribute.Block.Number in lastTextAttributes -> SENode.Text.NumberedListItem(id = id, text = seAttributedText)

                else -> SENode.Text.Paragraph(id = id, text = seAttributedText)
            }
        }.mergeQuoteAndCodeNodes()
    return SEDocument(nodes)
}

/**
 * Consecutive Quote nodes, and consecutive Code nodes, collapse into one node that keeps the first
 * node's id. A quote next to a code node, or two quotes separated by any other node, stay apart.
 */
fun List<SENode>.mergeQuoteAndCodeNodes(): List<SENode> {
    return fold(mutableListOf()) { acc: MutableList<SENode>, node: SENode ->
        val lastNode = acc.lastOrNull()
        if (node is SENode.Text.Quote && lastNode is SENode.Text.Quote) {
            val lastNodeText = lastNode.text.text
            val currentNodeText = node.text.text
            val newText = "$lastNodeText\n$currentNodeText"

            // The joining newline takes one character, so the later node's spans move by the
            // earlier text length plus one: "ab" and "cd" give "ab\ncd", and a span 0..1 in "cd"
            // becomes 3..4.
            val shift = lastNode.text.text.length + 1
            val shiftedCurrentAttributes = node.text.attributes.map { SEAttributedSpan(it.attribute, it.start + shift, it.end + shift) }
            val newAttributes = (lastNode.text.attributes + shiftedCurrentAttributes).merge()
            acc[acc.lastIndex] = SENode.Text.Quote(id = lastNode.id, text = SEAttributedText(newText, newAttributes))
            acc

        } else if (node is SENode.Text.Code && lastNode is SENode.Text.Code) {
            val lastNodeText = lastNode.text.text
            val currentNodeText = node.text.text
            val newText = "$lastNodeText\n$currentNodeText"

            // Same shift rule as the quote branch above.
            val shift = lastNode.text.text.length + 1
            val shiftedCurrentAttributes = node.text.attributes.map { SEAttributedSpan(it.attribute, it.start + shift, it.end + shift) }
            val newAttributes = (lastNode.text.attributes + shiftedCurrentAttributes).merge()
            acc[acc.lastIndex] = SENode.Text.Code(id = lastNode.id, text = SEAttributedText(newText, newAttributes))
            acc

        } else {
            acc.add(node)
            acc
        }
    }
}

/**
 * Rendering each divider as five dashes and dropping one trailing newline gives a flat string that
 * is easy to compare.
 */
fun List<NotusInsertOperation>.toPlainTextForTesting(): String {
    return mapToStringJoin("") {
        when (it) {
            is NotusInsertOperation.Text -> it.text
            NotusInsertOperation.Divider -> "-----"
        }
    }.removeSuffix("\n")
}

/**
 * Each non-empty operation is located in the joined line text to get its range. Every inline
 * attribute on that operation then becomes a span over that range.
 */
private fun List<NotusInsertOperation.Text>.toSEAttributedTextFromLine(): SEAttributedText {
    val plainText = toPlainText()
    val attributes = filter { it.text.isNotEmpty() }
        .flatMap { t ->
            val range = plainText.findChildTextRange(child = t.text)
            t.attributes.mapNotNull { a -> a.toSEAttributeSpan(range = range) }
        }
    return SEAttributedText(plainText.replace("\n", ""), attributes.merge())
}

// Joins overlapping or adjacent spans that carry the same attribute.
fun List<SEAttributedSpan>.merge(): List<SEAttributedSpan> {

    // Spans are visited in start order while a map remembers the latest result span for each
    // attribute. A span joins that stored span when the stored end is at least its start minus
    // one, so Bold 0..3 and Bold 4..6 become Bold 0..6, while Bold 0..3 and Bold 5..6 stay
    // separate.
    return sortedBy { it.start }.fold((mutableListOf<SEAttributedSpan>() to mutableMapOf<SEAttribute, SEAttributedSpan>())) { (result, lastAttributeMap), currentAttribute ->
        val lastAttribute = lastAttributeMap[currentAttribute.attribute]

        // With no earlier span for this attribute the elvis yields -1, so the test fails and the
        // span is added as new.
        if (lastAttribute?.end?.compareTo(currentAttribute.start - 1) ?: -1 >= 0) {
            val merged = SEAttributedSpan(lastAttribute!!.attribute, lastAttribute.start, max(lastAttribute.end, currentAttribute.end))
            // The widened span replaces the old one in both the result and the map, so later spans
            // compare against the widened end.
            result.remove(lastAttribute)
            result.add(merged)
            lastAttributeMap[currentAttribute.attribute] = merged
        } else {
            result.add(currentAttribute)
            lastAttributeMap[currentAttribute.attribute] = currentAttribute
        }
        result to lastAttributeMap
    }.first.sortedBy { it.start }
}

/**
 * Heading and block attributes describe a whole line and are read in toSEDocument, so they yield
 * no span here.
 */
private fun NotusAttribute.toSEAttributeSpan(range: IntRange): SEAttributedSpan? {
    return when (this) {
        is NotusAttribute.Heading,
        is NotusAttribute.Block,
        -> null
        is NotusAttribute.Bold -> SEAttributedSpan(SEAttribute.Bold, range)
        is NotusAttribute.Italic -> SEAttributedSpan(SEAttribute.Italic, range)
        is NotusAttribute.Link -> SEAttributedSpan(SEAttribute.Link(value), range)
        is NotusAttribute.Strikethrough -> SEAttributedSpan(SEAttribute.Strikethrough, range)
        is NotusAttribute.Underline -> SEAttributedSpan(SEAttribute.Underline, range)
    }
}

/**
 * The fold carries the finished lines and the open line. Each piece it produces is a copy of its
 * source operation, keeping the same attributes, with only the text cut.
 */
private fun List<NotusInsertOperation>.toLines(): List<List<NotusInsertOperation>> {
    return this
        .fold(mutableListOf<List<NotusInsertOperation>>() to mutableListOf<NotusInsertOperation>()) { (list, lineSoFar), operation ->
            var currentLine = lineSoFar
            if (operation is NotusInsertOperation.Text) {
                val hasNewLine = operation.text.endsWith("\n")
                // One trailing newline is stripped before splitting. So "a\nb\n" gives "a" and
                // "b", both closed, while "a\nb" leaves "b" open for the next operation to
                // continue.
                val multipleLines = operation.text.removeSuffix("\n").split("\n")
                if (multipleLines.size > 1) { //If there are more than 1 line in the current insert operation
                    multipleLines.forEachIndexed{  index, subLine ->
                        val isLastLine = index == multipleLines.size - 1
                        val subLineOperations = operation.copy(text = subLine)
                        if (!isLastLine) {
                            currentLine.add(subLineOperations)
                            list.add(currentLine)
                            currentLine = mutableListOf()
                        } else {
                            currentLine.add(subLineOperations)
                            if (hasNewLine) {
                                list.add(currentLine)
                                currentLine = mutableListOf()
                            }
                        }
                    }
                } else {
                    // A lone "\n" carrying line attributes becomes an empty-text piece that closes
                    // the line. It keeps those attributes for toSEDocument to read.
                    currentLine.add(operation.copy(text = operation.text.removeSuffix("\n")))
                    if (hasNewLine) {
                        list.add(currentLine)
                        currentLine = mutableListOf()
                    }
                }
            } else { //current insert operation Divider
                // A divider first closes any open line, then forms a line of its own, and a fresh
                // line starts after it.
                if (currentLine.isNotEmpty()) {
                    list.add(currentLine)
                }
                list.add(listOf(operation))
                currentLine = mutableListOf()
            }
            list to currentLine
        }
        .let { (list, currentLine) ->
            if (currentLine.isNotEmpty()) {
                // Text with no trailing newline at the end of the stream still forms a final line.
                list.add(currentLine)
            }
            list
        }
}
