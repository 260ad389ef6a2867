@file:JvmName("RDNotusInsertOperationKt")

package presentation.communication.renderData

import component.textBody.notus.NotusInsertOperation

// mappers
fun NotusInsertOperation.toRD(): RDNotusInsertOperation = when (this) {

    is NotusInsertOperation.Text -> RDNotusInsertOperation.Text(
        text = text,
        attributes = attributes.map { it.toRD() }
    )

    is NotusInsertOperation.Divider -> RDNotusInsertOperation.Divider

}
