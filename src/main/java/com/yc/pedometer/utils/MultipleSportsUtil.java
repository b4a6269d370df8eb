/*
 * Keeps sport-mode constants and the band's sport-management state. The static
 * isBandSupportSportsN checks test a bit mask against one of five integers read through SPUtil.
 * They use the Context that construction stores in a static field, so an instance must exist
 * before they run. processSportManagementData, with isSelected false, parses a byte frame into
 * three shared lists; with isSelected true, it writes the selected and full sport lists to SPUtil
 * as "-"-joined strings. getSportSupList reads that full list back into DateKeys objects, and
 * getMaxMinSportsNumber stores the display limits parsed from a nine-byte frame.
 */
package com.yc.pedometer.utils;

import android.content.Context;

import sports.DateKeys;
import sports.SelectedSportItem;
import sports.SportModeItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.google.gson.Gson;

/**
 * One shared object is meant to be reached through getInstance; its three public list fields carry
 * parse results from one processSportManagementData call to the next.
 */
public class MultipleSportsUtil {

    /**
     * The constructor is public and writes the static context, so every construction, not only the
     * first one through getInstance, replaces the Context that the static checks and SPUtil
     * lookups use.
     */
    public MultipleSportsUtil(Context context) {
        MultipleSportsUtil.context = context;
    }

    /**
     * Created lazily by getInstance and never cleared, so it lives as long as the class is loaded.
     */
    private static MultipleSportsUtil instance;
    /**
     * Static so that the static isBandSupportSportsN methods can reach SPUtil; it stays null until
     * an instance has been constructed.
     */
    private static Context context;

    /**
     * Only the first call builds the object and stores its Context; later calls return that same
     * object and leave the stored Context unchanged, even when passed a different one.
     */
    public static MultipleSportsUtil getInstance(Context context) {
        if (instance == null) {
            instance = new MultipleSportsUtil(context);
        }
        return instance;
    }

    //是否支持自由训练
    public static final int IS_SUPPORT_SPORTS_FREE_TRAINING = 0x00000001;
    //是否支持骑行
    public static final int IS_SUPPORT_SPORTS_RIDING = 0x00000002;
    //是否支持泳
    public static final int IS_SUPPORT_SPORTS_SWIMMING = 0x00000008;
    //是否支持跳绳
    public static final int IS_SUPPORT_SPORTS_JUMP_ROPE = 0x00000004;
    //是否支持室内行走
    public static final int IS_SUPPORT_SPORTS_INDOOR_WALK = 0x00000002;
    //是否支持室内跑步
    public static final int IS_SUPPORT_SPORTS_INDDOR_RUN = 0x00000004;
    //是否支持身心
    public static final int IS_SUPPORT_SPORTS_MIND_BODY = 0x00000040;
    //是否支持攀岩（室内）
    public static final int IS_SUPPORT_SPORTS_CLIMBING = 0x00000080;
    //是否支持攀岩（室外）
    public static final int IS_SUPPORT_SPORTS_ROCK_CLIMBING = 0x00004000;
    /**
     * These masks are single bits, and the same bit value appears under many names (for example
     * 0x00000010 for ARCHERY, BADMINTON, DOWNHILL_SKIING and others). A mask alone therefore does
     * not identify a sport; the result depends on which of the five isBandSupportSportsN methods
     * it is passed to.
     */
    public static final int IS_SUPPORT_SPORTS_AEROBICK = 0x00000400;
    public static final int IS_SUPPORT_SPORTS_AIR_WALKER = 0x00020000;
    public static final int IS_SUPPORT_SPORTS_AMERICAN_FOOTBALL = 0x00200000;
    public static final int IS_SUPPORT_SPORTS_ARCHERY = 0x00000010;
    public static final int IS_SUPPORT_SPORTS_ATHLETICS = 0x00080000;
    public static final int IS_SUPPORT_SPORTS_AUSTRALIAN_FOOTBALL = 0x00000800;
    public static final int IS_SUPPORT_SPORTS_BADMINTON = 0x00000010;
    public static final int IS_SUPPORT_SPORTS_BARRE = 0x00000400;
    public static final int IS_SUPPORT_SPORTS_BASEBALL = 0x00000800;
    public static final int IS_SUPPORT_SPORTS_BASKETBALL = 0x00000200;
    public static final int IS_SUPPORT_SPORTS_BLADING = 0x00000040;
    public static final int IS_SUPPORT_SPORTS_BOATING = 0x00400000;
    public static final int IS_SUPPORT_SPORTS_BOWLING = 0x00008000;
    public static final int IS_SUPPORT_SPORTS_BOXXING = 0x00000200;
    public static final int IS_SUPPORT_SPORTS_BUNGEE_JUMPING = 0x00010000;
    public static final int IS_SUPPORT_SPORTS_COOLDOWN = 0x00400000;
    public static final int IS_SUPPORT_SPORTS_CORE_TRAINING = 0x00000080;
    public static final int IS_SUPPORT_SPORTS_CRICKET = 0x00002000;
    public static final int IS_SUPPORT_SPORTS_CROSS_FIT = 0x00000002;
    public static final int IS_SUPPORT_SPORTS_CROSS_TRAINING = 0x00800000;
    public static final int IS_SUPPORT_SPORTS_CURLING = 0x00020000;
    public static final int IS_SUPPORT_SPORTS_DANCE = 0x00010000;
    public static final int IS_SUPPORT_SPORTS_DARTS = 0x00400000;
    public static final int IS_SUPPORT_SPORTS_DISC_SPORTS = 0x00000001;
    public static final int IS_SUPPORT_SPORTS_DIVING = 0x00000100;
    public static final int IS_SUPPORT_SPORTS_DOWNHILL_SKIING = 0x00000010;
    public static final int IS_SUPPORT_SPORTS_ELLIPTICAL_TRAINER = 0x00000040;
    public static final int IS_SUPPORT_SPORTS_FENCING = 0x00010000;
    public static final int IS_SUPPORT_SPORTS_FISHING = 0x00800000;
    public static final int IS_SUPPORT_SPORTS_FITNESS_GAMING = 0x00000200;
    public static final int IS_SUPPORT_SPORTS_FLEXIBILITY = 0x00000020;
    public static final int IS_SUPPORT_SPORTS_FOLK_DANCE = 0x00000008;
    public static final int IS_SUPPORT_SPORTS_FOOTBALL = 0x00000400;
    public static final int IS_SUPPORT_SPORTS_FUNCTIONAL_TRAINING = 0x00000004;
    public static final int IS_SUPPORT_SPORTS_GOLF = 0x00000004;
    public static final int IS_SUPPORT_SPORTS_GROUP_TRAINING = 0x00000800;
    public static final int IS_SUPPORT_SPORTS_GYMNASTICS = 0x00200000;
    public static final int IS_SUPPORT_SPORTS_HANDBALL = 0x00004000;
    public static final int IS_SUPPORT_SPORTS_HAND_CYCLING = 0x00400000;
    public static final int IS_SUPPORT_SPORTS_HIGHT_JUMP = 0x00008000;
    public static final int IS_SUPPORT_SPORTS_HIIT = 0x00000001;
    public static final int IS_SUPPORT_SPORTS_HIKING = 0x00040000;
    public static final int IS_SUPPORT_SPORTS_HOCKEY = 0x00008000;
    public static final int IS_SUPPORT_SPORTS_HORSE_RIDING = 0x00000020;
    public static final int IS_SUPPORT_SPORTS_HOVERBOARD = 0x00000020;
    public static final int IS_SUPPORT_SPORTS_HULA_HOOP = 0x00200000;
    public static final int IS_SUPPORT_SPORTS_HUNTING = 0x00040000;
    public static final int IS_SUPPORT_SPORTS_JUDO = 0x00000004;
    public static final int IS_SUPPORT_SPORTS_JUMPING_JACK = 0x00800000;
    public static final int IS_SUPPORT_SPORTS_KARATE = 0x00200000;
    public static final int IS_SUPPORT_SPORTS_KENDO = 0x00001000;
    public static final int IS_SUPPORT_SPORTS_KICKBOXING = 0x00000200;
    public static final int IS_SUPPORT_SPORTS_LACROSSE = 0x00002000;
    public static final int IS_SUPPORT_SPORTS_LATIN_DANCE = 0x00000080;
    public static final int IS_SUPPORT_SPORTS_LONG_JUMPING = 0x00020000;
    public static final int IS_SUPPORT_SPORTS_MARATHON = 0x00040000;
    public static final int IS_SUPPORT_SPORTS_MARTIAL_ARTS = 0x00001000;
    public static final int IS_SUPPORT_SPORTS_MIXED_CARDIO = 0x00000040;
    public static final int IS_SUPPORT_SPORTS_OUTDOOR_WALK = 0x00000400;
    public static final int IS_SUPPORT_SPORTS_PARALLEL_BARS = 0x00080000;
    public static final int IS_SUPPORT_SPORTS_PARKOUR = 0x00000080;
    public static final int IS_SUPPORT_SPORTS_PHYSICAL_TRAINING = 0x00000008;
    public static final int IS_SUPPORT_SPORTS_PICKLEBALL = 0x00800000;
    public static final int IS_SUPPORT_SPORTS_PILATES = 0x00000001;
    public static final int IS_SUPPORT_SPORTS_PLANKING = 0x00002000;
    public static final int IS_SUPPORT_SPORTS_PLAY = 0x00100000;
    public static final int IS_SUPPORT_SPORTS_PULL_UP = 0x00000800;
    public static final int IS_SUPPORT_SPORTS_PUSH_UP = 0x00001000;
    public static final int IS_SUPPORT_SPORTS_RACQUETBALL = 0x00010000;
    public static final int IS_SUPPORT_SPORTS_ROLLER_SKATING = 0x00100000;
    public static final int IS_SUPPORT_SPORTS_ROLLING = 0x00004000;
    public static final int IS_SUPPORT_SPORTS_ROWING_MACHING = 0x00010000;
    public static final int IS_SUPPORT_SPORTS_RUGBY = 0x00004000;
    public static final int IS_SUPPORT_SPORTS_RUGBY2 = 0x00000002;
    public static final int IS_SUPPORT_SPORTS_RUNNING = 0x00000001;
    public static final int IS_SUPPORT_SPORTS_SHOOTING = 0x00000002;
    public static final int IS_SUPPORT_SPORTS_SHUTTLECOCK = 0x00000100;
    public static final int IS_SUPPORT_SPORTS_SINGLE_BAR = 0x00040000;
    public static final int IS_SUPPORT_SPORTS_SIT_UP = 0x00080000;
    public static final int IS_SUPPORT_SPORTS_SKATEBOARDING = 0x00000010;
    public static final int IS_SUPPORT_SPORTS_SKATING = 0x00000100;
    public static final int IS_SUPPORT_SPORTS_SKIING = 0x00001000;
    public static final int IS_SUPPORT_SPORTS_SNORKELING = 0x00000400;
    public static final int IS_SUPPORT_SPORTS_SNOWBOARTING = 0x00080000;
    public static final int IS_SUPPORT_SPORTS_SNOW_SPORTS = 0x00000020;
    public static final int IS_SUPPORT_SPORTS_SOFTBALL = 0x00020000;
    public static final int IS_SUPPORT_SPORTS_SPINNING = 0x00020000;
    public static final int IS_SUPPORT_SPORTS_STAIRS = 0x00002000;
    public static final int IS_SUPPORT_SPORTS_STEP_TRAINING = 0x00000010;
    public static final int IS_SUPPORT_SPORTS_STRANGTH_TRAINING = 0x00000008;
    public static final int IS_SUPPORT_SPORTS_STREET_DANCE = 0x00000100;
    public static final int IS_SUPPORT_SPORTS_SURFING = 0x00000200;
    public static final int IS_SUPPORT_SPORTS_TABLE_TENNIS = 0x00000020;
    public static final int IS_SUPPORT_SPORTS_TAEKWONDO = 0x00004000;
    public static final int IS_SUPPORT_SPORTS_TAI_CHI = 0x00000080;
    public static final int IS_SUPPORT_SPORTS_TENNIS = 0x00000040;
    public static final int IS_SUPPORT_SPORTS_TRAIL_RUNNING = 0x00000800;
    public static final int IS_SUPPORT_SPORTS_TRAMPOLINE = 0x00000008;
    public static final int IS_SUPPORT_SPORTS_TREADMILL = 0x00100000;
    public static final int IS_SUPPORT_SPORTS_VO2MAX_TEST = 0x00008000;
    public static final int IS_SUPPORT_SPORTS_VOLLEYBALL = 0x00001000;
    public static final int IS_SUPPORT_SPORTS_WAIST_TRAINING = 0x00100000;
    public static final int IS_SUPPORT_SPORTS_WALKING = 0x00000100;
    public static final int IS_SUPPORT_SPORTS_WRESTLING = 0x00008000;
    public static final int IS_SUPPORT_SPORTS_YOGA = 0x00040000;

    //足球
    public static final int MULTIPLE_SPORTS_MODE_FOOTBALL = 0x0b;

    //篮球
    public static final int MULTIPLE_SPORTS_MODE_BASKETBALL = 0x0a;
    //骑行
    public static final int MULTIPLE_SPORTS_MODE_RIDING = 0x02;
    //是否支持冰球
    public static final int IS_SUPPORT_SPORTS_ICE_HOCKEY = 0x00002000;


    //跑步
    public static final int MULTIPLE_SPORTS_MODE_RUNNING = 0x01;


    /**
     * Gets its result by reading the first stored support word and requiring every bit of function
     * to be set. With a stored 0x0000000A, function 0x02 gives 0x0A & 0x02 = 0x02, which is true,
     * but 0x06 gives 0x02, which is false. A function of 0 always yields true.
     */
    public static boolean isBandSupportSports1(int function) {
        int mFunctionH = SPUtil.getInstance(context).getBandSupportSports1();
        // Comparing the masked value against function, rather than against non-zero, means a
        // multi-bit argument only passes when all its bits are present.
        boolean isSupport = ((mFunctionH & function) == function);
        LogUtils.i("isBandLanguageDisplay", "isSupport1 =" + isSupport + ",functionType =" + function + ",function=" + mFunctionH);
        return isSupport;
    }

    /**
     * Same test as isBandSupportSports1, but against the second stored word; it needs the static
     * context to have been set by constructing an instance.
     */
    public static boolean isBandSupportSports2(int function) {
        int mFunctionH = SPUtil.getInstance(context).getBandSupportSports2();
        boolean isSupport = ((mFunctionH & function) == function);
        LogUtils.i("isBandLanguageDisplay", "isSupport2 =" + isSupport + ",functionType =" + function + ",function=" + mFunctionH);
        return isSupport;
    }

    /**
     * Same all-bits test, applied to the third stored word.
     */
    public static boolean isBandSupportSports3(int function) {
        int mFunctionH = SPUtil.getInstance(context).getBandSupportSports3();
        boolean isSupport = ((mFunctionH & function) == function);
        LogUtils.i("isBandLanguageDisplay", "isSupport3 =" + isSupport + ",functionType =" + function + ",function=" + mFunctionH);
        return isSupport;
    }

    /**
     * Same all-bits test, applied to the fourth stored word.
     */
    public static boolean isBandSupportSports4(int function) {
        int mFunctionH = SPUtil.getInstance(context).getBandSupportSports4();
        boolean isSupport = ((mFunctionH & function) == function);
        LogUtils.i("isBandLanguageDisplay", "isSupport4 =" + isSupport + ",functionType =" + function + ",function=" + mFunctionH);
        return isSupport;
    }

    /**
     * Same all-bits test, applied to the fifth stored word.
     */
    public static boolean isBandSupportSports5(int function) {
        int mFunctionH = SPUtil.getInstance(context).getBandSupportSports5();
        boolean isSupport = ((mFunctionH & function) == function);
        LogUtils.i("isBandLanguageDisplay", "isSupport5 =" + isSupport + ",functionType =" + function + ",function=" + mFunctionH);
        return isSupport;
    }

    /**
     * 默认运动管理列表
     */
    public static final String DEFAULT_SPORT_MANAGEMENT_LISTS = "1-2-3-4-5-6-7-8-9-10-11-12-13-14-15-16-17-18-19-20-21-22-23-24-25";

    /**
     * 默认用户选择运动
     */
    public static final String DEFAULT_SELECTED_SPORT_MANAGEMENT_LISTS = "1-9-21-8-2-18-10-11-25";


    /**
     * 小屏运动（展示的最小条数）
     */
    public static final int DEFAULT_SPORT_MANAGEMENT_SHOW_MIN_SPORTS = 1;
    /**
     * 小屏运动（展示的最大条数）
     */
    public static final int DEFAULT_SPORT_MANAGEMENT_SHOW_MAX_SPORTS = 4;

    /**
     * 解析并保存小屏运动展示的最小、最大条数
     */
    public void getMaxMinSportsNumber(byte[] value) {
        // Frames of any other length are ignored without error, so the previously stored limits
        // stay in place. A null array throws a NullPointerException here.
        if (value.length == 9) {
            // Bytes 5 and 6 form a big-endian unsigned 16-bit value. The & 0xFF00 removes the sign
            // extension of the shifted byte: value[5] = (byte)0x81 shifts to 0xFFFF8100, which
            // masks to 0x8100. With value[5] = 0x00 and value[6] = 0x04, min becomes 4.
            int min = ((value[5] << 8) & 0xFF00) | (value[6] & 0xFF);
            // Bytes 7 and 8 are decoded the same way for the maximum.
            int max = ((value[7] << 8) & 0xFF00) | (value[8] & 0xFF);
            LogUtils.i("getMaxMinSportsNumber min=" + min + ", max =" + max);
            // Both limits are written without checking that min is not above max.
            SPUtil.getInstance(context).setSportManagementShowMinSports(min);
            SPUtil.getInstance(context).setSportManagementShowMaxSports(max);
        }

    }

    /**
     * 支持的运动（从保存的以“-”分隔的列表读取）
     */
    public List<DateKeys> getSportSupList() {
        // A list is rebuilt on every call from the stored string, so changes made to the returned
        // list are not saved back.
        DateKeys date = new DateKeys();
        ArrayList<DateKeys> arrlist = new ArrayList<DateKeys>();

        // The string is the one written by processSportManagementData with a trailing "-", for
        // example "1-9-".
        String sup = SPUtil.getInstance(context).getSportManagementSupLists();
        LogUtils.i("sup=" + sup);
        // String.split drops trailing empty strings, so "1-9-" gives ["1", "9"]. A doubled
        // separator, as in "1--9", leaves an empty middle token, which the check below skips.
        List<String> supList = Arrays.asList(sup.split("-"));
        LogUtils.i("supList=" + Arrays.asList(supList) + ",size=" + supList.size());
        for (int i = 0; i < supList.size(); i++) {
            DateKeys sportItem = new DateKeys();
            // Every token must be a decimal int, or Integer.valueOf throws NumberFormatException.
            // An empty stored string splits into one empty token, which is skipped.
            if (supList.get(i).isEmpty()) {
                continue;
            }
            // Tokens keep their stored order, and duplicates are kept. Each DateKeys gets only
            // functionType set.
            int functionType = Integer.valueOf(supList.get(i));
            sportItem.functionType = functionType;
            arrlist.add(sportItem);
        }

        return arrlist;
    }

    /**
     * Sport type codes, each fitting in one unsigned byte (the highest here is 0x73). This matters
     * because processSportManagementData reads a sport's type as a single byte masked with 0xff.
     */
    public static final int MULTIPLE_SPORTS_MODE_FREE_TRAINING = 0x19;//自由训练 *
    public static final int MULTIPLE_SPORTS_MODE_JUMP_ROPE = 0x03;//跳绳 *
    public static final int MULTIPLE_SPORTS_MODE_SWIMMING = 0x04;//泳 *
    public static final int MULTIPLE_SPORTS_MODE_DANCE = 0x11;//舞蹈 *
    public static final int MULTIPLE_SPORTS_MODE_SPINNING = 0x12;//动感单车 *
    public static final int MULTIPLE_SPORTS_MODE_YOGA = 0x13;//瑜伽 *
    public static final int MULTIPLE_SPORTS_MODE_WALKING = 0x09;//走路 ***
    public static final int MULTIPLE_SPORTS_MODE_BASEBALL = 0x0C;//棒球 ***
    public static final int MULTIPLE_SPORTS_MODE_TREADMILL = 0x15;//跑步机 ***
    public static final int MULTIPLE_SPORTS_MODE_WAIST_TRAINING = 0x2D;//腰腹训练 ***
    public static final int MULTIPLE_SPORTS_MODE_RUGBY = 0x0F;//橄榄球 ***
    public static final int MULTIPLE_SPORTS_MODE_HORSE_RIDING = 0x1E;//赛马（骑马） ***
    public static final int MULTIPLE_SPORTS_MODE_SHOOTING = 0x62;//射击 ***
    public static final int MULTIPLE_SPORTS_MODE_COOLDOWN = 0x2F;//冷却
    public static final int MULTIPLE_SPORTS_MODE_STRANGTH_TRAINING = 0x1C;//力量训练 ***
    public static final int MULTIPLE_SPORTS_MODE_STEP_TRAINING = 0x1D;//台阶训练 ***
    public static final int MULTIPLE_SPORTS_MODE_ELLIPTICAL_TRAINER = 0x1F;//椭圆机 ***

    public static final int MULTIPLE_SPORTS_MODE_AIR_WALKER = 0x2A;//空气漫步机 ***
    public static final int MULTIPLE_SPORTS_MODE_HIKING = 0x2B;//徒步
    public static final int MULTIPLE_SPORTS_MODE_ATHLETICS = 0x2C;//体魄 ***
    public static final int MULTIPLE_SPORTS_MODE_AEROBICK = 0x53;//有氧 ***

    public static final int MULTIPLE_SPORTS_MODE_CLIMBING = 0x08;//攀岩（室内） ***
    public static final int MULTIPLE_SPORTS_MODE_FITNESS_GAMING = 0x52;//健身游戏 ***
    public static final int MULTIPLE_SPORTS_MODE_SOFTBALL = 0x5A;//垒球 ***
    public static final int MULTIPLE_SPORTS_MODE_HUNTING = 0x43;//打猎 ---
    public static final int MULTIPLE_SPORTS_MODE_GYMNASTICS = 0x16;//体操 ***
    public static final int MULTIPLE_SPORTS_MODE_GOLF = 0x4B;//高尔夫 ***
    public static final int MULTIPLE_SPORTS_MODE_FOLK_DANCE = 0x4C;//民族舞 ***
    public static final int MULTIPLE_SPORTS_MODE_CRICKET = 0x0E;//板球 ***
    public static final int MULTIPLE_SPORTS_MODE_SKATING = 0x51;//溜冰 ***
    public static final int MULTIPLE_SPORTS_MODE_PLAY = 0x45;//运动 ***
    public static final int MULTIPLE_SPORTS_MODE_TABLE_TENNIS = 0x06;//乒乓球 ***
    public static final int MULTIPLE_SPORTS_MODE_JUMPING_JACK = 0x18;//开合跳 ***
    public static final int MULTIPLE_SPORTS_MODE_AMERICAN_FOOTBALL = 0x46;//美式足球 ***
    public static final int MULTIPLE_SPORTS_MODE_SNOWBOARTING = 0x44;//单板滑雪 ***
    public static final int MULTIPLE_SPORTS_MODE_SHUTTLECOCK = 0x21;//毽子 ***
    public static final int MULTIPLE_SPORTS_MODE_MARTIAL_ARTS = 0x3D;//武术 ***
    public static final int MULTIPLE_SPORTS_MODE_KARATE = 0x2E;//空手道 ***
    public static final int MULTIPLE_SPORTS_MODE_BOWLING = 0x40;//保龄球 ***
    public static final int MULTIPLE_SPORTS_MODE_AUSTRALIAN_FOOTBALL = 0x3C;//澳式足球 ***
    public static final int MULTIPLE_SPORTS_MODE_KICKBOXING = 0x3A;//踢拳道 ***
    public static final int MULTIPLE_SPORTS_MODE_CORE_TRAINING = 0x50;//核心训练 ***
    public static final int MULTIPLE_SPORTS_MODE_GROUP_TRAINING = 0x54;//团体训练 ***
    public static final int MULTIPLE_SPORTS_MODE_CROSS_TRAINING = 0x30;//交叉训练 ***
    public static final int MULTIPLE_SPORTS_MODE_PHYSICAL_TRAINING = 0x34;//体能训练 ***
    public static final int MULTIPLE_SPORTS_MODE_BADMINTON = 0x05;//羽毛球 ***
    public static final int MULTIPLE_SPORTS_MODE_FUNCTIONAL_TRAINING = 0x33;//功能性训练 ***
    public static final int MULTIPLE_SPORTS_MODE_CROSS_FIT = 0x32;//交叉体能训练 ***
    public static final int MULTIPLE_SPORTS_MODE_TAI_CHI = 0x20;//太极 ***
    public static final int MULTIPLE_SPORTS_MODE_OUTDOOR_WALK = 0x23;//室外徒步 ***
    public static final int MULTIPLE_SPORTS_MODE_INDOOR_WALK = 0x1A;//室内徒步 ***
    public static final int MULTIPLE_SPORTS_MODE_INDDOR_RUN = 0x1B;//室内跑步 ***
    public static final int MULTIPLE_SPORTS_MODE_TRAIL_RUNNING = 0x24;//越野跑 ***
    public static final int MULTIPLE_SPORTS_MODE_ROWING_MACHING = 0x29;//划船机 ***
    public static final int MULTIPLE_SPORTS_MODE_ICE_HOCKEY = 0x26;//冰球 ***
    public static final int MULTIPLE_SPORTS_MODE_KENDO = 0x55;//剑道 ***
    public static final int MULTIPLE_SPORTS_MODE_LACROSSE = 0x56;//曲棍球 ***
    public static final int MULTIPLE_SPORTS_MODE_ROLLING = 0x57;
    public static final int MULTIPLE_SPORTS_MODE_WRESTLING = 0x58;//摔跤 ***
    public static final int MULTIPLE_SPORTS_MODE_SINGLE_BAR = 0x5B;//单杠 ***
    public static final int MULTIPLE_SPORTS_MODE_PARALLEL_BARS = 0x5C;//双杠 ***
    public static final int MULTIPLE_SPORTS_MODE_ROLLER_SKATING = 0x5D;//轮滑 ***
    public static final int MULTIPLE_SPORTS_MODE_TENNIS = 0x07;//网球 ***
    public static final int MULTIPLE_SPORTS_MODE_BOATING = 0x17;//赛艇（划艇） ***
    public static final int MULTIPLE_SPORTS_MODE_HULA_HOOP = 0x5E;//呼啦圈 ***
    public static final int MULTIPLE_SPORTS_MODE_RUGBY2 = 0x4A;//橄榄球
    public static final int MULTIPLE_SPORTS_MODE_PICKLEBALL = 0x60;//匹克球 ***
    public static final int MULTIPLE_SPORTS_MODE_HIIT = 0x61;//HIIT ***
    public static final int MULTIPLE_SPORTS_MODE_DARTS = 0x5F;//飞镖 ***
    public static final int MULTIPLE_SPORTS_MODE_PILATES = 0x31;//普拉提 ***
    public static final int MULTIPLE_SPORTS_MODE_FENCING = 0x59;//击剑 ***
    public static final int MULTIPLE_SPORTS_MODE_HANDBALL = 0x3F;//手球 ***
    public static final int MULTIPLE_SPORTS_MODE_STREET_DANCE = 0x39;//街舞 ***
    public static final int MULTIPLE_SPORTS_MODE_LATIN_DANCE = 0x38;//拉丁舞 ***
    public static final int MULTIPLE_SPORTS_MODE_MIXED_CARDIO = 0x37;//综合有氧 ***
    public static final int MULTIPLE_SPORTS_MODE_FLEXIBILITY = 0x36;//灵活 ***
    public static final int MULTIPLE_SPORTS_MODE_ARCHERY = 0x35;//射箭 ***
    public static final int MULTIPLE_SPORTS_MODE_TAEKWONDO = 0x27;//跆拳道 ***
    public static final int MULTIPLE_SPORTS_MODE_VO2MAX_TEST = 0x28;//最大吸氧量测试 ***
    public static final int MULTIPLE_SPORTS_MODE_BLADING = 0x67;//直排轮滑（轮滑鞋） ***
    public static final int MULTIPLE_SPORTS_MODE_DIVING = 0x69;//潜水 ***
    public static final int MULTIPLE_SPORTS_MODE_PARKOUR = 0x68;//跑酷 ***
    public static final int MULTIPLE_SPORTS_MODE_SURFING = 0x6A;//冲浪 ***
    public static final int MULTIPLE_SPORTS_MODE_SNORKELING = 0x6B;//浮潜 ***
    public static final int MULTIPLE_SPORTS_MODE_PULL_UP = 0x6C;//引体向上 ***
    public static final int MULTIPLE_SPORTS_MODE_PUSH_UP = 0x6D;//俯卧撑 ***
    public static final int MULTIPLE_SPORTS_MODE_PLANKING = 0x6E;//平板支撑 ***
    public static final int MULTIPLE_SPORTS_MODE_ROCK_CLIMBING = 0x6F;//攀岩（室外） ***
    public static final int MULTIPLE_SPORTS_MODE_HIGHT_JUMP = 0x70;//跳高 ***
    public static final int MULTIPLE_SPORTS_MODE_BUNGEE_JUMPING = 0x71;//蹦极 ***
    public static final int MULTIPLE_SPORTS_MODE_LONG_JUMPING = 0x72;//跳远 ***
    public static final int MULTIPLE_SPORTS_MODE_MARATHON = 0x73;//马拉松 ***
    public static final int MULTIPLE_SPORTS_MODE_JUDO = 0x63;//柔道 ***
    public static final int MULTIPLE_SPORTS_MODE_BARRE = 0x3B;//芭蕾 ***
    public static final int MULTIPLE_SPORTS_MODE_TRAMPOLINE = 0x64;//蹦蹦床 ***
    public static final int MULTIPLE_SPORTS_MODE_BOXXING = 0x22;//拳击
    public static final int MULTIPLE_SPORTS_MODE_CURLING = 0x42;//冰壶
    public static final int MULTIPLE_SPORTS_MODE_DISC_SPORTS = 0x49;//飞盘
    public static final int MULTIPLE_SPORTS_MODE_DOWNHILL_SKIING = 0x4D;//高山滑雪
    public static final int MULTIPLE_SPORTS_MODE_FISHING = 0x48;//钓鱼
    public static final int MULTIPLE_SPORTS_MODE_HAND_CYCLING = 0x47;//手摇车
    public static final int MULTIPLE_SPORTS_MODE_HOCKEY = 0x10;//曲棍球
    public static final int MULTIPLE_SPORTS_MODE_HOVERBOARD = 0x66;//平衡车
    public static final int MULTIPLE_SPORTS_MODE_MIND_BODY = 0x4F;//身心
    public static final int MULTIPLE_SPORTS_MODE_RACQUETBALL = 0x41;//壁球
    public static final int MULTIPLE_SPORTS_MODE_SIT_UP = 0x14;//仰卧起坐
    public static final int MULTIPLE_SPORTS_MODE_SKATEBOARDING = 0x65;//滑板
    public static final int MULTIPLE_SPORTS_MODE_SKIING = 0x25;//滑雪
    public static final int MULTIPLE_SPORTS_MODE_SNOW_SPORTS = 0x4E;//雪上运动
    public static final int MULTIPLE_SPORTS_MODE_STAIRS = 0x3E;//爬楼梯
    public static final int MULTIPLE_SPORTS_MODE_VOLLEYBALL = 0x0D;//排球


    /**
     * isSelected为true时保存已选运动和全部运动列表，
     * 否则解析手环返回的运动管理数据（每条：运动类型、开关状态、序号）
     */
    public List<SportModeItem> processSportManagementData(byte[] value, boolean isSelected) {
        // In this branch, value is never read, so it may be null. The strings come from whatever
        // the lists hold after the last parsing call; if nothing has been parsed, both are stored
        // as empty strings.
        if (isSelected) {
            String selectFunction = "";
            String allFunction = "";
            // selectedSports is joined in its current order, which is the sorted order left by the
            // last parse. For functionTypes 1 and 9 this gives "1-9-", with a trailing separator.
            for (SelectedSportItem selectedSportItem : selectedSports) {
                selectFunction = new StringBuilder(selectFunction).append(selectedSportItem.functionType).append("-").toString();
            }

            // Every parsed sport id is joined in frame order, duplicates included, and stored as
            // the supported list that getSportSupList later splits.
            for (int i = 0; i < allSportIds.size(); i++) {
                allFunction = new StringBuilder(allFunction).append(allSportIds.get(i)).append("-").toString();
            }

            LogUtils.i("selectFunction=" + selectFunction);
            LogUtils.i("allFunction=" + allFunction);
            SPUtil.getInstance(context).setSportManagementSelectedSports(selectFunction);
            SPUtil.getInstance(context).setSportManagementSupLists(allFunction);

        } else {
            // Byte 3 decides whether to start over. A status of 0 replaces all three lists with
            // empty ones, while any other status appends to what earlier calls left, so the lists
            // build up across several frames.
            int status = value[3] & 0xff;
            if (status == 0) {
                allSportIds = new ArrayList<Integer>();
                selectedSports = new ArrayList<SelectedSportItem>();
                sportModeItems = new ArrayList<SportModeItem>();
            }
            // Entries start at byte 4 and take 3 bytes each: type, switch state and index. A
            // 10-byte frame reads bytes 4–6 and 7–9, then stops because 6 < 6 is false. The
            // payload after byte 4 must be a whole number of entries, or the last pass indexes
            // past the end and throws ArrayIndexOutOfBoundsException.
            for (int i = 0; i < value.length - 4; i = i + 3) {
                int function = value[i + 4] & 0xff;
                int switchStatus = value[i + 5] & 0xff;
                int index = value[i + 6] & 0xff;
                LogUtils.i("function=" + function + ",switchStatus=" + switchStatus + ",index=" + index);
                // Every entry's type is recorded, whatever its switch state, so allSportIds holds
                // both enabled and disabled sports.
                allSportIds.add(function);
                // Only a switch byte of exactly 0x01 marks a sport as selected; any other value
                // leaves it out of selectedSports. It is still added to sportModeItems.
                if (switchStatus == 0x01) {
                    SelectedSportItem selectedSportItem = new SelectedSportItem(function, index);
                    selectedSports.add(selectedSportItem);
                }
                SportModeItem sportModeItem = new SportModeItem(function, switchStatus, index);
                sportModeItems.add(sportModeItem);

            }
            LogUtils.i("allList=" + new Gson().toJson(allSportIds) + ",size =" + allSportIds.size());
            LogUtils.i("seleteList=" + new Gson().toJson(selectedSports));
            // Sorting uses SelectedSportItem's own ordering, and it runs after each frame, so the
            // list stays ordered as it grows across appended frames.
            Collections.sort(selectedSports);
            LogUtils.i("seleteList2=" + new Gson().toJson(selectedSports) + ",size =" + selectedSports.size());
            LogUtils.i("allSportsList=" + new Gson().toJson(sportModeItems) + ",size =" + sportModeItems.size());
        }
        // Returned in both branches. After the save branch it is the list left unchanged from the
        // last parse, and the caller receives the live shared list, not a copy.
        return sportModeItems;

    }

    /**
     * Public and shared: processSportManagementData replaces this list on a status-0 frame and
     * appends to it otherwise, and the save branch reads it to build the stored supported list.
     */
    public List<Integer> allSportIds = new ArrayList<Integer>();
    /**
     * Holds one item per parsed entry, with type, switch state and index, in frame order. It is
     * the value processSportManagementData returns.
     */
    public List<SportModeItem> sportModeItems = new ArrayList<SportModeItem>();


    /**
     * Holds only the entries whose switch byte was 0x01, re-sorted after every parsed frame, and
     * joined into the stored selected list by the save branch.
     */
    public List<SelectedSportItem> selectedSports = new ArrayList<SelectedSportItem>();


}
