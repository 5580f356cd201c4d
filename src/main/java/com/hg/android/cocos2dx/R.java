package com.hg.android.cocos2dx;

public final class R {
	public static final class layout {
		public static final int main = 0x7f03005c;
	}
	
	public static final class drawable {
		public static final int facebook_icon = 0x7f020001;
		public static final int offline_banner_phone = 0x7f02004d;
		public static final int offline_banner_tablet = 0x7f02004e;
		public static final int moregames_button = 0x7f02004c;
		public static final int close = 0x7f020000;
		public static final int land_moregames_button = 0x7f02004b;
		public static final int icon = 0x7f020048;
	}
	
	public static final class string {
		public static final int moregames_webview_source_orientation = 0x7f05000c;
		public static final int message_game_shengming = 0x7f050009;
		public static final int moregames_webview_url_prefix = 0x7f05000b;
		public static final int messgae_game = 0x7f050003;
		public static final int drateno_sure = 0x7f05000a;
		public static final int message_game_style = 0x7f050005;
		public static final int xperiaplay_moregames_webview_activity_orientation = 0x7f05000e;
		public static final int moregames_webview_game_activity_class = 0x7f050001;
		public static final int moregames_webview_activity_listener = 0x7f050000;
		public static final int message_game_num = 0x7f050007;
		public static final int message_game_comy = 0x7f050006;
		public static final int info = 0x7f050002;
		public static final int message_game_email = 0x7f050008;
		public static final int moregames_webview_game_orientation = 0x7f05000d;
		public static final int message_vision = 0x7f050004;
	}
	
	public static final class id {
		public static final int moregames_button = 0x7f060000;
		public static final int gl_surfaceview = 0x7f0600ea;
		public static final int land_moregames_button = 0x7f060001;
		public static final int textField = 0x7f0600e9;
		public static final int layout = 0x7f0600e8;
	}
}
