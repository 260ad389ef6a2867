/*
 * Adds checks for plain line breaks and blank text inserts.
 */
@file:JvmName("NotusInsertOperationKt")

package component.textBody.notus

/**
 * Data-class equality makes this true only for a Text of "\n" with no attributes.
 */
fun NotusInsertOperation.isNoAttributeLineBreak()= this == NotusInsertOperation.lineBreak()

/**
 * A Divider never counts as blank.
 */
val NotusInsertOperation.isBlank
    get() = (this as? NotusInsertOperation.Text)?.text?.isBlank() == true
