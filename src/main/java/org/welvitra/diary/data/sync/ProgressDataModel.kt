/*
 * Singleton sync model that DataModel maps to the Progress class and repository.
 */
package org.welvitra.diary.data.sync

object ProgressDataModel: DataModel()
