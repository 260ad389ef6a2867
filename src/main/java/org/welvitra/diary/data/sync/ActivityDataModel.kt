/*
 * Singleton sync model that DataModel maps to the Activity class and repository.
 */
package org.welvitra.diary.data.sync

object ActivityDataModel: DataModel()
