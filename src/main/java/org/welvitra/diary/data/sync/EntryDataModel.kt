package org.welvitra.diary.data.sync

/**
 * Singleton selecting Entry; its class, location and repository come from DataModel.
 */
object EntryDataModel : DataModel()
