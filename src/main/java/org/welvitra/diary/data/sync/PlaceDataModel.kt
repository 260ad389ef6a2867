/*
 * Singleton sync model that DataModel maps to the Place class and repository.
 */
package org.welvitra.diary.data.sync

object PlaceDataModel : DataModel()
