package serializable

import component.textBody.superEditor.SENode
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

/**
 * Every field except type and id defaults to null, so a payload can omit whatever its node kind
 * doesn't use.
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
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toSENode(): SENode {
        // The stored type is matched against each node class's getIntValue(); an unmatched number
        // throws IllegalArgumentException.
        return when (type) {
            // Text kinds require text, and a null text throws NullPointerException here. A missing
            // indent becomes level 0.
            SENode.Text.Paragraph::class.getIntValue() -> SENode.Text.Paragraph(
                    id = id,
                    attributedText = text!!.toSEAttributedText(),
                    indentLevel = indent ?: 0
            )
            // Headings, quote and code never read indent or checked, so those values are dropped
            // even when present.
            SENode.Text.Heading.Heading1::class.getIntValue() -> SENode.Text.Heading.Heading1(
                    id = id,
                    attributedText = text!!.toSEAttributedText()
            )
            SENode.Text.Heading.Heading2::class.getIntValue() -> SENode.Text.Heading.Heading2(
                    id = id,
                    attributedText = text!!.toSEAttributedText()
            )
            SENode.Text.Heading.Heading3::class.getIntValue() -> SENode.Text.Heading.Heading3(
                    id = id,
                    attributedText = text!!.toSEAttributedText()
            )
            SENode.Text.Heading.Heading4::class.getIntValue() -> SENode.Text.Heading.Heading4(
                    id = id,
                    attributedText = text!!.toSEAttributedText()
            )
            SENode.Text.Heading.Heading5::class.getIntValue() -> SENode.Text.Heading.Heading5(
                    id = id,
                    attributedText = text!!.toSEAttributedText()
            )
            SENode.Text.Heading.Heading6::class.getIntValue() -> SENode.Text.Heading.Heading6(
                    id = id,
                    attributedText = text!!.toSEAttributedText()
            )
            SENode.Text.Quote::class.getIntValue() -> SENode.Text.Quote(
                    id = id,
                    attributedText = text!!.toSEAttributedText()
            )
            SENode.Text.Code::class.getIntValue() -> SENode.Text.Code(
                    id = id,
                    attributedText = text!!.toSEAttributedText()
            )
            SENode.Text.BulletListItem::class.getIntValue() -> SENode.Text.BulletListItem(
                    id = id,
                    attributedText = text!!.toSEAttributedText(),
                    indentLevel = indent ?: 0
            )
            SENode.Text.NumberedListItem::class.getIntValue() -> SENode.Text.NumberedListItem(
                    id = id,
                    attributedText = text!!.toSEAttributedText(),
                    indentLevel = indent ?: 0
            )
            // A checkbox item also requires checked; a null value throws here.
            SENode.Text.CheckboxListItem::class.getIntValue() -> SENode.Text.CheckboxListItem(
                    id = id,
                    attributedText = text!!.toSEAttributedText(),
                    isChecked = checked!!,
                    indentLevel = indent ?: 0
            )
            // Divider reads only id; any text, rows or indent are ignored.
            SENode.Divider::class.getIntValue() -> SENode.Divider(
                    id = id
            )
            // Table requires rows; each inner list becomes one row, keeping row and cell order.
            SENode.Table::class.getIntValue() -> SENode.Table(
                    id = id,
                    rows = rows!!.map { row -> row.map { it.toSEAttributedText() } }
            )
            else -> throw IllegalArgumentException("SENodeSerializable toSENode with type $type")
        }
    }
}
