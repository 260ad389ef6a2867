/*
 * Converts MyDayViewState into RDMyDayState by stringifying each date key and converting the scope
 * and each day. It then copies the base view-state flags onto the result.
 */
@file:JvmName("RDMyDayStateKt")

package org.welvitra.diary.core.presentation.screen.myDay

import presentation.communication.renderData.toRD
import serializable.toSerializable

/**
 * A null scope stays null.
 */
fun MyDayViewState.toRD() = RDMyDayState(
	scope = scope?.toRD(),
	days = days.mapKeys { it.key.toSerializable().stringify() }.mapValues { it.value.toRD() },
	loading = loading
).also { rd ->
	rd.renderContent = toRenderContent
	rd.finished = finished
	rd.progressIndicatorShown = progressIndicatorShown
	rd.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
	rd.showInAppNotification = showInAppNotification?.toRD()
}
