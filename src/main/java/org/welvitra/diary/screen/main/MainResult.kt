/*
 * Shared base type for results that belong to the main screen.
 */
package org.welvitra.diary.screen.main

import org.welvitra.diary.base.architecture.Result

open class MainResult: Result()
