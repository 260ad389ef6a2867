/*
 * Converts a SetMoodViewState into RDSetMoodState render data. Each optional or list field is
 * mapped through toRD or toRDUIItem, and then the screen flags are copied across.
 */
@file:JvmName("RDSetMoodStateKt")

package org.welvitra.diary.core.presentation.screen.setMood

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIItem

fun SetMoodViewState.toRD(): RDSetMoodState {
    return RDSetMoodState(
        initialValue = initialValue?.toRD(),
        newFeel = newFeel?.toRDUIItem(),
        negativeFeels = negativeFeels.map{it.toRDUIItem()},
        neutralFeels = neutralFeels.map{it.toRDUIItem()},
        positiveFeels = positiveFeels.map{it.toRDUIItem()}
    ).apply {
        // The apply block sets fields that the constructor does not take, and this@toRD refers to
        // the source view state rather than the new object.
        renderContent = this@toRD.toRenderContent
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }
}
