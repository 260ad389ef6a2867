/*
 * Models long-running jobs as a closed set of subclasses that can be turned into a slash-separated
 * string tag and back again. Each subclass's toTag writes type/progress/total/isCompleted, plus a
 * fifth segment for a source name or a state ordinal. The companion's fromTag splits that string
 * and rebuilds the matching subclass. Both directions use the same type constants, so a tag prefix
 * and its when branch must stay in step.
 */
package org.welvitra.diary.core.component

sealed class BackgroundTask constructor(val type: String, val progress: Int, val total: Int, open val isCompleted: Boolean) {

    abstract fun toTag(): String


    class UploadPhotos(progress: Int, total: Int, isCompleted : Boolean): BackgroundTask(
        UPLOAD_PHOTOS, progress, total, isCompleted) {

        override fun toTag(): String {
            return "$UPLOAD_PHOTOS/$progress/$total/$isCompleted"
        }

    }

    class ProcessPhotos(progress: Int, total: Int, isCompleted : Boolean): BackgroundTask(
        PROCESS_PHOTOS, progress, total, isCompleted) {

        override fun toTag(): String {
            return "$PROCESS_PHOTOS/$progress/$total/$isCompleted"
        }

    }

    /**
     * Total is fixed at -1, so ImportFromJourney(5, true) tags as importFromJourney/5/-1/true.
     */
    class ImportFromJourney(progress: Int, isCompleted : Boolean): BackgroundTask(
        IMPORT_FROM_JOURNEY, progress, -1, isCompleted) {

        override fun toTag(): String {
            return "$IMPORT_FROM_JOURNEY/$progress/$total/$isCompleted"
        }

    }

    /**
     * The type field holds the source name, but the tag uses IMPORT_FROM_FOREIGN and puts the name
     * in the fifth segment, which is the only segment fromTag reads back as the name.
     */
    class ImportFromForeignSource(val sourceName: String, progress: Int, isCompleted : Boolean): BackgroundTask(
        "importFrom $sourceName", progress, -1, isCompleted) {

        override fun toTag(): String {
            return "$IMPORT_FROM_FOREIGN/$progress/$total/$isCompleted/$sourceName"
        }

    }

    class ImportFromNativeData(val state: State, isCompleted: Boolean): BackgroundTask(
        "importFromNativeData", -1, -1, isCompleted) {


        override fun toTag(): String {
            return "$IMPORT_NATIVE/$progress/$total/$isCompleted/${state.ordinal}"
        }

        /**
         * Tags store this state by ordinal, so reordering these constants changes how existing
         * tags decode; fromInt throws on an ordinal with no constant.
         */
        enum class State {
            STARTED, SYNCING, SUCCESS;
            companion object {
                private val map = values().associateBy(State::ordinal)
                fun fromInt(type: Int) = map[type]!!
            }
        }

    }


    /**
     * photoProgress becomes progress and defaults to -1; total is always -1.
     */
    data class Export(val state: State, override val isCompleted: Boolean, val photoProgress: Int = -1): BackgroundTask(
        EXPORT, photoProgress, -1, isCompleted) {


        override fun toTag(): String {
            return "$EXPORT/$progress/$total/$isCompleted/${state.ordinal}"
        }

        enum class State {
            GET_TEXT_DATA, PREPARE_PHOTOS, EXPORTING, SUCCESS, ERROR;
            companion object {
                private val map = values().associateBy(State::ordinal)
                fun fromInt(type: Int) = map[type]!!
            }
        }

    }

    companion object {
        const val UPLOAD_PHOTOS = "uploadPhotos"
        const val PROCESS_PHOTOS = "processPhotos"
        const val IMPORT_FROM_JOURNEY = "importFromJourney"
        const val IMPORT_FROM_FOREIGN = "importFromForeign"
        const val IMPORT_NATIVE = "importNative"
        const val EXPORT = "export"



        /**
         * Example: uploadPhotos/3/10/false gives UploadPhotos(3, 10, false), and
         * export/-1/-1/false/2 gives Export(EXPORTING, false, -1). A tag with fewer than four
         * segments, or a non-numeric count, throws.
         */
        fun fromTag(tag: String): BackgroundTask {
            val list = tag.split("/")
            val type = list.first()
            val progress = list[1].toInt()
            val total = list[2].toInt()
            // toBoolean yields true only for the text true, ignoring case.
            val isCompleted = list[3].toBoolean()
            return when (type){
                UPLOAD_PHOTOS -> UploadPhotos(progress, total, isCompleted)
                PROCESS_PHOTOS -> ProcessPhotos(progress, total, isCompleted)
                IMPORT_FROM_JOURNEY -> ImportFromJourney(progress, isCompleted)
                IMPORT_FROM_FOREIGN -> ImportFromForeignSource(list[4], progress, isCompleted)
                IMPORT_NATIVE -> ImportFromNativeData(ImportFromNativeData.State.fromInt(list[4].toInt()), isCompleted)
                EXPORT -> Export(Export.State.fromInt(list[4].toInt()), isCompleted, progress)
                else -> {
                    throw IllegalArgumentException("get backgroundTask from tag: $tag")
                }
            }
        }
    }
}
