/*
 * Copies each field of a JSBrowserInfo, by name, into a new JSBrowserInfoSerializable.
 */
package serializable

import component.platform.JSBrowserInfo

fun JSBrowserInfo.toSerializable():JSBrowserInfoSerializable {
    return JSBrowserInfoSerializable(
        userAgent = userAgent,
        protocol = protocol,
        host = host,
        languageCode = languageCode
    )
}
