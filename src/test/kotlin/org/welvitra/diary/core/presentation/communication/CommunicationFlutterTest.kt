/*
 * Sends one render command through CommunicationFlutter, which is wired to real MethodChannels on
 * a DartExecutor, and records what arrives on the Dart side. The factory lambda receives a channel
 * name and wraps a channel of that name. The test checks the channel the command uses, the method
 * name built from the view controller id, and the arguments.
 */
package org.welvitra.diary.core.presentation.communication

import app.ixbetro.communication.FlutterMethodChannelImpl
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.welvitra.diary.core.component.architecture.ViewState
import presentation.communication.ViewControllerId

/** Render data leaves as the program joins it: CommunicationFlutter over the engine's channels. */
class CommunicationFlutterTest {

    @Test
    fun aRenderCommandReachesTheDartSideOnTheViewStateChannel() {
        val dart = DartExecutor()
        val sent = mutableListOf<Pair<String, MethodCall>>()
        // Records each channel name and method call instead of handing them to a Dart engine. The
        // reply argument is ignored.
        dart.dartSide = DartExecutor.DartSide { name, call, _ -> sent += name to call }
        val communication = CommunicationFlutter { FlutterMethodChannelImpl(MethodChannel(dart.binaryMessenger, it)) }

        communication.sendRenderCommand(RenderCommand(ViewControllerId("Main", "1"), mapOf("title" to "Today"), object : ViewState() {}))

        assertEquals("app.ixbetro.ixbetro.viewState", sent.single().first)
        // ViewControllerId("Main", "1") becomes the method name "Main-1": the name and the id
        // joined by a hyphen.
        assertEquals("Main-1", sent.single().second.method)
        // The data map is passed as the call's arguments unchanged, and the ViewState does not
        // appear in them.
        assertEquals(mapOf("title" to "Today"), sent.single().second.arguments)
    }
}
