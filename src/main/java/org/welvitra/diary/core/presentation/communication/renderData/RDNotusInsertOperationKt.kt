/*
 * Converts an insert operation to render data. A Text insert keeps its text and maps each
 * attribute, in order, through NotusAttribute.toRD; a Divider becomes the singleton.
 */
@file:JvmName("RDNotusInsertOperationKt")

package org.welvitra.diary.core.presentation.communication.renderData

import component.textBody.notus.NotusInsertOperation

fun NotusInsertOperation.toRD(): RDNotusInsertOperation {
    return when (this) {
        is NotusInsertOperation.Text -> RDNotusInsertOperation.Text(text, attributes.map { it.toRD() })
        is NotusInsertOperation.Divider -> RDNotusInsertOperation.Divider
    }
}
