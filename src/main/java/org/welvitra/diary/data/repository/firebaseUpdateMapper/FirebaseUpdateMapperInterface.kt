/*
 * Declares builders that turn model changes into key-to-value change maps: deletions, adding to or
 * removing from containers, whole-item saves, and one or many field updates.
 * FirebaseRepositoryHelper passes each map to firebase.updateChildren as one call.
 */
package org.welvitra.diary.data.repository.firebaseUpdateMapper

import org.welvitra.diary.screen.base.BaseModel

interface FirebaseUpdateMapperInterface {
    fun <T: BaseModel> getMapToDeleteItem(firebaseItem: T):HashMap<String, Any?>

    fun <C: BaseModel, I: BaseModel> getMapToAddItemToContainer(container: C, item: I):HashMap<String, Any?>

    fun <C: BaseModel, I: BaseModel> getMapToRemoveItemFromContainer(container: C, item: I): HashMap<String, Any?>

    fun <T: BaseModel> getMapToUpdateItem(firebaseItem: T): HashMap<String, Any?>

    fun <T: BaseModel> getMapToUpdateSingleValue(item: T, field:String, value: Any?): HashMap<String, Any?>

    fun <T: BaseModel> getMapToUpdateValues(item: T, map: Map<String, Any?>): HashMap<String, Any?>
}
