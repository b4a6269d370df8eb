/*
 * Holds the relative endpoint paths and the two base addresses used by the Retrofit interfaces.
 */
package com.evnenex.iot.fit.api;

public interface ApiAddress {
    /**
     * Retrofit resolves a path with a leading slash from the host root and a bare path relative to
     * the base URL's path. The two forms below therefore differ only if a base URL carries a path.
     */
    String LOGIN = "/public/login";
    String REGISTER = "public/register";
    String SEND_EMAIL = "public/sendForgetEmail";
    String EDIT_USER = "user/edit";
    String FIND_EVNENEX_PASSWORD = "public/findPassword";
    String POST_DEVICE = "statistics/add";
    String POST_USER_DEVICE = "userDevice/put";
    String GET_USER_DEVICE = "userDevice/get";
    String POST_STEP_DAY = "stepDetail/addStep";
    String GET_STEP_DAY = "stepDetail/getStep";
    String POST_SLEEP_DAY = "sleepDetail/addSleep";
    String GET_SLEEP_DAY = "sleepDetail/getSleep";
    String GET_SLEEP = "sleep/getSleep";
    String POST_HEART_DAY = "heartDetail/addData";
    String GET_HEART_DAY = "heartDetail/getData";
    String POST_OXYGEN_DAY = "bodyOxygenDetail/addData";
    String GET_OXYGEN_DAY = "bodyOxygenDetail/getData";
    String WATCH_CENTER = "/devicePicture/findByAll";
    String FEED_BACK = "/feedback/add";
    String DEVICE_UPDATE = "device/lastVersion";
    String GET_TOKEN = "upload/getToken";
    String GET_SPORT = "/sport/get";
    String POST_SPORT = "/sport/add";
    String POST_RUN_RECORD = "/run/addHistory";
    String POST_RIDE_RECORD = "/ride/addHistory";
    String GET_RUN_RECORD = "/run/getHistory";
    String GET_RIDE_RECORD = "/ride/getHistory";
    String POST_TEMPERATURE_DAY = "bodyHeatDetail/addData";
    String GET_TEMPERATURE_DAY = "bodyHeatDetail/getData";
    String GET_SEVEN_WEATHER = "weather/week";

    /**
     * Neither base address has a path after the port, so leading-slash and bare paths resolve to
     * the same full URL against either one.
     */
    String AI_URL = "https://ai.service.example:8080";
    String AI_CHAT = "/chatAi/chatSimple";
    String AI_CHAT_TRANSLATE = "/translateAi/chatTranslate";
    String AI_CHAT_DELETE = "/chatAi/isDelete";
    String AI_WATCH_DIAL = "/chatImage/watch";
    String AI_WATCH_DIAL_QUERY_REMAIN = "/chatImage/selectByNum";

    String URL = "https://api.service.example:8003";
}
