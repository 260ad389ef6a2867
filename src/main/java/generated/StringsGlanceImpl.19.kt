package generated

import android.content.Context
import org.torsavan.diary.R

/**
 * Supplies localized strings from the app's resources.
 */
class StringsGlanceImpl(private val context: Context): Strings {
    /**
     * Every property reads from resources again on each access and nothing is cached, so the text
     * follows whatever locale and configuration the held context has at the moment of the read. A
     * context with a new configuration gives new text, and a context with an old one keeps the old
     * text. Read a value once into a local when it is needed many times in a loop. The class keeps
     * the context for as long as it lives, so if an Activity is passed in, this object must not
     * outlive that activity.
     */
    override val feeling: String
        get() {
            // getString with no format arguments returns the stored text as is. Any % sequences in
            // it are not processed here, unlike the overloads used by the methods that take
            // arguments.
            val string = context.getString(R.string.feeling)
            return string
        }
    override val mood_level_1: String
        get() {
            val string = context.getString(R.string.mood_level_1)
            return string
        }
    override val mood_level_2: String
        get() {
            val string = context.getString(R.string.mood_level_2)
            return string
        }
    override val mood_level_3: String
        get() {
            val string = context.getString(R.string.mood_level_3)
            return string
        }
    override val mood_level_4: String
        get() {
            val string = context.getString(R.string.mood_level_4)
            return string
        }
    override val mood_level_5: String
        get() {
            val string = context.getString(R.string.mood_level_5)
            return string
        }
    override val feelings: String
        get() {
            val string = context.getString(R.string.feelings)
            return string
        }
    override val add_intensity: String
        get() {
            val string = context.getString(R.string.add_intensity)
            return string
        }
    override val with_intensity: String
        get() {
            val string = context.getString(R.string.with_intensity)
            return string
        }
    override val intensity: String
        get() {
            val string = context.getString(R.string.intensity)
            return string
        }
    /**
     * Arguments are handed over by position: value is argument 1 and max is argument 2. If the
     * resource uses positional specifiers such as %1$d and %2$d, a translation may reorder them
     * and describe_intensity(3, 5) still puts 3 where value belongs and 5 where max belongs.
     * Nothing here checks that value is within 0..max, so (7, 5) is formatted as given.
     */
    override fun describe_intensity(value: Int, max: Int): String {
        // With the formatting overload of getString, arguments are formatted with the context's
        // current locale, so digits and separators follow that locale. If the resource pattern
        // asks for more arguments than are supplied here, String.format throws
        // MissingFormatArgumentException. Extra arguments are ignored without error.
        val string = context.getString(R.string.describe_intensity, value, max)
        return string
    }
    override val no_intensity: String
        get() {
            val string = context.getString(R.string.no_intensity)
            return string
        }
    /**
     * feeling is inserted verbatim and is not looked up or translated here. Passing an identifier
     * instead of display text puts that identifier into the sentence. An empty string leaves just
     * the surrounding pattern.
     */
    override fun feeling_something(feeling: String): String {
        val string = context.getString(R.string.feeling_something, feeling)
        return string
    }
    override val feature_add_multiple_stickers: String
        get() {
            val string = context.getString(R.string.feature_add_multiple_stickers)
            return string
        }
    override val button_search_stickers_from_tenor: String
        get() {
            val string = context.getString(R.string.button_search_stickers_from_tenor)
            return string
        }
    override val button_search_stickers_from_tenor_static_only: String
        get() {
            val string = context.getString(R.string.button_search_stickers_from_tenor_static_only)
            return string
        }
    override val button_add_custom_sticker: String
        get() {
            val string = context.getString(R.string.button_add_custom_sticker)
            return string
        }
    override val title_stickers: String
        get() {
            val string = context.getString(R.string.title_stickers)
            return string
        }
    override val title_mood_and_feels: String
        get() {
            val string = context.getString(R.string.title_mood_and_feels)
            return string
        }
    override val negative: String
        get() {
            val string = context.getString(R.string.negative)
            return string
        }
    override val positive: String
        get() {
            val string = context.getString(R.string.positive)
            return string
        }
    override val neutral: String
        get() {
            val string = context.getString(R.string.neutral)
            return string
        }
    override val sticker_search_klipy: String
        get() {
            val string = context.getString(R.string.sticker_search_klipy)
            return string
        }
    /**
     * resource is inserted into the sentence exactly as passed, without translation or escaping.
     */
    override fun sticker_unimplemented_resource(resource: String): String {
        val string = context.getString(R.string.sticker_unimplemented_resource, resource)
        return string
    }
    override val feature_snapshot: String
        get() {
            val string = context.getString(R.string.feature_snapshot)
            return string
        }
    override val snapshots: String
        get() {
            val string = context.getString(R.string.snapshots)
            return string
        }
    override val notify_need_to_delete_the_snapshots_first: String
        get() {
            val string = context.getString(R.string.notify_need_to_delete_the_snapshots_first)
            return string
        }
    override val info_the_current_finalizing_snapshot_will_be_deleted: String
        get() {
            val string = context.getString(R.string.info_the_current_finalizing_snapshot_will_be_deleted)
            return string
        }
    override val feature_unlimited_snapshots_for_tasks_notes_goals: String
        get() {
            val string = context.getString(R.string.feature_unlimited_snapshots_for_tasks_notes_goals)
            return string
        }
    override val action_take_snapshot: String
        get() {
            val string = context.getString(R.string.action_take_snapshot)
            return string
        }
    override val feature_unlimited_snapshots: String
        get() {
            val string = context.getString(R.string.feature_unlimited_snapshots)
            return string
        }
    override val snapshot_feature_description: String
        get() {
            val string = context.getString(R.string.snapshot_feature_description)
            return string
        }
    override val button_gallery: String
        get() {
            val string = context.getString(R.string.button_gallery)
            return string
        }
    override val button_take_photo: String
        get() {
            val string = context.getString(R.string.button_take_photo)
            return string
        }
    override val add_photos: String
        get() {
            val string = context.getString(R.string.add_photos)
            return string
        }
    override val recent_photo: String
        get() {
            val string = context.getString(R.string.recent_photo)
            return string
        }
    /**
     * The text comes from getString, not getQuantityString, so no plural form is chosen by count.
     * The same wording is used for 1 and for 12, and only the inserted number changes. A zero or
     * negative count is formatted as it is.
     */
    override fun preparing_photos(count: Int): String {
        val string = context.getString(R.string.preparing_photos, count)
        return string
    }
    override val set_date_and_place_from_photo: String
        get() {
            val string = context.getString(R.string.set_date_and_place_from_photo)
            return string
        }
    override val photos: String
        get() {
            val string = context.getString(R.string.photos)
            return string
        }
    /**
     * Same as preparing_photos: count is only substituted into one fixed pattern, with no singular
     * or plural choice. photos_count(0) and photos_count(1) differ only in the digit.
     */
    override fun photos_count(count: Int): String {
        val string = context.getString(R.string.photos_count, count)
        return string
    }
    override val unsupported_file_format: String
        get() {
            val string = context.getString(R.string.unsupported_file_format)
            return string
        }
    /**
     * done and total are substituted in that order and never compared. uploading_photo_detail(4,
     * 10) shows 4 and 10 wherever the resource places arguments 1 and 2, and (12, 10) is shown
     * unchanged.
     */
    override fun uploading_photo_detail(done: Int, total: Int): String {
        val string = context.getString(R.string.uploading_photo_detail, done, total)
        return string
    }
    override val error_file_not_found: String
        get() {
            val string = context.getString(R.string.error_file_not_found)
            return string
        }
    override val load_device_s_recent_photos: String
        get() {
            val string = context.getString(R.string.load_device_s_recent_photos)
            return string
        }
    override val copying_file: String
        get() {
            val string = context.getString(R.string.copying_file)
            return string
        }
    override val gallery: String
        get() {
            val string = context.getString(R.string.gallery)
            return string
        }
    override val recent_photos_short: String
        get() {
            val string = context.getString(R.string.recent_photos_short)
            return string
        }
    override val added_photos_short: String
        get() {
            val string = context.getString(R.string.added_photos_short)
            return string
        }
    /**
     * count goes into a single fixed pattern without plural selection, as with photos_count.
     */
    override fun downloaded_photos_count(count: Int): String {
        val string = context.getString(R.string.downloaded_photos_count, count)
        return string
    }
    override val file_name: String
        get() {
            val string = context.getString(R.string.file_name)
            return string
        }
    override val processing_files: String
        get() {
            val string = context.getString(R.string.processing_files)
            return string
        }
    override val getting_files: String
        get() {
            val string = context.getString(R.string.getting_files)
            return string
        }
    override val error_invalid_file_format: String
        get() {
            val string = context.getString(R.string.error_invalid_file_format)
            return string
        }
    override val view_photos: String
        get() {
            val string = context.getString(R.string.view_photos)
            return string
        }
    override val uploading_files: String
        get() {
            val string = context.getString(R.string.uploading_files)
            return string
        }
    override val downloading: String
        get() {
            val string = context.getString(R.string.downloading)
            return string
        }
    /**
     * size arrives as an already formatted String, so units, rounding and digit grouping are the
     * caller's choice. This method only places the text into the localized sentence.
     */
    override fun file_size_limit(size: String): String {
        val string = context.getString(R.string.file_size_limit, size)
        return string
    }
    override val media: String
        get() {
            val string = context.getString(R.string.media)
            return string
        }
    override val waiting_for_uploading: String
        get() {
            val string = context.getString(R.string.waiting_for_uploading)
            return string
        }
    override val view_media: String
        get() {
            val string = context.getString(R.string.view_media)
            return string
        }
    override val add_media: String
        get() {
            val string = context.getString(R.string.add_media)
            return string
        }
    override val adding_video: String
        get() {
            val string = context.getString(R.string.adding_video)
            return string
        }
    override val download_original_file: String
        get() {
            val string = context.getString(R.string.download_original_file)
            return string
        }
    override val save_to_gallery: String
        get() {
            val string = context.getString(R.string.save_to_gallery)
            return string
        }
    /**
     * Single pattern and no plural selection, as with photos_count. A negative count is not
     * rejected.
     */
    override fun videos_count(count: Int): String {
        val string = context.getString(R.string.videos_count, count)
        return string
    }
    override val pick_file: String
        get() {
            val string = context.getString(R.string.pick_file)
            return string
        }
    override val notify_file_was_added_from_another_device: String
        get() {
            val string = context.getString(R.string.notify_file_was_added_from_another_device)
            return string
        }
    override val title_memorable_photos: String
        get() {
            val string = context.getString(R.string.title_memorable_photos)
            return string
        }
    override val file_size: String
        get() {
            val string = context.getString(R.string.file_size)
            return string
        }
    override val attachment: String
        get() {
            val string = context.getString(R.string.attachment)
            return string
        }
    override val attachments: String
        get() {
            val string = context.getString(R.string.attachments)
            return string
        }
    override val folder: String
        get() {
            val string = context.getString(R.string.folder)
            return string
        }
    override val new_folder: String
        get() {
            val string = context.getString(R.string.new_folder)
            return string
        }
    override val pick_folder: String
        get() {
            val string = context.getString(R.string.pick_folder)
            return string
        }
    override val select_a_node: String
        get() {
            val string = context.getString(R.string.select_a_node)
            return string
        }
    override val no_nodes_in_outline: String
        get() {
            val string = context.getString(R.string.no_nodes_in_outline)
            return string
        }
    override val sort_option_size: String
        get() {
            val string = context.getString(R.string.sort_option_size)
            return string
        }
    override val sort_option_file_type: String
        get() {
            val string = context.getString(R.string.sort_option_file_type)
            return string
        }
    override val file_extensions: String
        get() {
            val string = context.getString(R.string.file_extensions)
            return string
        }
    override val view_option_show_folders: String
        get() {
            val string = context.getString(R.string.view_option_show_folders)
            return string
        }
    override val files: String
        get() {
            val string = context.getString(R.string.files)
            return string
        }
    override val file_types: String
        get() {
            val string = context.getString(R.string.file_types)
            return string
        }
    override val file_types_hint: String
        get() {
            val string = context.getString(R.string.file_types_hint)
            return string
        }
    override val button_add_attachment: String
        get() {
            val string = context.getString(R.string.button_add_attachment)
            return string
        }
    override val add_attachment_option_local_file: String
        get() {
            val string = context.getString(R.string.add_attachment_option_local_file)
            return string
        }
    override val add_attachment_option_existing_files: String
        get() {
            val string = context.getString(R.string.add_attachment_option_existing_files)
            return string
        }
    override val title_attachments: String
        get() {
            val string = context.getString(R.string.title_attachments)
            return string
        }
    override val library: String
        get() {
            val string = context.getString(R.string.library)
            return string
        }
    override val photos_source_on_device: String
        get() {
            val string = context.getString(R.string.photos_source_on_device)
            return string
        }
    override val photos_source_recently_added: String
        get() {
            val string = context.getString(R.string.photos_source_recently_added)
            return string
        }
    override val add_file_option_from_local: String
        get() {
            val string = context.getString(R.string.add_file_option_from_local)
            return string
        }
    override val add_file_option_from_url: String
        get() {
            val string = context.getString(R.string.add_file_option_from_url)
            return string
        }
    override val pdf_viewer: String
        get() {
            val string = context.getString(R.string.pdf_viewer)
            return string
        }
    override val feature_unlimited_attachments: String
        get() {
            val string = context.getString(R.string.feature_unlimited_attachments)
            return string
        }
    /**
     * count is inserted into one fixed sentence with no plural choice, so a count of 1 uses the
     * same grammar as a larger count.
     */
    override fun notify_number_of_files_added_to_file_manager(count: Int): String {
        val string = context.getString(R.string.notify_number_of_files_added_to_file_manager, count)
        return string
    }
    override val show_in_file_manager: String
        get() {
            val string = context.getString(R.string.show_in_file_manager)
            return string
        }
    override val confirm_deleting_folder: String
        get() {
            val string = context.getString(R.string.confirm_deleting_folder)
            return string
        }
    override val confirm_deleting_note_folder: String
        get() {
            val string = context.getString(R.string.confirm_deleting_note_folder)
            return string
        }
    override val button_download: String
        get() {
            val string = context.getString(R.string.button_download)
            return string
        }
    override val file: String
        get() {
            val string = context.getString(R.string.file)
            return string
        }
    override val view_option_with_folders: String
        get() {
            val string = context.getString(R.string.view_option_with_folders)
            return string
        }
    override val view_option_without_folders: String
        get() {
            val string = context.getString(R.string.view_option_without_folders)
            return string
        }
    override val view_option_hide_empty_folder: String
        get() {
            val string = context.getString(R.string.view_option_hide_empty_folder)
            return string
        }
    override val view_option_show_empty_folder: String
        get() {
            val string = context.getString(R.string.view_option_show_empty_folder)
            return string
        }
    override val file_manager: String
        get() {
            val string = context.getString(R.string.file_manager)
            return string
        }
    override val add_to_file_manager: String
        get() {
            val string = context.getString(R.string.add_to_file_manager)
            return string
        }
    override val move_to_root: String
        get() {
            val string = context.getString(R.string.move_to_root)
            return string
        }
}
