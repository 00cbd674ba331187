/*
 * Holds named int identifiers as public static final fields for other code to read by name. The
 * class has no state, no methods and no behaviour beyond these values.
 */
package com.galdatro.loading_view;

/**
 * 类的功能： 记录String资源值资源对应的id
 */

public  final class R$string {
    /**
     * Private, so no instance can be created from outside. The class is also final, and every
     * member is static.
     */
    private R$string() {
    }

    /**
     * From here through abc_toolbar_collapse_description the values rise by one per field:
     * 2131755008 + 38 = 2131755046.
     */
    public static final int abc_action_bar_home_description = 2131755008;
    public static final int abc_action_bar_up_description = 2131755009;
    public static final int abc_action_menu_overflow_description = 2131755010;
    public static final int abc_action_mode_done = 2131755011;
    public static final int abc_activity_chooser_view_see_all = 2131755012;
    public static final int abc_activitychooserview_choose_application = 2131755013;
    public static final int abc_capital_off = 2131755014;
    public static final int abc_capital_on = 2131755015;
    public static final int abc_font_family_body_1_material = 2131755016;
    public static final int abc_font_family_body_2_material = 2131755017;
    public static final int abc_font_family_button_material = 2131755018;
    public static final int abc_font_family_caption_material = 2131755019;
    public static final int abc_font_family_display_1_material = 2131755020;
    public static final int abc_font_family_display_2_material = 2131755021;
    public static final int abc_font_family_display_3_material = 2131755022;
    public static final int abc_font_family_display_4_material = 2131755023;
    public static final int abc_font_family_headline_material = 2131755024;
    public static final int abc_font_family_menu_material = 2131755025;
    public static final int abc_font_family_subhead_material = 2131755026;
    public static final int abc_font_family_title_material = 2131755027;
    public static final int abc_menu_alt_shortcut_label = 2131755028;
    public static final int abc_menu_ctrl_shortcut_label = 2131755029;
    public static final int abc_menu_delete_shortcut_label = 2131755030;
    public static final int abc_menu_enter_shortcut_label = 2131755031;
    public static final int abc_menu_function_shortcut_label = 2131755032;
    public static final int abc_menu_meta_shortcut_label = 2131755033;
    public static final int abc_menu_shift_shortcut_label = 2131755034;
    public static final int abc_menu_space_shortcut_label = 2131755035;
    public static final int abc_menu_sym_shortcut_label = 2131755036;
    public static final int abc_prepend_shortcut_label = 2131755037;
    public static final int abc_search_hint = 2131755038;
    public static final int abc_searchview_description_clear = 2131755039;
    public static final int abc_searchview_description_query = 2131755040;
    public static final int abc_searchview_description_search = 2131755041;
    public static final int abc_searchview_description_submit = 2131755042;
    public static final int abc_searchview_description_voice = 2131755043;
    public static final int abc_shareactionprovider_share_with = 2131755044;
    public static final int abc_shareactionprovider_share_with_application = 2131755045;
    public static final int abc_toolbar_collapse_description = 2131755046;
    /**
     * The value skips one after the block above: no field here uses 2131755047.
     */
    public static final int app_name = 2131755048;
    /**
     * This is a blank final with no initializer, so it is not a compile-time constant. Other
     * classes read it at run time instead of inlining it, and it cannot serve as a switch case
     * label. It must be assigned exactly once, in the static block below.
     */
    public static final int loading_dialog_text;
    /**
     * These last values are not consecutive with the block above or with each other.
     */
    public static final int search_menu_title = 2131755263;
    public static final int status_bar_notification_info_overflow = 2131755272;

    static {
        // Runs once when the class is initialized, before any read of this field. Without this
        // assignment the blank final would not be definitely assigned, and compilation would fail.
        loading_dialog_text = 2131755138;
    }
}
