/*
 * Throwable wrapping another error, with that error in its message.
 */
package org.welvitra.diary.appcore.component

class UnsupportedErrorException(error: Throwable) : Throwable("Not support handling this error: $error")
