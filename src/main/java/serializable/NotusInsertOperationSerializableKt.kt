/*
 * Turns a Notus insert operation into its serializable record: text becomes type 0 with converted
 * attributes, and divider becomes type 1 with no payload.
 */
@file:JvmName("NotusInsertOperationSerializableKt")

package serializable

import component.textBody.notus.NotusInsertOperation

fun NotusInsertOperation.toSerializable(): NotusInsertOperationSerializable {
    return when(this) {
        is NotusInsertOperation.Text -> NotusInsertOperationSerializable(0, text, attributes.map { it.toSerializable() })
        NotusInsertOperation.Divider -> NotusInsertOperationSerializable(1, null, null)
    }

}
