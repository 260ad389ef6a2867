/*
 * Singleton sync model that DataModel maps to the Photo class and repository.
 */
package org.welvitra.diary.data.sync

object PhotoDataModel : DataModel()
