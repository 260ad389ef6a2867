/*
 * Throwable that hands a list of missing scope names to its catcher.
 */
package org.welvitra.diary.core.presentation.screen.logIn

class MissingPermissionsThrowable(val missingScopes: List<String>): Throwable()
