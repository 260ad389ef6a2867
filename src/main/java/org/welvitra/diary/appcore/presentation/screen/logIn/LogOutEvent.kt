/*
 * Payload-free login-screen event singleton, which LogInStringsHelper returns for "LogOutEvent".
 */
package org.welvitra.diary.appcore.presentation.screen.logIn

object LogOutEvent: LogInEvent()
