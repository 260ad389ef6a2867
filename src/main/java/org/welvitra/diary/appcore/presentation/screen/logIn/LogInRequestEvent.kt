/*
 * Payload-free login-screen event singleton, which LogInStringsHelper returns for
 * "LogInRequestEvent".
 */
package org.welvitra.diary.appcore.presentation.screen.logIn

object LogInRequestEvent: LogInEvent()
