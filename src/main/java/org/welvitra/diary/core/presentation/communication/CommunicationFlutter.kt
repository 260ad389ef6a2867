/*
 * Connects the app core to a Flutter UI over two named method channels. UI events arriving on the
 * event channel are converted and handed to AppCoordinator. Render commands go out on the
 * view-state channel.
 */
package org.welvitra.diary.core.presentation.communication

import common.isMainThread
import generated.parseEvent.toEvent
import org.welvitra.diary.core.component.architecture.EventInfo
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import presentation.communication.Communication
import presentation.communication.FlutterMethodChannel

class CommunicationFlutter(provideMethodChannel: (name: String)-> FlutterMethodChannel): Communication {

    private val eventChannel = provideMethodChannel("app.ixbetro.ixbetro.event")
    private val viewStateChannel = provideMethodChannel ("app.ixbetro.ixbetro.viewState")

    init {
        loge { "Communication init: main: " + isMainThread() }
        // The handler is registered in init, so events can arrive as soon as the object exists.
        // Each event is tagged with its view controller id before the coordinator gets it.
        eventChannel.setUIEventMethodHandler { event ->
            AppCoordinator.onNewEvent(EventInfo(event.viewControllerId, event.toEvent()))
        }
        loge { "CommunicationFlutter init done: " }
    }

    override fun sendRenderCommand(renderCommand: RenderCommand) {
        try {
            viewStateChannel.invokeViewMethod(renderCommand.viewControllerId, renderCommand.params)
        } catch (error: Throwable) {
            loge { "CommunicationFlutter.sendRenderCommand error: $error\n${error.stackTraceToString()}" }
            // The error is thrown again after logging, so the caller still sees the failure.
            throw error
        }
    }
}
