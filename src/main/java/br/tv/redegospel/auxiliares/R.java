package br.tv.redegospel.auxiliares;

public final class R {
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f050001;
        public static final int ga_debug=0x7f050000;
    }
    public static final class drawable {
        public static final int aovivo=0x7f020000;
        public static final int bluetooth=0x7f020001;
        public static final int compartilhar=0x7f020002;
        public static final int contato=0x7f020003;
        public static final int facebook=0x7f020004;
        public static final int feeds=0x7f020005;
        public static final int fundplay=0x7f020006;
        public static final int ic_launcher=0x7f020007;
        public static final int indique=0x7f020008;
        public static final int indiqueamigo=0x7f020009;
        public static final int main=0x7f02000a;
        public static final int noticias=0x7f02000b;
        public static final int play=0x7f02000c;
        public static final int play_copy=0x7f02000d;
        public static final int splash=0x7f02000e;
        public static final int twitter=0x7f02000f;
        public static final int vinheta=0x7f020010;
    }
    public static final class id {
        public static final int ScrlView=0x7f080005;
        public static final int activity_lista_feeds_listViewFeeds=0x7f080001;
        public static final int button1=0x7f08000d;
        public static final int editText1=0x7f08000c;
        public static final int editText2=0x7f080009;
        public static final int editText3=0x7f08000b;
        public static final int imageView1=0x7f080002;
        public static final int itemListaNome=0x7f08000e;
        public static final int menu_settings=0x7f08000f;
        public static final int textView1=0x7f080007;
        public static final int textView2=0x7f08000a;
        public static final int textView3=0x7f080006;
        public static final int textView4=0x7f080008;
        public static final int videoView1=0x7f080000;
        public static final int webView1=0x7f080003;
        public static final int webview=0x7f080004;
    }
    public static final class layout {
        public static final int activity_abas=0x7f030000;
        public static final int activity_cheia=0x7f030001;
        public static final int activity_lista_feeds=0x7f030002;
        public static final int activity_main=0x7f030003;
        public static final int activity_navegar=0x7f030004;
        public static final int activity_splash=0x7f030005;
        public static final int activity_video__total=0x7f030006;
        public static final int activity_webview=0x7f030007;
        public static final int contato=0x7f030008;
        public static final int item=0x7f030009;
    }
    public static final class menu {
        public static final int activity_abas=0x7f070000;
        public static final int activity_cheia=0x7f070001;
        public static final int activity_contato=0x7f070002;
        public static final int activity_feeds__eventos=0x7f070003;
        public static final int activity_home=0x7f070004;
        public static final int activity_home2=0x7f070005;
        public static final int activity_indica=0x7f070006;
        public static final int activity_main=0x7f070007;
        public static final int activity_mais=0x7f070008;
        public static final int activity_navegar=0x7f070009;
        public static final int activity_noticia=0x7f07000a;
        public static final int activity_splash=0x7f07000b;
        public static final int activity_video__total=0x7f07000c;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int ga_trackingId=0x7f040000;
        public static final int hello_world=0x7f040002;
        public static final int menu_settings=0x7f040003;
        public static final int title_activity_abas=0x7f040006;
        public static final int title_activity_cheia=0x7f04000b;
        public static final int title_activity_contato=0x7f040007;
        public static final int title_activity_feeds__eventos=0x7f04000c;
        public static final int title_activity_home=0x7f040005;
        public static final int title_activity_indica=0x7f040004;
        public static final int title_activity_mais=0x7f040008;
        public static final int title_activity_navegar=0x7f04000e;
        public static final int title_activity_noticia=0x7f040009;
        public static final int title_activity_splash=0x7f04000d;
        public static final int title_activity_video__total=0x7f04000a;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
