/*
 * Singleton Throwable signalling that encryption is not set up properly.
 */
package org.welvitra.diary.core.entity

object EncryptionNotSetupProperly: Throwable()
