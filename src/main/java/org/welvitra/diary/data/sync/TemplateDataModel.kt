/*
 * Singleton DataModel for templates, which are subject to ItemData's blank-title corruption check.
 */
package org.welvitra.diary.data.sync

object TemplateDataModel : DataModel()
