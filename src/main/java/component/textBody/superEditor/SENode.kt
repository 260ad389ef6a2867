package component.textBody.superEditor

import serializable.toSerializable

/**
 * The copy is cast back to SENode.Text, so the round trip must keep the node a text node.
 */
fun SENode.Text.copyWithText(text: SEAttributedText): SENode.Text {
    return toSerializable().copy(text = text.toSerializable()).toSENode() as SENode.Text
}
