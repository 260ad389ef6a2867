/*
 * Flattens an RDAddNewEntityState into a map keyed by the property names, converting nested render
 * objects through their own toMap and keeping nulls as null values.
 */
package org.welvitra.diary.core.presentation.screen.addNewEntity

import presentation.communication.renderData.toMap

fun RDAddNewEntityState.toMap(): Map<String, Any?> =
    mapOf("data" to data,
            "ui" to ui?.toMap(),
            "firstCollectionItemFetch" to firstCollectionItemFetch?.toMap(),
            "renderContent" to renderContent,
            "finished" to finished,
            "progressIndicatorShown" to progressIndicatorShown,
            "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
            "showInAppNotification" to showInAppNotification?.toMap()
    )
