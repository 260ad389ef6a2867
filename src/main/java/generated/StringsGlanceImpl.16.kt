package generated

import android.content.Context
import org.torsavan.diary.R

// Property and function overrides that read localized strings from the application context.
class StringsGlanceImpl(private val context: Context) : Strings {
    /**
     * Each property is a getter, so every read calls getString again and nothing is cached; text
     * follows the context's current resources, and the context stays referenced as long as this
     * object lives.
     */
    override val property_rating: String
        get() = context.getString(R.string.property_rating)

    override val property_urls: String
        get() = context.getString(R.string.property_urls)

    override val property_mentions: String
        get() = context.getString(R.string.property_mentions)

    override val property_relation: String
        get() = context.getString(R.string.property_relation)

    override val property_archived_at: String
        get() = context.getString(R.string.property_archived_at)

    override val rating_property_use_heart_shape: String
        get() = context.getString(R.string.rating_property_use_heart_shape)

    override val table_column_width: String
        get() = context.getString(R.string.table_column_width)

    override val url: String
        get() = context.getString(R.string.url)

    override val notify_cant_reorder_while_property_sorted: String
        get() = context.getString(R.string.notify_cant_reorder_while_property_sorted)

    override val table_view_config_title_column_width: String
        get() = context.getString(R.string.table_view_config_title_column_width)

    override val title_notes_and_attachments: String
        get() = context.getString(R.string.title_notes_and_attachments)

    override val feature_outline_note: String
        get() = context.getString(R.string.feature_outline_note)

    override val feature_outline_note_short: String
        get() = context.getString(R.string.feature_outline_note_short)

    override val outline_node_feature_mirroring: String
        get() = context.getString(R.string.outline_node_feature_mirroring)

    override val button_add_mirror: String
        get() = context.getString(R.string.button_add_mirror)

    override val button_mirror_to: String
        get() = context.getString(R.string.button_mirror_to)

    override val button_remove_mirror: String
        get() = context.getString(R.string.button_remove_mirror)

    override val button_add_child_node: String
        get() = context.getString(R.string.button_add_child_node)

    override val button_add_sibling_node: String
        get() = context.getString(R.string.button_add_sibling_node)

    override val button_focus: String
        get() = context.getString(R.string.button_focus)

    override val button_fade: String
        get() = context.getString(R.string.button_fade)

    override val button_unfade: String
        get() = context.getString(R.string.button_unfade)

    override val button_reset_visibility: String
        get() = context.getString(R.string.button_reset_visibility)

    override val outline_note_node: String
        get() = context.getString(R.string.outline_note_node)

    override val button_outline_note_add_node: String
        get() = context.getString(R.string.button_outline_note_add_node)

    override val outline_note_children_nodes: String
        get() = context.getString(R.string.outline_note_children_nodes)

    override val select_node_to_add: String
        get() = context.getString(R.string.select_node_to_add)

    override val section_linked_items: String
        get() = context.getString(R.string.section_linked_items)

    override val button_move_to_outline_root_node: String
        get() = context.getString(R.string.button_move_to_outline_root_node)

    override val private_notes: String
        get() = context.getString(R.string.private_notes)

    override val add_private_text_note: String
        get() = context.getString(R.string.add_private_text_note)

    override val add_private_outline_note: String
        get() = context.getString(R.string.add_private_outline_note)

    override val collection_settings: String
        get() = context.getString(R.string.collection_settings)

    override val pinned_label: String
        get() = context.getString(R.string.pinned_label)

    override val view_legacy_photos: String
        get() = context.getString(R.string.view_legacy_photos)

    override val collection_view_collection: String
        get() = context.getString(R.string.collection_view_collection)

    override val editor_blockquote: String
        get() = context.getString(R.string.editor_blockquote)

    override val editor_code_block: String
        get() = context.getString(R.string.editor_code_block)

    override val editor_could_not_paste_image: String
        get() = context.getString(R.string.editor_could_not_paste_image)

    override val editor_divider: String
        get() = context.getString(R.string.editor_divider)

    override val editor_enter_a_url: String
        get() = context.getString(R.string.editor_enter_a_url)

    override val editor_heading_1: String
        get() = context.getString(R.string.editor_heading_1)

    override val editor_heading_2: String
        get() = context.getString(R.string.editor_heading_2)

    override val editor_heading_3: String
        get() = context.getString(R.string.editor_heading_3)

    override val editor_image_full_width: String
        get() = context.getString(R.string.editor_image_full_width)

    override val editor_image_limited_width: String
        get() = context.getString(R.string.editor_image_limited_width)

    override val editor_indent: String
        get() = context.getString(R.string.editor_indent)

    override val editor_mention_suggestions: String
        get() = context.getString(R.string.editor_mention_suggestions)

    override val editor_no_matching_commands: String
        get() = context.getString(R.string.editor_no_matching_commands)

    override val editor_no_matching_organizers: String
        get() = context.getString(R.string.editor_no_matching_organizers)

    override val editor_no_selection: String
        get() = context.getString(R.string.editor_no_selection)

    override val editor_outdent: String
        get() = context.getString(R.string.editor_outdent)

    override val editor_paragraph: String
        get() = context.getString(R.string.editor_paragraph)

    override val editor_paste_image_too_large: String
        get() = context.getString(R.string.editor_paste_image_too_large)

    override val editor_slash_command_menu: String
        get() = context.getString(R.string.editor_slash_command_menu)

    override val editor_table_add_column: String
        get() = context.getString(R.string.editor_table_add_column)

    override val editor_table_add_row: String
        get() = context.getString(R.string.editor_table_add_row)

    override val editor_table_column: String
        get() = context.getString(R.string.editor_table_column)

    override val editor_table_delete_column: String
        get() = context.getString(R.string.editor_table_delete_column)

    override val editor_table_delete_row: String
        get() = context.getString(R.string.editor_table_delete_row)

    override val editor_table_edit_table: String
        get() = context.getString(R.string.editor_table_edit_table)

    override val editor_table_reorder_rows: String
        get() = context.getString(R.string.editor_table_reorder_rows)

    override val editor_table_row: String
        get() = context.getString(R.string.editor_table_row)

    override val editor_table_save_failed: String
        get() = context.getString(R.string.editor_table_save_failed)

    override val editor_table_table_not_found: String
        get() = context.getString(R.string.editor_table_table_not_found)

    override val editor_text_alignment: String
        get() = context.getString(R.string.editor_text_alignment)

    override val editor_text_style: String
        get() = context.getString(R.string.editor_text_style)

    override val editor_too_many_nodes_selected: String
        get() = context.getString(R.string.editor_too_many_nodes_selected)

    override val editor_type_to_filter: String
        get() = context.getString(R.string.editor_type_to_filter)

    override val editor_unknown_entity: String
        get() = context.getString(R.string.editor_unknown_entity)

    override val entry: String
        get() = context.getString(R.string.entry)

    /**
     * The property name starts lowercase, but the resource key is R.string.Entries with a capital
     * E; resource names are case-sensitive, so renaming either side must keep the two matched.
     */
    override val entries: String
        get() = context.getString(R.string.Entries)

    /**
     * count goes in as a format argument through getString, not getQuantityString, so the same
     * wording is used for 0, 1 or 1000 entries; the resource's placeholder must accept an Int, or
     * formatting throws IllegalFormatConversionException.
     */
    override fun entries_count(count: Int): String {
        return context.getString(R.string.entries_count, count)
    }

    override val can_not_save_empty_entry: String
        get() = context.getString(R.string.can_not_save_empty_entry)

    override val write_now: String
        get() = context.getString(R.string.write_now)

    override val to_write: String
        get() = context.getString(R.string.to_write)

    override val templates: String
        get() = context.getString(R.string.templates)

    override val apply_template: String
        get() = context.getString(R.string.apply_template)

    /**
     * Only the property carries the trailing underscore; the resource it reads is
     * R.string.template.
     */
    override val template_: String
        get() = context.getString(R.string.template)

    override val make_template: String
        get() = context.getString(R.string.make_template)

    override val insert_photos_between_text: String
        get() = context.getString(R.string.insert_photos_between_text)

    override val entry_title: String
        get() = context.getString(R.string.entry_title)

    override val entry_content: String
        get() = context.getString(R.string.entry_content)

    override val no_journaling_content: String
        get() = context.getString(R.string.no_journaling_content)

    override val add_entry: String
        get() = context.getString(R.string.add_entry)

    override val add_writing_idea: String
        get() = context.getString(R.string.add_writing_idea)

    override val explain_write_later: String
        get() = context.getString(R.string.explain_write_later)

    override val explain_template: String
        get() = context.getString(R.string.explain_template)

    override val button_add_from_template: String
        get() = context.getString(R.string.button_add_from_template)

    override val tab_name_journal: String
        get() = context.getString(R.string.tab_name_journal)

    override val organize: String
        get() = context.getString(R.string.organize)

    override val guide_organizing_button: String
        get() = context.getString(R.string.guide_organizing_button)

    override val tab_name_organizers: String
        get() = context.getString(R.string.tab_name_organizers)

    override val organizer: String
        get() = context.getString(R.string.organizer)

    override val organizing_parents: String
        get() = context.getString(R.string.organizing_parents)

    override val button_batch_organizing_add_organizers: String
        get() = context.getString(R.string.button_batch_organizing_add_organizers)

    override val button_batch_organizing_remove_organizer: String
        get() = context.getString(R.string.button_batch_organizing_remove_organizer)

    override val button_batch_organizing_move: String
        get() = context.getString(R.string.button_batch_organizing_move)

    /**
     * fromOrganizer is always the first format argument and toOrganizer the second; translations
     * may place them in any order with positional placeholders such as %2$s, but swapping the
     * arguments here would swap the names in every language.
     */
    override fun batch_organizing_confirm_moving_to_another_organizer(
        fromOrganizer: String,
        toOrganizer: String,
    ): String {
        return context.getString(
            R.string.batch_organizing_confirm_moving_to_another_organizer,
            fromOrganizer,
            toOrganizer,
        )
    }

    /**
     * As with entries_count, this is a single string formatted with count rather than a plural
     * resource, so its placeholder must accept an Int.
     */
    override fun batch_organizing_notify_successfully_moved_to_another_organizer(count: Int): String {
        return context.getString(
            R.string.batch_organizing_notify_successfully_moved_to_another_organizer,
            count,
        )
    }

    override val children_of_an_organizer: String
        get() = context.getString(R.string.children_of_an_organizer)

    override val home_screen_tab_organizers: String
        get() = context.getString(R.string.home_screen_tab_organizers)

    override val title_items_need_organizing: String
        get() = context.getString(R.string.title_items_need_organizing)

    override val title_auto_add_organizers_to_content: String
        get() = context.getString(R.string.title_auto_add_organizers_to_content)

    override val batch_operation_select_affected_items: String
        get() = context.getString(R.string.batch_operation_select_affected_items)

    override val content_of_organizer: String
        get() = context.getString(R.string.content_of_organizer)
}
