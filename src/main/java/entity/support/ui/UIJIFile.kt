/*
 * Wraps a JIFile entity together with the values the UI needs to show it, such as resolved file
 * data, thumbnail, organizers and styling, as one immutable data class.
 */
package entity.support.ui

import com.soywiz.klock.DateTime

import entity.JIFile
import entity.Organizer
import entity.support.UIItem

import org.welvitra.diary.appcore.entity.support.Swatch

import ui.UIFileData

import value.FileManagerInfo

/**
 * The entity's title is passed up as displayingTitle; data, thumbnail, swatch and fileManagerInfo
 * may each be null.
 */
data class UIJIFile(override val entity: JIFile, val data: UIFileData?, val thumbnail: UIAsset?, val order: Double, val organizers: List<UIItem.Valid<Organizer>>,
                          val archived: Boolean, val swatch: Swatch?, val dateCreated: DateTime,
                    val fileManagerInfo: FileManagerInfo?): UIEntity<JIFile>(entity, displayingTitle = entity.title)
