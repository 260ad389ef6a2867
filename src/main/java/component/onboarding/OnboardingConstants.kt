package component.onboarding

/**
 * Centralized constants for the onboarding system
 */
object OnboardingConstants {

  // === Special Content IDs for Onboarding ===
  const val GUIDANCE_NOTE_MAIN_ID = "guidance_note_main_onboarding"
  /**
   * Fixed IDs for onboarding content; after renaming one, anything looked up by the old value no
   * longer matches.
   */
  const val WELCOME_ENTRY_ID = "welcome_entry_onboarding"
  const val WHITEBOARD_GUIDANCE_NOTE_MAIN_ID = "whiteboard_guidance_main_onboarding"

  // === Default Values ===
  const val WELCOME_ENTRY_UNKNOWN_VERSION = ""

  // === Guidance Content ===
  const val WHITEBOARD_GUIDANCE_NOTE_MAIN_TITLE = "Visual Guide"

}
