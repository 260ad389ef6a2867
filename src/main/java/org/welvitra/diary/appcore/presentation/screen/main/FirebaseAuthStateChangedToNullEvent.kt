/*
 * Payload-free main-screen event singleton, which MainStringsHelper returns for
 * "FirebaseAuthStateChangedToNullEvent".
 */
package org.welvitra.diary.appcore.presentation.screen.main

object FirebaseAuthStateChangedToNullEvent: MainEvent()
