/*
 * Models long-running background jobs as a sealed hierarchy that round-trips through a
 * slash-separated string tag. Each subclass writes its tag as type/progress/total/completed, and
 * the foreign-import, native-import and export kinds add a fifth field holding a source name or a
 * state ordinal. fromTag splits that string and rebuilds the matching subclass. A value of -1
 * marks progress or total as not tracked.
 */
package org.welvitra.diary.appcore.component

sealed class BackgroundTask(val type: String, val progress: Int, val total: Int, private val completed: Boolean) {

    open fun isCompleted() = completed

    class UploadPhotos(progress: Int, total: Int, completed: Boolean) : BackgroundTask(Companion.UPLOAD_PHOTOS, progress, total, completed) {
        override fun toTag(): String {
            return "$UPLOAD_PHOTOS/$progress/$total/${isCompleted()}"
        }
    }

    class ProcessPhotos(progress: Int, total: Int, completed: Boolean) : BackgroundTask(Companion.PROCESS_PHOTOS, progress, total, completed) {
        override fun toTag(): String {
            return "$PROCESS_PHOTOS/$progress/$total/${isCompleted()}"
        }
    }

    /**
     * Total is fixed at -1, so a tag looks like importFromJourney/3/-1/false.
     */
    class ImportFromJourney(progress: Int, completed: Boolean) : BackgroundTask(Companion.IMPORT_FROM_JOURNEY, progress, -1, completed) {
        override fun toTag(): String {
            return "$IMPORT_FROM_JOURNEY/$progress/$total/${isCompleted()}"
        }
    }

    /**
     * The type field embeds the source name, but the tag starts with importFromForeign and puts
     * the name last, so the name must not contain a slash for fromTag to recover it.
     */
    class ImportFromForeignSource(val sourceName: String, progress: Int, completed: Boolean) : BackgroundTask("importFrom " + sourceName, progress, -1, completed) {
        override fun toTag(): String {
            return "$IMPORT_FROM_FOREIGN/$progress/$total/${isCompleted()}/$sourceName"
        }
    }

    /**
     * Progress and total are both -1; the tag carries the state ordinal instead, e.g.
     * importNative/-1/-1/true/2 for SUCCESS.
     */
    class ImportFromNativeData(val state: State, completed: Boolean) : BackgroundTask("importFromNativeData", -1, -1, completed) {
        enum class State {
            STARTED,
            SYNCING,
            SUCCESS;
            companion object {
                private val valuesByOrdinal = values().associateBy{ it.ordinal }

                /**
                 * Looks up by ordinal; a number with no matching constant makes !! throw, so
                 * ordinals written by toTag must match this enum's declaration order.
                 */
                fun fromInt(type: Int) = valuesByOrdinal[type]!!
            }
        }

        override fun toTag(): String {
            return "$IMPORT_NATIVE/$progress/$total/${isCompleted()}/${state.ordinal}"
        }

    }

    /**
     * photoProgress also serves as the base progress, which is why fromTag passes the tag's
     * progress field back as photoProgress.
     */
    class Export(val state: State, completed: Boolean, val photoProgress: Int = -1): BackgroundTask(Companion.EXPORT, photoProgress, -1, completed) {
        enum class State {
            GET_TEXT_DATA,
            PREPARE_PHOTOS,
            EXPORTING,
            SUCCESS,
            ERROR;
            companion object {
                private val valuesByOrdinal = values().associateBy{ it.ordinal }

                fun fromInt(type: Int) = valuesByOrdinal[type]!!
            }
        }

        override fun toTag(): String {
            return "$EXPORT/$progress/$total/${isCompleted()}/${state.ordinal}"
        }
    }

    abstract fun toTag(): String

    companion object {
        const val UPLOAD_PHOTOS = "uploadPhotos"
        const val PROCESS_PHOTOS = "processPhotos"
        const val IMPORT_FROM_JOURNEY = "importFromJourney"
        const val IMPORT_FROM_FOREIGN = "importFromForeign"
        const val IMPORT_NATIVE = "importNative"
        const val EXPORT = "export"

        /**
         * Needs at least four fields, or five for the foreign, native and export kinds; fewer
         * fields or non-numeric numbers throw. toBoolean gives true only for "true", ignoring
         * case. Example: uploadPhotos/2/5/false becomes UploadPhotos(2, 5, false).
         */
        fun fromTag(tag: String): BackgroundTask {
            val list = tag.split("/")
            val type = list.first()
            val progress = list[1].toInt()
            val total = list[2].toInt()
            val completed = list[3].toBoolean()

            return when (type) {
                UPLOAD_PHOTOS -> UploadPhotos(progress, total, completed)
                PROCESS_PHOTOS -> ProcessPhotos(progress, total, completed)
                IMPORT_FROM_JOURNEY -> ImportFromJourney(progress, completed)
                IMPORT_FROM_FOREIGN -> ImportFromForeignSource(list[4], progress, completed)
                IMPORT_NATIVE -> ImportFromNativeData(state = ImportFromNativeData.State.fromInt(list[4].toInt()), completed = completed)
                EXPORT -> Export(state = Export.State.fromInt(list[4].toInt()), completed = completed, photoProgress = progress)
                else -> throw IllegalArgumentException("get backgroundTask from tag: " + tag)
            }
        }

    }

}
