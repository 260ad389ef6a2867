/*
 * Reads a Diaro XML export and turns its entries into ForeignEntry objects. getEntriesData parses
 * only the first XML file the provider offers. parseEntries first fills four lookup maps from the
 * attachments, folders, tags and locations tables. It then maps each row of the entries table,
 * resolving that row's photo, folder, tag and location references through those maps. Photo files
 * are fetched from the provider by file name, and cleanUp passes cleanup back to the provider.
 */
package org.welvitra.diary.business.importAndBackup.foreignImport

import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.w3c.dom.NodeList
import timber.log.Timber
import java.io.File
import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory
import org.welvitra.diary.appcore.component.backupAndRestore.foreignImport.DiaroPlace

class DiaroEntriesSource(val provider: EntriesJsonsAndPhotosAndXmlProvider): EntriesSource {
    override val sourceName = "Diaro"

    /**
     * These lookup maps are keyed by Diaro uid, filled by the add methods during parsing and read
     * while entries are built; nothing here clears them, so their contents last as long as the
     * instance.
     */
    val categoryIdValueMap = hashMapOf<String, String>()
    val tagsIdValueMap = hashMapOf<String, String>()
    val placesIdValueMap = hashMapOf<String, DiaroPlace>()
    val entryAndPhotosMap = hashMapOf<String, MutableList<File>>()

    /**
     * Only the first XML file is parsed; if the provider has none, the result is an empty list.
     */
    override fun getEntriesData(): Iterable<ForeignEntry> {
        provider.getXmlFiles().firstOrNull()?.let {
            return parseEntries(it)

        }
        return listOf()
    }

    override fun cleanUp() {
        provider.cleanUp()
    }

    private fun parseEntries(file: File): Iterable<ForeignEntry> {
        val builderFactory: DocumentBuilderFactory = DocumentBuilderFactory.newInstance()
        // Block external entities where the parser supports these features
        runCatching { builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false) }
        runCatching { builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false) }
        val builder: DocumentBuilder = builderFactory.newDocumentBuilder()
        val document: Document = builder.parse(file)
        document.getDocumentElement().normalize()

        val rootElement = document.documentElement
        Timber.e("parseXml Root element : ${rootElement.nodeName}")

        // Retrieve element list from the document
        val tables: NodeList = document.getElementsByTagName("table")

        // These four passes must run before the entries table is mapped, because each entry looks
        // up its photos, folder, tags and location in the maps they fill.
        addPhotoAttachments(tables)

        addFolders(tables)

        addTags(tables)

        addPlaces(tables)

        // If no table is named diaro_entries, the result is empty even when the lookup tables were
        // found.
        findElementByName(tables,"diaro_entries")?.let {
            return it.getChildElements().map {
                val uid = it.getChildText(UID)
                val location_uid = it.getChildText("location_uid")
                // A missing or unknown location_uid gives null here, so place name and address
                // stay null and both coordinates fall back to 0.0.
                val location = placesIdValueMap[location_uid]
                val title = it.getChildText(TITLE)
                val text = it.getChildText("text")
                // The date must parse as a Long; an empty or non-numeric value makes toLong throw
                // and ends the whole parse.
                val date = it.getChildText("date").toLong()

                ForeignEntry (
                    sourceIdentification = "Diaro",
                    id = uid,
                    title = title,
                    text = text,
                    dateCreated = date,
                    placeName = location?.title,
                    address = location?.address,
                    latitude = location?.lat ?: 0.0,
                    longitude = location?.lon ?: 0.0,
                    photos = entryAndPhotosMap[uid] ?: listOf(),
                    tags = it.getChildText("tags").split(",")
                        .filter { it.isNotBlank() }
                        .filter {
                            // Blank pieces are removed first, then ids missing from the tags table
                            // are dropped; for example ",t1,t9," with only t1 known yields one
                            // tag, t1's title.
                            tagsIdValueMap[it] != null
                        }
                        .map {
                            tagsIdValueMap[it]!!
                        },
                    category = it.getChildText("folder_uid").takeIf { it.isNotBlank() }?.let {
                        categoryIdValueMap[it]
                    }
                )

            }
        }

        return listOf()
    }

    private fun addPhotoAttachments(list: NodeList) {
        findElementByName(list,"diaro_attachments")?.let {
            it.getChildElements()
                .filter {
                    // Only attachments of type photo are kept, and only when the provider finds a
                    // file with that name; each is appended to its entry's list under entry_uid.
                    it.getChildText("type") == "photo"
                }.forEach {
                    val photoName = it.getChildText("filename")
                    val photo = provider.getPhotoByName(photoName)
                    if (photo != null) {
                        getOrCreateEntryPhotos(it.getChildText("entry_uid")).add(photo)
                    }
                }
        }
    }

    private fun addFolders(list: NodeList) {
        findElementByName(list,"diaro_folders")?.let { element ->
            element.getChildElements().forEach {
                categoryIdValueMap[it.getChildText(UID)] = it.getChildText(TITLE)
            }
        }
    }

    private fun addTags(list: NodeList) {
        findElementByName(list,"diaro_tags")?.let { element ->
            element.getChildElements().forEach {
                tagsIdValueMap[it.getChildText(UID)] = it.getChildText(TITLE)
            }
        }
    }

    private fun addPlaces(list: NodeList) {
        findElementByName(list,"diaro_locations")?.let { element ->
            element.getChildElements().forEach {
                val uid = it.getChildText(UID)
                // Unparsable coordinates become 0.0, and a blank title is replaced by the address
                // so the place still has a display name.
                placesIdValueMap[uid] = DiaroPlace(
                    id = it.getChildText(UID),
                    lat = it.getChildText("lat").toDoubleOrNull() ?: 0.0,
                    lon = it.getChildText("long").toDoubleOrNull() ?: 0.0,
                    title = it.getChildText(TITLE),
                    address = it.getChildText("address")
                ).let {
                    if (it.title.isBlank()) {
                        it.copy(title = it.address)
                    } else {
                        it
                    }
                }
            }
        }
    }

    /**
     * Matches a table by its name attribute; if several match, the first one wins.
     */
    private fun findElementByName(list: NodeList, name: String): Element? {
        return findElementByAttribute(list, "name", name)
    }

    private fun findElementByAttribute(list: NodeList, attribute: String, value: String) = (0 until list.length).map {
        // getElementsByTagName returns only elements, so this cast holds for the lists passed in
        // here.
        list.item(it) as Element
    }.firstOrNull {
        it.getAttribute(attribute) == value
    }

    /**
     * Keeps only direct element children, dropping text and other node types, so whitespace
     * between tags is skipped.
     */
    private fun Element.getChildElements(): List<Element> {
        val children = childNodes
        return (0 until children.length).map {
            children.item(it)
        }.filter {
            it.nodeType == Node.ELEMENT_NODE
        }.map {
            it as Element
        }
    }

    /**
     * Searches all descendants, not just direct children, and returns the first match's text, or
     * an empty string when there is none, so callers never see null.
     */
    private fun Element.getChildText(name: String): String {
        return getElementsByTagName(name).item(0)?.let {
            it.textContent
        }?: ""
    }

    private fun getOrCreateEntryPhotos(uid: String): MutableList<File> {
        return entryAndPhotosMap.getOrPut(uid) {
            mutableListOf()
        }
    }

    companion object {
        const val TITLE = "title"
        const val UID = "uid"
    }

}
