/*
 * Defines a closed set of message types, each holding its payload as immutable properties. Because
 * the class is sealed, a `when` over these messages can be checked for exhaustiveness.
 */
package component.platform

import presentation.communication.ViewControllerId

sealed class ToJSMainMessage {
    /**
     * viewState is a string-keyed map of untyped values, so nothing here checks its keys or value
     * types.
     */
    data class RenderCommand(val viewControllerId: ViewControllerId, val viewState: Map<String, Any>): ToJSMainMessage()
    data class CheckIfFileExistResult(val exist: Boolean, val filePath: String): ToJSMainMessage()
    data class ExportFile(val url: String, val title: String): ToJSMainMessage()
    data class WriteDataToFileResult(val success: Boolean, val filePath: String): ToJSMainMessage()
    /**
     * PickFile and PickMediaFiles are objects, so each is a single shared instance with no
     * payload.
     */
    object PickFile: ToJSMainMessage()
    object PickMediaFiles: ToJSMainMessage()
    data class LaunchURL(val url: String): ToJSMainMessage()
    data class ExtractColorsFromImage(val url: String): ToJSMainMessage()
    data class GetPhotoThumbnail(val filePath: String, val outputFilePath: String, val correlationId: String): ToJSMainMessage()
    /**
     * url is nullable even when success is true, because the type does not tie the two together.
     */
    data class GetURLForFilePathResult(val success: Boolean, val filePath: String, val url: String?): ToJSMainMessage()
    data class OAuthRedirect(val url: String): ToJSMainMessage()
}
