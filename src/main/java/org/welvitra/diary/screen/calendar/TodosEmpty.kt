/*
 * Calendar result with no payload, declared as a singleton object.
 */
package org.welvitra.diary.screen.calendar

import org.welvitra.diary.base.architecture.Result

object TodosEmpty: Result()
