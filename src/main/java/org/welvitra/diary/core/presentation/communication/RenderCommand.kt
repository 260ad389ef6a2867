/*
 * Holds one render request. CommunicationFlutter sends only its view controller id and params, not
 * viewState.
 */
package org.welvitra.diary.core.presentation.communication

import org.welvitra.diary.core.component.architecture.ViewState
import presentation.communication.ViewControllerId

class RenderCommand(
        val viewControllerId: ViewControllerId,
        val params: Map<String, Any?>,
        val viewState: ViewState
)
