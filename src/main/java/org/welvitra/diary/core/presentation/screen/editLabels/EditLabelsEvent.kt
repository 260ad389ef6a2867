/*
 * Sealed root of edit labels events, so matches are exhaustive.
 */
package org.welvitra.diary.core.presentation.screen.editLabels

import org.welvitra.diary.core.component.architecture.Event

sealed class EditLabelsEvent: Event()
