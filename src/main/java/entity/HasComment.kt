/*
 * Requires entities to carry a non-null comment held as RichContent.
 */
package entity

import entity.support.RichContent

interface HasComment : Entity {
    val comment: RichContent
}
