package com.jalrolia.AirBalloons;

public final class R {
    public static final class attr {
        public static final int maxValue=0x7f010001;
        public static final int minValue=0x7f010000;
    }
    public static final class color {
        public static final int black_color=0x7f060002;
        public static final int gray_color=0x7f060001;
        public static final int white_color=0x7f060000;
    }
    public static final class drawable {
        public static final int f01=0x7f020000;
        public static final int f02=0x7f020001;
        public static final int f03=0x7f020002;
        public static final int f04=0x7f020003;
        public static final int f05=0x7f020004;
        public static final int f06=0x7f020005;
        public static final int f07=0x7f020006;
        public static final int f08=0x7f020007;
        public static final int f09=0x7f020008;
        public static final int f10=0x7f020009;
        public static final int f11=0x7f02000a;
        public static final int f12=0x7f02000b;
        public static final int f13=0x7f02000c;
        public static final int f14=0x7f02000d;
        public static final int f15=0x7f02000e;
        public static final int f16=0x7f02000f;
        public static final int f17=0x7f020010;
        public static final int f18=0x7f020011;
        public static final int f19=0x7f020012;
        public static final int f20=0x7f020013;
        public static final int ic_launcher=0x7f020014;
        public static final int notif_icon=0x7f020015;
        public static final int push_icon=0x7f020016;
    }
    public static final class id {
        public static final int current_value=0x7f070002;
        public static final int imageView=0x7f070000;
        public static final int max_value=0x7f070005;
        public static final int min_value=0x7f070004;
        public static final int seek_bar=0x7f070003;
        public static final int textView=0x7f070001;
        public static final int xappad_bannerview=0x7f070007;
        public static final int xappad_bannerviewimg=0x7f070008;
        public static final int xappad_bannerviewtext=0x7f070009;
        public static final int xappad_customtextview=0x7f07000a;
        public static final int xappad_customtextviewcta=0x7f07000c;
        public static final int xappad_customtextviewdescription=0x7f07000d;
        public static final int xappad_customtextviewsmalltext=0x7f07000e;
        public static final int xappad_customtextviewtitle=0x7f07000b;
        public static final int xappad_mainview=0x7f070006;
    }
    public static final class layout {
        public static final int airpush_notify=0x7f030000;
        public static final int dialogslider=0x7f030001;
        public static final int xappad_notification=0x7f030002;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int description=0x7f050002;
        public static final int dialog_summary=0x7f050006;
        public static final int dialog_title=0x7f050005;
        public static final int hello=0x7f050000;
        public static final int license_text=0x7f050004;
        public static final int license_title=0x7f050003;
        public static final int secondsLbl=0x7f050007;
    }
    public static final class styleable {
        public static final int[] _SeekBarPreference=new int[]{
            0x7f010000, 0x7f010001
        };
        public static final int _SeekBarPreference_maxValue=1;
        public static final int _SeekBarPreference_minValue=0;
    }
    public static final class xml {
        public static final int samplepreferences=0x7f040000;
        public static final int wallpaper=0x7f040001;
    }
}
