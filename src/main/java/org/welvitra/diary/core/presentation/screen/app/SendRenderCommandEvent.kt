/*
 * App event that carries a view id, a string-keyed state map and the ViewState they belong to.
 */
package org.welvitra.diary.core.presentation.screen.app

import org.welvitra.diary.core.component.architecture.Excluded
import org.welvitra.diary.core.component.architecture.ViewState

@Excluded
class SendRenderCommandEvent(val viewId: String, val stateMap: Map<String, Any>, val state: ViewState) : AppEvent()
