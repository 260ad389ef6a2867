/*
 * Payload-free main-screen event singleton, which MainStringsHelper returns for
 * "StopPromptingFacebookGroupEvent".
 */
package org.welvitra.diary.appcore.presentation.screen.main

object StopPromptingFacebookGroupEvent: MainEvent()
