/*
 * Serializable form of a SimpleEntitySnapshot that encodes itself to JSON and rebuilds the
 * snapshot by converting item and swatch back, passing title and subtype unchanged.
 */
package serializable

import entity.Entity
import entity.support.snapshot.SimpleEntitySnapshot
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class SimpleEntitySnapshotSerializable (
        val item: ItemSerializable,
        val title: String,
        val swatch: SwatchSerializable? = null,
        val subTypeInt: Int? = null
){
    fun stringify(): String = JSON.stringify(serializer(), this)
    /**
     * The caller picks T, since no stored field fixes the entity type; a null swatch stays null.
     */
    fun<T: Entity>toSimpleEntitySnapshot(): SimpleEntitySnapshot<T> {
        return SimpleEntitySnapshot(item.toItem(), title, swatch?.toSwatch(), subTypeInt)
    }
}
