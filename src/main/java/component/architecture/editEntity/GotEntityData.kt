/*
 * Result pairing an entity's UI and data, which the composer applies through gotData as a non-save
 * update.
 */
package component.architecture.editEntity

import component.architecture.UseCaseResult

import entity.Entity
import entity.support.EntityData
import entity.support.ui.UIEntity

class GotEntityData<T : Entity>(
    val ui: UIEntity<T>,
    val data: EntityData<T>
) : UseCaseResult
