package com.evnenex.iot.fit.api;

import com.evnenex.datastore.data.bean.BaseBean;
import com.evnenex.datastore.data.bean.DeviceVersionBean;
import com.evnenex.datastore.data.bean.HeartDayBean;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.data.bean.OxygenDayBean;
import com.evnenex.datastore.data.bean.SleepBean;
import com.evnenex.datastore.data.bean.SleepDayBean;
import com.evnenex.datastore.data.bean.SportBean;
import com.evnenex.datastore.data.bean.StepBean;
import com.evnenex.datastore.data.bean.TemperatureDayBean;
import com.evnenex.iot.fit.beniodata.bean.TokenBean;
import com.evnenex.datastore.data.bean.UserDeviceBean;
import com.evnenex.datastore.data.bean.WatchCenterBean;
import com.evnenex.datastore.data.bean.WatchSportBean;
import com.evnenex.datastore.data.bean.WeatherWeekBean;
import com.mvvm.architecture.data.response.DataResult;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import json.WxResponse;

import io.reactivex.Observable;

/**
 * Retrofit请求网络接口处理类
 */
public interface Api {

    /**
     * 登录
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.LOGIN)
    Observable<DataResult<LoginBean>> userLogin(@FieldMap Map<String, Object> map);

    /**
     * 注册
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.REGISTER)
    Observable<DataResult<LoginBean>> register(@FieldMap Map<String, Object> map);

    /**
     * 发送忘记密码邮箱
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.SEND_EMAIL)
    Observable<DataResult<BaseBean>> sendEmail(@FieldMap Map<String, Object> map);

    /**
     * 用户修改个人信息
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.EDIT_USER)
    Observable<DataResult<BaseBean>> userEdit(@FieldMap Map<String, Object> map);

    /**
     * 找回密码
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.FIND_EVNENEX_PASSWORD)
    Observable<DataResult<BaseBean>> findEvnenexPassword(@FieldMap Map<String, Object> map);

    /**
     * 同步设备信息接口
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.POST_DEVICE)
    Observable<DataResult<BaseBean>> postDevice(@FieldMap Map<String, Object> map);

    /**
     * 用户绑定设备
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.POST_USER_DEVICE)
    Observable<DataResult<BaseBean>> postUserDevice(@FieldMap Map<String, Object> map);

    /**
     * 获取用户绑定设备
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.GET_USER_DEVICE)
    Observable<DataResult<UserDeviceBean>> getUserDevice(@FieldMap Map<String, Object> map);

    /**
     * 微信登录
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST("/sns/oauth2/access_token")
    Observable<WxResponse> getWXData(@FieldMap Map<String, Object> map);

    /**
     * 微信登录
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST("/sns/userinfo")
    Observable<com.google.gson.JsonObject> getWXDataUserInfo(@FieldMap Map<String, Object> map);

    /**
     * 获取七日天气
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.GET_SEVEN_WEATHER)
    Observable<DataResult<WeatherWeekBean>> getSevenWeather(@FieldMap Map<String, Object> map);

    /**
     * 上传设备体温
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.POST_TEMPERATURE_DAY)
    Observable<DataResult<BaseBean>> postTemperatureDay(@FieldMap Map<String, Object> map);

    /**
     * 获取设备体温
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.GET_TEMPERATURE_DAY)
    Observable<DataResult<TemperatureDayBean>> getTemperatureDay(@FieldMap Map<String, Object> map);

    /**
     * 上传步数
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.POST_STEP_DAY)
    Observable<DataResult<BaseBean>> postStepDay(@FieldMap Map<String, Object> map);

    /**
     * 获取步数
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.GET_STEP_DAY)
    Observable<DataResult<StepBean>> getStepDay(@FieldMap Map<String, Object> map);

    /**
     * 上传睡眠
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.POST_SLEEP_DAY)
    Observable<DataResult<BaseBean>> postSleepDay(@FieldMap Map<String, Object> map);

    /**
     * 获取睡眠
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.GET_SLEEP_DAY)
    Observable<DataResult<SleepDayBean>> getSleepDay(@FieldMap Map<String, Object> map);

    /**
     * 获取睡眠
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.GET_SLEEP)
    Observable<DataResult<SleepBean>> getSleep(@FieldMap Map<String, Object> map);

    /**
     * 上传心率
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.POST_HEART_DAY)
    Observable<DataResult<BaseBean>> postHeartDay(@FieldMap Map<String, Object> map);

    /**
     * 获取心率
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.GET_HEART_DAY)
    Observable<DataResult<HeartDayBean>> getHeartDay(@FieldMap Map<String, Object> map);

    /**
     * 上传血氧
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.POST_OXYGEN_DAY)
    Observable<DataResult<BaseBean>> postOxygenDay(@FieldMap Map<String, Object> map);

    /**
     * 获取血氧
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.GET_OXYGEN_DAY)
    Observable<DataResult<OxygenDayBean>> getOxygenDay(@FieldMap Map<String, Object> map);

    /**
     * 获取表盘中心数据
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.WATCH_CENTER)
    Observable<DataResult<WatchCenterBean>> getWatch(@FieldMap Map<String, Object> map);

    /**
     * 反馈
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.FEED_BACK)
    Observable<DataResult<BaseBean>> feedback(@FieldMap Map<String, Object> map);

    /**
     * 获取设备最新版本
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.DEVICE_UPDATE)
    Observable<DataResult<DeviceVersionBean>> deviceUpdate(@FieldMap Map<String, Object> map);

    /**
     * 获取上传token
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.GET_TOKEN)
    Observable<DataResult<TokenBean>> getToken(@FieldMap Map<String, Object> map);

    /**
     * 上传运动数据
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.POST_SPORT)
    Observable<DataResult<BaseBean>> postWatchSport(@FieldMap Map<String, Object> map);

    /**
     * 获取运动数据
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.GET_SPORT)
    Observable<DataResult<WatchSportBean>> getWatchSport(@FieldMap Map<String, Object> map);

    /**
     * 上传跑步数据
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.POST_RUN_RECORD)
    Observable<DataResult<BaseBean>> postSportRun(@FieldMap Map<String, Object> map);

    /**
     * 获取跑步数据
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.GET_RUN_RECORD)
    Observable<DataResult<SportBean>> getSportRun(@FieldMap Map<String, Object> map);

    /**
     * 上传骑行数据
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.POST_RIDE_RECORD)
    Observable<DataResult<BaseBean>> postSportRide(@FieldMap Map<String, Object> map);

    /**
     * 获取骑行数据
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.GET_RIDE_RECORD)
    Observable<DataResult<SportBean>> getSportRide(@FieldMap Map<String, Object> map);
}
