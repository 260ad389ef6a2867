/*
 * Flattens template render data into a string-keyed map. The nested template and notification are
 * turned into maps too.
 */
@file:JvmName("RdTemplateStateToMapKt")

package org.welvitra.diary.core.presentation.screen.template

import presentation.communication.renderData.toMap

fun RDTemplateState.toMap() : Map<String, Any?> {
    // Keys match the property names. An absent template or notification appears as a null value,
    // not a missing key.
    return mapOf(
            "template" to template?.toMap(),
            "onEditing" to onEditing,
            "templateId" to templateId,
            "renderContent" to renderContent,
            "finished" to finished,
            "progressIndicatorShown" to progressIndicatorShown,
            "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
            "showInAppNotification" to showInAppNotification?.toMap()
    )
}
