/*
 * Result that raises the view state's signOut flag.
 */
package org.welvitra.diary.appcore.presentation.screen.logIn

import org.welvitra.diary.appcore.architecture.Result

object ToSignOut: Result()
