/*
 * Result carrying the DateTime to set as an entry's creation date.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.appcore.architecture.Result
import org.joda.time.DateTime

data class ToSetDateCreated(val date: DateTime) : Result()
