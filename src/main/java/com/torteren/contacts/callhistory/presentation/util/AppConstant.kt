/*
 * Defines the app's shared top-level constants; every one except SPLASH_TIME is a String, and
 * SPLASH_TIME is a Long. Being const val, each is inlined as a literal wherever it is used, so all
 * code naming a constant sees the same text. Each lowercase constant holds a string spelled
 * exactly like its own name. A few differently named constants share one value, as noted at each.
 */
package com.torteren.contacts.callhistory.presentation.util

/**
 * Private prefix used only to build ACCEPT_CALL and DECLINE_CALL. ACCEPT_CALL therefore equals
 * "com.torteren.contacts.callhistory.action.accept_call".
 */
private const val PATH = "com.torteren.contacts.callhistory.action."

/**
 * Holds the same string as EXTRA_KEY_SELECTED_WALLPAPER_TYPE, so the two refer to one entry in any
 * store that is given both as keys.
 */
const val TYPE: String = "selectedType"
const val KEY_IS_SYNCED: String = "is_synced"




/**
 * Declared Long, so 2000 is a Long here and needs no conversion where a Long is expected.
 */
const val SPLASH_TIME: Long = 2000

const val IS_FIRST_TIME="isFirstTime"
const val IS_POLICY_ACCEPTED = "isPolicyAccepted"

/**
 * THEME_DAY, THEME_NIGHT and THEME_SYSTEM are three different strings, so an equality check
 * matches at most one of them; the check is case-sensitive, so "light" matches none.
 */
const val THEME_DAY: String = "Light"
const val THEME_NIGHT: String = "Dark"
const val THEME_SYSTEM: String = "System_default"

const val SELECTED_THEME: String = "selectedTheme"

/**
 * Uses dots instead of the camelCase or snake_case of its neighbours, and it is matched exactly,
 * dots included.
 */
const val SELECTED_APP_LANGUAGE: String = "Locale.Helper.Selected.Language"

const val EXTRA_KEY_SELECTED_CONTACT: String = "selectedContact"

const val EXTRA_KEY_SELECTED_LOG: String = "selectedLog"
const val KEY_SELECTED_ACCOUNT: String = "selected_account"

const val KEY_FILTER: String = "filter_option"
const val ACCEPT_CALL = PATH + "accept_call"
/**
 * Differs from ACCEPT_CALL only in its last segment, giving
 * "com.torteren.contacts.callhistory.action.decline_call".
 */
const val DECLINE_CALL = PATH + "decline_call"
const val FAKE_CALL_SELECTED_CONTACT_NAME: String = "fakeCallSelectedName"
const val FAKE_CALL_SELECTED_CONTACT_NUMBER: String = "fakeCallSelectedNumber"
const val FAKE_CALL_SELECTED_CONTACT_PHOTO: String = "fakeCallSelectedPhoto"
const val FAKE_CALL_SELECTED_RINGTONE = "fakeCallRingtone"
const val EXTRA_KEY_SELECTED_GALLERY_IMAGE: String = "galleryImage"
const val REMOTE_CONTACT_SYNC_TIME = "remoteContactSavedTime"
const val EXTRA_REMOTE_CONTACT: String = "extraRemoteContact"
const val SP_TOTAL_PAGE_OF_WALLPAPER = "sp_wallpaper_pages"
const val WALLPAPER_DEFAULT = "sp_wallpaper_default"
const val WALLPAPER_SYSTEM = "sp_wallpaper_system"
const val WALLPAPER_GALLERY = "sp_wallpaper_gallery"
const val SP_SETTING_WALLPAPER_OPTION = "sp_wallpaper_option"
const val WALLPAPER_NAME: String = "wallpaperName"
/**
 * Has the same text as EXTRA_KEY_SELECTED_WALLPAPER, and the next line matches
 * EXTRA_KEY_SELECTED_WALLPAPER_VIDEO, so a comparison by value can't tell either pair apart.
 */
const val FOLDER_WALLPAPER_CACHE: String = "selectedWallpaper"
const val FOLDER_WALLPAPER_VIDEO_CACHE: String = "selectedWallpaperVideo"
const val FOLDER_RINGTONE = "contactRingtone"
const val FAKE_CALL_SELECTED_SCHEDULE_TIME = "selectedScheduleTime"
/**
 * Differs from KEY_IS_SYNCED ("is_synced") by the inserted "history_", so the two are separate
 * entries.
 */
const val KEY_IS_HISTORY_SYNCED = "is_history_synced"
const val EXTRA_KEY_SELECTED_WALLPAPER = "selectedWallpaper"
const val EXTRA_KEY_SELECTED_WALLPAPER_BASE_URL = "selectedWallpaperBaseUrl"
const val WALLPAPER_VIDEO_PATH = "videoPath"
const val EXTRA_KEY_SELECTED_WALLPAPER_VIDEO = "selectedWallpaperVideo"
const val EXTRA_KEY_SELECTED_WALLPAPER_TYPE: String = "selectedType"
const val IS_BLUR_ENABLED = "isBlurEnabled"

const val IS_IMAGE = "isImage"
const val IS_VIDEO = "isVideo"
const val IS_DEFAULT = "isDefault"
const val IS_SYSTEM = "isSystem"
const val IS_GALLERY = "isGallery"
const val IS_WALLPAPER_ENABLED = "isWallpaperEnabled"
const val EXTRA_KEY_SELECTED_WALLPAPER_IS_VIDEO = "selectedWallpaperIsVideo"

const val ANNOUNCE_AFTER = "announceAfter"
const val ANNOUNCE_BEFORE = "announceBefore"
const val ANNOUNCE_UNKNOWN = "announceUnknown"
const val ANNOUNCE_IN_SILENT_MODE = "announceINSilent"
const val ANNOUNCE_IN_VIBRATE_MODE = "announceInVibrate"
const val ANNOUNCE_PITCH = "announcePitch"
const val ANNOUNCE_SPEED = "announceSpeed"
const val SELECTED_ANNOUNCER_LANGUAGE = "announcerLanguage"
const val SELECTED_ANNOUNCER_COUNT = "announcerCount"
const val SELECTED_ANNOUNCER_DURATION = "announcerDuration"
const val SELECTED_CALL_BUTTONS = "selectedCallButtonsStyles"
const val GENERAL_SETTING_LAUNCH_PAGE_NUMBER = "launchScreen"
const val GENERAL_SETTING_PHOTO_ON_CALL = "photoOnCall"
const val GENERAL_SETTING_CALL_BACK = "callBackScreen"
const val GENERAL_SETTING_DTMF_TONE = "callDtmfTone"
const val IS_CALL_BUTTON = "iaCallButton"
const val EXTRA_KEY_SELECTED_CALL_BUTTON = "selectedCallButtons"
 const val SELECTED_BUTTON_STYLE = "selectedButtonStyle"
const val IS_ANNOUNCE_ENABLED = "announceEnabled"

/**
 * Ends in an underscore, so appending a suffix gives distinct names, e.g. SPEED_DIAL_PREFIX + 3 is
 * "speedDialPrefix_3".
 */
const val SPEED_DIAL_PREFIX = "speedDialPrefix_"

const val FLASH_ON_CALL = "flashOnCall"
const val FLASH_ON_TIME = "flashOnTime"
const val FLASH_OFF_TIME = "flashOffTime"

/**
 * Here, and in every lowercase constant down to ads_close_time, the value repeats the identifier,
 * so renaming the identifier alone leaves the string unchanged.
 */
const val native_lang_0 = "native_lang_0"
const val native_lang_2 = "native_lang_2"
const val native_lang_2_2 = "native_lang_2_2"

const val native_after_call = "native_after_call"

const val native_contact_detail = "native_contact_detail"

const val native_lang_w_2 = "native_lang_w_2"
const val native_lang_w_0 = "native_lang_w_0"
const val native_lang_w_2_2 = "native_lang_w_2_2"
const val native_lang_w_med = "native_lang_w_med"

const val native_onb_0 = "native_onb_0"
const val native_onb_2 = "native_onb_2"
const val native_onb_0_f = "native_onb_0_f"
const val native_onb_2_f = "native_onb_2_f"
const val native_onb_2_f_2 = "native_onb_2_f_2"
const val native_onb_med = "native_onb_med"
const val native_onb_2_2 = "native_onb_2_2"


const val native_onb4_0 = "native_onb4_0"
const val native_onb4_2 = "native_onb4_2"
const val native_onb4_2_2 = "native_onb4_2_2"

const val native_onb3_0 = "native_onb3_0"
const val native_onb3_2 = "native_onb3_2"
const val native_onb3_2_2 = "native_onb3_2_2"

const val native_per_2 = "native_per_2"
const val native_per_0 = "native_per_0"


const val native_tnc1_0 = "native_tnc1_0"
const val native_tnc2_0 = "native_tnc2_0"
const val native_tnc1_2_2 = "native_tnc1_2_2"
const val native_tnc2_2_2 = "native_tnc2_2_2"
const val native_tnc1_2 = "native_tnc1_2"
const val native_tnc2_2 = "native_tnc2_2"

const val native_block = "native_block"
const val native_setting = "native_setting"

const val banner_spl_0 = "banner_spl_0"

const val inter_spl_2 = "inter_spl_2"
const val inter_spl_0 = "inter_spl_0"

const val layout_native_ad = "layout_native_ad"
const val privacy_policy_link = "privacy_policy_link"
const val banner_home = "banner_home"
const val auto_scroll = "auto_scroll"
const val ads_close_time = "ads_close_time"

const val IS_INTRO_COMPLETED = "isIntroCompleted"

const val IS_NEED_TO_SHOW_ADS = "isNeedToShowAds"
const val IS_NEED_TO_SHOW_NATIVE_ADS = "isNeedToShowNativeAds"
const val IS_NEED_TO_SHOW_BANNER_ADS = "isNeedToShowBannerAds"
const val IS_NEED_TO_SHOW_INTER_ADS = "isNeedToShowInterAds"

const val ID_NATIVE = "adIdNative"
const val ID_BANNER = "adIdBanner"
const val ID_INTER = "adIdInter"
