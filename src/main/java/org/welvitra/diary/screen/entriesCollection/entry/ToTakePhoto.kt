/*
 * Result that requests a photo to be taken; it carries no data.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.base.architecture.Result

class ToTakePhoto:Result()
