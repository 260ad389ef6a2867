/*
 * Sealed root of the encryption screen's events, so the composer's when can cover every subclass
 * without an else branch.
 */
package org.welvitra.diary.appcore.presentation.screen.encryption

import org.welvitra.diary.appcore.architecture.Event

sealed class EncryptionEvent: Event()
