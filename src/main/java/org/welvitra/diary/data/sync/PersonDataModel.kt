/*
 * Singleton sync model that DataModel maps to the Person class and repository.
 */
package org.welvitra.diary.data.sync

object PersonDataModel : DataModel()
