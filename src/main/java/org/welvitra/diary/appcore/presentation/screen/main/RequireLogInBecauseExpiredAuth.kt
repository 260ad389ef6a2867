/*
 * Payload-free Result singleton, which FireResultEvent can carry as its result.
 */
package org.welvitra.diary.appcore.presentation.screen.main

import org.welvitra.diary.appcore.architecture.Result

object RequireLogInBecauseExpiredAuth: Result()
