/*
 * Payload-free result declared as a class, so the composer matches it with "is" and calls
 * setDateOk.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.appcore.architecture.Result

class SetDateSuccess: Result()
