package org.welvitra.diary.core.component.drive

/**
 * Thrown when an upload to a Box folder gets a 404 because the folder id was not found.
 */
class BoxFolderNotFoundException(val folderId: String, data: String) :
    Throwable("Box upload 404: folder id '$folderId' not found: $data")
