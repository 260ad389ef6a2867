/*
 * Result with no data, for when the title and text are unchanged.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.base.architecture.Result

class DoneTitleAndTextNotChanged : Result()
