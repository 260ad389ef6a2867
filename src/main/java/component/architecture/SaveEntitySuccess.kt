/*
 * Use-case result with EntityData and UIEntity for T, plus a doneEditing flag.
 */
package component.architecture

import entity.Entity
import entity.support.EntityData
import entity.support.ui.UIEntity

interface SaveEntitySuccess<T : Entity> : UseCaseResult {
    val data: EntityData<T>
    val ui: UIEntity<T>
    val doneEditing: Boolean
}
