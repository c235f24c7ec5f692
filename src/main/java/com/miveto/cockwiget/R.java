package com.miveto.cockwiget;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int a01=0x7f020000;
        public static final int a02=0x7f020001;
        public static final int a03=0x7f020002;
        public static final int a04=0x7f020003;
        public static final int a05=0x7f020004;
        public static final int a06=0x7f020005;
        public static final int a07=0x7f020006;
        public static final int a08=0x7f020007;
        public static final int a09=0x7f020008;
        public static final int a10=0x7f020009;
        public static final int a11=0x7f02000a;
        public static final int a12=0x7f02000b;
        public static final int a13=0x7f02000c;
        public static final int a14=0x7f02000d;
        public static final int a15=0x7f02000e;
        public static final int b01=0x7f02000f;
        public static final int b02=0x7f020010;
        public static final int b03=0x7f020011;
        public static final int b04=0x7f020012;
        public static final int b05=0x7f020013;
        public static final int b06=0x7f020014;
        public static final int b07=0x7f020015;
        public static final int but01=0x7f020016;
        public static final int but02=0x7f020017;
        public static final int ic_launcher=0x7f020018;
        public static final int menubackground04=0x7f020019;
    }
    public static final class id {
        public static final int AM_PM=0x7f090013;
        public static final int Date=0x7f090010;
        public static final int Date2=0x7f090011;
        public static final int Time=0x7f09000f;
        public static final int action_settings=0x7f090022;
        public static final int bgcolor=0x7f090012;
        public static final int button1=0x7f09000d;
        public static final int button2=0x7f09000e;
        public static final int button3=0x7f09001d;
        public static final int button4=0x7f09001f;
        public static final int button5=0x7f09001e;
        public static final int button6=0x7f090021;
        public static final int gridView1=0x7f090004;
        public static final int imageButton1=0x7f090017;
        public static final int imageButton2=0x7f090016;
        public static final int imageButton3=0x7f090018;
        public static final int imageButton4=0x7f09001a;
        public static final int imageView1=0x7f090002;
        public static final int linearLayout2=0x7f090001;
        public static final int linearLayout3=0x7f090000;
        public static final int linearLayout4=0x7f090003;
        public static final int relativeLayout1=0x7f090005;
        public static final int relativeLayout2=0x7f090015;
        public static final int scrollView1=0x7f090014;
        public static final int seekBar1=0x7f090006;
        public static final int seekBar2=0x7f090008;
        public static final int seekBar3=0x7f090009;
        public static final int textView1=0x7f090007;
        public static final int textView2=0x7f09000a;
        public static final int textView3=0x7f09000c;
        public static final int textView4=0x7f09000b;
        public static final int textView5=0x7f090019;
        public static final int textView6=0x7f09001c;
        public static final int textView7=0x7f09001b;
        public static final int textView8=0x7f090020;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int cghome=0x7f030001;
        public static final int colorpicker=0x7f030002;
        public static final int main=0x7f030003;
        public static final int moeclock=0x7f030004;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int action_settings=0x7f060000;
        public static final int app_name=0x7f060003;
        public static final int date_format=0x7f060002;
        public static final int date_format2=0x7f060004;
        public static final int hello_world=0x7f060001;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
    public static final class xml {
        public static final int clock_widget=0x7f040000;
    }
}
