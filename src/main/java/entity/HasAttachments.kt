/*
 * Requires entities to expose a list of Attachment values.
 */
package entity

import value.Attachment

interface HasAttachments: Entity {
    val attachments: List<Attachment>
}
