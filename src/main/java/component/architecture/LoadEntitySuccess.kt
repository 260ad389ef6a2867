/*
 * Use-case result pairing EntityData and UIEntity for the same Entity subtype.
 */
package component.architecture

import entity.Entity
import entity.support.EntityData
import entity.support.ui.UIEntity

interface LoadEntitySuccess<T : Entity> : UseCaseResult {
    val data: EntityData<T>
    val ui: UIEntity<T>
}
