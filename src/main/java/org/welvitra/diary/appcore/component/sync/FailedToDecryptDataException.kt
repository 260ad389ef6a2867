/*
 * A single shared Throwable with no message, so every throw reuses one instance.
 */
package org.welvitra.diary.appcore.component.sync

object FailedToDecryptDataException : Throwable()
