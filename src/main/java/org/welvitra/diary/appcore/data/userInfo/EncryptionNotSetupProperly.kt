/*
 * Singleton Throwable with no message; every throw reuses one instance and its stack trace.
 */
package org.welvitra.diary.appcore.data.userInfo

object EncryptionNotSetupProperly: Throwable()
