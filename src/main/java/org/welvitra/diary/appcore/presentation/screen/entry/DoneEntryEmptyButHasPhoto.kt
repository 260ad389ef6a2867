/*
 * Result subclass without data; separate instances never compare equal under default equality.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.appcore.architecture.Result

class DoneEntryEmptyButHasPhoto : Result()
