/*
 * Deprecated registration of the Video entity with EntityModel, schema version 3.
 */
package org.welvitra.diary.appcore.entity.support

import entity.Video

@Deprecated(message = "use JIFileModel instead")
data object VideoModel: EntityModel<Video>() {
    override val schema: Int
        get() = 3
}
