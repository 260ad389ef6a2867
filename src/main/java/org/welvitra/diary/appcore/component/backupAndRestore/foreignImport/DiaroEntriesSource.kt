/*
 * Turns a Diaro XML backup into ForeignEntry objects. entriesData takes the provider's first XML
 * file and hands it to parseEntries, which builds a DOM. Four lookup maps are filled first, from
 * the attachments, folders, tags and locations tables. Each row of the diaro_entries table is then
 * mapped, and its location, photos, tags and folder are resolved through those maps by uid, so the
 * maps must be filled before that mapping runs.
 */
package org.welvitra.diary.appcore.component.backupAndRestore.foreignImport

import java.io.File
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import org.welvitra.diary.appcore.component.backupAndRestore.EntriesJsonsAndPhotosAndXmlProvider
import org.welvitra.diary.appcore.component.backupAndRestore.EntriesSource
import org.welvitra.diary.appcore.component.backupAndRestore.ForeignEntry
import org.welvitra.diary.appcore.component.file.SimpleFileProvider
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.w3c.dom.NodeList

class DiaroEntriesSource(val provider: EntriesJsonsAndPhotosAndXmlProvider): EntriesSource {

    override val sourceName: String = "Diaro"

    /**
     * Folder uid to folder title, filled by importFolders and read as the entry's category.
     */
    val categoryIdValueMap: HashMap<String, String> = HashMap()
    val tagsIdValueMap: HashMap<String, String> = HashMap()
    val placesIdValueMap: HashMap<String, DiaroPlace> = HashMap()
    /**
     * Entry uid to the photo files the provider found for it, filled only by importPhotos.
     */
    val entryAndPhotosMap: HashMap<String, MutableList<File>> = HashMap()

    override fun cleanUp() {
        provider.cleanUp()
    }


    private fun parseEntries(file: File): Iterable<ForeignEntry> {
        val dbFactory = DocumentBuilderFactory.newInstance()
        // the backup file comes from outside, so external entities are not resolved
        dbFactory.disableFeature("http://xml.org/sax/features/external-general-entities")
        dbFactory.disableFeature("http://xml.org/sax/features/external-parameter-entities")
        dbFactory.disableFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd")
        val dBuilder = dbFactory.newDocumentBuilder()
        // A malformed file makes parse throw, and the exception reaches whoever reads entriesData.
        val doc = dBuilder.parse(file)
        doc.documentElement.normalize()
        val tables = doc.getElementsByTagName("table")
        // These calls fill the lookup maps that the entry mapping below reads, so they must come
        // first.
        importPhotos(tables)
        importFolders(tables)
        importTags(tables)
        importLocations(tables)
        // Each child element of the diaro_entries table is one entry row; if there is no such
        // table, the result is an empty list.
        return findElementByName(tables,"diaro_entries")?.childElements()?.map {
            val id = it.childText(UID)
            val placeId = it.childText("location_uid")
            // A uid with no matching location gives a null place, so the place name and address
            // are null and both coordinates are 0.0.
            val place = placesIdValueMap[placeId]
            val title = it.childText(TITLE)
            val content = it.childText("text")
            val timestamp = it.childText("date")
            val placeName = place?.title
            val address = place?.address
            val lat = place?.lat ?: 0.0
            val lng = place?.lon ?: 0.0
            val photos = entryAndPhotosMap[id]?.map { SimpleFileProvider(it) } ?: emptyList()
            // The tags column holds comma-separated tag uids; for "a,,b" where only "a" is known,
            // the result is just a's title, because blank and unknown uids are dropped.
            val tags = it.childText("tags").split(",").filter { it.isNotBlank() }.filter { tagsIdValueMap[it] != null }.map {
                tagsIdValueMap[it]!!
            }
            // A blank folder_uid means no category, and an unknown uid also gives a null category.
            val categoryId  = it.childText("folder_uid").ifBlank { null }
            val category = categoryId?.let { categoryIdValueMap[it] }
            ForeignEntry(
                    sourceIdentification = sourceName,
                    id = id,
                    title = title,
                    text = content,
                    dateCreated = timestamp.toLong(),
                    placeName = placeName,
                    address = address,
                    latitude = lat,
                    longitude = lng,
                    photos = photos,
                    tags = tags,
                    category = category
            )
        } ?: emptyList()
    }

    /**
     * setFeature throws ParserConfigurationException for a feature the parser does not support;
     * the exception is ignored and that feature keeps its default.
     */
    private fun DocumentBuilderFactory.disableFeature(feature: String) {
        try {
            setFeature(feature, false)
        } catch (e: ParserConfigurationException) {
            // the parser does not know this feature
        }
    }

    private fun importPhotos(tables: NodeList) {
        // Only attachments of type "photo" are taken, and any whose file the provider cannot find
        // are skipped.
        findElementByName(tables, "diaro_attachments")?.childElements()?.filter{it.childText("type") == "photo"}?.forEach { attachment ->
            val photoName = attachment.childText("filename")
            provider.getPhotoByName(photoName)?.also {
                val entryId = attachment.childText("entry_uid")
                entryPhotos(entryId).add(it)
            }
        }
    }


    private fun importFolders(tables: NodeList) {
        findElementByName(tables, "diaro_folders")?.childElements()?.forEach {
            val id = it.childText(UID)
            val value = it.childText(TITLE)
            categoryIdValueMap[id] = value
        }
    }

    private fun importTags(tables: NodeList) {
        findElementByName(tables, "diaro_tags")?.childElements()?.forEach {
            val id = it.childText(UID)
            val value = it.childText(TITLE)
            tagsIdValueMap[id] = value
        }
    }

    private fun importLocations(tables: NodeList) {
        findElementByName(tables,"diaro_locations")?.childElements()?.forEach {
            val id = it.childText(UID)
            var place = DiaroPlace(
                    id = it.childText(UID),
                    lat = it.childText("lat").toDoubleOrNull() ?: 0.0,
                    lon = it.childText("long").toDoubleOrNull() ?: 0.0,
                    title = it.childText(TITLE),
                    address = it.childText("address")
            )
            // A place with a blank title takes its address as its title, so the entry's place name
            // falls back to the address.
            if (place.title.isBlank()) place = place.copy(title = place.address)
            placesIdValueMap[id] = place
        }
    }

    private fun findElementByName(tables: NodeList, name: String): Element? = findElementByAttribute(tables, "name", name)

    private fun findElementByAttribute(tables: NodeList, key: String, attValue: String): Element? {
        // Every node is cast to Element, and if several tables share a name, the first one wins.
        return (0 until tables.length).map { tables.item(it) as Element }.firstOrNull { it.getAttribute(key) == attValue}
    }

    /**
     * Only element nodes are kept, which drops the whitespace text nodes between rows.
     */
    private fun Element.childElements(): List<Element> = (0 until childNodes.length).filter { this.childNodes.item(it).nodeType == Node.ELEMENT_NODE }.map { this.childNodes.item(it) as Element }

    private fun Element.childText(tag: String): String {
        // This searches all descendants, not just direct children, and returns the first match, or
        // "" when the tag is absent.
        return getElementsByTagName(tag).item(0)?.textContent ?: ""
    }

    private fun entryPhotos(entryId: String) = entryAndPhotosMap.getOrPut(entryId) { mutableListOf()}

    override val entriesData: Iterable<ForeignEntry>
        get() {
            // Only the first XML file is parsed; with none, the result is an empty list.
            provider.xmlFiles.firstOrNull()?.also {
                return parseEntries(it)
            } ?: run {
                return emptyList()
            }
        }

    companion object {
        const val UID = "uid"
        const val TITLE = "title"
    }


}
