/*
 * Defines a single data-free event object of this screen's event type.
 */
package org.welvitra.diary.core.presentation.screen.blocksOfTypeOfRange

object LoadEvent: BlocksOfTypeOfRangeEvent()
