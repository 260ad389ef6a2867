/*
 * Outbound channel that hands render commands to the UI layer.
 */
package presentation.communication

import org.welvitra.diary.core.presentation.communication.RenderCommand

interface Communication {
    fun sendRenderCommand(renderCommand: RenderCommand)
}
