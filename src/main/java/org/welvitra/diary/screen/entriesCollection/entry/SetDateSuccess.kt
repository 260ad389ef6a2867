/*
 * Data-less result; the composer maps any instance of it to setDateOk.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.base.architecture.Result

class SetDateSuccess : Result()
