package generated

import android.content.Context
import org.torsavan.diary.R

// String accessors for whiteboard, sign-in, provider and related messages, each read from the
// Android resources through the context.
class StringsGlanceImpl(private val context: Context) : Strings {
    /**
     * Nothing is cached here. Each accessor reads the resource on every call, so the text follows
     * the locale and configuration of the stored context at call time. The instance holds that
     * context for as long as it lives, so an Activity context stays reachable until the instance
     * is dropped.
     */
    override fun getWhiteboard_mindmap_subtitle() = context.getString(R.string.whiteboard_mindmap_subtitle)

    override fun getWhiteboard_web_page() = context.getString(R.string.whiteboard_web_page)
    override fun getWhiteboard_web_page_url() = context.getString(R.string.whiteboard_web_page_url)
    override fun getWhiteboard_web_page_drag_hint() = context.getString(R.string.whiteboard_web_page_drag_hint)
    override fun getWhiteboard_week_planner_label() = context.getString(R.string.whiteboard_week_planner_label)

    override fun getWhiteboard_weekly_stats_subtitle() = context.getString(R.string.whiteboard_weekly_stats_subtitle)
    override fun getWhiteboard_settings_title() = context.getString(R.string.whiteboard_settings_title)

    override fun getWhiteboard_width() = context.getString(R.string.whiteboard_width)
    /**
     * getString formats with String.format under the context's locale, so the digits follow that
     * locale. Arguments are positional: count is argument 1 and limit is argument 2, so a resource
     * that refers to them by index must keep that order. A placeholder that cannot take an Int,
     * such as %f, throws IllegalFormatConversionException when this is called, not at build time.
     */
    override fun whiteboard_free_limit_reached_upgrade(count: Int, limit: Int) = context.getString(R.string.whiteboard_free_limit_reached_upgrade, count, limit)
    override fun getYoutube() = context.getString(R.string.youtube)
    override fun getYoutube_url() = context.getString(R.string.youtube_url)
    override fun getZoom_level() = context.getString(R.string.zoom_level)
    override fun getWhiteboard_word_elements() = context.getString(R.string.whiteboard_word_elements)
    override fun getUrl_hint_https() = context.getString(R.string.url_hint_https)
    override fun getUrl_hint_youtube() = context.getString(R.string.url_hint_youtube)

    override fun getWhiteboard_word_selected() = context.getString(R.string.whiteboard_word_selected)
    override fun getWhiteboard_connector() = context.getString(R.string.whiteboard_connector)
    override fun getFreehand_line() = context.getString(R.string.freehand_line)

    override fun getMissing_size() = context.getString(R.string.missing_size)
    override fun getUnsupported_element() = context.getString(R.string.unsupported_element)

    override fun getWhiteboard_snapshot() = context.getString(R.string.whiteboard_snapshot)
    override fun getWhiteboard_double_tap_to_launch() = context.getString(R.string.whiteboard_double_tap_to_launch)

    override fun getWhiteboard_adaptive_colors_hint() = context.getString(R.string.whiteboard_adaptive_colors_hint)
    override fun getWhiteboard_select_destination_or_root() = context.getString(R.string.whiteboard_select_destination_or_root)
    /**
     * getString does not apply plural rules, so the same wording is used for every count,
     * including 0 and 1. With count 1 the message reads exactly as it does with 7, only the number
     * differs.
     */
    override fun whiteboard_duplicated_n_elements(count: Int) = context.getString(R.string.whiteboard_duplicated_n_elements, count)

    override fun getWhiteboard_drag_from_anchor_hint() = context.getString(R.string.whiteboard_drag_from_anchor_hint)
    override fun getWhiteboard_one_level_deep() = context.getString(R.string.whiteboard_one_level_deep)
    /**
     * This text is not chosen by quantity either. The single-level wording is the separate
     * accessor just above, so the caller decides which one fits.
     */
    override fun whiteboard_n_levels_deep(count: Int) = context.getString(R.string.whiteboard_n_levels_deep, count)
    override fun getWhiteboard_cannot_move_node_into_subtree() = context.getString(R.string.whiteboard_cannot_move_node_into_subtree)
    override fun getWhiteboard_cannot_move_node_onto_itself() = context.getString(R.string.whiteboard_cannot_move_node_onto_itself)

    override fun getWhiteboard_clipboard_not_supported() = context.getString(R.string.whiteboard_clipboard_not_supported)
    override fun getWhiteboard_convert_to() = context.getString(R.string.whiteboard_convert_to)
    override fun getWhiteboard_copied_image_to_clipboard() = context.getString(R.string.whiteboard_copied_image_to_clipboard)
    override fun getWhiteboard_copy_as_image() = context.getString(R.string.whiteboard_copy_as_image)
    override fun getWhiteboard_copying() = context.getString(R.string.whiteboard_copying)
    override fun getWhiteboard_failed_to_copy_image() = context.getString(R.string.whiteboard_failed_to_copy_image)
    override fun getWhiteboard_failed_to_render_image() = context.getString(R.string.whiteboard_failed_to_render_image)
    override fun getWhiteboard_just_this_node() = context.getString(R.string.whiteboard_just_this_node)
    override fun getWhiteboard_layout() = context.getString(R.string.whiteboard_layout)
    override fun getWhiteboard_nothing_to_copy() = context.getString(R.string.whiteboard_nothing_to_copy)
    override fun getWhiteboard_open_in_editor() = context.getString(R.string.whiteboard_open_in_editor)
    override fun getWhiteboard_video_cannot_play_here() = context.getString(R.string.whiteboard_video_cannot_play_here)

    override fun getWhiteboard_medium() = context.getString(R.string.whiteboard_medium)
    override fun getWhiteboard_size() = context.getString(R.string.whiteboard_size)

    /**
     * The locked count is the only format argument. The delete and duplicate messages take the
     * same single Int.
     */
    override fun whiteboard_unlock_n_locked_to_delete(count: Int) = context.getString(R.string.whiteboard_unlock_n_locked_to_delete, count)
    override fun whiteboard_unlock_n_locked_to_duplicate(count: Int) = context.getString(R.string.whiteboard_unlock_n_locked_to_duplicate, count)

    override fun getWhiteboard_embed_unavailable() = context.getString(R.string.whiteboard_embed_unavailable)
    override fun getWhiteboard_webview2_required() = context.getString(R.string.whiteboard_webview2_required)
    override fun getWhiteboard_apply_template_failed() = context.getString(R.string.whiteboard_apply_template_failed)
    override fun getWhiteboard_group_failed() = context.getString(R.string.whiteboard_group_failed)
    override fun getWhiteboard_lock_update_failed() = context.getString(R.string.whiteboard_lock_update_failed)
    override fun getWhiteboard_max_group_depth() = context.getString(R.string.whiteboard_max_group_depth)
    override fun getWhiteboard_save_template_failed() = context.getString(R.string.whiteboard_save_template_failed)
    override fun getWhiteboard_ungroup_failed() = context.getString(R.string.whiteboard_ungroup_failed)

    /**
     * name is formatted in as given, with no escaping or trimming. The Kotlin type rules out null,
     * so a caller with a nullable name has to resolve it first.
     */
    override fun permission_denied_please_login_again(name: String) = context.getString(R.string.permission_denied_please_login_again, name)
    override fun account_email_exists_use_original_provider(name: String) = context.getString(R.string.account_email_exists_use_original_provider, name)
    override fun getAccount_exists_use_original_provider() = context.getString(R.string.account_exists_use_original_provider)
    override fun getProvider_box() = context.getString(R.string.provider_box)
    override fun getProvider_dropbox() = context.getString(R.string.provider_dropbox)
    override fun getProvider_google_drive() = context.getString(R.string.provider_google_drive)
    override fun getProvider_icloud() = context.getString(R.string.provider_icloud)
    override fun getProvider_onedrive() = context.getString(R.string.provider_onedrive)
    override fun getWebdav_login_intro() = context.getString(R.string.webdav_login_intro)
    override fun getFewer_signin_options() = context.getString(R.string.fewer_signin_options)
    override fun getHide_password() = context.getString(R.string.hide_password)
    override fun getProvider_microsoft() = context.getString(R.string.provider_microsoft)
    override fun getMore_signin_options() = context.getString(R.string.more_signin_options)
    override fun getPassword() = context.getString(R.string.password)
    override fun getWebdav_server_url() = context.getString(R.string.webdav_server_url)

    override fun getButton_signin() = context.getString(R.string.button_signin)
    override fun getButton_signin_webdav() = context.getString(R.string.button_signin_webdav)
    /**
     * This only returns the message text. No URL is checked here, so the HTTPS rule has to be
     * enforced wherever the server URL is read.
     */
    override fun getWebdav_url_must_start_https() = context.getString(R.string.webdav_url_must_start_https)
    override fun getWebdav_use_https_hint() = context.getString(R.string.webdav_use_https_hint)
    override fun getUsername() = context.getString(R.string.username)
    override fun getProvider_webdav() = context.getString(R.string.provider_webdav)
    /**
     * name is the only format argument and is inserted as given, like the other name-taking
     * messages.
     */
    override fun signin_photos_files_stored_in_provider(name: String) = context.getString(R.string.signin_photos_files_stored_in_provider, name)
    override fun getWebdav_url_placeholder() = context.getString(R.string.webdav_url_placeholder)
    override fun getProvider_pcloud() = context.getString(R.string.provider_pcloud)

    override fun getOauth_no_signed_in_account() = context.getString(R.string.oauth_no_signed_in_account)
    override fun getSign_in_with_apple_failed() = context.getString(R.string.sign_in_with_apple_failed)

    override fun getPaste_option_keep_formatting() = context.getString(R.string.paste_option_keep_formatting)
    override fun getPaste_option_plain_text() = context.getString(R.string.paste_option_plain_text)
    override fun getPaste_option_as_markdown() = context.getString(R.string.paste_option_as_markdown)

    override fun getSignin_box_full_access_notice() = context.getString(R.string.signin_box_full_access_notice)
    override fun getSignin_box_storage_notice() = context.getString(R.string.signin_box_storage_notice)
    override fun getSignin_dropbox_app_folder_notice() = context.getString(R.string.signin_dropbox_app_folder_notice)
    override fun getSignin_dropbox_storage_notice() = context.getString(R.string.signin_dropbox_storage_notice)
    override fun getSignin_login_pitch() = context.getString(R.string.signin_login_pitch)
    override fun getSignin_microsoft_app_folder_notice() = context.getString(R.string.signin_microsoft_app_folder_notice)
    override fun getSignin_onedrive_storage_notice() = context.getString(R.string.signin_onedrive_storage_notice)
    override fun getSignin_pcloud_app_folder_notice() = context.getString(R.string.signin_pcloud_app_folder_notice)
    override fun getSignin_pcloud_storage_notice() = context.getString(R.string.signin_pcloud_storage_notice)
    override fun getSignin_try_without_login_notice() = context.getString(R.string.signin_try_without_login_notice)
    override fun getSignin_account_exists_this_email() = context.getString(R.string.signin_account_exists_this_email)
    /**
     * The email-based variant takes name as its one argument. Its counterpart above,
     * getSignin_account_exists_this_email, takes none.
     */
    override fun signin_account_exists_with_email(name: String) = context.getString(R.string.signin_account_exists_with_email, name)
    override fun getSignin_could_not_open_page() = context.getString(R.string.signin_could_not_open_page)
    override fun signin_insufficient_permission_retry(name: String) = context.getString(R.string.signin_insufficient_permission_retry, name)
}
