/*
 * Maps each layout resource name to the int ID the Android platform uses to find that layout, so
 * code passes an ID such as layout_user_login to calls like Activity.setContentView or
 * LayoutInflater.inflate instead of a string. All 98 IDs share the high part 0x7f03. Their low 16
 * bits run from 0x0000 to 0x0061 with no gaps, in the alphabetical order of the names. Code should
 * only hand these values back to the platform. No number should be computed from another or kept
 * outside the app, because each number depends on the full set of names.
 */
package com.lanrelor.rubik.patient;

/**
 * The class holds only static final int fields, and each is a compile-time constant. Any class
 * that reads one gets the number copied into its own code, so it must be rebuilt with this class
 * whenever a value changes.
 */
public final class R$layout {
    /**
     * Names are matched exactly as spelled. For example,
     * Resources.getIdentifier("dailog_date_picker", "layout", packageName) yields 0x7f030000, the
     * first entry in alphabetical order.
     */
    public static final int dailog_date_picker = 0x7f030000;
    public static final int dialog_edit = 0x7f030001;
    public static final int dialog_loading = 0x7f030002;
    public static final int fragment_capture = 0x7f030003;
    public static final int layout_article_detail = 0x7f030004;
    public static final int layout_capture = 0x7f030005;
    public static final int layout_community_choice_dialog = 0x7f030006;
    public static final int layout_community_doctor = 0x7f030007;
    public static final int layout_community_doctor_details = 0x7f030008;
    public static final int layout_community_doctor_list = 0x7f030009;
    public static final int layout_community_doctor_request = 0x7f03000a;
    public static final int layout_community_request_details = 0x7f03000b;
    public static final int layout_doctor_detail = 0x7f03000c;
    public static final int layout_encyclopedia_disease_drug_detail = 0x7f03000d;
    public static final int layout_encyclopedia_tool_list = 0x7f03000e;
    /**
     * The eight tool layouts numbered 1 to 8 in their names take consecutive IDs. Tool n has ID
     * 0x7f03000e + n, so tools_1 is 0x7f03000f and tools_8 is 0x7f030016. Code should still name
     * each constant rather than add to a neighbour, since the gap-free run holds only while no
     * other name sorts between them.
     */
    public static final int layout_encyclopedia_tools_1_yg_1 = 0x7f03000f;
    public static final int layout_encyclopedia_tools_2_ycq_1 = 0x7f030010;
    public static final int layout_encyclopedia_tools_3_xy_1 = 0x7f030011;
    public static final int layout_encyclopedia_tools_4_bmi_1 = 0x7f030012;
    public static final int layout_encyclopedia_tools_5_gxy_1 = 0x7f030013;
    public static final int layout_encyclopedia_tools_6_zfg_1 = 0x7f030014;
    public static final int layout_encyclopedia_tools_7_qlx_1 = 0x7f030015;
    public static final int layout_encyclopedia_tools_8_ytb_1 = 0x7f030016;
    /**
     * The result layout sorts after every numbered tool name, so it follows them at 0x7f030017.
     */
    public static final int layout_encyclopedia_tools_result = 0x7f030017;
    public static final int layout_encyclopedia_vaccine_list = 0x7f030018;
    public static final int layout_encyclopedia_vaccine_main = 0x7f030019;
    public static final int layout_fragment_list = 0x7f03001a;
    public static final int layout_fragment_sticky_list = 0x7f03001b;
    public static final int layout_header = 0x7f03001c;
    public static final int layout_header_search = 0x7f03001d;
    public static final int layout_header_white = 0x7f03001e;
    public static final int layout_home_main_picture_image = 0x7f03001f;
    public static final int layout_home_picture = 0x7f030020;
    public static final int layout_home_welcome = 0x7f030021;
    /**
     * The four hospital home layouts run 0x7f030022 to 0x7f030025, one per style digit in the
     * name. This follows the same consecutive pattern as the tools above, and no lookup by digit
     * appears in this class.
     */
    public static final int layout_hospital_1_home_main = 0x7f030022;
    public static final int layout_hospital_2_home_main = 0x7f030023;
    public static final int layout_hospital_3_home_main = 0x7f030024;
    public static final int layout_hospital_4_home_main = 0x7f030025;
    public static final int layout_hospital_description = 0x7f030026;
    public static final int layout_hospital_ip_select = 0x7f030027;
    public static final int layout_hospital_location_bottom = 0x7f030028;
    public static final int layout_hospital_location_title = 0x7f030029;
    public static final int layout_hospital_navigation = 0x7f03002a;
    public static final int layout_hospital_perihery = 0x7f03002b;
    public static final int layout_hospital_style_select = 0x7f03002c;
    public static final int layout_list_fragment = 0x7f03002d;
    public static final int layout_listview = 0x7f03002e;
    public static final int layout_listview_header = 0x7f03002f;
    public static final int layout_listview_search_sticky = 0x7f030030;
    public static final int layout_listview_with_search = 0x7f030031;
    public static final int layout_more_feedback = 0x7f030032;
    public static final int layout_more_main = 0x7f030033;
    public static final int layout_notification_item = 0x7f030034;
    public static final int layout_pager_tab_sliding_strip = 0x7f030035;
    public static final int layout_pager_tabs = 0x7f030036;
    public static final int layout_pager_view = 0x7f030037;
    public static final int layout_search = 0x7f030038;
    public static final int layout_symptom_age = 0x7f030039;
    public static final int layout_symptom_body_photo = 0x7f03003a;
    public static final int layout_symptom_question = 0x7f03003b;
    public static final int layout_symptom_select_result = 0x7f03003c;
    public static final int layout_top_viewpage = 0x7f03003d;
    public static final int layout_user_center = 0x7f03003e;
    public static final int layout_user_change_info = 0x7f03003f;
    public static final int layout_user_change_pass = 0x7f030040;
    public static final int layout_user_login = 0x7f030041;
    public static final int layout_user_register = 0x7f030042;
    public static final int layout_wap_view = 0x7f030043;
    public static final int list_item_article_daily = 0x7f030044;
    public static final int list_item_article_week = 0x7f030045;
    public static final int list_item_disease_deatil = 0x7f030046;
    public static final int list_item_disease_title = 0x7f030047;
    public static final int list_item_doctor = 0x7f030048;
    public static final int list_item_doctor_message = 0x7f030049;
    public static final int list_item_expand = 0x7f03004a;
    public static final int list_item_hospital_perihery = 0x7f03004b;
    public static final int list_item_image_category = 0x7f03004c;
    public static final int list_item_request_doctor = 0x7f03004d;
    public static final int list_item_single_text = 0x7f03004e;
    public static final int list_item_single_text_center = 0x7f03004f;
    public static final int list_item_sticky_header = 0x7f030050;
    public static final int list_item_style_1_home_item = 0x7f030051;
    public static final int list_item_style_1_home_item_tff = 0x7f030052;
    public static final int list_item_style_2_home_item = 0x7f030053;
    /**
     * The five style_3 item types take 0x7f030054 to 0x7f030058 in type order. They sit between
     * style_2 (0x7f030053) and style_4 (0x7f030059) because the names sort that way.
     */
    public static final int list_item_style_3_home_item_type_1 = 0x7f030054;
    public static final int list_item_style_3_home_item_type_2 = 0x7f030055;
    public static final int list_item_style_3_home_item_type_3 = 0x7f030056;
    public static final int list_item_style_3_home_item_type_4 = 0x7f030057;
    public static final int list_item_style_3_home_item_type_5 = 0x7f030058;
    public static final int list_item_style_4_home_item = 0x7f030059;
    public static final int list_item_symptom_age = 0x7f03005a;
    public static final int list_item_symptom_delete = 0x7f03005b;
    public static final int list_item_symptom_disease = 0x7f03005c;
    public static final int list_item_symptom_question_check = 0x7f03005d;
    public static final int list_item_three_text = 0x7f03005e;
    public static final int list_item_two_text = 0x7f03005f;
    public static final int list_item_user_function = 0x7f030060;
    /**
     * This is the last entry, 0x7f030000 + 0x61 = 0x7f030000 + 97, which gives 98 layouts counting
     * entry zero.
     */
    public static final int list_view_foot = 0x7f030061;
}
