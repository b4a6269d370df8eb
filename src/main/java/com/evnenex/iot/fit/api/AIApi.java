/*
 * Declares Retrofit endpoints for AI chat, context clearing, translation, dial generation and
 * remaining-count queries. Each method sends its map as form-encoded fields in a POST to a path
 * from ApiAddress and returns an Observable of the decoded DataResult. No request is sent until
 * the Observable is subscribed.
 */
package com.evnenex.iot.fit.api;

import com.evnenex.datastore.data.bean.AiDialInfo;
import com.evnenex.datastore.data.bean.ChatMessage;
import com.mvvm.architecture.data.response.DataResult;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.Observable;

public interface AIApi {
    /**
     * Interface fields are implicitly public static final, so this is a compile-time constant read
     * as AIApi.APP_NAME.
     */
    String APP_NAME = "evnenex";
    // 以’form’形式发送Post请求，使用@FormUrlEncoded注解+@FieldMap Map<String, Object> params

    /**
     * 聊天
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.AI_CHAT)
    Observable<DataResult<ChatMessage>> aiChat(@FieldMap Map<String, Object> map);

    /**
     * 清理聊天上下文
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.AI_CHAT_DELETE)
    Observable<DataResult<String>> aiChatClearContext(@FieldMap Map<String, Object> map);

    /**
     * 文字翻译
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.AI_CHAT_TRANSLATE)
    Observable<DataResult<String>> aiTranslate(@FieldMap Map<String, Object> map);

    /**
     * 生成AI表盘
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.AI_WATCH_DIAL)
    Observable<DataResult<AiDialInfo>> aiWatchDial(@FieldMap Map<String, Object> map);

    /**
     * 查询剩余次数
     *
     * @param map 参数map
     */
    @FormUrlEncoded
    @POST(ApiAddress.AI_WATCH_DIAL_QUERY_REMAIN)
    Observable<DataResult<AiDialInfo>> aiWatchDialCount(@FieldMap Map<String, Object> map);
}
