/*
 * Payload-free main-screen event; as an object, one instance is shared.
 */
package org.welvitra.diary.core.presentation.screen.main

object ReviewRequestNotNowEvent: MainEvent()
