/*
 * Base type for encryption events; it is open so that the event objects can extend it.
 */
package org.welvitra.diary.screen.encryption

import org.welvitra.diary.appcore.architecture.Event

open class EncryptionEvent: Event()
