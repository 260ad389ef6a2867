/*
 * No-data main-screen event whose single object instance is reused everywhere.
 */
package org.welvitra.diary.core.presentation.screen.main

object StopPromptingFacebookGroupEvent: MainEvent()
