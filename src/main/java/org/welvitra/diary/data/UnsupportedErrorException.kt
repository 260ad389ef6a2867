/*
 * Puts the given error into its message text but does not keep it as the cause.
 */
package org.welvitra.diary.data

class UnsupportedErrorException(error: Throwable) : Throwable("Not support handling this error: $error")
