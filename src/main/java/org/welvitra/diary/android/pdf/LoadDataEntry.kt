/*
 * Gathers one Entry's data into a DataEntry for printing. getLoadDataEntry is the entry point and
 * calls the other methods. Each linked id is looked up through repositories with getBlocking, and
 * mapNotNull drops ids that resolve to null. Photos are turned into files on disk. Progresses,
 * activities, tags, people and categories are reduced to their titles joined with ", ". The
 * creation time is formatted as text.
 */
package org.welvitra.diary.android.pdf

import android.annotation.SuppressLint
import android.content.Context
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import org.welvitra.diary.appcore.entity.Activity
import org.welvitra.diary.appcore.entity.Category
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.Person
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.entity.Progress
import org.welvitra.diary.appcore.entity.Tag
import org.welvitra.diary.utils.extensionFunction.getPhotoFile
import org.welvitra.diary.utils.extensionFunction.repositories

class LoadDataEntry(){


    /**
     * The result can be shorter than entry.photos: ids with no record and photos with no existing
     * file are both skipped.
     */
    fun getFilePhotoEntry(entry: Entry,cotext: Context): ArrayList<File>{
        val _photos = entry.photos.mapNotNull { repositories.photos.getBlocking(it) }
        val listFile = ArrayList<File>()
        for ((i,value) in _photos.withIndex()){
            val file = getFileFromPhoto(cotext,_photos[i])
            if (file != null){
                listFile.add(file)
            }
        }

        return listFile

    }

    /**
     * A comma is appended only while i < size - 1, so titles A, B, C give "A, B, C", one title
     * gives "A", and no titles give "".
     */
    fun getProgresses(entry: Entry): String{
        val _progress = entry.progresses.mapNotNull { repositories.progresses.getBlocking(it) }
        var loadProgress = ""
        for ((i,value) in _progress.withIndex()){
            loadProgress = loadProgress + _progress[i].title

            //covert arraylist to String
            if (i < _progress.size-1){
                loadProgress = loadProgress + ", "
            }
        }
        return loadProgress
    }

    /**
     * Same joining as getProgresses, over activity titles.
     */
    fun getActivities(entry: Entry): String{
        val _activities = entry.activities.mapNotNull { repositories.activities.getBlocking(it) }
        var loadActivity = ""
        for ((i,value) in _activities.withIndex()){
            loadActivity = loadActivity + _activities[i].title

            //covert arraylist to String
            if (i < _activities.size-1){
                loadActivity = loadActivity + ", "
            }
        }
        return loadActivity
    }
    /**
     * Same joining, over tag titles.
     */
    fun getTagEntry(entry: Entry): String{
        val tags = entry.tags.mapNotNull { repositories.tags.getBlocking(it) }
        var loadTag = ""
        for ((i,value) in tags.withIndex()){
            loadTag = loadTag + tags[i].title

            if (i < tags.size-1){
                loadTag = loadTag + ", "
            }
        }
        return loadTag
    }
    /**
     * Same joining, over person titles.
     */
    fun getPeopleEntry(entry: Entry): String{
        val people = entry.people.mapNotNull { repositories.people.getBlocking(it) }
        var loadPerson = ""
        for ((i,value) in people.withIndex()){
            loadPerson = loadPerson + people[i].title
            if (i < people.size-1){
                loadPerson = loadPerson + ", "
            }
        }
        return loadPerson
    }
    /**
     * Same joining, over category titles.
     */
    fun getCategoryEntry(entry: Entry): String{
        val categories = entry.categories.mapNotNull { repositories.categories.getBlocking(it) }
        var loadCategory = ""
        for ((i,value) in categories.withIndex()){
            loadCategory = loadCategory + categories[i].title
            if (i < categories.size-1){
                loadCategory = loadCategory + ", "
            }
        }
        return loadCategory
    }

    @SuppressLint("SimpleDateFormat")
    fun getLoadDataEntry(entry: Entry,cotext: Context): DataEntry{
        // listFile contains the photo that set in entry
        val listFile = getFilePhotoEntry(entry, cotext)

        // get date and time from entry
        val timeMillis = entry.dateCreated.millis
        // The pattern gives a short weekday, the full month name, the day, a comma with no space
        // before the year, then 12-hour time with an AM/PM marker. It uses the default locale and
        // time zone.
        val loadDate = SimpleDateFormat("E MMMM dd,yyyy hh:mm a").format(Date(timeMillis))
        // place is a fixed label, not loaded from the entry
        val place = "Place"

        val loadTitle = "" + entry.title

        val loadProgress = getProgresses(entry)

        val loadActivity = getActivities(entry)

        val loadTag = getTagEntry(entry)

        val loadPerson = getPeopleEntry(entry)

        val loadCategory = getCategoryEntry(entry)

        val loadBody = "" + entry.text


        // The arguments are positional, so this order must match DataEntry's constructor.
        return DataEntry(listFile,loadDate,place,loadTitle,loadProgress,
                loadActivity,loadTag,loadPerson,loadCategory,loadBody)
    }
    /**
     * Returns a File only when it exists on disk, otherwise null. The first try uses the title as
     * given. If that fails, a null or blank title is looked up under the name "non_exist".
     */
    fun getFileFromPhoto(context: Context, photo: Photo): File? {
        var file: File? = context.getPhotoFile(photo.title)
        file = if (file?.exists() == true) file else null
        if (file == null) {
            val fileName = photo.title.isNullOrBlank().let { if (it) null else photo.title }
            file = context.getPhotoFile(fileName ?: "non_exist")
            file = if (file?.exists() == true) file else null
        }

        return file
    }
}
