/*
 * Generic Retrofit service in which every method takes its target through @Url, so one interface
 * can reach any endpoint. Each call returns an RxJava Observable of the raw ResponseBody for the
 * caller to parse.
 */
package com.ry.common.utils.network.service;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface BaseApiService {

    @GET
    Observable<ResponseBody> executeGet(@Url String url, @QueryMap Map<String, String> maps);

    /**
     * The map is sent as query parameters, not as a body, even though this is a POST.
     */
    @POST
    Observable<ResponseBody> executePost(@Url String url, @QueryMap Map<String, String> maps);

    // x-www-form-urlencoded
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> executePostForm(@Url String url, @FieldMap Map<String, String> maps);

    // raw
    @POST
    Observable<ResponseBody> executePostJson(@Url String url, @Body RequestBody route);

    /**
     * POST with neither a body nor parameters.
     */
    @POST
    Observable<ResponseBody> executePostJson(@Url String url);

    @PUT
    Observable<ResponseBody> executePut(@Url String url, @QueryMap Map<String, String> maps);

    @DELETE
    Observable<ResponseBody> executeDelete(@Url String url, @QueryMap Map<String, String> maps);

    /**
     * Each map key names a multipart part, and its RequestBody is that part's content.
     */
    @Multipart
    @POST
    Observable<ResponseBody> upLoadFile(@Url String url, @PartMap Map<String, RequestBody> requestBodyMap);

    /**
     * Adds a text part named filename next to the map of parts.
     */
    @Multipart
    @POST
    Observable<ResponseBody> uploadFiles(@Url String url,
                                         @Part("filename") String description,
                                         @PartMap() Map<String, RequestBody> params);

    @Streaming
    @POST
    Observable<ResponseBody> breakpointDownload(@Header("RANGE") String range, @Url String url);

    @Streaming/*大文件需要加入这个判断，防止下载过程中写入到内存中*/
    @GET
    Observable<ResponseBody> download(@Url String url);

    /**
     * Streamed like download, but POSTs a request body along with the call.
     */
    @Streaming
    @POST
    Observable<ResponseBody> downloadFile(@Url String url, @Body RequestBody route);

}
