package generated

import app.ixbetro.component.EnvironmentImpl
import org.torsavan.diary.R

// String accessors that return localized text from the environment,
// with some taking format arguments.
class StringsImpl : Strings {
    /**
     * Each member is a getter rather than a stored value, so every read calls
     * EnvironmentImpl.getString again and this class caches nothing. Constructing the class does
     * no lookups, so any failure to resolve a resource shows up at the read that asks for it. Each
     * name must also exist as an R.string id; renaming or removing a resource stops this file from
     * compiling.
     */
    override val whiteboard_connector_straight: String get() = EnvironmentImpl.getString(R.string.whiteboard_connector_straight)
    override val stroke_color: String get() = EnvironmentImpl.getString(R.string.stroke_color)
    override val stroke_color_2: String get() = EnvironmentImpl.getString(R.string.stroke_color_2)
    override val stroke_width: String get() = EnvironmentImpl.getString(R.string.stroke_width)
    override val whiteboard_gradient_sweep: String get() = EnvironmentImpl.getString(R.string.whiteboard_gradient_sweep)
    override val whiteboard_tap_to_launch_view: String get() = EnvironmentImpl.getString(R.string.whiteboard_tap_to_launch_view)
    override val target_anchor: String get() = EnvironmentImpl.getString(R.string.target_anchor)
    override val whiteboard_tasks_subtitle: String get() = EnvironmentImpl.getString(R.string.whiteboard_tasks_subtitle)
    override val template_name: String get() = EnvironmentImpl.getString(R.string.template_name)
    override val whiteboard_card_subtitle: String get() = EnvironmentImpl.getString(R.string.whiteboard_card_subtitle)
    override val text_color: String get() = EnvironmentImpl.getString(R.string.text_color)
    override val whiteboard_month_planner_subtitle: String get() = EnvironmentImpl.getString(R.string.whiteboard_month_planner_subtitle)
    /**
     * This entry and whiteboard_video_cannot_play_here further down read different resources. A
     * wording change has to be made in each one that should change.
     */
    override val this_video_can_t_be_played_here: String get() = EnvironmentImpl.getString(R.string.this_video_can_t_be_played_here)
    override val whiteboard_week_planner_subtitle: String get() = EnvironmentImpl.getString(R.string.whiteboard_week_planner_subtitle)
    /**
     * count is passed on unchanged as a format argument. Zero or negative values are not filtered
     * here, and only the resource text decides how the number is worded.
     */
    override fun whiteboard_pro_limit_reached(count: Int): String = EnvironmentImpl.getString(R.string.whiteboard_pro_limit_reached, count)
    override val tint_color: String get() = EnvironmentImpl.getString(R.string.tint_color)
    override val tint_only_applies_to_svg_images: String get() = EnvironmentImpl.getString(R.string.tint_only_applies_to_svg_images)
    override val whiteboard_day_planner_subtitle: String get() = EnvironmentImpl.getString(R.string.whiteboard_day_planner_subtitle)
    override val whiteboard_tracker_subtitle: String get() = EnvironmentImpl.getString(R.string.whiteboard_tracker_subtitle)
    override val whiteboard_tracking_record_title: String get() = EnvironmentImpl.getString(R.string.whiteboard_tracking_record_title)
    override val whiteboard_ungroup: String get() = EnvironmentImpl.getString(R.string.whiteboard_ungroup)
    /**
     * ungroup_failed and whiteboard_ungroup_failed further down are distinct resource ids, each
     * resolved on its own. Editing one message does not change the other.
     */
    override val ungroup_failed: String get() = EnvironmentImpl.getString(R.string.ungroup_failed)
    override val whiteboard_unlock: String get() = EnvironmentImpl.getString(R.string.whiteboard_unlock)
    /**
     * whiteboard_unlock_n_locked_to_delete further down has the same signature but reads a
     * different resource id. Changing the text of one leaves the other as it was.
     */
    override fun whiteboard_unlock_n_to_delete(count: Int): String = EnvironmentImpl.getString(R.string.whiteboard_unlock_n_to_delete, count)
    /**
     * Pairs with whiteboard_unlock_n_locked_to_duplicate further down. They are separate ids, so
     * edits to one text do not carry over to the other.
     */
    override fun whiteboard_unlock_n_to_duplicate(count: Int): String = EnvironmentImpl.getString(R.string.whiteboard_unlock_n_to_duplicate, count)
    override val unlock_aspect_ratio: String get() = EnvironmentImpl.getString(R.string.unlock_aspect_ratio)
    override val unlock_element: String get() = EnvironmentImpl.getString(R.string.unlock_element)
    override val unlock_element_to_delete: String get() = EnvironmentImpl.getString(R.string.unlock_element_to_delete)
    /**
     * unlock_element_to_delete above reads its own resource id. Neither of these two takes a
     * count, unlike the whiteboard_unlock_n_* functions.
     */
    override val unlock_the_locked_element_to_delete: String get() = EnvironmentImpl.getString(R.string.unlock_the_locked_element_to_delete)
    override val unlock_the_locked_element_to_duplicate: String get() = EnvironmentImpl.getString(R.string.unlock_the_locked_element_to_duplicate)
    override val unscheduled_items: String get() = EnvironmentImpl.getString(R.string.unscheduled_items)
    override val unsupported: String get() = EnvironmentImpl.getString(R.string.unsupported)
    override val untitled_frame: String get() = EnvironmentImpl.getString(R.string.untitled_frame)
    override val whiteboard_svg_subtitle: String get() = EnvironmentImpl.getString(R.string.whiteboard_svg_subtitle)
    override val whiteboard_youtube_subtitle: String get() = EnvironmentImpl.getString(R.string.whiteboard_youtube_subtitle)
    override val video_not_found_or_removed: String get() = EnvironmentImpl.getString(R.string.video_not_found_or_removed)
    override val whiteboard_video_drag_hint: String get() = EnvironmentImpl.getString(R.string.whiteboard_video_drag_hint)
    override val views: String get() = EnvironmentImpl.getString(R.string.views)
    override val whiteboard_mindmap_subtitle: String get() = EnvironmentImpl.getString(R.string.whiteboard_mindmap_subtitle)
    override val whiteboard_web_page: String get() = EnvironmentImpl.getString(R.string.whiteboard_web_page)
    override val whiteboard_web_page_url: String get() = EnvironmentImpl.getString(R.string.whiteboard_web_page_url)
    override val whiteboard_web_page_drag_hint: String get() = EnvironmentImpl.getString(R.string.whiteboard_web_page_drag_hint)
    override val whiteboard_week_planner_label: String get() = EnvironmentImpl.getString(R.string.whiteboard_week_planner_label)
    override val whiteboard_weekly_stats_subtitle: String get() = EnvironmentImpl.getString(R.string.whiteboard_weekly_stats_subtitle)
    override val whiteboard_settings_title: String get() = EnvironmentImpl.getString(R.string.whiteboard_settings_title)
    override val whiteboard_width: String get() = EnvironmentImpl.getString(R.string.whiteboard_width)
    /**
     * count and limit are passed in that order, and the resource's placeholders receive them by
     * position. With count 4 and limit 3, the first argument is 4 and the second is 3. A
     * translation that puts the limit first must use numbered placeholders, or the two numbers
     * show in each other's place.
     */
    override fun whiteboard_free_limit_reached_upgrade(count: Int, limit: Int): String = EnvironmentImpl.getString(R.string.whiteboard_free_limit_reached_upgrade, count, limit)
    override val youtube: String get() = EnvironmentImpl.getString(R.string.youtube)
    override val youtube_url: String get() = EnvironmentImpl.getString(R.string.youtube_url)
    override val zoom_level: String get() = EnvironmentImpl.getString(R.string.zoom_level)
    override val whiteboard_word_elements: String get() = EnvironmentImpl.getString(R.string.whiteboard_word_elements)
    override val url_hint_https: String get() = EnvironmentImpl.getString(R.string.url_hint_https)
    override val url_hint_youtube: String get() = EnvironmentImpl.getString(R.string.url_hint_youtube)
    override val whiteboard_word_selected: String get() = EnvironmentImpl.getString(R.string.whiteboard_word_selected)
    override val whiteboard_connector: String get() = EnvironmentImpl.getString(R.string.whiteboard_connector)
    override val freehand_line: String get() = EnvironmentImpl.getString(R.string.freehand_line)
    override val missing_size: String get() = EnvironmentImpl.getString(R.string.missing_size)
    override val unsupported_element: String get() = EnvironmentImpl.getString(R.string.unsupported_element)
    override val whiteboard_snapshot: String get() = EnvironmentImpl.getString(R.string.whiteboard_snapshot)
    override val whiteboard_double_tap_to_launch: String get() = EnvironmentImpl.getString(R.string.whiteboard_double_tap_to_launch)
    override val whiteboard_adaptive_colors_hint: String get() = EnvironmentImpl.getString(R.string.whiteboard_adaptive_colors_hint)
    override val whiteboard_select_destination_or_root: String get() = EnvironmentImpl.getString(R.string.whiteboard_select_destination_or_root)
    /**
     * count is the only format argument; the number is not checked or clamped before it reaches
     * the text.
     */
    override fun whiteboard_duplicated_n_elements(count: Int): String = EnvironmentImpl.getString(R.string.whiteboard_duplicated_n_elements, count)
    override val whiteboard_drag_from_anchor_hint: String get() = EnvironmentImpl.getString(R.string.whiteboard_drag_from_anchor_hint)
    override val whiteboard_one_level_deep: String get() = EnvironmentImpl.getString(R.string.whiteboard_one_level_deep)
    /**
     * whiteboard_one_level_deep above is a separate entry that takes no argument. This one formats
     * whatever count it gets, and nothing here chooses between the two.
     */
    override fun whiteboard_n_levels_deep(count: Int): String = EnvironmentImpl.getString(R.string.whiteboard_n_levels_deep, count)
    override val whiteboard_cannot_move_node_into_subtree: String get() = EnvironmentImpl.getString(R.string.whiteboard_cannot_move_node_into_subtree)
    override val whiteboard_cannot_move_node_onto_itself: String get() = EnvironmentImpl.getString(R.string.whiteboard_cannot_move_node_onto_itself)
    override val whiteboard_clipboard_not_supported: String get() = EnvironmentImpl.getString(R.string.whiteboard_clipboard_not_supported)
    override val whiteboard_convert_to: String get() = EnvironmentImpl.getString(R.string.whiteboard_convert_to)
    override val whiteboard_copied_image_to_clipboard: String get() = EnvironmentImpl.getString(R.string.whiteboard_copied_image_to_clipboard)
    override val whiteboard_copy_as_image: String get() = EnvironmentImpl.getString(R.string.whiteboard_copy_as_image)
    override val whiteboard_copying: String get() = EnvironmentImpl.getString(R.string.whiteboard_copying)
    override val whiteboard_failed_to_copy_image: String get() = EnvironmentImpl.getString(R.string.whiteboard_failed_to_copy_image)
    override val whiteboard_failed_to_render_image: String get() = EnvironmentImpl.getString(R.string.whiteboard_failed_to_render_image)
    override val whiteboard_just_this_node: String get() = EnvironmentImpl.getString(R.string.whiteboard_just_this_node)
    override val whiteboard_layout: String get() = EnvironmentImpl.getString(R.string.whiteboard_layout)
    override val whiteboard_nothing_to_copy: String get() = EnvironmentImpl.getString(R.string.whiteboard_nothing_to_copy)
    override val whiteboard_open_in_editor: String get() = EnvironmentImpl.getString(R.string.whiteboard_open_in_editor)
    override val whiteboard_video_cannot_play_here: String get() = EnvironmentImpl.getString(R.string.whiteboard_video_cannot_play_here)
    override val whiteboard_medium: String get() = EnvironmentImpl.getString(R.string.whiteboard_medium)
    override val whiteboard_size: String get() = EnvironmentImpl.getString(R.string.whiteboard_size)
    /**
     * Has the same shape as whiteboard_unlock_n_to_delete above but reads its own resource id.
     */
    override fun whiteboard_unlock_n_locked_to_delete(count: Int): String = EnvironmentImpl.getString(R.string.whiteboard_unlock_n_locked_to_delete, count)
    override fun whiteboard_unlock_n_locked_to_duplicate(count: Int): String = EnvironmentImpl.getString(R.string.whiteboard_unlock_n_locked_to_duplicate, count)
    override val whiteboard_embed_unavailable: String get() = EnvironmentImpl.getString(R.string.whiteboard_embed_unavailable)
    override val whiteboard_webview2_required: String get() = EnvironmentImpl.getString(R.string.whiteboard_webview2_required)
    override val whiteboard_apply_template_failed: String get() = EnvironmentImpl.getString(R.string.whiteboard_apply_template_failed)
    override val whiteboard_group_failed: String get() = EnvironmentImpl.getString(R.string.whiteboard_group_failed)
    override val whiteboard_lock_update_failed: String get() = EnvironmentImpl.getString(R.string.whiteboard_lock_update_failed)
    override val whiteboard_max_group_depth: String get() = EnvironmentImpl.getString(R.string.whiteboard_max_group_depth)
    override val whiteboard_save_template_failed: String get() = EnvironmentImpl.getString(R.string.whiteboard_save_template_failed)
    override val whiteboard_ungroup_failed: String get() = EnvironmentImpl.getString(R.string.whiteboard_ungroup_failed)
    /**
     * value goes in as a format argument rather than being concatenated. Each translation
     * therefore decides where it appears in the sentence, as long as the text keeps exactly one
     * slot for it.
     */
    override fun permission_denied_please_login_again(value: String): String = EnvironmentImpl.getString(R.string.permission_denied_please_login_again, value)
    /**
     * Takes the same single String argument as signin_account_exists_with_email further down, but
     * reads a different resource. account_exists_use_original_provider below is the form with no
     * argument.
     */
    override fun account_email_exists_use_original_provider(value: String): String = EnvironmentImpl.getString(R.string.account_email_exists_use_original_provider, value)
    override val account_exists_use_original_provider: String get() = EnvironmentImpl.getString(R.string.account_exists_use_original_provider)
    override val provider_box: String get() = EnvironmentImpl.getString(R.string.provider_box)
    override val provider_dropbox: String get() = EnvironmentImpl.getString(R.string.provider_dropbox)
    override val provider_google_drive: String get() = EnvironmentImpl.getString(R.string.provider_google_drive)
    override val provider_icloud: String get() = EnvironmentImpl.getString(R.string.provider_icloud)
    override val provider_onedrive: String get() = EnvironmentImpl.getString(R.string.provider_onedrive)
    override val webdav_login_intro: String get() = EnvironmentImpl.getString(R.string.webdav_login_intro)
    override val fewer_signin_options: String get() = EnvironmentImpl.getString(R.string.fewer_signin_options)
    override val hide_password: String get() = EnvironmentImpl.getString(R.string.hide_password)
    override val provider_microsoft: String get() = EnvironmentImpl.getString(R.string.provider_microsoft)
    override val more_signin_options: String get() = EnvironmentImpl.getString(R.string.more_signin_options)
    override val password: String get() = EnvironmentImpl.getString(R.string.password)
    override val webdav_server_url: String get() = EnvironmentImpl.getString(R.string.webdav_server_url)
    override val button_signin: String get() = EnvironmentImpl.getString(R.string.button_signin)
    override val button_signin_webdav: String get() = EnvironmentImpl.getString(R.string.button_signin_webdav)
    /**
     * This is only the message text. This class does no URL checking.
     */
    override val webdav_url_must_start_https: String get() = EnvironmentImpl.getString(R.string.webdav_url_must_start_https)
    override val webdav_use_https_hint: String get() = EnvironmentImpl.getString(R.string.webdav_use_https_hint)
    override val username: String get() = EnvironmentImpl.getString(R.string.username)
    override val provider_webdav: String get() = EnvironmentImpl.getString(R.string.provider_webdav)
    /**
     * value is placed into the resource text as its only format argument. The provider wording
     * comes from the caller, not from the provider_* entries in this class.
     */
    override fun signin_photos_files_stored_in_provider(value: String): String = EnvironmentImpl.getString(R.string.signin_photos_files_stored_in_provider, value)
    override val webdav_url_placeholder: String get() = EnvironmentImpl.getString(R.string.webdav_url_placeholder)
    override val provider_pcloud: String get() = EnvironmentImpl.getString(R.string.provider_pcloud)
    override val oauth_no_signed_in_account: String get() = EnvironmentImpl.getString(R.string.oauth_no_signed_in_account)
    override val sign_in_with_apple_failed: String get() = EnvironmentImpl.getString(R.string.sign_in_with_apple_failed)
    override val paste_option_keep_formatting: String get() = EnvironmentImpl.getString(R.string.paste_option_keep_formatting)
    override val paste_option_plain_text: String get() = EnvironmentImpl.getString(R.string.paste_option_plain_text)
    override val paste_option_as_markdown: String get() = EnvironmentImpl.getString(R.string.paste_option_as_markdown)
    override val signin_box_full_access_notice: String get() = EnvironmentImpl.getString(R.string.signin_box_full_access_notice)
    override val signin_box_storage_notice: String get() = EnvironmentImpl.getString(R.string.signin_box_storage_notice)
    override val signin_dropbox_app_folder_notice: String get() = EnvironmentImpl.getString(R.string.signin_dropbox_app_folder_notice)
    override val signin_dropbox_storage_notice: String get() = EnvironmentImpl.getString(R.string.signin_dropbox_storage_notice)
    override val signin_login_pitch: String get() = EnvironmentImpl.getString(R.string.signin_login_pitch)
    override val signin_microsoft_app_folder_notice: String get() = EnvironmentImpl.getString(R.string.signin_microsoft_app_folder_notice)
    override val signin_onedrive_storage_notice: String get() = EnvironmentImpl.getString(R.string.signin_onedrive_storage_notice)
    override val signin_pcloud_app_folder_notice: String get() = EnvironmentImpl.getString(R.string.signin_pcloud_app_folder_notice)
    override val signin_pcloud_storage_notice: String get() = EnvironmentImpl.getString(R.string.signin_pcloud_storage_notice)
    override val signin_try_without_login_notice: String get() = EnvironmentImpl.getString(R.string.signin_try_without_login_notice)
    override val signin_account_exists_this_email: String get() = EnvironmentImpl.getString(R.string.signin_account_exists_this_email)
    /**
     * Goes with signin_account_exists_this_email just above, which takes no argument. The caller
     * picks which of the two to use, and this class does not choose.
     */
    override fun signin_account_exists_with_email(value: String): String = EnvironmentImpl.getString(R.string.signin_account_exists_with_email, value)
    override val signin_could_not_open_page: String get() = EnvironmentImpl.getString(R.string.signin_could_not_open_page)
    /**
     * value is the single format argument. Like the other String-taking functions, it is passed
     * through unchanged, with no trimming or empty-string handling here.
     */
    override fun signin_insufficient_permission_retry(value: String): String = EnvironmentImpl.getString(R.string.signin_insufficient_permission_retry, value)
}
