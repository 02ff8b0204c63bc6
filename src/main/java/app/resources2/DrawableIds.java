/*
 * Holds named int values as public static final fields of one final class, split two ways. Fields
 * initialized in their declaration are constant variables that the compiler inlines into each
 * reader. Fields declared blank get their values in the static block below and are read at run
 * time after this class is initialized. Reading only inlined fields never initializes the class.
 * Values rise strictly with declaration order across both groups, so no two fields share one, and
 * the static block's assignments fill the holes left between inlined neighbours.
 */
package app.resources2;

public final class DrawableIds {
    /**
     * The smallest value in the class, 2131230733, is assigned in the static block. The first
     * inlined value, 2131230734, sits directly after it.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    public static final int abc_action_bar_item_background_material = 2131230734;
    /**
     * This field and the two after it take 2131230735 to 2131230737 in the static block, between
     * the inlined 2131230734 and 2131230738.
     */
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230739;
    /**
     * Blank fields are not constant expressions, so they cannot appear as switch case labels or
     * annotation element values. Code that needs either must use one of the inlined fields.
     */
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230744;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230745;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230746;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230747;
    /**
     * The three fields from here take 2131230748 to 2131230750. Their values reach callers only
     * through field reads, so changing them here takes effect after recompiling this class alone.
     */
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = 2131230751;
    /**
     * Each blank field must be assigned exactly once in the static block. A missing or doubled
     * assignment fails compilation.
     */
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material = 2131230754;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230755;
    public static final int abc_ic_clear_material = 2131230756;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 2131230758;
    /**
     * Blank and inlined fields alternate closely here. 2131230759 and 2131230760 are set in the
     * static block, 2131230761 is inlined, and 2131230762 to 2131230764 return to the static
     * block.
     */
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 2131230761;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    /**
     * Twenty-two consecutive inlined values start here, 2131230765 through 2131230786, with no
     * blank field among them.
     */
    public static final int abc_ic_search_api_material = 2131230765;
    public static final int abc_ic_star_black_16dp = 2131230766;
    public static final int abc_ic_star_black_36dp = 2131230767;
    public static final int abc_ic_star_black_48dp = 2131230768;
    public static final int abc_ic_star_half_black_16dp = 2131230769;
    public static final int abc_ic_star_half_black_36dp = 2131230770;
    public static final int abc_ic_star_half_black_48dp = 2131230771;
    public static final int abc_ic_voice_search_api_material = 2131230772;
    public static final int abc_item_background_holo_dark = 2131230773;
    public static final int abc_item_background_holo_light = 2131230774;
    public static final int abc_list_divider_material = 2131230775;
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = 2131230777;
    public static final int abc_list_longpressed_holo = 2131230778;
    public static final int abc_list_pressed_holo_dark = 2131230779;
    public static final int abc_list_pressed_holo_light = 2131230780;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230781;
    public static final int abc_list_selector_background_transition_holo_light = 2131230782;
    public static final int abc_list_selector_disabled_holo_dark = 2131230783;
    public static final int abc_list_selector_disabled_holo_light = 2131230784;
    public static final int abc_list_selector_holo_dark = 2131230785;
    public static final int abc_list_selector_holo_light = 2131230786;
    /**
     * Five blank fields take 2131230787 to 2131230791 before inlined values resume at 2131230792.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    /**
     * The inlined values 2131230792 to 2131230796 are followed by eight blank fields, 2131230797
     * to 2131230804, and then one inlined value, 2131230805.
     */
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230792;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230793;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230794;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230795;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230796;
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230805;
    /**
     * The longest blank run in the class starts here: twelve fields, 2131230806 through
     * 2131230817, all assigned at the end of the static block.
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
     * After 2131230818 the numbering skips to 2131230822, leaving three values unused by this
     * class.
     */
    public static final int abc_vector_test = 2131230818;
    public static final int btn_checkbox_checked_mtrl = 2131230822;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230823;
    public static final int btn_checkbox_unchecked_mtrl = 2131230824;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230825;
    public static final int btn_radio_off_mtrl = 2131230826;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230827;
    public static final int btn_radio_on_mtrl = 2131230828;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230829;
    /**
     * The jump from 2131230829 to 2131230982 opens a run of twelve consecutive inlined values
     * ending at 2131230993.
     */
    public static final int notification_action_background = 2131230982;
    public static final int notification_bg = 2131230983;
    public static final int notification_bg_low = 2131230984;
    public static final int notification_bg_low_normal = 2131230985;
    public static final int notification_bg_low_pressed = 2131230986;
    public static final int notification_bg_normal = 2131230987;
    public static final int notification_bg_normal_pressed = 2131230988;
    public static final int notification_icon_background = 2131230989;
    public static final int notification_template_icon_bg = 2131230990;
    public static final int notification_template_icon_low_bg = 2131230991;
    public static final int notification_tile_bg = 2131230992;
    public static final int notify_panel_notification_icon_bg = 2131230993;
    /**
     * The last two fields, 2131231002 and 2131231003, hold the largest values and follow a further
     * skip from 2131230993.
     */
    public static final int tooltip_frame_dark = 2131231002;
    public static final int tooltip_frame_light = 2131231003;

    // Assigned at class initialization, so these are not compile-time constants
    static {
        // Assignments follow the declaration order of the blank fields. Each one pairs with the
        // matching blank declaration above, and the values increase line by line.
        abc_ab_share_pack_mtrl_alpha = 2131230733;
        abc_btn_borderless_material = 2131230735;
        abc_btn_check_material = 2131230736;
        abc_btn_check_material_anim = 2131230737;
        abc_btn_colored_material = 2131230740;
        abc_btn_default_mtrl_shape = 2131230741;
        abc_btn_radio_material = 2131230742;
        abc_btn_radio_material_anim = 2131230743;
        abc_cab_background_internal_bg = 2131230748;
        abc_cab_background_top_material = 2131230749;
        abc_cab_background_top_mtrl_alpha = 2131230750;
        abc_dialog_material_background = 2131230752;
        abc_edit_text_material = 2131230753;
        abc_ic_commit_search_api_mtrl_alpha = 2131230757;
        abc_ic_menu_copy_mtrl_am_alpha = 2131230759;
        abc_ic_menu_cut_mtrl_alpha = 2131230760;
        abc_ic_menu_paste_mtrl_am_alpha = 2131230762;
        abc_ic_menu_selectall_mtrl_alpha = 2131230763;
        abc_ic_menu_share_mtrl_alpha = 2131230764;
        abc_list_divider_mtrl_alpha = 2131230776;
        abc_menu_hardkey_panel_mtrl_mult = 2131230787;
        abc_popup_background_mtrl_mult = 2131230788;
        abc_ratingbar_indicator_material = 2131230789;
        abc_ratingbar_material = 2131230790;
        abc_ratingbar_small_material = 2131230791;
        abc_seekbar_thumb_material = 2131230797;
        abc_seekbar_tick_mark_material = 2131230798;
        abc_seekbar_track_material = 2131230799;
        abc_spinner_mtrl_am_alpha = 2131230800;
        abc_spinner_textfield_background_material = 2131230801;
        abc_switch_thumb_material = 2131230802;
        abc_switch_track_mtrl_alpha = 2131230803;
        abc_tab_indicator_material = 2131230804;
        abc_text_cursor_material = 2131230806;
        abc_text_select_handle_left_mtrl_dark = 2131230807;
        abc_text_select_handle_left_mtrl_light = 2131230808;
        abc_text_select_handle_middle_mtrl_dark = 2131230809;
        abc_text_select_handle_middle_mtrl_light = 2131230810;
        abc_text_select_handle_right_mtrl_dark = 2131230811;
        abc_text_select_handle_right_mtrl_light = 2131230812;
        abc_textfield_activated_mtrl_alpha = 2131230813;
        abc_textfield_default_mtrl_alpha = 2131230814;
        abc_textfield_search_activated_mtrl_alpha = 2131230815;
        abc_textfield_search_default_mtrl_alpha = 2131230816;
        // The final assignment sets 2131230817, the last value of the twelve-field blank run. The
        // static block does nothing besides these assignments.
        abc_textfield_search_material = 2131230817;
    }
}
