/*
 * The base type for widget configuration events; it is open so that concrete events can subclass
 * it.
 */
package org.welvitra.diary.screen.widgets

import org.welvitra.diary.base.architecture.Event

open class EntriesContainerWidgetConfigEvent: Event()
