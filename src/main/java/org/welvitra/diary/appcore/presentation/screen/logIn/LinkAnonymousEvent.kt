/*
 * Payload-free login-screen event singleton, which LogInStringsHelper returns for
 * "LinkAnonymousEvent".
 */
package org.welvitra.diary.appcore.presentation.screen.logIn

object LinkAnonymousEvent: LogInEvent()
