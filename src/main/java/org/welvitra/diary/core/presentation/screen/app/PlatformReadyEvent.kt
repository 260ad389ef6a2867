/*
 * App event carrying a ViewContext; it has the Excluded annotation and no Serializable annotation.
 */
package org.welvitra.diary.core.presentation.screen.app

import component.di.ViewContext
import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
data class PlatformReadyEvent(val viewContext: ViewContext) : AppEvent()
