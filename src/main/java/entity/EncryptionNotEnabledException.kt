/*
 * Singleton throwable that signals encryption is not enabled, with no message.
 */
package entity

object EncryptionNotEnabledException: Throwable()
