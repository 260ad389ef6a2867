/*
 * Maps SetMoodViewState to RDSetMoodState, renaming currentFeels to feels and suggestions to
 * suggestFeels, converting every element and the optional mood and error.
 */
@file:JvmName("RDSetMoodStateKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.presentation.feature.setMood.SetMoodViewState

/**
 * Each list element is cast to Entity before toRD, so both source lists must hold only Entity
 * instances or a ClassCastException is thrown; order and size are kept.
 */
fun SetMoodViewState.toRD() = RDSetMoodState(
    mood = mood?.toRD(),
    feels = currentFeels.map { (it as Entity).toRD() },
    feelsUpdated = currentFeelsUpdated,
    suggestFeels = suggestions.map { (it as Entity).toRD() },
    suggestFeelsUpdated = suggestionsUpdated,
    moodUpdated = moodUpdated,
    searchKey = searchKey,
    renderContent = renderContent,
    finished = finished,
    progressIndicatorShown = progressIndicatorShown,
    progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged,
    error = error?.toRD()
)
