/*
 * Sealed base for encryption events, so its subclasses must share this package and module.
 */
package org.welvitra.diary.core.presentation.screen.encryption

import org.welvitra.diary.core.component.architecture.Event

sealed class EncryptionEvent: Event()
