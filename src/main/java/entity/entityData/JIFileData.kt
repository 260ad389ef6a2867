/*
 * Editable fields of a JIFile: title, order, archive flag, swatch, organizers, file content and
 * optional file-manager placement. The folder property reads and writes through fileManagerInfo.
 * The companion builds new records for locally managed assets or for cloud files; both start
 * unarchived and are stamped with the current time.
 */
package entity.entityData

import com.soywiz.klock.DateTime

import entity.JIFile
import entity.Organizer
import entity.support.ArchivableEntityData
import entity.support.EntityData
import entity.support.FileData
import entity.support.FolderItemEntityData
import entity.support.HasTitleEntityData
import entity.support.Item
import entity.support.OrderableEntityData
import entity.support.OrganizableEntityData

import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.extensionFunction.dateTimeNow

import value.FileManagerInfo
import value.FolderPath

/**
 * Fields without defaults (archived, data, thumbnail, organizers, fileManagerInfo) must always be
 * passed; dateCreated defaults to now, title to empty and order to 0.0.
 */
data class JIFileData(
        override var dateCreated: DateTime = dateTimeNow(),
        override var title: String = "",
        var swatch: Swatch? = null,
        override var order: Double = 0.0,
        override var archived: Boolean,
        var data: FileData,
        var thumbnail: String?,
        override var organizers: List<Item<Organizer>>,
        var fileManagerInfo: FileManagerInfo?): EntityData<JIFile>, OrderableEntityData<JIFile>, ArchivableEntityData<JIFile>, OrganizableEntityData<JIFile>, HasTitleEntityData<JIFile>, FolderItemEntityData<JIFile>
    {
        /**
         * Shallow copy, so the organizers list and nested objects are shared with the original.
         */
        override fun copy_(): EntityData<JIFile> {
            return copy()
        }

        /**
         * Reads null when there is no fileManagerInfo. Clearing the folder while fileManagerInfo
         * is null leaves it null. Setting a folder while it is null starts from a default
         * FileManagerInfo() before copying in the value.
         */
        override var folder: FolderPath?
            get() = fileManagerInfo?.folder
            set(value) {
                // A new FileManagerInfo is only created when a folder is actually set
                val info = if (value == null) fileManagerInfo else fileManagerInfo ?: FileManagerInfo()
                fileManagerInfo = info?.copy(value)
            }

        companion object {
            /**
             * Wraps the asset string in FileData.Managed.Asset.
             */
            fun `new`(fileName: String, asset: String, thumbnail: String?, order: Double, swatch: Swatch?, organizers: List<Item<Organizer>>, fileManagerInfo: FileManagerInfo?): JIFileData {
                return JIFileData(
                        title = fileName,
                        order = order,
                        data = FileData.Managed.Asset(asset),
                        archived = false,
                        thumbnail = thumbnail,
                        swatch = swatch,
                        organizers = organizers,
                        fileManagerInfo = fileManagerInfo
                )
            }

            /**
             * Cloud files get no thumbnail and no swatch.
             */
            fun newCloudFile(fileName: String, data: FileData.Cloud, order: Double, organizers: List<Item<Organizer>>, fileManagerInfo: FileManagerInfo?): JIFileData {
                return JIFileData(
                        title = fileName,
                        order = order,
                        data = data,
                        archived = false,
                        thumbnail = null,
                        organizers = organizers,
                        fileManagerInfo = fileManagerInfo
                )
            }
        }
}
