package entity.support.snapshot

import com.soywiz.klock.DateTime

import entity.HasId

/**
 * Subclasses override every base property; the base constructor copies them so HasId and shared
 * fields resolve uniformly.
 */
sealed class CollectionItemSnapshot(
  override val id: String,
  open val title: String,
  open val archivedAt: DateTime?,
  open val properties: List<PropertyValueSnapshot<*>>
) : HasId {

  /**
   * Only Finished records dismissed; OnDue has no such flag.
   */
  data class Finished(
    override val id: String,
    override val title: String,
    val dismissed: Boolean,
    override val archivedAt: DateTime?,
    override val properties: List<PropertyValueSnapshot<*>>
  ) : CollectionItemSnapshot(id, title, archivedAt, properties)

  data class OnDue(
    override val id: String,
    override val title: String,
    override val archivedAt: DateTime?,
    override val properties: List<PropertyValueSnapshot<*>>
  ) : CollectionItemSnapshot(id, title, archivedAt, properties)
}
