package com.galnovex.sijianxt;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int common_group_title_height=0x7f060016;
        public static final int common_half_margin_width=0x7f06000b;
        public static final int common_margin_width=0x7f06000a;
        public static final int common_padding_width=0x7f06000e;
        public static final int common_row_heihgt=0x7f06000c;
        public static final int common_text_height_large=0x7f060015;
        public static final int common_text_height_mid=0x7f060013;
        public static final int common_text_height_small=0x7f060011;
        public static final int common_text_size_large=0x7f060014;
        public static final int common_text_size_mid=0x7f060012;
        public static final int common_text_size_small=0x7f060010;
        public static final int date_picture_height=0x7f060009;
        public static final int date_picture_size=0x7f060008;
        public static final int default_padding_large=0x7f060002;
        public static final int default_padding_medium=0x7f060001;
        public static final int default_padding_small=0x7f060000;
        public static final int large_row_height=0x7f06000d;
        public static final int padding_large=0x7f060005;
        public static final int padding_medium=0x7f060004;
        public static final int padding_small=0x7f060003;
        public static final int right_btn_text=0x7f06000f;
        public static final int title_bg_height=0x7f060006;
        public static final int title_size=0x7f060007;
    }
    public static final class string {
        public static final int appname=0x7f070003;
        public static final int cancel=0x7f07000e;
        public static final int confirm=0x7f07000d;
        public static final int day=0x7f07001f;
        public static final int errorNumber=0x7f070009;
        public static final int friday=0x7f07001a;
        public static final int hour=0x7f070020;
        public static final int latitude=0x7f070007;
        public static final int loadingData=0x7f070004;
        public static final int locationing=0x7f070005;
        public static final int longitude=0x7f070008;
        public static final int menu_settings=0x7f070000;
        public static final int message=0x7f07000f;
        public static final int minute=0x7f070021;
        public static final int monday=0x7f070016;
        public static final int month=0x7f07001e;
        public static final int saturday=0x7f07001b;
        public static final int second=0x7f070022;
        public static final int selectDatetime=0x7f07000c;
        public static final int sorryformap1=0x7f07000a;
        public static final int sorryformap2=0x7f07000b;
        public static final int sunday=0x7f07001c;
        public static final int thursday=0x7f070019;
        public static final int title_activity_main=0x7f070001;
        public static final int tuesday=0x7f070017;
        public static final int wednesday=0x7f070018;
        public static final int withoutMapKey=0x7f070006;
        public static final int xlistview_footer_hint_normal=0x7f070014;
        public static final int xlistview_footer_hint_ready=0x7f070015;
        public static final int xlistview_header_hint_loading=0x7f070012;
        public static final int xlistview_header_hint_normal=0x7f070010;
        public static final int xlistview_header_hint_ready=0x7f070011;
        public static final int xlistview_header_last_time=0x7f070013;
        public static final int year=0x7f07001d;
        public static final int 四建协同=0x7f070002;
    }
    public static final class style {
        public static final int AnimationActivity=0x7f08000a;
        public static final int AppTheme=0x7f080007;
        public static final int DialogWindowTitle=0x7f08000d;
        public static final int My_Theme_Dialog_Alert=0x7f08000c;
        public static final int Widget_EditText_White=0x7f080009;
        public static final int activityTitleStyle=0x7f08000b;
        public static final int bottom=0x7f080005;
        public static final int center=0x7f080006;
        public static final int dialogStyle=0x7f080008;
        public static final int left=0x7f080002;
        public static final int left_right=0x7f080001;
        public static final int loading_dialog=0x7f08000e;
        public static final int right=0x7f080003;
        public static final int top=0x7f080004;
        public static final int top_bottom=0x7f080000;
    }
    public static final class anim {
        public static final int fade_in_fast=0x7f040000;
        public static final int loading_animation=0x7f040001;
        public static final int push_left_in=0x7f040002;
        public static final int push_left_out=0x7f040003;
        public static final int push_right_in=0x7f040004;
        public static final int push_right_out=0x7f040005;
        public static final int scale=0x7f040006;
        public static final int scale_rotate=0x7f040007;
        public static final int slide_in_bottom=0x7f040008;
        public static final int slide_in_center=0x7f040009;
        public static final int slide_in_left=0x7f04000a;
        public static final int slide_in_right=0x7f04000b;
        public static final int slide_in_top=0x7f04000c;
        public static final int slide_out_bottom=0x7f04000d;
        public static final int slide_out_center=0x7f04000e;
        public static final int slide_out_left=0x7f04000f;
        public static final int slide_out_right=0x7f040010;
        public static final int slide_out_top=0x7f040011;
        public static final int zoom_in=0x7f040012;
        public static final int zoom_out=0x7f040013;
    }
    public static final class drawable {
        public static final int addimg_normal=0x7f020000;
        public static final int app=0x7f020001;
        public static final int application=0x7f020002;
        public static final int application_touch=0x7f020003;
        public static final int btn_back=0x7f020004;
        public static final int btn_back_touch=0x7f020005;
        public static final int conspro=0x7f020006;
        public static final int delete_img=0x7f020007;
        public static final int eye=0x7f020008;
        public static final int eyeon=0x7f020009;
        public static final int fa_password=0x7f02000a;
        public static final int fa_user=0x7f02000b;
        public static final int hrapprove=0x7f02000c;
        public static final int hrapprove01=0x7f02000d;
        public static final int hrapprove3=0x7f02000e;
        public static final int hrmsg=0x7f02000f;
        public static final int huz_bg_blue=0x7f020010;
        public static final int huz_bg_white=0x7f020011;
        public static final int huz_btn_bg=0x7f020012;
        public static final int huz_popup_bottom=0x7f020013;
        public static final int huz_popup_center=0x7f020014;
        public static final int huz_popup_full=0x7f020015;
        public static final int huz_popup_top=0x7f020016;
        public static final int ic_action_search=0x7f020017;
        public static final int ic_launcher=0x7f020018;
        public static final int icon_enter=0x7f020019;
        public static final int launch=0x7f02001a;
        public static final int message=0x7f02001b;
        public static final int navbar_login=0x7f02001c;
        public static final int ncapprove=0x7f02001d;
        public static final int ncmsg=0x7f02001e;
        public static final int ncsp=0x7f02001f;
        public static final int ncsp01=0x7f020020;
        public static final int oa=0x7f020021;
        public static final int oa2=0x7f020022;
        public static final int oadb=0x7f020023;
        public static final int oamessage=0x7f020024;
        public static final int oamsg=0x7f020025;
        public static final int person=0x7f020026;
        public static final int person01=0x7f020027;
        public static final int project=0x7f020028;
        public static final int project01=0x7f020029;
        public static final int psninfo=0x7f02002a;
        public static final int publicloading=0x7f02002b;
        public static final int salary=0x7f02002c;
        public static final int setting_ip=0x7f02002d;
        public static final int setting_port=0x7f02002e;
        public static final int sj01=0x7f02002f;
        public static final int sj02=0x7f020030;
        public static final int sj03=0x7f020031;
        public static final int tab_contact=0x7f020032;
        public static final int tab_contact_touch=0x7f020033;
        public static final int tab_message=0x7f020034;
        public static final int tab_message_touch=0x7f020035;
        public static final int tab_setting=0x7f020036;
        public static final int tab_setting_touch=0x7f020037;
        public static final int textboxbg=0x7f020038;
        public static final int totiao=0x7f020039;
        public static final int toutiao=0x7f02003a;
        public static final int waexloadlistview_down_arrow=0x7f02003b;
        public static final int waexloadlistview_up_arrow=0x7f02003c;
        public static final int xlistview_arrow=0x7f02003d;
    }
    public static final class id {
        public static final int alertTitle=0x7f090011;
        public static final int button1=0x7f09001a;
        public static final int button2=0x7f09001c;
        public static final int button3=0x7f09001b;
        public static final int buttonPanel=0x7f090018;
        public static final int contentPanel=0x7f090013;
        public static final int custom=0x7f090017;
        public static final int customPanel=0x7f090016;
        public static final int icon=0x7f090010;
        public static final int leftSpacer=0x7f090019;
        public static final int message=0x7f090015;
        public static final int parentPanel=0x7f09000c;
        public static final int pcenterPanel=0x7f09000d;
        public static final int prompt_input_field=0x7f09000b;
        public static final int prompt_message_text=0x7f09000a;
        public static final int rightSpacer=0x7f09001d;
        public static final int scrollView=0x7f090014;
        public static final int titleDivider=0x7f090012;
        public static final int title_template=0x7f09000f;
        public static final int topPanel=0x7f09000e;
        public static final int wv=0x7f090000;
        public static final int xlistview_footer_content=0x7f090001;
        public static final int xlistview_footer_hint_textview=0x7f090003;
        public static final int xlistview_footer_progressbar=0x7f090002;
        public static final int xlistview_header_arrow=0x7f090008;
        public static final int xlistview_header_content=0x7f090004;
        public static final int xlistview_header_hint_textview=0x7f090006;
        public static final int xlistview_header_progressbar=0x7f090009;
        public static final int xlistview_header_text=0x7f090005;
        public static final int xlistview_header_time=0x7f090007;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int loadlistview_footer=0x7f030001;
        public static final int loadlistview_header=0x7f030002;
        public static final int main=0x7f030003;
        public static final int prompt_dialog=0x7f030004;
        public static final int um_alert_dialog=0x7f030005;
    }
    public static final class xml {
        public static final int provider_paths=0x7f050000;
    }
}
