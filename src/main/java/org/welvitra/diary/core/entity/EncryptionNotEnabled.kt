/*
 * Singleton Throwable signalling that encryption is not enabled.
 */
package org.welvitra.diary.core.entity

object EncryptionNotEnabled: Throwable()
