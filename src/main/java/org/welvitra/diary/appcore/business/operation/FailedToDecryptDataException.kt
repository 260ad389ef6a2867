/*
 * Singleton error for data that could not be decrypted.
 */
package org.welvitra.diary.appcore.business.operation

object FailedToDecryptDataException: Throwable()
