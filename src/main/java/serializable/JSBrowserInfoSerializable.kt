/*
 * Holds the four browser fields of a JSBrowserInfo in a serializable form, so they can be written
 * out as JSON text or rebuilt as a JSBrowserInfo.
 */
package serializable

import component.platform.JSBrowserInfo
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class JSBrowserInfoSerializable(
    val userAgent: String,
    val protocol: String,
    val host: String,
    val languageCode: String
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toJSBrowserInfo(): JSBrowserInfo {
        return JSBrowserInfo(userAgent, protocol, host, languageCode)
    }
}
