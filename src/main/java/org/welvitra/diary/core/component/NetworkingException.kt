/*
 * Wraps a failed network call as a named throwable whose message joins the redacted URL, the error
 * text and the cause's stack trace, which reads "null" when no cause is given.
 */
package org.welvitra.diary.core.component

import common.getStringStackTrace
import org.welvitra.diary.core.ThrowableWithName

class NetworkingException(
    rawUrl: String,
    val error: String?,
    val throwable: Throwable? = null
) : ThrowableWithName(
    name = "NetworkingException",
    message = "${rawUrl.redactUrlSecrets()} \nwith error: $error \nException: ${throwable?.getStringStackTrace()}",
) {
    // Stored with secret query parameters redacted.
    val url: String = rawUrl.redactUrlSecrets()

    /**
     * Shows only the URL and error, leaving out the stack trace.
     */
    override fun toString(): String = "NetworkingException(url=$url, error=$error)"
}
