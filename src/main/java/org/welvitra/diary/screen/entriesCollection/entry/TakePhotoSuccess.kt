/*
 * Data-less result; the composer maps it to focusOnTitle on the state.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.base.architecture.Result

class TakePhotoSuccess : Result()
