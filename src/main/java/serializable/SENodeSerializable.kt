/*
 * Converts editor nodes to and from a flat record that kotlinx.serialization can encode, so that
 * each node kind fits a single shape. SENode.toSerializable fills only the fields its node kind
 * uses and tags the record with an integer from KClass.intValue. SENodeSerializable.toSENode reads
 * that integer back to pick the constructor and rebuild the node. The integer table at the end is
 * the shared contract between both directions, so each kind must have matching entries in all
 * three places.
 */
package serializable

import component.textBody.superEditor.SENode
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import kotlin.reflect.KClass

/**
 * Each node kind uses a subset of these fields: text for text kinds, checked only for checkbox
 * items, rows only for tables, and indent for paragraphs and list items; the other fields stay
 * null.
 */
@Serializable
data class SENodeSerializable(
    val type: Int,
    val id: String,
    val text: SEAttributedTextSerializable? = null,
    val checked: Boolean? = null,
    val rows: List<List<SEAttributedTextSerializable>>? = null,
    val indent: Int? = null,
){
    /**
     * Encodes this record as a string with the project JSON helper, using the serializer that the
     * Serializable annotation generates.
     */
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    /**
     * Rebuilds the node whose kind is named by type, and assumes the fields that kind needs are
     * present. A missing text, checked or rows value makes the !! throw NullPointerException, and
     * an unknown type throws IllegalArgumentException.
     */
    fun toSENode(): SENode {
        return when (type) {
            // A null indent means the value 0 was dropped by toSerializable, so it is restored as
            // 0 here.
            SENode.Text.Paragraph::class.intValue -> SENode.Text.Paragraph(
                    id = id,
                    text = text!!.toSEAttributedText(),
                    indent = indent ?: 0
            )
            SENode.Text.Heading.Heading1::class.intValue -> SENode.Text.Heading.Heading1(
                    id = id,
                    text = text!!.toSEAttributedText()
            )
            SENode.Text.Heading.Heading2::class.intValue -> SENode.Text.Heading.Heading2(
                    id = id,
                    text = text!!.toSEAttributedText()
            )
            SENode.Text.Heading.Heading3::class.intValue -> SENode.Text.Heading.Heading3(
                    id = id,
                    text = text!!.toSEAttributedText()
            )
            SENode.Text.Heading.Heading4::class.intValue -> SENode.Text.Heading.Heading4(
                    id = id,
                    text = text!!.toSEAttributedText()
            )
            SENode.Text.Heading.Heading5::class.intValue -> SENode.Text.Heading.Heading5(
                    id = id,
                    text = text!!.toSEAttributedText()
            )
            SENode.Text.Heading.Heading6::class.intValue -> SENode.Text.Heading.Heading6(
                    id = id,
                    text = text!!.toSEAttributedText()
            )
            SENode.Text.Quote::class.intValue -> SENode.Text.Quote(
                    id = id,
                    text = text!!.toSEAttributedText()
            )
            SENode.Text.Code::class.intValue -> SENode.Text.Code(
                    id = id,
                    text = text!!.toSEAttributedText()
            )
            SENode.Text.BulletListItem::class.intValue -> SENode.Text.BulletListItem(
                    id = id,
                    text = text!!.toSEAttributedText(),
                    indent = indent ?: 0
            )
            SENode.Text.NumberedListItem::class.intValue -> SENode.Text.NumberedListItem(
                    id = id,
                    text = text!!.toSEAttributedText(),
                    indent = indent ?: 0
            )
            // Example: type 8 with text set, checked true and indent null decodes to a checkbox
            // item with checked true and indent 0.
            SENode.Text.CheckboxListItem::class.intValue -> SENode.Text.CheckboxListItem(
                    id = id,
                    text = text!!.toSEAttributedText(),
                    checked = checked!!,
                    indent = indent ?: 0
            )
            SENode.Divider::class.intValue -> SENode.Divider(
                    id = id
            )
            // Converts each cell of each row on its own, so the rows and columns keep their order
            // and shape.
            SENode.Table::class.intValue -> SENode.Table(
                    id = id,
                    rows = rows!!.map { row -> row.map { it.toSEAttributedText() } }
            )
            else -> throw IllegalArgumentException("SENodeSerializable toSENode with type $type")
        }
    }
}

/**
 * The when has no else branch, so it must name every kind it can receive. It stores indent only
 * when it is nonzero, so a bullet item at indent 0 encodes with indent null and a bullet item at
 * indent 2 encodes with indent 2.
 */
fun SENode.toSerializable(): SENodeSerializable = when (this) {
    is SENode.Text.Paragraph -> SENodeSerializable(
        type = SENode.Text.Paragraph::class.intValue,
        id = id,
        text = text.toSerializable(),
        indent = indent.takeIf { it.toInt() != 0 }
    )
    is SENode.Text.Heading.Heading1 -> SENodeSerializable(
        type = SENode.Text.Heading.Heading1::class.intValue,
        id = id,
        text = text.toSerializable()
    )
    is SENode.Text.Heading.Heading2 -> SENodeSerializable(
        type = SENode.Text.Heading.Heading2::class.intValue,
        id = id,
        text = text.toSerializable()
    )
    is SENode.Text.Heading.Heading3 -> SENodeSerializable(
        type = SENode.Text.Heading.Heading3::class.intValue,
        id = id,
        text = text.toSerializable()
    )
    is SENode.Text.Quote -> SENodeSerializable(
        type = SENode.Text.Quote::class.intValue,
        id = id,
        text = text.toSerializable()
    )
    is SENode.Text.Code -> SENodeSerializable(
        type = SENode.Text.Code::class.intValue,
        id = id,
        text = text.toSerializable()
    )
    is SENode.Text.BulletListItem -> SENodeSerializable(
        type = SENode.Text.BulletListItem::class.intValue,
        id = id,
        text = text.toSerializable(),
        indent = indent.takeIf { it.toInt() != 0 }
    )
    is SENode.Text.NumberedListItem -> SENodeSerializable(
        type = SENode.Text.NumberedListItem::class.intValue,
        id = id,
        text = text.toSerializable(),
        indent = indent.takeIf { it.toInt() != 0 }
    )
    is SENode.Text.CheckboxListItem -> SENodeSerializable(
        type = SENode.Text.CheckboxListItem::class.intValue,
        id = id,
        text = text.toSerializable(),
        checked = checked,
        indent = indent.takeIf { it.toInt() != 0 }
    )
    is SENode.Divider -> SENodeSerializable(
        type = SENode.Divider::class.intValue,
        id = id
    )
    is SENode.Text.Heading.Heading4 -> SENodeSerializable(
        type = SENode.Text.Heading.Heading4::class.intValue,
        id = id,
        text = text.toSerializable()
    )
    is SENode.Text.Heading.Heading5 -> SENodeSerializable(
        type = SENode.Text.Heading.Heading5::class.intValue,
        id = id,
        text = text.toSerializable()
    )
    is SENode.Text.Heading.Heading6 -> SENodeSerializable(
        type = SENode.Text.Heading.Heading6::class.intValue,
        id = id,
        text = text.toSerializable()
    )
    is SENode.Table -> SENodeSerializable(
        type = SENode.Table::class.intValue,
        id = id,
        rows = rows.map { it.map { text -> text.toSerializable() } }
    )
}

/**
 * Looks up the tag from the runtime class of the node, so it gives the same number as the
 * class-based table below.
 */
val SENode.intValue: Int
    get() = this::class.intValue

/**
 * These numbers are the tags written by toSerializable, so changing one changes how
 * already-encoded records decode. Headings 4 to 6 and Table use tags 10 to 13, after Divider, and
 * are not grouped with headings 1 to 3. Any class not listed here throws IllegalArgumentException.
 */
val <T : SENode> KClass<T>.intValue: Int
    get() = when (this) {
        SENode.Text.Paragraph::class -> 0
        SENode.Text.Heading.Heading1::class -> 1
        SENode.Text.Heading.Heading2::class -> 2
        SENode.Text.Heading.Heading3::class -> 3
        SENode.Text.Quote::class -> 4
        SENode.Text.Code::class -> 5
        SENode.Text.BulletListItem::class -> 6
        SENode.Text.NumberedListItem::class -> 7
        SENode.Text.CheckboxListItem::class -> 8
        SENode.Divider::class -> 9
        SENode.Text.Heading.Heading4::class -> 10
        SENode.Text.Heading.Heading5::class -> 11
        SENode.Text.Heading.Heading6::class -> 12
        SENode.Table::class -> 13
        else -> throw IllegalArgumentException("KClass<T>.intValue: unknown SENode class $this")
    }
