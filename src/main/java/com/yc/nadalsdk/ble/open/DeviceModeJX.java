package com.yc.nadalsdk.ble.open;

import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.SPUtil;

/**
 * Each isHasFunction_N reads the Nth stored function bitmask through SPUtil and tests the given
 * flag against it. The thirteen methods differ only in which list they read and what they log. The
 * flag constants below are single bits, and their values repeat. 0x4000 is both
 * IS_PLATFORM_JLAC701 and IS_SUPPORT_HID_SERVICE. 0x8000 is both IS_PLATFORM_JXATS3085L and
 * IS_SUPPORT_WORLD_CLOCK. 0x10000 is both IS_PLATFORM_JXATS3085S and IS_SUPPORT_LANGUAGE_PACK. A
 * constant therefore only means something when passed to the method for the list it belongs to.
 * IS_SUPPORT_CHAT_GPT is 0x200000 whatever its underscore grouping.
 */
public class DeviceModeJX {


    /**
     * JX 查看是否支持 characterisicFunctionList1 中的某个功能
     *
     * @param functionType
     * @return true ：支持，false ：不支持
     */

    public static boolean isHasFunction_1(int functionType) {
        boolean isSupport;
        // The mask is read on every call and nothing is cached, so a newly stored value applies to
        // the next check.
        int function = SPUtil.getInstance().getCharacterisicFunctionList1();
        // All bits of functionType must be set. With function 0xC000, a functionType of 0x4000
        // gives true, but 0x4000 | 0x10000 gives false. A functionType of 0 always gives true.
        isSupport = (function & functionType) == functionType;
        // Logs on every call, including the whole stored mask.
        LogUtils.d("JX isSupport =" + isSupport + ",functionType =" + functionType + ",function=" + function);
        return isSupport;

    }

    /**
     * JX 查看是否支持 characterisicFunctionList2 中的某个功能
     *
     * @param functionType
     * @return true ：支持，false ：不支持
     */

    public static boolean isHasFunction_2(int functionType) {
        boolean isSupport;
        int function = SPUtil.getInstance().getCharacterisicFunctionList2();
        isSupport = (function & functionType) == functionType;
        LogUtils.d("JX isSupport2 =" + isSupport + ",functionType =" + functionType + ",function =" + function);
        return isSupport;

    }

    /**
     * JX 查看是否支持 characterisicFunctionList3 中的某个功能
     *
     * @param functionType
     * @return true ：支持，false ：不支持
     */

    public static boolean isHasFunction_3(int functionType) {
        boolean isSupport;
        int function = SPUtil.getInstance().getCharacterisicFunctionList3();
        isSupport = (function & functionType) == functionType;
        LogUtils.d("JX isSupport3 =" + isSupport + ",functionType =" + functionType + ",function =" + function);
        return isSupport;

    }

    /**
     * JX 查看是否支持 characterisicFunctionList4 中的某个功能
     *
     * @param functionType
     * @return true ：支持，false ：不支持
     */

    public static boolean isHasFunction_4(int functionType) {
        boolean isSupport;
        int function = SPUtil.getInstance().getCharacterisicFunctionList4();
        isSupport = (function & functionType) == functionType;
        LogUtils.d("JX isSupport4 =" + isSupport + ",functionType =" + functionType + ",function =" + function);
        return isSupport;

    }

    /**
     * JX 查看是否支持 characterisicFunctionList5 中的某个功能
     *
     * @param functionType
     * @return true ：支持，false ：不支持
     */

    public static boolean isHasFunction_5(int functionType) {
        boolean isSupport;
        int function = SPUtil.getInstance().getCharacterisicFunctionList5();
        isSupport = (function & functionType) == functionType;
        LogUtils.d("JX isSupport5 =" + isSupport + ",functionType =" + functionType + ",function =" + function);
        return isSupport;

    }

    /**
     * JX 查看是否支持 characterisicFunctionList6 中的某个功能
     *
     * @param functionType
     * @return true ：支持，false ：不支持
     */

    public static boolean isHasFunction_6(int functionType) {
        boolean isSupport;
        int function = SPUtil.getInstance().getCharacterisicFunctionList6();
        isSupport = (function & functionType) == functionType;
        LogUtils.d("JX isSupport6 =" + isSupport + ",functionType =" + functionType + ",function =" + function);
        return isSupport;

    }

    /**
     * JX 查看是否支持 characterisicFunctionList7 中的某个功能
     *
     * @param functionType
     * @return true ：支持，false ：不支持
     */

    public static boolean isHasFunction_7(int functionType) {
        boolean isSupport;
        int function = SPUtil.getInstance().getCharacterisicFunctionList7();
        isSupport = (function & functionType) == functionType;
        LogUtils.d("JX isSupport7 =" + isSupport + ",functionType =" + functionType + ",function =" + function);

        return isSupport;

    }

    /**
     * JX 查看是否支持 characterisicFunctionList8 中的某个功能
     *
     * @param functionType
     * @return true ：支持，false ：不支持
     */

    public static boolean isHasFunction_8(int functionType) {
        boolean isSupport;
        int function = SPUtil.getInstance().getCharacterisicFunctionList8();
        isSupport = (function & functionType) == functionType;
        LogUtils.d("JX isSupport8 =" + isSupport + ",functionType =" + functionType + ",function =" + function);
        return isSupport;

    }

    /**
     * JX 查看是否支持 characterisicFunctionList9 中的某个功能
     *
     * @param functionType
     * @return true ：支持，false ：不支持
     */

    public static boolean isHasFunction_9(int functionType) {
        boolean isSupport;
        int function = SPUtil.getInstance().getCharacterisicFunctionList9();
        isSupport = (function & functionType) == functionType;
        LogUtils.d("JX isSupport9 =" + isSupport + ",functionType =" + functionType + ",function =" + function);
        return isSupport;

    }

    /**
     * JX 查看是否支持 characterisicFunctionList10 中的某个功能
     *
     * @param functionType
     * @return true ：支持，false ：不支持
     */

    public static boolean isHasFunction_10(int functionType) {
        boolean isSupport;
        int function = SPUtil.getInstance().getCharacterisicFunctionList10();
        isSupport = (function & functionType) == functionType;
        LogUtils.d("JX isSupport10 =" + isSupport + ",functionType =" + functionType + ",function =" + function);
        return isSupport;

    }

    /**
     * JX 查看是否支持 characterisicFunctionList11 中的某个功能
     *
     * @param functionType
     * @return true ：支持，false ：不支持
     */

    public static boolean isHasFunction_11(int functionType) {
        boolean isSupport;
        int function = SPUtil.getInstance().getCharacterisicFunctionList11();
        isSupport = (function & functionType) == functionType;
        LogUtils.d("JX isSupport11 =" + isSupport + ",functionType =" + functionType + ",function =" + function);
        return isSupport;

    }

    /**
     * JX 查看是否支持 characterisicFunctionList12 中的某个功能
     *
     * @param functionType
     * @return true ：支持，false ：不支持
     */

    public static boolean isHasFunction_12(int functionType) {
        boolean isSupport;
        int function = SPUtil.getInstance().getCharacterisicFunctionList12();
        isSupport = (function & functionType) == functionType;
        LogUtils.d("JX isSupport12 =" + isSupport + ",functionType =" + functionType + ",function =" + function);
        return isSupport;

    }

    /**
     * JX 查看是否支持 characterisicFunctionList13 中的某个功能
     *
     * @param functionType
     * @return true ：支持，false ：不支持
     */

    public static boolean isHasFunction_13(int functionType) {
        boolean isSupport;
        int function = SPUtil.getInstance().getCharacterisicFunctionList13();
        isSupport = (function & functionType) == functionType;
        LogUtils.d("JX isSupport13 =" + isSupport + ",functionType =" + functionType + ",function =" + function);
        return isSupport;

    }

    //平台 JLAC701
    public static final int IS_PLATFORM_JLAC701 = 0x4000;

    //平台 JXATS3085L
    public static final int IS_PLATFORM_JXATS3085L = 0x8000;

    //平台 JXATS3085S
    public static final int IS_PLATFORM_JXATS3085S = 0x10000;

    //是否支持 语言包
    public static final int IS_SUPPORT_LANGUAGE_PACK = 0x10000;

    //是否支持 血压
    public static final int IS_SUPPORT_BLOOD_PRESSURE = 0x40000;

    //是否支持   世界时钟
    public static final int IS_SUPPORT_WORLD_CLOCK = 0x8000;

    //是否支持   健康数据扩展
    public static final int IS_SUPPORT_HEALTH_DATA_EXPANSION = 0x0002_0000;

    //是否支持  情绪
    public static final int IS_SUPPORT_EMOTIONAL = 0x0008_0000;

    //是否支持  小游戏
    public static final int IS_SUPPORT_SM_GAME = 0x0010_0000;

    //是否支持  ChatGpt
    public static final int IS_SUPPORT_CHAT_GPT = 0x00200_000;

    //是否支持  双向设置
    public static final int IS_SUPPORT_TWO_WAY_SETTINGS = 0x0040_0000;

    //是否支持  HID 服务
    public static final int IS_SUPPORT_HID_SERVICE = 0x00_4000;

    //是否支持  星历服务
    public static final int IS_SUPPORT_EPHEMERIS_SERVICE = 0x00_0100;
}
