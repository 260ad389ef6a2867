/*
 * Sealed root of detail item events, so matches are exhaustive.
 */
package org.welvitra.diary.core.presentation.screen.detailItem

import org.welvitra.diary.core.component.architecture.Event

sealed class DetailItemEvent: Event()
