package org.welvitra.diary.data.sync

/**
 * Singleton sync model that DataModel maps to the Category class and repository.
 */
object CategoryDataModel: DataModel()
