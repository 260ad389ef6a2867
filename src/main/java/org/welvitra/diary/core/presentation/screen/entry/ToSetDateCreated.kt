/*
 * Result carrying a Joda DateTime; as a data class, equal dates give equal results.
 */
package org.welvitra.diary.core.presentation.screen.entry

import org.welvitra.diary.core.component.architecture.Result
import org.joda.time.DateTime

data class ToSetDateCreated(val date: DateTime): Result()
