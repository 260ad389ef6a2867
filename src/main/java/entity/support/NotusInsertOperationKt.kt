/*
 * Tests whether an insert is an attribute-free line break, or text holding only whitespace; a
 * divider is never blank.
 */
@file:JvmName("NotusInsertOperationKt")

package entity.support

fun NotusInsertOperation.isNoAttributeLineBreak(): Boolean =
    this == NotusInsertOperation.lineBreak()

fun NotusInsertOperation.isBlank(): Boolean =
    (this as? NotusInsertOperation.Text)?.text?.isBlank() ?: false
