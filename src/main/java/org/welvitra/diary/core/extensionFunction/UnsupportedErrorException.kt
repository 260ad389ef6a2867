/*
 * Carries the wrapped error only in its message text, not as its cause.
 */
package org.welvitra.diary.core.extensionFunction

class UnsupportedErrorException(error: Throwable) :
    Throwable(
        "Not support handling this error: $error",
    )
