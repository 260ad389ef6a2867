/*
 * Result carrying three counts for on-due, snoozed and finished items.
 */
package org.welvitra.diary.core.presentation.screen.note

import org.welvitra.diary.core.component.architecture.Result

class ItemsCountChanged(val onDue: Int, val snoozed: Int, val finished: Int): Result()
