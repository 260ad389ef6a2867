/*
 * Flattens an RDInAppGuideState into a string-keyed map with one entry per property, nesting
 * steps, glossary terms and the notification through their own toMap.
 */
@file:JvmName("RdInAppGuideStateToMapKt")

package org.welvitra.diary.core.presentation.screen.inAppGuide

import presentation.communication.renderData.toMap

/**
 * Keys match property names; a null completedSteps or showInAppNotification becomes a null value,
 * not a missing key.
 */
fun RDInAppGuideState.toMap(): Map<String, Any?> = mapOf(
    "completedSteps" to completedSteps?.map{it.toMap()},
    "glossaryTerms" to glossaryTerms.mapValues { it.value.toMap() },
    "dismissedGlossaryTerms" to dismissedGlossaryTerms,
    "glossaryAvailable" to glossaryAvailable,
    "glossaryLanguage" to glossaryLanguage,
    "glossaryStateVersion" to glossaryStateVersion,
    "renderContent" to renderContent,
    "finished" to finished,
    "progressIndicatorShown" to progressIndicatorShown,
    "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
    "showInAppNotification" to showInAppNotification?.toMap(),
)
