/*
 * Another data-free Result object, holding nothing beyond its type.
 */
package org.welvitra.diary.appcore.presentation.screen.template

import org.welvitra.diary.appcore.architecture.Result

object ExceedFreeLimit: Result()
