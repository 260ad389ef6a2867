/*
 * Result that switches the view state back to SIGN_IN mode.
 */
package org.welvitra.diary.appcore.presentation.screen.logIn

import org.welvitra.diary.appcore.architecture.Result

object ToSignInMode: Result()
