/*
 * Entry screen event naming the entry whose photos are to be loaded.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.appcore.entity.Entry

data class LoadPhotosEvent(val entry: Entry) : EntryEvent()
