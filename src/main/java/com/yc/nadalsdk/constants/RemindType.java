/*
 * Holds two parallel sets of constants: String Android package names and int TYPE_ codes numbered
 * 0 through 90. There are no methods or state, and nothing in the class links a package name to a
 * code, so pairing rests on the shared suffix (PACKAGE_NAME_X with TYPE_X). Codes 1, 2 and 5 to 30
 * have package names declared above the code table and codes 62 to 90 in the block after it. Codes
 * 0, 3, 4 and 31 to 61 have no package name in this class.
 */
package com.yc.nadalsdk.constants;

/**
 * Not final and with no declared constructor, so it can be subclassed or instantiated, though it
 * offers only static constants. All fields are compile-time constants, including the concatenated
 * one below, so javac inlines them into readers and a changed value reaches callers only after
 * they are recompiled.
 */
public class RemindType {
    // QQ APP
    public final static String PACKAGE_NAME_QQ = "com.tencent.mobileqq";
    // Wechat APP
    public final static String PACKAGE_NAME_WECHAT = "com.tencent.mm";
    // whatsapp
    public final static String PACKAGE_NAME_WHATSAPP = "com.whatsapp";
    // facebook
    public final static String PACKAGE_NAME_FACEBOOK = "com.facebook.katana";
    // facebook-messenger
    public final static String PACKAGE_NAME_FACEBOOK_MESSENGER = "com.facebook.orca";
    // skype
    public final static String PACKAGE_NAME_SKYPE_1 = "com.skype.rover";
    /**
     * This variant and the next both share TYPE_SKYPE (8), so three package names pair with one
     * code; a lookup keyed by package name needs an entry for each of the three.
     */
    public final static String PACKAGE_NAME_SKYPE_2 = "com.skype.raider";
    public final static String PACKAGE_NAME_SKYPE_3 = "com.skype.insiders";
    /**
     * A single compile-time string joining the three variants with the literal text " || ", not a
     * logical or: equals against any one package name, each of the three variants included, is
     * false, so matching a real package has to use PACKAGE_NAME_SKYPE_1 to _3 separately.
     */
    public final static String PACKAGE_NAME_SKYPE = PACKAGE_NAME_SKYPE_1 + " || " + PACKAGE_NAME_SKYPE_2 + " || " + PACKAGE_NAME_SKYPE_3;
    // twitter
    public final static String PACKAGE_NAME_TWITTER = "com.twitter.android";
    // instagram
    public final static String PACKAGE_NAME_INSTAGRAM = "com.instagram.android";
    // line
    public final static String PACKAGE_NAME_LINE = "jp.naver.line.android";
    // linkedIn
    public final static String PACKAGE_NAME_LINKEDIN = "com.linkedin.android";
    // hangout
    public final static String PACKAGE_NAME_HANGOUTS = "com.google.android.talk";
    // viber
    public final static String PACKAGE_NAME_VIBER = "com.viber.voip";
    // kakao talk
    public final static String PACKAGE_NAME_KAKAO_TALK = "com.kakao.talk";
    // vk
    public final static String PACKAGE_NAME_VKONTAKTE = "com.vkontakte.android";
    // snapchat
    public final static String PACKAGE_NAME_SNAPCHAT = "com.snapchat.android";
    // google +
    public final static String PACKAGE_NAME_GOOGLE_PLUS = "com.google.android.apps.plus";
    // gmail
    public final static String PACKAGE_NAME_GMAIL = "com.google.android.gm";
    // flickr
    public final static String PACKAGE_NAME_FLICKR = "com.yahoo.mobile.client.android.flickr";
    // tumblr
    public final static String PACKAGE_NAME_TUMBLR = "com.tumblr";
    // pinterest
    public final static String PACKAGE_NAME_PINTEREST = "com.pinterest";
    // youtube
    public final static String PACKAGE_NAME_YouTube = "com.google.android.youtube";
    // telegram
    public final static String PACKAGE_NAME_TELEGRAM = "org.telegram.messenger";
    // truecaller
    public final static String PACKAGE_NAME_TRUECALLER = "com.truecaller";
    // paytm
    public final static String PACKAGE_NAME_PAYTM = "net.one97.paytm";
    // zalo
    public final static String PACKAGE_NAME_ZALO = "com.zing.zalo";
    // imo
    public final static String PACKAGE_NAME_IMO = "com.imo.android.imoim";
    // microsoft teams
    public final static String PACKAGE_NAME_MICROSOFT_TEAMS = "com.microsoft.teams";
    // outlook
    public final static String PACKAGE_NAME_OUTLOOK = "com.microsoft.office.outlook";

    /**
     * Codes run 0 to 90 in declaration order with no gaps or repeats (this field is 0,
     * TYPE_TODOIST is 90), so an array of 91 slots indexed by code covers them all, and a new type
     * takes 91 to keep that true.
     */
    public final static int TYPE_CALL = 0;
    public final static int TYPE_QQ = 1;
    public final static int TYPE_WECHAT = 2;
    /**
     * TYPE_SMS (3), TYPE_OTHERS (4) and TYPE_CALL (0) have no PACKAGE_NAME_ constant, so a lookup
     * built from package names in this class alone never yields them.
     */
    public final static int TYPE_SMS = 3;
    public final static int TYPE_OTHERS = 4;
    public final static int TYPE_FACEBOOK = 5;
    public final static int TYPE_TWITTER = 6;
    public final static int TYPE_WHATSAPP = 7;
    public final static int TYPE_SKYPE = 8;
    public final static int TYPE_FACEBOOK_MESSENGER = 9;
    public final static int TYPE_HANGOUTS = 10;
    public final static int TYPE_LINE = 11;
    public final static int TYPE_LINKEDIN = 12;
    public final static int TYPE_INSTAGRAM = 13;
    public final static int TYPE_VIBER = 14;
    public final static int TYPE_KAKAO_TALK = 15;
    public final static int TYPE_VKONTAKTE = 16;
    public final static int TYPE_SNAPCHAT = 17;
    public final static int TYPE_GOOGLE_PLUS = 18;
    public final static int TYPE_GMAIL = 19;
    public final static int TYPE_FLICKR = 20;
    public final static int TYPE_TUMBLR = 21;
    public final static int TYPE_PINTEREST = 22;
    /**
     * Its package constant is spelled PACKAGE_NAME_YouTube, the only pair whose suffixes differ,
     * here in letter case, so pairing by name must ignore case for it.
     */
    public final static int TYPE_YOUTUBE = 23;
    public final static int TYPE_TELEGRAM = 24;
    public final static int TYPE_TRUECALLER = 25;
    public final static int TYPE_PAYTM = 26;
    public final static int TYPE_ZALO = 27;
    public final static int TYPE_IMO = 28;
    public final static int TYPE_MICROSOFT_TEAMS = 29;
    public final static int TYPE_OUTLOOK = 30;
    /**
     * Codes 31 through 61, from this field down to the one valued 61, have no PACKAGE_NAME_
     * constant in this class; only their numbers are defined here.
     */
    public final static int TYPE_SWIGGY = 31;
    public final static int TYPE_ZOMATO = 32;
    public final static int TYPE_GPAY = 33;
    public final static int TYPE_PHONEPE = 34;
    public final static int TYPE_HOTSTAR = 35;
    public final static int TYPE_PRIMEVIDEO = 36;
    public final static int TYPE_FLIPKART = 37;
    public final static int TYPE_AMAZON = 38;
    public final static int TYPE_MYNTRA = 39;
    public final static int TYPE_NOISEAPP = 40;
    public final static int TYPE_DAILYHUNT = 41;
    public final static int TYPE_INSHORTS = 42;
    public final static int TYPE_BOOKMYSHOW = 43;
    /**
     * TYPE_CALENDAR (44) and TYPE_GOOGLE_CALENDAR (85) are distinct codes and only 85 has a
     * package constant, so pairing by name gives 85 for that package, while 44 has none here.
     */
    public final static int TYPE_CALENDAR = 44;
    public final static int TYPE_JIO_TV = 45;
    public final static int TYPE_MAKE_MY_TRIP = 46;
    public final static int TYPE_NETFLIX = 47;
    public final static int TYPE_OLA = 48;
    public final static int TYPE_REFLEX_APP = 49;
    public final static int TYPE_UBER = 50;
    public final static int TYPE_YT_MUSIC = 51;
    public final static int TYPE_WHATSAPP_BUSINESS = 52;
    public final static int TYPE_DUNZO = 53;
    public final static int TYPE_GAANA = 54;
    public final static int TYPE_GOOGLE_DRIVE = 55;
    public final static int TYPE_GOOGLECHAT = 56;
    public final static int TYPE_WYNK_MUSIC = 57;
    public final static int TYPE_YAHOO = 58;
    public final static int TYPE_TITAN_SMART_WORLD = 59;
    public final static int TYPE_SLACK = 60;
    public final static int TYPE_SPOTIFY = 61;
    /**
     * From 62 on, every code has a package constant, declared in the block after this table rather
     * than beside the code.
     */
    public final static int TYPE_OK_RU = 62;
    public final static int TYPE_YANDEX = 63;
    public final static int TYPE_MAGALU = 64;
    public final static int TYPE_AMERICANAS = 65;
    public final static int TYPE_ENJOEI = 66;
    public final static int TYPE_ALIEXPRESS = 67;
    public final static int TYPE_SHOPEE = 68;
    public final static int TYPE_TIKTOK = 69;
    public final static int TYPE_99TAXI = 70;
    public final static int TYPE_IFOOD = 71;
    public final static int TYPE_MERCADO_LIVRE = 72;
    public final static int TYPE_ALARM = 73;
    public final static int TYPE_TECHNOS_CONNECT = 74;
    public final static int TYPE_NUBANK = 75;
    public final static int TYPE_BRADESCO = 76;
    public final static int TYPE_ITAU = 77;
    public final static int TYPE_BANCO_DO_BRASIL = 78;
    public final static int TYPE_CORREIOS = 79;
    public final static int TYPE_BANCO_INTER = 80;
    public final static int TYPE_CAIXA_ECONOMICA = 81;
    public final static int TYPE_NEON = 82;
    public final static int TYPE_SANTANDER = 83;
    public final static int TYPE_NEXT = 84;
    public final static int TYPE_GOOGLE_CALENDAR = 85;
    public final static int TYPE_SHEIN = 86;
    public final static int TYPE_GOOGLE_TASK = 87;
    public final static int TYPE_MICROSOFT_TO_DO = 88;
    public final static int TYPE_TICK_TICK = 89;
    public final static int TYPE_TODOIST = 90;


    /**
     * Package names for codes 62 to 90, listed in an order unrelated to their codes (63 is
     * followed by 74, and 85 by 71), so match them to codes by name suffix only.
     */
    public final static String PACKAGE_NAME_OK_RU = "ru.ok.android";
    public final static String PACKAGE_NAME_YANDEX = "ru.yandex.searchplugin";
    public final static String PACKAGE_NAME_TECHNOS_CONNECT = "br.com.grupotechnos.technosconnect";
    public final static String PACKAGE_NAME_NUBANK = "com.nu.production";
    public final static String PACKAGE_NAME_BRADESCO = "com.bradesco";
    public final static String PACKAGE_NAME_ITAU = "com.itau";
    public final static String PACKAGE_NAME_BANCO_DO_BRASIL = "br.com.bb.android";
    public final static String PACKAGE_NAME_CORREIOS = "br.com.correios.preatendimento";
    public final static String PACKAGE_NAME_BANCO_INTER = "br.com.intermedium";
    public final static String PACKAGE_NAME_CAIXA_ECONOMICA = "br.com.gabba.Caixa";
    public final static String PACKAGE_NAME_NEON = "br.com.neon";
    public final static String PACKAGE_NAME_SANTANDER = "com.santander.app";
    /**
     * Short names can be contained in longer ones: "br.com.bradesco.next".contains("com.bradesco")
     * is true, so under contains() or a similar substring test this package would also match
     * PACKAGE_NAME_BRADESCO (76), and only exact equality keeps 84 and 76 apart.
     */
    public final static String PACKAGE_NAME_NEXT = "br.com.bradesco.next";
    public final static String PACKAGE_NAME_GOOGLE_CALENDAR = "com.google.android.calendar";
    public final static String PACKAGE_NAME_IFOOD = "br.com.brainweb.ifood";
    public final static String PACKAGE_NAME_MERCADO_LIVRE = "com.mercadolibre";
    public final static String PACKAGE_NAME_TIKTOK = "com.zhiliaoapp.musically";
    public final static String PACKAGE_NAME_99TAXI = "com.taxis99";
    public final static String PACKAGE_NAME_ALARM = "com.android.deskclock";
    public final static String PACKAGE_NAME_MAGALU = "com.luizalabs.mlapp";
    public final static String PACKAGE_NAME_AMERICANAS = "com.b2w.americanas";
    public final static String PACKAGE_NAME_ENJOEI = "br.com.enjoei.app";
    public final static String PACKAGE_NAME_ALIEXPRESS = "com.alibaba.aliexpresshd";
    public final static String PACKAGE_NAME_SHOPEE = "com.shopee.br";
    public final static String PACKAGE_NAME_SHEIN = "com.zzkko";
    public final static String PACKAGE_NAME_GOOGLE_TASK = "com.google.android.apps.tasks";
    public final static String PACKAGE_NAME_MICROSOFT_TO_DO = "com.microsoft.todos";
    public final static String PACKAGE_NAME_TICK_TICK = "com.ticktick.task";
    public final static String PACKAGE_NAME_TODOIST = "com.todoisR";
}
