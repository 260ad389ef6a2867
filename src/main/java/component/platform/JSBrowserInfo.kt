/*
 * Plain value holder for a browser's user agent, protocol, host and language code.
 */
package component.platform

data class JSBrowserInfo(val userAgent: String, val protocol: String, val host: String, val languageCode: String)
