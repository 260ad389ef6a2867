/*
 * Sealed root of this screen's events, which keeps the composer's when exhaustive.
 */
package org.welvitra.diary.core.presentation.screen.blocksOfTypeOfRange

import org.welvitra.diary.core.component.architecture.Event

sealed class BlocksOfTypeOfRangeEvent: Event()
