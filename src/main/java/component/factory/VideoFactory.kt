/*
 * Marked deprecated: fromData and update both call error, which throws IllegalStateException with
 * the message "Deprecated", so no Video is ever built here.
 */
package component.factory

import entity.Video
import entity.support.EntityData

@Deprecated("Deprecated")
object VideoFactory : EntityFactory<Video> {
    override fun fromData(data: EntityData<out Video>, id: String?, encryption: Boolean): Video {
        error("Deprecated")
    }

    override fun update(entity: Video, encryption: Boolean, update: (EntityData<out Video>) -> Unit): Video {
        error("Deprecated")
    }

}
