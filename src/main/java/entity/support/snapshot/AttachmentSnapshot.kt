/*
 * An immutable record of an attachment. It is either a link with an optional title or an embedded
 * entity snapshot, and both kinds carry an id and an optional description.
 */
package entity.support.snapshot

sealed class AttachmentSnapshot(
  open val id: String,
  open val description: String?
) {

  data class URL(
    override val id: String,
    override val description: String?,
    val url: String,
    val title: String?
  ): AttachmentSnapshot(id, description)

  data class Entity(
    override val id: String,
    val entity: SimpleEntitySnapshot<out entity.Entity>,
    override val description: String?
  ): AttachmentSnapshot(id, description)
}
