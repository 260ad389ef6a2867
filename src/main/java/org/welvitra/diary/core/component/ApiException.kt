/*
 * Throwable describing a failed API call by URL, return code and message.
 */
package org.welvitra.diary.core.component

class ApiException(rawUrl:String, val returnCode: Int, override val message: String): Throwable() {
    /**
     * Only this processed form is kept; rawUrl itself is never stored.
     */
    val url = rawUrl.redactUrlSecrets()

    override fun toString(): String {
        return "ApiException(url=$url, returnCode=$returnCode, message=$message)"
    }
}
