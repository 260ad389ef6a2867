/*
 * Result reporting that the body text was saved without error.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.base.architecture.Result

class UpdateTextSuccess: Result()
