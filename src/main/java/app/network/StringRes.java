/*
 * Holds a flat table of named int constants, one per text key, with no methods and no instance
 * state; other classes read them statically, for example StringRes.app_name. Most fields are
 * compile-time constants with their value on the declaring line. Five are blank finals that get
 * their values in the static block at the end of the class, once, when the class is initialised.
 * Taken together the values form one unbroken run that grows by one per line in listing order,
 * from 2131689472 on the first field to 2131689887 on the last.
 */
package app.network;

/**
 * Usage：字符常量管理类
 */

public final class StringRes
{
  /**
   * Base of the run: a field's value equals 2131689472 plus its zero-based position in the list.
   * For example app_name is the 44th field, position 43, so 2131689472 + 43 = 2131689515, which is
   * what it holds. This field and most others are compile-time constants, so any class that reads
   * one copies the number into its own compiled code. Changing a value here therefore reaches
   * callers only once they are recompiled as well.
   */
  public static final int abc_action_bar_home_description = 2131689472;
  public static final int abc_action_bar_up_description = 2131689473;
  public static final int abc_action_menu_overflow_description = 2131689474;
  public static final int abc_action_mode_done = 2131689475;
  public static final int abc_activity_chooser_view_see_all = 2131689476;
  public static final int abc_activitychooserview_choose_application = 2131689477;
  public static final int abc_capital_off = 2131689478;
  public static final int abc_capital_on = 2131689479;
  public static final int abc_font_family_body_1_material = 2131689480;
  public static final int abc_font_family_body_2_material = 2131689481;
  public static final int abc_font_family_button_material = 2131689482;
  public static final int abc_font_family_caption_material = 2131689483;
  public static final int abc_font_family_display_1_material = 2131689484;
  public static final int abc_font_family_display_2_material = 2131689485;
  public static final int abc_font_family_display_3_material = 2131689486;
  public static final int abc_font_family_display_4_material = 2131689487;
  public static final int abc_font_family_headline_material = 2131689488;
  public static final int abc_font_family_menu_material = 2131689489;
  public static final int abc_font_family_subhead_material = 2131689490;
  public static final int abc_font_family_title_material = 2131689491;
  public static final int abc_menu_alt_shortcut_label = 2131689492;
  public static final int abc_menu_ctrl_shortcut_label = 2131689493;
  public static final int abc_menu_delete_shortcut_label = 2131689494;
  public static final int abc_menu_enter_shortcut_label = 2131689495;
  public static final int abc_menu_function_shortcut_label = 2131689496;
  public static final int abc_menu_meta_shortcut_label = 2131689497;
  public static final int abc_menu_shift_shortcut_label = 2131689498;
  public static final int abc_menu_space_shortcut_label = 2131689499;
  public static final int abc_menu_sym_shortcut_label = 2131689500;
  public static final int abc_prepend_shortcut_label = 2131689501;
  public static final int abc_search_hint = 2131689502;
  public static final int abc_searchview_description_clear = 2131689503;
  public static final int abc_searchview_description_query = 2131689504;
  public static final int abc_searchview_description_search = 2131689505;
  public static final int abc_searchview_description_submit = 2131689506;
  public static final int abc_searchview_description_voice = 2131689507;
  public static final int abc_shareactionprovider_share_with = 2131689508;
  public static final int abc_shareactionprovider_share_with_application = 2131689509;
  /**
   * Last of the 39 abc_ prefixed fields, which take 2131689472 through 2131689510. The next field,
   * about_us, continues at 2131689511, so there is no gap between one prefix group and the next.
   */
  public static final int abc_toolbar_collapse_description = 2131689510;
  /**
   * Names run in character order down the list: abc_toolbar_collapse_description comes before
   * about_us because their third letters are 'c' and 'o'. Values rise in the same order, so where
   * a name sorts tells you roughly where its number lies. A new field placed in the middle with
   * the next free number would break that pairing, and reusing a nearby number would give two
   * names the same value.
   */
  public static final int about_us = 2131689511;
  public static final int agree = 2131689512;
  public static final int agree_not = 2131689513;
  public static final int all_data_loaded = 2131689514;
  public static final int app_name = 2131689515;
  public static final int appbar_scrolling_view_behavior = 2131689516;
  public static final int ar_content = 2131689517;
  public static final int ar_title = 2131689518;
  public static final int attack = 2131689519;
  public static final int await = 2131689520;
  public static final int back = 2131689521;
  public static final int ball_control = 2131689522;
  public static final int ball_corner = 2131689523;
  public static final int balls = 2131689524;
  public static final int bench = 2131689525;
  public static final int bottom_sheet_behavior = 2131689526;
  /**
   * The four brvah_ prefixed fields hold 2131689527 to 2131689530, one apiece, like every other
   * group.
   */
  public static final int brvah_app_name = 2131689527;
  public static final int brvah_load_end = 2131689528;
  public static final int brvah_load_failed = 2131689529;
  public static final int brvah_loading = 2131689530;
  public static final int cancel = 2131689531;
  public static final int character_counter_content_description = 2131689532;
  public static final int character_counter_pattern = 2131689533;
  public static final int check_net_setting = 2131689534;
  public static final int close = 2131689535;
  public static final int code = 2131689536;
  public static final int code_hint = 2131689537;
  public static final int code_login = 2131689538;
  public static final int comparison = 2131689539;
  public static final int comparison_full = 2131689540;
  public static final int comparison_player = 2131689541;
  public static final int comparison_player_dif = 2131689542;
  public static final int comparison_team = 2131689543;
  public static final int comparison_team_dif = 2131689544;
  public static final int copy_right = 2131689545;
  public static final int cur_version = 2131689546;
  public static final int double_yellow_card = 2131689547;
  public static final int draw = 2131689548;
  public static final int education = 2131689549;
  public static final int ensure_report = 2131689550;
  public static final int exit = 2131689551;
  public static final int exit_desc = 2131689552;
  public static final int fab_transformation_scrim_behavior = 2131689553;
  public static final int fab_transformation_sheet_behavior = 2131689554;
  public static final int first_league = 2131689555;
  public static final int game_begin = 2131689556;
  public static final int game_over = 2131689557;
  public static final int get_code = 2131689558;
  public static final int get_score_avg = 2131689559;
  public static final int goal = 2131689560;
  public static final int goal_click = 2131689561;
  public static final int goal_lost = 2131689562;
  public static final int goal_own = 2131689563;
  public static final int half_main = 2131689564;
  public static final int handicap = 2131689565;
  public static final int header_finish_load_history = 2131689566;
  public static final int header_pull_down_load_history = 2131689567;
  public static final int header_refreshing_load_history = 2131689568;
  public static final int header_release_load_history = 2131689569;
  public static final int hide_bottom_view_on_scroll_behavior = 2131689570;
  public static final int high_attack = 2131689571;
  public static final int history_battle = 2131689572;
  public static final int hot_league = 2131689573;
  public static final int hot_match = 2131689574;
  public static final int input_message = 2131689575;
  public static final int integral = 2131689576;
  public static final int know = 2131689577;
  public static final int latest_version = 2131689578;
  public static final int league = 2131689579;
  public static final int league_dynamic = 2131689580;
  public static final int league_hot_desc = 2131689581;
  public static final int league_reference = 2131689582;
  public static final int league_select = 2131689583;
  public static final int league_select_first = 2131689584;
  public static final int live_anim = 2131689585;
  public static final int live_video = 2131689586;
  public static final int load_more = 2131689587;
  public static final int login = 2131689588;
  public static final int login_code = 2131689589;
  public static final int login_info = 2131689590;
  public static final int login_pwd = 2131689591;
  public static final int login_rule = 2131689592;
  public static final int login_title_phone = 2131689593;
  public static final int login_title_pwd = 2131689594;
  public static final int loss = 2131689595;
  public static final int loss_money = 2131689596;
  public static final int loss_score_avg = 2131689597;
  public static final int lost = 2131689598;
  public static final int main = 2131689599;
  /**
   * The five main_ prefixed fields run from 2131689600 (main_home) to 2131689604 (main_pk), right
   * after main itself at 2131689599.
   */
  public static final int main_home = 2131689600;
  public static final int main_match = 2131689601;
  public static final int main_me = 2131689602;
  public static final int main_news = 2131689603;
  public static final int main_pk = 2131689604;
  /**
   * match at 2131689605 is followed by fifteen match_ prefixed fields, 2131689606 to 2131689620,
   * so the group ends just before mtrl_chip_close_icon_content_description at 2131689621.
   */
  public static final int match = 2131689605;
  public static final int match_battle = 2131689606;
  public static final int match_chat_room = 2131689607;
  public static final int match_hot = 2131689608;
  public static final int match_info = 2131689609;
  public static final int match_intelligence = 2131689610;
  public static final int match_latest = 2131689611;
  public static final int match_league = 2131689612;
  public static final int match_lineup = 2131689613;
  public static final int match_live = 2131689614;
  public static final int match_living = 2131689615;
  public static final int match_news = 2131689616;
  public static final int match_over = 2131689617;
  public static final int match_result = 2131689618;
  public static final int match_schedule = 2131689619;
  public static final int match_theme = 2131689620;
  public static final int mtrl_chip_close_icon_content_description = 2131689621;
  public static final int my_match = 2131689622;
  /**
   * The value is 2131689623. The field declared next, net_failed, has no value on its line, and
   * net_not_steady resumes at 2131689625. The missing 2131689624 is supplied by the static block,
   * so the run stays unbroken.
   */
  public static final int net_error = 2131689623;
  /**
   * A blank final: Java requires it to be assigned exactly once in a static initialiser before
   * that initialiser finishes. A missing or second assignment is a compile error. Because its
   * value is not given here, it is not a compile-time constant. Other classes read it at run time
   * instead of copying the number, and it cannot serve as a case label in a switch or as an
   * annotation value.
   */
  public static final int net_failed;
  public static final int net_not_steady = 2131689625;
  public static final int news = 2131689626;
  public static final int next_step = 2131689627;
  public static final int nick_name = 2131689628;
  public static final int nick_name_desc = 2131689629;
  public static final int nick_name_notify_msg = 2131689630;
  public static final int nick_name_toast_msg = 2131689631;
  public static final int no_data = 2131689632;
  /**
   * This and the next two fields are blank finals. They sit between no_data at 2131689632 and
   * not_over at 2131689636, and the static block gives them 2131689633, 2131689634 and 2131689635
   * in declaration order, which fills that gap exactly.
   */
  public static final int no_pick_photo;
  public static final int no_take_photo;
  public static final int no_upload_device;
  /**
   * Inline values pick up again here at 2131689636, one above the last blank final,
   * no_upload_device.
   */
  public static final int not_over = 2131689636;
  public static final int over = 2131689637;
  public static final int password_toggle_content_description = 2131689638;
  public static final int path_password_eye = 2131689639;
  public static final int path_password_eye_mask_strike_through = 2131689640;
  public static final int path_password_eye_mask_visible = 2131689641;
  public static final int path_password_strike_through = 2131689642;
  public static final int phone = 2131689643;
  public static final int phone_hint = 2131689644;
  public static final int phone_remind = 2131689645;
  public static final int phone_to = 2131689646;
  public static final int photo_album = 2131689647;
  public static final int player_a = 2131689648;
  public static final int player_b = 2131689649;
  public static final int player_exchange = 2131689650;
  public static final int player_mark = 2131689651;
  public static final int player_name = 2131689652;
  public static final int player_select = 2131689653;
  public static final int player_show = 2131689654;
  public static final int player_status = 2131689655;
  /**
   * Blank final like net_failed. Its value, 2131689656, comes from the static block and lies
   * between player_status at 2131689655 and pwd at 2131689657. Code that reads it from another
   * class triggers initialisation of this class, so the read sees the assigned number and never
   * the default zero.
   */
  public static final int press_exit;
  public static final int pwd = 2131689657;
  public static final int pwd_hint = 2131689658;
  public static final int pwd_hint_new = 2131689659;
  public static final int pwd_lost = 2131689660;
  public static final int pwd_recovery = 2131689661;
  public static final int pwd_reset = 2131689662;
  public static final int pwd_setting = 2131689663;
  public static final int ranking = 2131689664;
  public static final int re_get_code = 2131689665;
  /**
   * Its name differs from re_get_code only by the trailing digit, but it has its own value,
   * 2131689666, one above re_get_code's 2131689665. The two therefore never compare equal.
   */
  public static final int re_get_code1 = 2131689666;
  public static final int red_card = 2131689667;
  public static final int reelect = 2131689668;
  public static final int refresh = 2131689669;
  public static final int reload = 2131689670;
  public static final int report_success = 2131689671;
  public static final int reset_nick_name = 2131689672;
  public static final int reset_pwd_success = 2131689673;
  public static final int reset_success = 2131689674;
  public static final int schedule_no_more_history = 2131689675;
  public static final int schedule_no_more_match = 2131689676;
  public static final int score = 2131689677;
  public static final int search_menu_title = 2131689678;
  public static final int second_league = 2131689679;
  public static final int send = 2131689680;
  public static final int send_code = 2131689681;
  public static final int set_pwd_success = 2131689682;
  public static final int setting = 2131689683;
  public static final int shoot_just = 2131689684;
  public static final int shoot_leaning = 2131689685;
  /**
   * The seventeen srl_ prefixed fields span 2131689686 to 2131689702: 2131689702 − 2131689686 + 1
   * = 17 names, one per value.
   */
  public static final int srl_component_falsify = 2131689686;
  public static final int srl_content_empty = 2131689687;
  public static final int srl_footer_failed = 2131689688;
  public static final int srl_footer_finish = 2131689689;
  public static final int srl_footer_loading = 2131689690;
  public static final int srl_footer_nothing = 2131689691;
  public static final int srl_footer_pulling = 2131689692;
  public static final int srl_footer_refreshing = 2131689693;
  public static final int srl_footer_release = 2131689694;
  public static final int srl_header_failed = 2131689695;
  public static final int srl_header_finish = 2131689696;
  public static final int srl_header_loading = 2131689697;
  public static final int srl_header_pulling = 2131689698;
  public static final int srl_header_refreshing = 2131689699;
  public static final int srl_header_release = 2131689700;
  public static final int srl_header_secondary = 2131689701;
  public static final int srl_header_update = 2131689702;
  public static final int status_bar_notification_info_overflow = 2131689703;
  public static final int sure = 2131689704;
  public static final int sure_change = 2131689705;
  public static final int take_photo = 2131689706;
  public static final int talk_ban = 2131689707;
  public static final int team = 2131689708;
  public static final int team_a = 2131689709;
  public static final int team_b = 2131689710;
  public static final int team_select = 2131689711;
  public static final int team_strength = 2131689712;
  public static final int team_style = 2131689713;
  public static final int team_weakness = 2131689714;
  public static final int time = 2131689715;
  public static final int today_hot = 2131689716;
  public static final int update_check = 2131689717;
  public static final int update_now = 2131689718;
  public static final int upload_failed = 2131689719;
  public static final int upload_success = 2131689720;
  public static final int uploading = 2131689721;
  public static final int user_header = 2131689722;
  public static final int user_info = 2131689723;
  public static final int vs = 2131689724;
  public static final int win = 2131689725;
  public static final int win_draw_lose = 2131689726;
  public static final int win_draw_zou = 2131689727;
  public static final int win_money = 2131689728;
  public static final int yellow_card = 2131689729;
  /**
   * Start of the ysf_ prefixed group, the largest in the class. It runs from 2131689730 here to
   * ysf_yes at 2131689886, which is 2131689886 − 2131689730 + 1 = 157 consecutive values with no
   * blank finals among them.
   */
  public static final int ysf_activity_file_download = 2131689730;
  public static final int ysf_activity_leave_message_detail = 2131689731;
  public static final int ysf_app_name = 2131689732;
  public static final int ysf_audio_current_mode_is_earphone = 2131689733;
  public static final int ysf_audio_current_mode_is_speaker = 2131689734;
  public static final int ysf_audio_is_playing_by_earphone = 2131689735;
  public static final int ysf_audio_play_by_earphone = 2131689736;
  public static final int ysf_audio_play_by_speaker = 2131689737;
  public static final int ysf_audio_record_alert = 2131689738;
  public static final int ysf_audio_record_cancel_tip = 2131689739;
  public static final int ysf_audio_record_move_up_to_cancel = 2131689740;
  public static final int ysf_audio_record_sdcard_not_exist_error = 2131689741;
  public static final int ysf_audio_record_time_is_up_tips = 2131689742;
  public static final int ysf_audio_record_touch_to_record = 2131689743;
  public static final int ysf_audio_record_up_to_complete = 2131689744;
  public static final int ysf_audio_switch_to_speaker = 2131689745;
  public static final int ysf_audio_translate = 2131689746;
  public static final int ysf_audio_translate_failed = 2131689747;
  public static final int ysf_audio_translate_to_text_failed = 2131689748;
  public static final int ysf_audio_under_translating = 2131689749;
  public static final int ysf_bot_form_can_not_empty = 2131689750;
  public static final int ysf_bot_form_disabled = 2131689751;
  public static final int ysf_bot_form_input = 2131689752;
  public static final int ysf_bot_form_upload_image = 2131689753;
  public static final int ysf_bot_form_upload_image_failed = 2131689754;
  public static final int ysf_bot_form_uploading_image = 2131689755;
  public static final int ysf_bot_load_more_disabled = 2131689756;
  public static final int ysf_bot_order_list_title = 2131689757;
  public static final int ysf_cancel = 2131689758;
  public static final int ysf_close = 2131689759;
  public static final int ysf_copy_has_blank = 2131689760;
  public static final int ysf_delete_has_blank = 2131689761;
  public static final int ysf_dialog_close_session = 2131689762;
  public static final int ysf_dialog_message_queue = 2131689763;
  public static final int ysf_dialog_quit_queue = 2131689764;
  public static final int ysf_download_network_not_available = 2131689765;
  public static final int ysf_download_tips_message = 2131689766;
  public static final int ysf_download_tips_sure = 2131689767;
  public static final int ysf_download_tips_title = 2131689768;
  public static final int ysf_enter_store = 2131689769;
  public static final int ysf_evaluation = 2131689770;
  public static final int ysf_evaluation_btn_submit = 2131689771;
  public static final int ysf_evaluation_btn_submitting = 2131689772;
  public static final int ysf_evaluation_common = 2131689773;
  public static final int ysf_evaluation_complete = 2131689774;
  public static final int ysf_evaluation_dialog_et_hint_remark = 2131689775;
  public static final int ysf_evaluation_dialog_message = 2131689776;
  public static final int ysf_evaluation_dissatisfied = 2131689777;
  public static final int ysf_evaluation_message_item_btn = 2131689778;
  public static final int ysf_evaluation_message_item_text = 2131689779;
  public static final int ysf_evaluation_much_dissatisfied = 2131689780;
  public static final int ysf_evaluation_much_satisfied = 2131689781;
  public static final int ysf_evaluation_result_default_prefix = 2131689782;
  public static final int ysf_evaluation_result_suffix = 2131689783;
  public static final int ysf_evaluation_satisfied = 2131689784;
  public static final int ysf_evaluation_tips = 2131689785;
  public static final int ysf_file_download = 2131689786;
  public static final int ysf_file_download_fail = 2131689787;
  public static final int ysf_file_download_file_size = 2131689788;
  public static final int ysf_file_download_progress = 2131689789;
  public static final int ysf_file_invalid = 2131689790;
  public static final int ysf_file_open = 2131689791;
  public static final int ysf_file_open_fail = 2131689792;
  public static final int ysf_file_open_tips = 2131689793;
  public static final int ysf_file_out_of_date = 2131689794;
  public static final int ysf_image_download_failed = 2131689795;
  public static final int ysf_image_out_of_memory = 2131689796;
  public static final int ysf_image_retake = 2131689797;
  public static final int ysf_image_show_error = 2131689798;
  public static final int ysf_input_panel_photo = 2131689799;
  public static final int ysf_input_panel_take = 2131689800;
  public static final int ysf_loading = 2131689801;
  public static final int ysf_menu_close_session = 2131689802;
  public static final int ysf_menu_request_staff = 2131689803;
  public static final int ysf_menu_shop_name = 2131689804;
  public static final int ysf_message_new_message_tips = 2131689805;
  public static final int ysf_message_robot_evaluation_guide = 2131689806;
  public static final int ysf_message_robot_evaluation_hint = 2131689807;
  public static final int ysf_message_text_yidun_tips = 2131689808;
  public static final int ysf_msg_file_downloaded = 2131689809;
  public static final int ysf_msg_file_expired = 2131689810;
  public static final int ysf_msg_file_not_downloaded = 2131689811;
  public static final int ysf_msg_notify_audio = 2131689812;
  public static final int ysf_msg_notify_custom_default = 2131689813;
  public static final int ysf_msg_notify_custom_send = 2131689814;
  public static final int ysf_msg_notify_default_title = 2131689815;
  public static final int ysf_msg_notify_file = 2131689816;
  public static final int ysf_msg_notify_hide = 2131689817;
  public static final int ysf_msg_notify_image = 2131689818;
  public static final int ysf_msg_notify_location = 2131689819;
  public static final int ysf_msg_notify_multi_person = 2131689820;
  public static final int ysf_msg_notify_ticker_text = 2131689821;
  public static final int ysf_msg_quit_queue_failed = 2131689822;
  public static final int ysf_msg_quit_session_failed = 2131689823;
  public static final int ysf_msg_quit_session_tips = 2131689824;
  public static final int ysf_network_broken = 2131689825;
  public static final int ysf_network_error = 2131689826;
  public static final int ysf_no = 2131689827;
  public static final int ysf_no_permission_audio_error = 2131689828;
  public static final int ysf_no_permission_camera = 2131689829;
  public static final int ysf_no_permission_photo = 2131689830;
  public static final int ysf_no_permission_save_image = 2131689831;
  public static final int ysf_no_permission_send_audio = 2131689832;
  public static final int ysf_no_staff = 2131689833;
  public static final int ysf_no_staff_disabled = 2131689834;
  public static final int ysf_ok = 2131689835;
  public static final int ysf_picker_image_album_empty = 2131689836;
  public static final int ysf_picker_image_album_loading = 2131689837;
  public static final int ysf_picker_image_choose_from_photo_album = 2131689838;
  public static final int ysf_picker_image_error = 2131689839;
  public static final int ysf_picker_image_exceed_max_image_select = 2131689840;
  public static final int ysf_picker_image_folder = 2131689841;
  public static final int ysf_picker_image_folder_info = 2131689842;
  public static final int ysf_picker_image_preview = 2131689843;
  public static final int ysf_picker_image_preview_original = 2131689844;
  public static final int ysf_picker_image_preview_original_select = 2131689845;
  public static final int ysf_picker_image_sdcard_not_enough_error = 2131689846;
  public static final int ysf_picker_image_send_select = 2131689847;
  public static final int ysf_picture_save_fail = 2131689848;
  public static final int ysf_picture_save_to = 2131689849;
  public static final int ysf_ptr_load_completed = 2131689850;
  public static final int ysf_ptr_load_failed = 2131689851;
  public static final int ysf_ptr_load_succeed = 2131689852;
  public static final int ysf_ptr_loading = 2131689853;
  public static final int ysf_ptr_pull_to_load = 2131689854;
  public static final int ysf_ptr_pull_to_refresh = 2131689855;
  public static final int ysf_ptr_refresh_failed = 2131689856;
  public static final int ysf_ptr_refresh_succeed = 2131689857;
  public static final int ysf_ptr_refreshing = 2131689858;
  public static final int ysf_ptr_release_to_load = 2131689859;
  public static final int ysf_ptr_release_to_refresh = 2131689860;
  public static final int ysf_re_download_message = 2131689861;
  public static final int ysf_re_send_has_blank = 2131689862;
  public static final int ysf_re_send_message = 2131689863;
  public static final int ysf_requesting_staff = 2131689864;
  public static final int ysf_retry_connect = 2131689865;
  public static final int ysf_robot_answer_useful = 2131689866;
  public static final int ysf_robot_answer_useless = 2131689867;
  public static final int ysf_robot_evaluate_disable = 2131689868;
  public static final int ysf_save_to_device = 2131689869;
  public static final int ysf_send = 2131689870;
  public static final int ysf_send_card_error = 2131689871;
  public static final int ysf_send_card_robot = 2131689872;
  public static final int ysf_send_message_disallow_as_requesting = 2131689873;
  public static final int ysf_service_in_queue = 2131689874;
  public static final int ysf_service_in_queue_hide_length = 2131689875;
  public static final int ysf_service_product_invalid = 2131689876;
  public static final int ysf_service_quit_queue = 2131689877;
  public static final int ysf_service_source_title_notification = 2131689878;
  public static final int ysf_service_title_default = 2131689879;
  public static final int ysf_some_error_happened = 2131689880;
  public static final int ysf_staff_assigned = 2131689881;
  public static final int ysf_staff_assigned_with_group = 2131689882;
  public static final int ysf_staff_name_group = 2131689883;
  public static final int ysf_unknown_desc = 2131689884;
  public static final int ysf_unknown_title = 2131689885;
  public static final int ysf_yes = 2131689886;
  /**
   * Last and largest value, 2131689887. It is still below Integer.MAX_VALUE of 2147483647 by
   * 2147483647 − 2131689887 = 15793760, so the run has room for that many more entries before an
   * int would overflow.
   */
  public static final int zou_money = 2131689887;

  /**
   * Runs once, when the class is first initialised, for example on the first read of a blank final
   * from another class. Only the five blank finals are assigned here; the inline fields are
   * compile-time constants and already hold their values. The block must assign each of the five
   * exactly once, or the class will not compile.
   */
  static
  {
    // Gives net_failed 2131689624, the one number missing between net_error and net_not_steady.
    net_failed = 2131689624;
    // Sets the first of three adjacent blank finals. Together with the next two lines it fills
    // 2131689633 to 2131689635 in the same order the fields are declared.
    no_pick_photo = 2131689633;
    no_take_photo = 2131689634;
    no_upload_device = 2131689635;
    // Gives press_exit 2131689656, the last blank final. Once this line has run, all 416 fields
    // hold distinct values from 2131689472 to 2131689887.
    press_exit = 2131689656;
  }
}
