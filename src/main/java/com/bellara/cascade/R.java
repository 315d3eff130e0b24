package com.bellara.cascade;

public final class R {
    public static final class anim {
        public static final int dialog_enter=0x7f050015;
        public static final int dialog_exit=0x7f050016;
    }
    public static final class color {
        public static final int province_line_border=0x7f0d00de;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f090018;
        public static final int activity_vertical_margin=0x7f090057;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f02008f;
        public static final int wheel_bg=0x7f0200d2;
        public static final int wheel_val=0x7f0200d3;
    }
    public static final class id {
        public static final int action_settings=0x7f0e01e5;
        public static final int btn_confirm=0x7f0e00a7;
        public static final int id_city=0x7f0e00ae;
        public static final int id_commwheel=0x7f0e00b4;
        public static final int id_day=0x7f0e00aa;
        public static final int id_district=0x7f0e00af;
        public static final int id_month=0x7f0e00a9;
        public static final int id_province=0x7f0e00ad;
        public static final int id_year=0x7f0e00a8;
        public static final int shop_item_tv_name=0x7f0e00f7;
    }
    public static final class layout {
        public static final int activity_main=0x7f04001f;
        public static final int birthdaywheeldialog_layout=0x7f040022;
        public static final int cityselectordialog_layout=0x7f040026;
        public static final int commwheeldialog_layout=0x7f040028;
        public static final int key_item=0x7f04004c;
    }
    public static final class menu {
        public static final int main=0x7f0f0000;
    }
    public static final class string {
        public static final int action_settings=0x7f08002a;
        public static final int app_name=0x7f08002b;
        public static final int hello_world=0x7f080030;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a000c;
        public static final int AppTheme=0x7f0a00a7;
        public static final int SmartMarketTheme_Dialog=0x7f0a00dc;
        public static final int bottomtotop_style=0x7f0a0187;
    }
}
