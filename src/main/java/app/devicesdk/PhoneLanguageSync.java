/*
 * Maps the phone's default Locale to a numeric band language code, saves that code in SPUtil, and
 * starts sending the matching language data through the shared BandCommandSender. The table is
 * rebuilt on every run. The plain language code is looked up first, then the language_country
 * form, and 2 (the value mapped to "en") is used when neither matches. The band language array for
 * the code is stored on the sender, and sending begins at index 0 only when that array is not
 * null.
 */
package app.devicesdk;

import app.ble.BandCommandSender;
import com.yc.pedometer.utils.BandLanguageUtil;
import com.yc.pedometer.utils.LogUtils;
import com.yc.pedometer.utils.SPUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public final class PhoneLanguageSync implements Runnable {
    public final UteSdkManager manager;

    public PhoneLanguageSync(UteSdkManager uteSdkManager) {
        this.manager = uteSdkManager;
    }

    @Override
    public final void run() {
        LogUtils.e("UteSdkManager", "同步手机语言设置");
        // The sender comes from BandCommandSender.getInstance with the manager's app, while the
        // other setters here use manager.bleOperate.
        BandCommandSender instance = BandCommandSender.getInstance(this.manager.app);
        // Keys are either bare language codes or language_country forms. Values are band codes,
        // and some keys share a value, such as zh_HK and zh_TW both mapping to 23.
        HashMap hashMap = new HashMap();
        hashMap.put("zh_CN", 1);
        hashMap.put("en", 2);
        hashMap.put("ko", 3);
        hashMap.put("ja", 4);
        hashMap.put("de", 5);
        hashMap.put("es", 6);
        hashMap.put("fr", 7);
        hashMap.put("it", 8);
        hashMap.put("pt", 9);
        hashMap.put("ar", 10);
        hashMap.put("hi", 12);
        hashMap.put("pl", 13);
        hashMap.put("ru", 14);
        hashMap.put("nl", 15);
        hashMap.put("tr", 16);
        hashMap.put("bn", 17);
        hashMap.put("ur", 18);
        hashMap.put("in", 19);
        hashMap.put("pa", 20);
        hashMap.put("th", 21);
        hashMap.put("cs", 22);
        hashMap.put("zh_HK", 23);
        hashMap.put("zh_TW", 23);
        hashMap.put("iw", 24);
        hashMap.put("sk", 25);
        hashMap.put("hu", 26);
        hashMap.put("ro", 27);
        hashMap.put("be", 28);
        hashMap.put("sq", 29);
        hashMap.put("am", 31);
        hashMap.put("az", 32);
        hashMap.put("ga", 33);
        hashMap.put("oc", 34);
        hashMap.put("or", 35);
        hashMap.put("om", 36);
        hashMap.put("eu", 37);
        hashMap.put("bg", 38);
        hashMap.put("bs", 39);
        hashMap.put("fa", 40);
        hashMap.put("fil", 41);
        hashMap.put("km", 42);
        hashMap.put("gu", 43);
        hashMap.put("kk", 44);
        hashMap.put("ht", 45);
        hashMap.put("ha", 46);
        hashMap.put("ca", 48);
        hashMap.put("kn", 49);
        hashMap.put("xh", 50);
        hashMap.put("hr", 51);
        hashMap.put("qu", 52);
        hashMap.put("ku", 53);
        hashMap.put("la", 54);
        hashMap.put("lb", 55);
        hashMap.put("rw", 56);
        hashMap.put("da", 57);
        hashMap.put("rm", 59);
        hashMap.put("mg", 60);
        hashMap.put("mr", 61);
        hashMap.put("ml", 63);
        hashMap.put("ms", 64);
        hashMap.put("mk", 65);
        hashMap.put("mai", 66);
        hashMap.put("gv", 67);
        hashMap.put("my", 68);
        hashMap.put("nap", 69);
        hashMap.put("ne", 70);
        hashMap.put("no", 71);
        hashMap.put("ps", 72);
        hashMap.put("ny", 73);
        hashMap.put("sv", 74);
        hashMap.put("sr", 75);
        hashMap.put("si", 76);
        hashMap.put("sl", 77);
        hashMap.put("sw", 78);
        hashMap.put("ceb", 79);
        hashMap.put("so", 80);
        hashMap.put("sm", 81);
        hashMap.put("tl", 82);
        hashMap.put("tg", 83);
        hashMap.put("te", 84);
        hashMap.put("ta", 85);
        hashMap.put("ti", 86);
        hashMap.put("tk", 87);
        hashMap.put("uk", 88);
        hashMap.put("uz", 89);
        hashMap.put("el", 90);
        hashMap.put("sd", 91);
        hashMap.put("syr", 93);
        hashMap.put("ig", 94);
        hashMap.put("ilo", 95);
        hashMap.put("id", 96);
        hashMap.put("yo", 97);
        hashMap.put("fi", 98);
        hashMap.put("vi", 99);
        hashMap.put("zu", 100);
        hashMap.put("mn", 101);
        hashMap.put("es_AR", 10);
        hashMap.put("ru_BY", 14);
        hashMap.put("lv_LV ", 99);
        Locale local = Locale.getDefault();
        com.yc.nadalsdk.log.LogUtils.d("getLanguageType", "local is " + local.toString());
        com.yc.nadalsdk.log.LogUtils.d("getLanguageType", "getDisplayLanguage is " + local.getDisplayLanguage());
        com.yc.nadalsdk.log.LogUtils.d("getLanguageType", "getLanguage is " + local.getLanguage());
        com.yc.nadalsdk.log.LogUtils.d("getLanguageType", "getCountry is " + local.getCountry());
        String language = local.getLanguage();
        String resultKey = "";
        // This scan matches only an exact key, so it works like a containsKey lookup on the
        // language: "en" gives 2, while "zh" is not a key and falls through.
        Iterator iterator = hashMap.entrySet().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            if (((String) entry.getKey()).equals(language)) {
                resultKey = (String) entry.getKey();
                break;
            }
        }
        // Fall back to the language_country form, e.g. zh_TW
        if (resultKey.isEmpty()) {
            // For a zh_TW locale, the first pass fails on "zh" and this pass matches "zh_TW",
            // giving 23. A zh_CN locale matches "zh_CN" here, giving 1.
            String languageAndCountry = local.getLanguage() + "_" + local.getCountry();
            Iterator localeIterator = hashMap.entrySet().iterator();
            while (true) {
                if (!localeIterator.hasNext()) {
                    break;
                }
                Map.Entry entry2 = (Map.Entry) localeIterator.next();
                if (((String) entry2.getKey()).equals(languageAndCountry)) {
                    resultKey = (String) entry2.getKey();
                    break;
                }
            }
        }
        com.yc.nadalsdk.log.LogUtils.d("getLanguageType", "resultKey is " + resultKey);
        // If neither pass matched, resultKey is still "", which is not a key, so a locale like
        // xx_YY ends up with 2.
        int intValue = hashMap.containsKey(resultKey) ? ((Integer) hashMap.get(resultKey)).intValue() : 2;
        com.yc.nadalsdk.log.LogUtils.d("getLanguageType", "languageTypeResult is " + intValue);
        // The chosen code is saved before the language array is fetched, so it is stored even when
        // no data is sent.
        SPUtil.getInstance(instance.context).setBandLanguageType(intValue);
        instance.languageArray = BandLanguageUtil.getInstance(instance.context).getBandLanguageArray(intValue);
        // A null array means nothing is sent, and the method ends after saving the code.
        if (instance.languageArray != null) {
            LogUtils.i("sendBandLanguageToBle bandLanguageArray.length =" + instance.languageArray.length);
            instance.sendLanguage(0);
        }
    }
}
