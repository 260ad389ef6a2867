/*
 * Copies a get-input request into render data field by field; a null hint or default stays null.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import component.GetInputRequest

fun GetInputRequest.toRD(): RDGetInputRequest {
    return RDGetInputRequest(
        title = title,
        hint = hint,
        defaultValue = defaultValue
    )

}
