package presentation.communication.renderData

import entity.support.UITrackingField

/**
 * The when has no else branch, so a new field subtype must be mapped here before the code
 * compiles. Medias and attachments are converted element by element in the same order; an empty
 * list stays empty. Only Checkbox carries intensity, unwrapped to its value, and a missing
 * intensity stays null. Medias has no value field.
 */
fun UITrackingField<*>.toRD(): RDUITrackingField = when (this) {
    is UITrackingField.Checkbox -> RDUITrackingField.Checkbox(
        id = id,
        title = title,
        activated = activated,
        additionalNote = additionalNote,
        medias = medias.map { it.toRDUIJIFile() },
        attachments = attachments.map { it.toRD() },
        value = value,
        intensity = intensity?.value
    )
    is UITrackingField.Checklist -> RDUITrackingField.Checklist(
        id = id,
        title = title,
        activated = activated,
        additionalNote = additionalNote,
        medias = medias.map { it.toRDUIJIFile() },
        attachments = attachments.map { it.toRD() },
        options = options.map { it.toRD() },
        value = value.map { it.toRD() }
    )
    is UITrackingField.Medias -> RDUITrackingField.Medias(
        id = id,
        title = title,
        activated = activated,
        additionalNote = additionalNote,
        medias = medias.map { it.toRDUIJIFile() },
        attachments = attachments.map { it.toRD() }
    )
    is UITrackingField.Quantity -> RDUITrackingField.Quantity(
        id = id,
        title = title,
        activated = activated,
        additionalNote = additionalNote,
        medias = medias.map { it.toRDUIJIFile() },
        attachments = attachments.map { it.toRD() },
        unit = unit.toRD(),
        value = value,
        inputMethod = inputMethod.toRD()
    )
    is UITrackingField.Selection -> RDUITrackingField.Selection(
        id = id,
        title = title,
        activated = activated,
        additionalNote = additionalNote,
        medias = medias.map { it.toRDUIJIFile() },
        attachments = attachments.map { it.toRD() },
        options = options.map { it.toRD() },
        value = value.toRD(),
        inputMethod = inputMethod.toRD()
    )
    is UITrackingField.Text -> RDUITrackingField.Text(
        id = id,
        title = title,
        activated = activated,
        additionalNote = additionalNote,
        medias = medias.map { it.toRDUIJIFile() },
        attachments = attachments.map { it.toRD() },
        value = value
    )
}
