package presentation.communication.renderData

import entity.support.UITrackingFieldInfo

/**
 * The when has no else branch, so adding a subtype stops compilation until it is mapped here.
 * Invalid keeps only id and info, and Medias has no default value. Checklist's default stays null
 * rather than becoming an empty list. Selection's default is passed through unchanged, while its
 * options are converted.
 */
fun UITrackingFieldInfo<*>.toRD(): RDUITrackingFieldInfo = when (this) {
    is UITrackingFieldInfo.Invalid -> RDUITrackingFieldInfo.Invalid(
        id = id,
        info = info
    )
    is UITrackingFieldInfo.Valid.Checkbox -> RDUITrackingFieldInfo.Valid.Checkbox(
        id = id,
        title = title,
        archived = archived,
        defaultValue = defaultValue,
        info = info
    )
    is UITrackingFieldInfo.Valid.Checklist -> RDUITrackingFieldInfo.Valid.Checklist(
        id = id,
        title = title,
        archived = archived,
        options = options.map { it.toRD() },
        defaultValue = defaultValue?.map { it.toRD() },
        info = info
    )
    is UITrackingFieldInfo.Valid.Medias -> RDUITrackingFieldInfo.Valid.Medias(
        id = id,
        title = title,
        archived = archived,
        info = info
    )
    is UITrackingFieldInfo.Valid.Quantity -> RDUITrackingFieldInfo.Valid.Quantity(
        id = id,
        title = title,
        archived = archived,
        unit = unit.toRD(),
        inputMethod = inputMethod.toRD(),
        defaultValue = defaultValue,
        info = info
    )
    is UITrackingFieldInfo.Valid.Selection -> RDUITrackingFieldInfo.Valid.Selection(
        id = id,
        title = title,
        archived = archived,
        options = options.map { it.toRD() },
        inputMethod = inputMethod.toRD(),
        defaultValue = defaultValue,
        info = info
    )
    is UITrackingFieldInfo.Valid.Text -> RDUITrackingFieldInfo.Valid.Text(
        id = id,
        title = title,
        archived = archived,
        defaultValue = defaultValue,
        info = info
    )
}
