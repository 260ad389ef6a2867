@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import component.widget.WidgetCenter
import org.kodein.type.TypeReference

/**
 * Captures the [WidgetCenter] type for Kodein.
 */
class WidgetCenterTypeRef: TypeReference<WidgetCenter>()
