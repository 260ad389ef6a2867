/*
 * Event sent after sign-out, turned into ToSignInMode.
 */
package org.welvitra.diary.appcore.presentation.screen.logIn

object SignOutSuccessEvent: LogInEvent()
