/*
 * Maps domain Visibility to RDVisibility case by case.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.entity.support.Visibility

/**
 * No else branch, so a new Visibility value fails compilation until mapped.
 */
internal fun Visibility.toRD(): RDVisibility = when(this) {
    org.welvitra.diary.appcore.entity.support.Visibility.NoRestriction -> RDVisibility.NoRestriction
    org.welvitra.diary.appcore.entity.support.Visibility.HiddenFromMain -> RDVisibility.HiddenFromMain
}
