/*
 * Event carrying the signed-in user, mapped to user-info setup.
 */
package org.welvitra.diary.appcore.presentation.screen.logIn

import org.welvitra.diary.appcore.business.authentication.FirebaseUser

data class LogInSuccessEvent(val user: FirebaseUser) : LogInEvent()
