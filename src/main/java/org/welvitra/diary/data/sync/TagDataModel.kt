/*
 * Singleton DataModel for tags, which are subject to ItemData's blank-title corruption check.
 */
package org.welvitra.diary.data.sync

object TagDataModel : DataModel()
