package vn.ua.messenger;

/**
 * The app's resource IDs; res/values/public.xml pins each one in the resource table.
 */
public final class R {
    /**
     * String resource IDs. Resolve them through Resources or Context.getString.
     */
    public static abstract class string {
        /**
         * The fields are public and non-final, so they are not compile-time constants. They cannot be
         * case labels, and any code can reassign them.
         */
        public static int app_name = 2131820579;
        /**
         * IDs do not follow declaration order: tor_title is 2131820952 and the next field, tor_desc,
         * is 2131820944. Never derive one ID from a neighbour.
         */
        public static int tor_title = 2131820952;
        public static int tor_desc = 2131820944;

        public static int register = 2131820896;
        public static int username = 2131820961;
        public static int username_hint = 2131820962;
        public static int display_name = 2131820665;
        public static int password = 2131820879;
        public static int confirm_identity = 2131820638;
        public static int invite_code = 2131820742;
        public static int version = 2131820974;
        public static int about = 2131820571;
        public static int welcome_text = 2131820978;
        public static int new_label = 2131820862;
        public static int login = 2131820787;

        public static int messages_title = 2131820850;
        public static int new_chat = 2131820854;
        public static int new_message = 2131820863;
        public static int new_group = 2131820861;
        public static int search_hint = 2131820912;
        /**
         * archive is 2131820582 and archive_count is 2131820583. Such adjacency is not guaranteed
         * elsewhere, so look each field up by name.
         */
        public static int archive = 2131820582;
        public static int archive_count = 2131820583;
        public static int open_blocked = 2131820877;
        public static int no_chats = 2131820867;
        public static int no_unread = 2131820870;
        public static int filter_all = 2131820722;
        public static int filter_groups = 2131820723;
        public static int filter_unread = 2131820724;
        public static int voice_message = 2131820976;
        public static int attach_media = 2131820586;
        public static int attach_file = 2131820585;
        public static int conn_offline = 2131820641;
        public static int conn_connecting = 2131820640;
        public static int conn_connected = 2131820639;

        public static int chat = 2131820624;
        public static int message_hint = 2131820849;
        public static int message_deleted = 2131820848;
        public static int reply = 2131820899;
        public static int copy = 2131820642;
        public static int delete_for_all = 2131820657;
        public static int delete_for_all_q = 2131820658;
        public static int delete_for_me = 2131820659;
        public static int scroll_down = 2131820911;
        public static int attach = 2131820584;
        public static int send = 2131820919;
        public static int not_sent_tap_retry = 2131820872;
        public static int preview_photo = 2131820885;
        public static int preview_video = 2131820886;
        public static int preview_voice = 2131820887;
        public static int preview_file = 2131820884;
        public static int replying_to = 2131820900;

        public static int record_voice = 2131820893;
        public static int recording = 2131820894;
        public static int cancel_recording = 2131820619;
        public static int voice_too_short = 2131820977;
        public static int mic_denied = 2131820851;
        public static int call_video_out = 2131820616;
        public static int call_video_in = 2131820615;
        public static int call_audio_out = 2131820600;
        public static int call_audio_in = 2131820599;
        public static int call_no_answer = 2131820606;
        public static int call_ended = 2131820603;
        public static int call_declined = 2131820602;
        public static int call_missed = 2131820605;
        public static int call_failed = 2131820604;
        public static int call_connecting = 2131820601;
        public static int call_ringing = 2131820614;
        public static int calls_history = 2131820617;
        public static int no_calls = 2131820866;
        public static int clear = 2131820627;
        public static int you = 2131820983;
        public static int join_call = 2131820743;
        public static int accept = 2131820572;
        public static int decline = 2131820650;

        public static int settings = 2131820920;
        public static int search_messages = 2131820914;
        public static int chat_gone = 2131820625;
        public static int chat_gone_remove = 2131820626;
        public static int unarchive = 2131820954;
        public static int pin = 2131820883;
        public static int unpin = 2131820960;
        public static int mute = 2131820852;
        public static int unmute = 2131820959;
        public static int rename = 2131820898;
        public static int block_user = 2131820595;
        public static int unblock = 2131820955;
        public static int members = 2131820847;
        public static int add_member = 2131820574;
        public static int leave_chat = 2131820767;

        public static int done = 2131820666;
        public static int save = 2131820904;
        public static int group_title = 2131820736;
        public static int create_group = 2131820646;
        public static int search_username = 2131820915;
        public static int tab_chats = 2131820931;
        public static int tab_groups = 2131820932;
        public static int tab_calls = 2131820930;
        public static int no_groups = 2131820868;
        public static int no_results = 2131820869;
        public static int leave_confirm = 2131820768;
        public static int block_confirm = 2131820594;
        public static int blocked_users = 2131820597;
        public static int no_blocked = 2131820865;
        public static int blocked_chat_hint = 2131820596;

        public static int draft_prefix = 2131820667;
        public static int owner = 2131820878;
        public static int group = 2131820735;
        public static int unblock_user = 2131820956;

        public static int appearance = 2131820581;
        /**
         * Declared system, light, dark, but the values run downward: 2131820936, 2131820935,
         * 2131820934. Code that picks a theme by index must index a list of these fields, not add to a
         * base ID.
         */
        public static int theme_system = 2131820936;
        public static int theme_light = 2131820935;
        public static int theme_dark = 2131820934;

        public static int privacy = 2131820888;
        public static int app_lock = 2131820576;
        public static int app_lock_d = 2131820577;
        public static int app_lock_unavailable = 2131820578;
        public static int lock_timeout = 2131820786;
        public static int lock_immediately = 2131820783;
        /**
         * The timeout IDs are not ordered by duration: 30s is 2131820781, 1m is 2131820780, 5m is
         * 2131820782 and 15m is 2131820779. Sorting by ID would reorder the choices.
         */
        public static int lock_30s = 2131820781;
        public static int lock_1m = 2131820780;
        public static int lock_5m = 2131820782;
        public static int lock_15m = 2131820779;
        public static int lock_now = 2131820784;
        public static int lock_now_d = 2131820785;
        public static int unlock = 2131820957;
        public static int unlock_title = 2131820958;
        public static int kb_nopers = 2131820744;
        public static int kb_nopers_d = 2131820745;
        public static int secure_screen = 2131820916;
        public static int secure_screen_d = 2131820917;
        public static int clear_on_lock = 2131820629;
        public static int clear_on_lock_d = 2131820630;
        public static int clipboard_clear = 2131820631;
        public static int clipboard_clear_d = 2131820632;
        public static int autodelete = 2131820591;
        public static int autodelete_d = 2131820593;
        public static int new_devices_text = 2131820860;
        public static int autodelete_confirm = 2131820592;
        /**
         * Same here: 1d is 2131820588, 7d is 2131820590 and 30d is 2131820589. The middle ID belongs
         * to the longest option.
         */
        public static int autodel_1d = 2131820588;
        public static int autodel_7d = 2131820590;
        public static int autodel_30d = 2131820589;
        public static int compress_photos = 2131820635;
        public static int compress_photos_d = 2131820636;
        public static int hide_previews = 2131820737;
        public static int hide_previews_d = 2131820738;
        public static int read_receipts = 2131820891;
        public static int read_receipts_d = 2131820892;
        public static int enable = 2131820669;
        public static int off = 2131820876;

        public static int safety_hint = 2131820901;
        public static int safety_none = 2131820902;
        public static int call = 2131820598;
        public static int audio_call = 2131820587;
        public static int video_call = 2131820975;

        public static int discoverable = 2131820663;
        public static int discoverable_d = 2131820664;
        public static int account = 2131820573;
        public static int verify_title = 2131820973;
        public static int verify_scan = 2131820967;
        public static int verify_reset = 2131820966;
        public static int verify_mark = 2131820964;
        public static int verify_scan_prompt = 2131820968;
        public static int verify_qr_hint = 2131820965;
        public static int verify_device_ok = 2131820963;
        public static int scan_bad = 2131820905;
        public static int scan_mismatch = 2131820906;
        public static int scan_no_key = 2131820907;
        public static int scan_not_direct = 2131820908;
        public static int scan_ok = 2131820909;
        public static int scan_wrong_user = 2131820910;
        public static int key_changed = 2131820751;
        public static int key_alert_new_title = 2131820749;
        public static int key_alert_changed_title = 2131820748;
        public static int key_alert_body = 2131820747;
        public static int key_alert_verify = 2131820750;
        public static int key_alert_accept = 2131820746;
        public static int change_password = 2131820620;
        public static int current_password = 2131820647;
        public static int new_password = 2131820864;
        public static int password_hint = 2131820881;
        public static int passwords_mismatch = 2131820882;
        public static int cancel = 2131820618;
        public static int password_changed = 2131820880;
        public static int registration_disabled = 2131820897;
        public static int login_disabled = 2131820788;
        public static int safety_number = 2131820903;
        public static int license_notice = 2131820778;
        public static int inactivity_notice = 2131820740;
        public static int logout = 2131820789;
        public static int delete_account = 2131820656;
        public static int wipe_confirm = 2131820982;
        public static int wipe_after = 2131820979;
        public static int wipe_after_d = 2131820980;
        public static int wipe_after_n = 2131820981;

        public static int tor_wait_connect = 2131820953;
        public static int tor_died = 2131820945;
        public static int tor_timeout = 2131820951;
        public static int tor_calls_disabled = 2131820940;
        /**
         * These three happen to be consecutive (2131820921 to 2131820923). Still read each field
         * rather than offsetting from size_b.
         */
        public static int size_b = 2131820921;
        public static int size_kb = 2131820922;
        public static int size_mb = 2131820923;

        /**
         * The four states count down from 2131820972 to 2131820969 in declaration order. A mapping
         * from a state value must name each field explicitly.
         */
        public static int verify_state_verified = 2131820972;
        public static int verify_state_unverified = 2131820971;
        public static int verify_state_new_device = 2131820970;
        public static int verify_state_changed = 2131820969;
        public static int new_device_title = 2131820858;
        public static int new_device_text = 2131820857;
        public static int new_device_view = 2131820859;
        public static int new_device_ok = 2131820856;
        public static int devices = 2131820662;
        public static int this_device = 2131820937;
        public static int notify_new_device = 2131820874;
        public static int notify_new_device_d = 2131820875;
        public static int new_device_hint = 2131820855;

        public static int tor_restart = 2131820946;
        public static int tor_chip = 2131820941;
        public static int tor_chip_error = 2131820942;
        public static int tor_chip_progress = 2131820943;
        public static int tor_state_bootstrapping = 2131820947;
        public static int tor_state_error = 2131820948;
        public static int tor_state_ready = 2131820949;
        public static int tor_state_starting = 2131820950;
        public static int notifications = 2131820873;
        public static int channel_messages = 2131820622;
        public static int channel_calls = 2131820621;
        public static int channel_security = 2131820623;

        public static int keys_export = 2131820753;
        public static int keys_export_btn = 2131820754;
        public static int keys_export_done = 2131820755;
        public static int keys_export_hint = 2131820756;
        public static int keys_import = 2131820757;
        public static int keys_import_btn = 2131820758;
        public static int keys_import_cancel = 2131820759;
        public static int keys_import_done = 2131820760;
        public static int keys_import_password_title = 2131820761;
        public static int keys_notice = 2131820763;
        public static int keys_backup_title = 2131820752;
        public static int keys_info_settings = 2131820762;
        public static int keys_password = 2131820764;
        public static int keys_password_confirm = 2131820765;
        public static int keys_password_hint = 2131820766;

        public static int crash_found = 2131820644;
        public static int crash_share = 2131820645;
        public static int crash_clear = 2131820643;
        public static int clear_cache = 2131820628;

        public static int date_today = 2131820648;
        public static int date_yesterday = 2131820649;

        public static int delete = 2131820655;
        public static int delete_forever = 2131820660;
        public static int delete_warning = 2131820661;
        public static int show_all = 2131821040;
        public static int search = 2131821041;
        public static int devices_delete = 2131821042;
        public static int blocked = 2131821043;
        public static int share = 2131821044;
        public static int dismiss = 2131821045;
        public static int cache_cleared = 2131821046;
        public static int password_change = 2131821047;
        public static int keys_export_password = 2131821048;
        public static int keys_export_password_hint = 2131821049;
        public static int keys_export_password_repeat = 2131821050;
        public static int attach_photo = 2131821051;
        public static int unblock_contact = 2131821052;
        public static int key_alert_verify_now = 2131821053;
        public static int key_alert_mark_verified = 2131821054;
        public static int delete_for_all_confirm = 2131821055;
        public static int blocked_notice = 2131821056;
        public static int keys_changed = 2131821057;
        public static int remove = 2131821058;
    }

    /**
     * Plural IDs; resolve them with a quantity through getQuantityString.
     */
    public static abstract class plurals {
        public static int members_count = 2131689474;
        public static int participants_count = 2131689475;
    }

    /**
     * Non-final, so readers get the value at run time rather than a copied constant.
     */
    public static abstract class drawable {
        public static int app_logo = 2131230799;
        public static int ic_notification = 2131230899;
    }
}
