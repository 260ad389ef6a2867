/*
 * Requests saving the edited table, carrying each row in serializable form.
 */
package org.welvitra.diary.core.presentation.screen.tableEditor

import kotlinx.serialization.Serializable
import serializable.TableEditorRowSerializable

@Serializable
class SaveEvent(val rows: List<TableEditorRowSerializable>): TableEditorEvent()
