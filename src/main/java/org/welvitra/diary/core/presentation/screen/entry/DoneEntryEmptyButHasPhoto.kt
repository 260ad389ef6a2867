/*
 * Result with no fields, so its type alone tells the receiver the outcome.
 */
package org.welvitra.diary.core.presentation.screen.entry

import org.welvitra.diary.core.component.architecture.Result

class DoneEntryEmptyButHasPhoto: Result()
