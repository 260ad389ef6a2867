/*
 * Common base type that widget configuration events extend, such as MakeWidgetForItemEvent.
 */
package org.welvitra.diary.feature.widget

import org.welvitra.diary.appcore.architecture.Event

open class EntriesContainerWidgetConfigEvent : Event()
