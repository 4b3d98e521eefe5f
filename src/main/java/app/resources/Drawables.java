/*
 * Holds integer ids for drawable resources as public static final int fields, with no behaviour
 * besides storing them. Fields with an inline value are compile-time constants copied into any
 * code compiled against them. The 46 blank finals get their values in the static initializer, so
 * they are read from this class at run time, and the first read runs that block. Ids span
 * 2131165191 to 2131165406, apart from the dimension ids in Dimens (2131100308 to 2131100639), so
 * no number names both a dimension and a drawable.
 */
package app.resources;

/**
 * Drawable resource ids.
 */
public final class Drawables {
    /**
     * The lowest id in the class, 2131165191, is assigned in the static block. The next field,
     * abc_action_bar_item_background_material, is inline at 2131165192, so the two kinds of field
     * interleave from the start.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;

    public static final int abc_action_bar_item_background_material = 2131165192;

    public static final int abc_btn_borderless_material;

    public static final int abc_btn_check_material;

    public static final int abc_btn_check_material_anim;

    /**
     * This inline pair is 2131165196 and 2131165197, between the static
     * abc_btn_check_material_anim at 2131165195 and abc_btn_colored_material at 2131165198.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165196;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131165197;

    public static final int abc_btn_colored_material;

    public static final int abc_btn_default_mtrl_shape;

    public static final int abc_btn_radio_material;

    public static final int abc_btn_radio_material_anim;

    /**
     * The radio pair at 2131165202 and 2131165203 and the switch pair at 2131165204 and 2131165205
     * form one inline run of four consecutive ids.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165202;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165203;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165204;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165205;

    public static final int abc_cab_background_internal_bg;

    public static final int abc_cab_background_top_material;

    public static final int abc_cab_background_top_mtrl_alpha;

    /**
     * The inline value 2131165209 is surrounded by static ones: 2131165208 for
     * abc_cab_background_top_mtrl_alpha before it and 2131165210 for
     * abc_dialog_material_background after it.
     */
    public static final int abc_control_background_material = 2131165209;

    public static final int abc_dialog_material_background;

    public static final int abc_edit_text_material;

    public static final int abc_ic_ab_back_material;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165213;

    public static final int abc_ic_clear_material = 2131165214;

    public static final int abc_ic_commit_search_api_mtrl_alpha;

    public static final int abc_ic_go_search_api_material = 2131165216;

    public static final int abc_ic_menu_copy_mtrl_am_alpha;

    public static final int abc_ic_menu_cut_mtrl_alpha;

    public static final int abc_ic_menu_overflow_material = 2131165219;

    public static final int abc_ic_menu_paste_mtrl_am_alpha;

    public static final int abc_ic_menu_selectall_mtrl_alpha;

    public static final int abc_ic_menu_share_mtrl_alpha;

    public static final int abc_ic_search_api_material = 2131165223;

    public static final int abc_ic_star_black_16dp = 2131165224;

    public static final int abc_ic_star_black_36dp = 2131165225;

    public static final int abc_ic_star_black_48dp = 2131165226;

    public static final int abc_ic_star_half_black_16dp = 2131165227;

    public static final int abc_ic_star_half_black_36dp = 2131165228;

    public static final int abc_ic_star_half_black_48dp = 2131165229;

    public static final int abc_ic_voice_search_api_material = 2131165230;

    public static final int abc_item_background_holo_dark = 2131165231;

    public static final int abc_item_background_holo_light = 2131165232;

    public static final int abc_list_divider_material = 2131165233;

    /**
     * Set statically to 2131165234, one above abc_list_divider_material and one below
     * abc_list_focused_holo at 2131165235.
     */
    public static final int abc_list_divider_mtrl_alpha;

    public static final int abc_list_focused_holo = 2131165235;

    public static final int abc_list_longpressed_holo = 2131165236;

    public static final int abc_list_pressed_holo_dark = 2131165237;

    public static final int abc_list_pressed_holo_light = 2131165238;

    public static final int abc_list_selector_background_transition_holo_dark = 2131165239;

    public static final int abc_list_selector_background_transition_holo_light = 2131165240;

    public static final int abc_list_selector_disabled_holo_dark = 2131165241;

    public static final int abc_list_selector_disabled_holo_light = 2131165242;

    public static final int abc_list_selector_holo_dark = 2131165243;

    public static final int abc_list_selector_holo_light = 2131165244;

    /**
     * Five blank finals in a row, from this field to abc_ratingbar_small_material, take the
     * consecutive ids 2131165245 to 2131165249.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult;

    public static final int abc_popup_background_mtrl_mult;

    public static final int abc_ratingbar_indicator_material;

    public static final int abc_ratingbar_material;

    public static final int abc_ratingbar_small_material;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165250;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165251;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165252;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131165253;

    public static final int abc_scrubber_track_mtrl_alpha = 2131165254;

    /**
     * Eight consecutive blank finals, ending with abc_tab_indicator_material, take 2131165255 to
     * 2131165262.
     */
    public static final int abc_seekbar_thumb_material;

    public static final int abc_seekbar_tick_mark_material;

    public static final int abc_seekbar_track_material;

    public static final int abc_spinner_mtrl_am_alpha;

    public static final int abc_spinner_textfield_background_material;

    public static final int abc_switch_thumb_material;

    public static final int abc_switch_track_mtrl_alpha;

    public static final int abc_tab_indicator_material;

    public static final int abc_tab_indicator_mtrl_alpha = 2131165263;

    /**
     * Twelve consecutive blank finals, from abc_text_cursor_material to
     * abc_textfield_search_material, hold 2131165264 to 2131165275.
     */
    public static final int abc_text_cursor_material;

    public static final int abc_text_select_handle_left_mtrl_dark;

    public static final int abc_text_select_handle_left_mtrl_light;

    public static final int abc_text_select_handle_middle_mtrl_dark;

    public static final int abc_text_select_handle_middle_mtrl_light;

    public static final int abc_text_select_handle_right_mtrl_dark;

    public static final int abc_text_select_handle_right_mtrl_light;

    public static final int abc_textfield_activated_mtrl_alpha;

    public static final int abc_textfield_default_mtrl_alpha;

    public static final int abc_textfield_search_activated_mtrl_alpha;

    public static final int abc_textfield_search_default_mtrl_alpha;

    public static final int abc_textfield_search_material;

    /**
     * At 2131165276, this is the last id in the first unbroken run, which started at 2131165191.
     */
    public static final int abc_vector_test = 2131165276;

    /**
     * The numbering jumps from 2131165276 to 2131165292, a step of sixteen, and then runs by one
     * to 2131165299.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165292;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165293;

    public static final int btn_checkbox_unchecked_mtrl = 2131165294;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165295;

    public static final int btn_radio_off_mtrl = 2131165296;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131165297;

    public static final int btn_radio_on_mtrl = 2131165298;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131165299;

    /**
     * Another jump, from 2131165299 to 2131165378. The notification fields are all inline and rise
     * by one up to 2131165389.
     */
    public static final int notification_action_background = 2131165378;

    public static final int notification_bg = 2131165379;

    public static final int notification_bg_low = 2131165380;

    public static final int notification_bg_low_normal = 2131165381;

    public static final int notification_bg_low_pressed = 2131165382;

    public static final int notification_bg_normal = 2131165383;

    public static final int notification_bg_normal_pressed = 2131165384;

    public static final int notification_icon_background = 2131165385;

    public static final int notification_template_icon_bg = 2131165386;

    public static final int notification_template_icon_low_bg = 2131165387;

    public static final int notification_tile_bg = 2131165388;

    public static final int notify_panel_notification_icon_bg = 2131165389;

    /**
     * Resumes at 2131165405 after the step from 2131165389. The next field, at 2131165406, is the
     * highest id in the class, still below Integer.MAX_VALUE of 2147483647.
     */
    public static final int tooltip_frame_dark = 2131165405;

    public static final int tooltip_frame_light = 2131165406;

    static {
        // Assignments follow declaration order and ascend from 2131165191. All 46 run together
        // when the class initializes, so reading any one of them from another class executes the
        // whole block first.
        abc_ab_share_pack_mtrl_alpha = 2131165191;
        abc_btn_borderless_material = 2131165193;
        abc_btn_check_material = 2131165194;
        abc_btn_check_material_anim = 2131165195;
        abc_btn_colored_material = 2131165198;
        abc_btn_default_mtrl_shape = 2131165199;
        abc_btn_radio_material = 2131165200;
        abc_btn_radio_material_anim = 2131165201;
        abc_cab_background_internal_bg = 2131165206;
        abc_cab_background_top_material = 2131165207;
        abc_cab_background_top_mtrl_alpha = 2131165208;
        abc_dialog_material_background = 2131165210;
        abc_edit_text_material = 2131165211;
        abc_ic_ab_back_material = 2131165212;
        abc_ic_commit_search_api_mtrl_alpha = 2131165215;
        abc_ic_menu_copy_mtrl_am_alpha = 2131165217;
        abc_ic_menu_cut_mtrl_alpha = 2131165218;
        abc_ic_menu_paste_mtrl_am_alpha = 2131165220;
        abc_ic_menu_selectall_mtrl_alpha = 2131165221;
        abc_ic_menu_share_mtrl_alpha = 2131165222;
        abc_list_divider_mtrl_alpha = 2131165234;
        abc_menu_hardkey_panel_mtrl_mult = 2131165245;
        abc_popup_background_mtrl_mult = 2131165246;
        abc_ratingbar_indicator_material = 2131165247;
        abc_ratingbar_material = 2131165248;
        abc_ratingbar_small_material = 2131165249;
        abc_seekbar_thumb_material = 2131165255;
        abc_seekbar_tick_mark_material = 2131165256;
        abc_seekbar_track_material = 2131165257;
        abc_spinner_mtrl_am_alpha = 2131165258;
        abc_spinner_textfield_background_material = 2131165259;
        abc_switch_thumb_material = 2131165260;
        abc_switch_track_mtrl_alpha = 2131165261;
        abc_tab_indicator_material = 2131165262;
        abc_text_cursor_material = 2131165264;
        abc_text_select_handle_left_mtrl_dark = 2131165265;
        abc_text_select_handle_left_mtrl_light = 2131165266;
        abc_text_select_handle_middle_mtrl_dark = 2131165267;
        abc_text_select_handle_middle_mtrl_light = 2131165268;
        abc_text_select_handle_right_mtrl_dark = 2131165269;
        abc_text_select_handle_right_mtrl_light = 2131165270;
        abc_textfield_activated_mtrl_alpha = 2131165271;
        abc_textfield_default_mtrl_alpha = 2131165272;
        abc_textfield_search_activated_mtrl_alpha = 2131165273;
        abc_textfield_search_default_mtrl_alpha = 2131165274;
        // The final assignment is 2131165275, one below abc_vector_test's inline 2131165276, which
        // keeps ids unique across both kinds of field.
        abc_textfield_search_material = 2131165275;
    }
}
