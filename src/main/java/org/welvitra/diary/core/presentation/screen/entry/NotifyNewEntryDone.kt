/*
 * Result singleton with no state; its type alone is the signal.
 */
package org.welvitra.diary.core.presentation.screen.entry

import org.welvitra.diary.core.component.architecture.Result

object NotifyNewEntryDone : Result()
