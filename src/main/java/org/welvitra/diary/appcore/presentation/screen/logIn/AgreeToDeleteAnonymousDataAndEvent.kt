/*
 * Payload-free login-screen event singleton, which LogInStringsHelper returns for
 * "AgreeToDeleteAnonymousDataAndEvent".
 */
package org.welvitra.diary.appcore.presentation.screen.logIn

object AgreeToDeleteAnonymousDataAndEvent: LogInEvent()
