/*
 * Singleton throwable with no message, signalling a login is required.
 */
package org.welvitra.diary.core.component

object FirebaseNeedLogInException: Throwable()
