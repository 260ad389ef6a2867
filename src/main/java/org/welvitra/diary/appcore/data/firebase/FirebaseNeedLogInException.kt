/*
 * One stateless Throwable instance, so every throw reuses it and its stack trace.
 */
package org.welvitra.diary.appcore.data.firebase

object FirebaseNeedLogInException: Throwable()
