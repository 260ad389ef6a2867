/*
 * Base result type shared by the main screen's results.
 */
package org.welvitra.diary.appcore.presentation.screen.main

import org.welvitra.diary.appcore.architecture.Result

open class MainResult: Result()
