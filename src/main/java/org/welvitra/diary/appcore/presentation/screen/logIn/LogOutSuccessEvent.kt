/*
 * Payload-free login-screen event singleton, which LogInStringsHelper returns for
 * "LogOutSuccessEvent".
 */
package org.welvitra.diary.appcore.presentation.screen.logIn

object LogOutSuccessEvent: LogInEvent()
