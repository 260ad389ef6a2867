/*
 * Lets entity data carry a mutable list of attachments.
 */
package entity.support

import entity.Entity
import value.Attachment

interface HasAttachmentsEntityData<out T: Entity>: EntityData<T> {
    var attachments: List<Attachment>
}
