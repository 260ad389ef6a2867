/*
 * A widgets event with no properties, marked Excluded and kept as a single shared instance.
 */
package org.welvitra.diary.core.presentation.screen.widgets

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
object QueryWidgetsEvent : WidgetsEvent()
