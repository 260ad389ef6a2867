/*
 * Result that sets the view state's link-anonymous flag.
 */
package org.welvitra.diary.appcore.presentation.screen.logIn

import org.welvitra.diary.appcore.architecture.Result

object ToLinkToAnonymous: Result()
