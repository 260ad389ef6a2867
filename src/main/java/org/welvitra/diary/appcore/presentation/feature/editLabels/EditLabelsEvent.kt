/*
 * Sealed root of the EditLabels events, so the when in toUseCase needs no else branch.
 */
package org.welvitra.diary.appcore.presentation.feature.editLabels

import org.welvitra.diary.appcore.architecture.Event

sealed class EditLabelsEvent: Event()
