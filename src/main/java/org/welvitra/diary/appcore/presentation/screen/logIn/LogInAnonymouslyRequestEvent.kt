/*
 * Payload-free login-screen event singleton, which LogInStringsHelper returns for
 * "LogInAnonymouslyRequestEvent".
 */
package org.welvitra.diary.appcore.presentation.screen.logIn

object LogInAnonymouslyRequestEvent: LogInEvent()
