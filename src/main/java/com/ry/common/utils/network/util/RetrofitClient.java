/*
 * Wraps Retrofit and RxJava 1 to send JSON, form and query POSTs, GETs, multipart uploads and
 * downloads, and delivers results on the Android main thread through subscriber classes that wrap
 * the caller's callback. Construction injects routed services and prepares an OkHttpBuilder and a
 * Retrofit.Builder. builder() must then run to apply header info, set the host base URL and create
 * the static mBaseApiService that most request methods use. JSON-typed methods find the class to
 * parse into from the callback's generic type by reflection. File and APK downloads use a separate
 * Retrofit instance with a progress interceptor.
 */
package com.ry.common.utils.network.util;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.ry.common.utils.network.callback.ResponseErrorMsgCallBack;
import com.ry.common.utils.network.callback.ResponseImageCallBack;
import com.ry.common.utils.network.callback.ResponseJsonCallBack;
import com.ry.common.utils.network.callback.ResponseStringCallBack;
import com.ry.common.utils.network.download.DownInfo;
import com.ry.common.utils.network.download.DownloadProgressListener;
import com.ry.common.utils.network.exception.ResponseErrorCodeException;
import com.ry.common.utils.network.interceptor.DownloadInterceptor;
import com.ry.common.utils.network.service.BaseApiService;
import com.ry.common.utils.network.service.BaseUrlService;
import com.ry.common.utils.network.service.HeadInfoService;
import com.ry.common.utils.network.service.NetworkService;
import com.ry.common.utils.network.subscriber.BaseSubscriber;
import com.ry.common.utils.network.subscriber.DownloadSubscriber;
import com.ry.common.utils.network.subscriber.ErrorMsgSubscriber;
import com.ry.common.utils.network.subscriber.FileSubscriber;
import com.ry.common.utils.network.subscriber.GetSubscriber;
import com.ry.common.utils.network.subscriber.ImageSubscriber;
import com.ry.common.utils.network.subscriber.PostJsonSubscriber;
import com.ry.common.utils.network.subscriber.PostStringSubscriber;
import com.ry.common.utils.tools.FileUtil;
import com.ry.common.utils.tools.service.ToolsService;
import com.torronia.resource.SPKeyUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RetrofitClient {

    /**
     * These three services are filled by the ARouter autowired injector during the constructor.
     */
    NetworkService networkService;

    ToolsService mToolsService;

    BaseUrlService mBaseUrlService;
    // 服务

    private Retrofit mRetrofit;
    private String versionCode;
    /**
     * Read from shared preferences each time builder() runs.
     */
    private String regionCd;
    /**
     * Static, so each new RetrofitClient replaces the context every subscriber and instance uses.
     */
    private static Context mContext;
    private OkHttpBuilder okHttpBuilder;

    /**
     * Shared by all instances. setBaseUrl sets it to null and builder() or createBaseApi creates
     * it again, so request methods throw NullPointerException if called in between or before
     * builder().
     */
    public static volatile BaseApiService mBaseApiService;

    private Retrofit.Builder builder;

    /**
     * Injection must come first so mBaseUrlService and mToolsService are set before builder() uses
     * them. builder is still null here, so initRetrofit creates it and builds the OkHttp client at
     * once.
     */
    public RetrofitClient(Context context) {
        ARouter.getInstance().inject(this);
        this.mContext = context;
        this.versionCode = "9";
        okHttpBuilder = new OkHttpBuilder(context);
        builder = initRetrofit(okHttpBuilder);
    }

    private DownloadSubscriber mDownloadSubscriber;

    /**
     * Only the first call builds anything; later calls return the existing builder and ignore the
     * argument.
     */
    public Retrofit.Builder initRetrofit(OkHttpBuilder okHttpBuilder) {
        if (builder == null) {
            builder = new Retrofit.Builder()
                    .client(okHttpBuilder.builder())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        }
        return builder;
    }

    /**
     * Order matters. The header map is handed to the interceptor instance already inside the built
     * client, then the base URL from BaseUrlService overrides any earlier one. Only then are the
     * Retrofit instance and the shared API service created. Each call rebuilds both.
     */
    public RetrofitClient builder() {
        Map headInfo = ARouter.getInstance().navigation(HeadInfoService.class).headInfo();
        okHttpBuilder.setHead(headInfo);
        String url = mBaseUrlService.getHostUrl();
        mRetrofit = builder
                .baseUrl(url)
                .build();
        regionCd = mToolsService.getSharePreferences().getString(SPKeyUtil.AREA_SWITCH.REGION_CODE);
        mBaseApiService = mRetrofit.create(BaseApiService.class);
        return this;
    }

    /**
     * 添加BaseUrl
     *
     * @param baseURl
     * @return
     */
    public RetrofitClient setBaseUrl(String baseURl) {
        // Clears the shared service and records the URL on the Retrofit.Builder. mRetrofit stays
        // as it was until builder() rebuilds it, and builder() sets the host URL again.
        mBaseApiService = null;
        builder.baseUrl(baseURl);
        return this;
    }

    /**
     * Requires builder() to have run, since mRetrofit is null until then.
     */
    public String getUrl() {
        return mRetrofit.baseUrl().toString();
    }

    /**
     * Uses the current mRetrofit, so it restores the shared service after setBaseUrl without
     * re-reading headers or the host URL.
     */
    public RetrofitClient createBaseApi() {
        mBaseApiService = create(BaseApiService.class);
        return this;
    }

    /**
     * 创建BaseService 通过动态代理获取BaseService的接口对象
     *
     * @param baseServiceClass
     * @param <T>
     * @return
     */
    public <T> T create(final Class<T> baseServiceClass) {
        return mRetrofit.create(baseServiceClass);
    }

    /**
     * post请求 (json格式)
     *
     * @param url
     * @param params
     * @param callBack
     * @param rsj
     * @param <T>
     */
    public <T> void postJson(String url, final Map params, Observable.Transformer callBack, final ResponseJsonCallBack<T> rsj) {
        // Gson turns the map into the JSON body; a null map serializes to the text null.
        RequestBody requestBody = toRequestBody("application/json;charset=utf-8", new Gson().toJson(params));
        // If the callback's class implements no interfaces, the first type argument of its generic
        // superclass is used. Otherwise the first entry from typeArguments is used. For an
        // anonymous callback typed with User, either path gives User. A parameterized argument
        // such as List of User is not a Class, so the cast throws ClassCastException.
        Class clazz = null;
        Type[] genericInterfaces = rsj.getClass().getGenericInterfaces();
        if (genericInterfaces.length == 0) {
            clazz = (Class) ((ParameterizedType) rsj.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        } else {
            // If the callback implements interfaces but none is parameterized, the list is empty
            // and clazz stays null.
            List list = typeArguments(genericInterfaces);
            if (list != null && list.size() != 0) {
                clazz = (Class) list.get(0);
            }
        }
        Observable<ResponseBody> observable = mBaseApiService.executePostJson(url, requestBody);
        // The optional transformer is applied before execute adds its own scheduling.
        if (callBack != null) {
            observable = observable.compose(callBack);
        }
        execute(observable, new PostJsonSubscriber(mContext, clazz, rsj));
    }

    /**
     * post请求 返回错误信息
     *
     * @param url
     * @param params
     * @param errorcallBack
     * @param rsj
     * @param <T>
     */
    public <T> void postError(String url, final Map params, Observable.Transformer errorcallBack, final ResponseErrorMsgCallBack<T> rsj) {
        //建立解析
        Class clazz = null;
        // Same type lookup as postJson; the resulting class goes to ErrorMsgSubscriber instead.
        Type[] genericInterfaces = rsj.getClass().getGenericInterfaces();
        if (genericInterfaces.length == 0) {
            clazz = (Class) ((ParameterizedType) rsj.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        } else {
            List list = typeArguments(genericInterfaces);
            if (list != null && list.size() != 0) {
                clazz = (Class) list.get(0);
            }
        }
        //建立使用json格式请求
        RequestBody requestBody = toRequestBody("application/json;charset=utf-8", new Gson().toJson(params));
        Observable<ResponseBody> observable = mBaseApiService.executePostJson(url, requestBody);
        if (errorcallBack != null) {
            observable = observable.compose(errorcallBack);
        }
        execute(observable, new ErrorMsgSubscriber<>(mContext, clazz, rsj));
    }


    /**
     * post请求
     *
     * @param url
     * @param callBack
     */
    public <T> void post(String url, Observable.Transformer callBack, final ResponseJsonCallBack<T> callback) {

        Class clazz = null;
        Type[] genericInterfaces = callback.getClass().getGenericInterfaces();
        if (genericInterfaces.length == 0) {
            clazz = (Class) ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        } else {
            List list = typeArguments(genericInterfaces);
            if (list != null && list.size() != 0) {
                clazz = (Class) list.get(0);
            }

        }
        // Same parsing as postJson, but the request is sent with no body.
        Observable<ResponseBody> observable = mBaseApiService.executePostJson(url);

        if (callBack != null) {
            observable = observable.compose(callBack);
        }
        execute(observable, new PostJsonSubscriber(mContext, clazz, callback));
    }

    /**
     * post字符串
     *
     * @param url
     * @param params
     * @param callBack
     */
    public void postString(String url, final Map params, Observable.Transformer callBack, final ResponseStringCallBack responseStringCallBack) {
        // Like postJson, except the raw response text goes to PostStringSubscriber and no target
        // class is resolved.
        RequestBody requestBody = toRequestBody("application/json;charset=utf-8", new Gson().toJson(params));

        Observable<ResponseBody> observable = mBaseApiService.executePostJson(url, requestBody);
        if (callBack != null) {
            observable = observable.compose(callBack);
        }
        execute(observable, new PostStringSubscriber(mContext, responseStringCallBack));
    }

    /**
     * post字符串
     *
     * @param url
     * @param responseStringCallBack
     */
    public void postString(String url, final ResponseStringCallBack responseStringCallBack) {
        // An empty HashMap serializes to {}, so the body is an empty JSON object.
        postString(url, new HashMap(), null, responseStringCallBack);
    }


    /**
     * Sends the same request as postString but hands the response to GetSubscriber.
     */
    public void postToString(String url, final Map params, Observable.Transformer callBack, final ResponseStringCallBack responseStringCallBack) {
        RequestBody requestBody = toRequestBody("application/json;charset=utf-8", new Gson().toJson(params));

        Observable<ResponseBody> observable = mBaseApiService.executePostJson(url, requestBody);

        if (callBack != null) {
            observable = observable.compose(callBack);
        }
        execute(observable, new GetSubscriber(mContext, responseStringCallBack));
    }

    /**
     * get请求
     *
     * @param url      请求服务地址
     * @param params   参数
     * @param callBack 线程处理
     */
    public void get(String url, Map params, Observable.Transformer callBack, ResponseStringCallBack getCallBack) {
        // The map is passed as-is to executeGet rather than being serialized to JSON.
        Observable<ResponseBody> observable = mBaseApiService.executeGet(url, params);
        if (callBack != null) {
            observable = observable.compose(callBack);
        }
        execute(observable, new GetSubscriber(mContext, getCallBack));
    }

    /**
     * post请求 (拼接url)
     *
     * @param url
     * @param params
     * @param callBack
     * @param rsj
     * @param <T>
     */
    public <T> void postQuery(String url, Map params, Observable.Transformer callBack, final ResponseJsonCallBack<T> rsj) {
        Class clazz = null;
        Type[] genericInterfaces = rsj.getClass().getGenericInterfaces();
        if (genericInterfaces.length == 0) {
            clazz = (Class) ((ParameterizedType) rsj.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        } else {
            List list = typeArguments(genericInterfaces);
            if (list != null && list.size() != 0) {
                clazz = (Class) list.get(0);
            }
        }
        // The params map goes straight to executePost instead of a JSON body.
        Observable<ResponseBody> observable = mBaseApiService.executePost(url, params);
        if (callBack != null) {
            observable = observable.compose(callBack);
        }
        execute(observable, new PostJsonSubscriber(mContext, clazz, rsj));
    }


    /**
     * post请求 (表单格式)
     *
     * @param url
     * @param params
     * @param callBack
     * @param rsj
     * @param <T>
     */
    public <T> void postForm(String url, Map params, Observable.Transformer callBack, final ResponseJsonCallBack<T> rsj) {
        Class clazz = null;
        Type[] genericInterfaces = rsj.getClass().getGenericInterfaces();
        if (genericInterfaces.length == 0) {
            clazz = (Class) ((ParameterizedType) rsj.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        } else {
            List list = typeArguments(genericInterfaces);
            if (list != null && list.size() != 0) {
                clazz = (Class) list.get(0);
            }
        }

        // The params map goes straight to executePostForm instead of a JSON body.
        Observable<ResponseBody> observable = mBaseApiService.executePostForm(url, params);
        if (callBack != null) {
            observable = observable.compose(callBack);
        }
        execute(observable, new PostJsonSubscriber(mContext, clazz, rsj));
    }

    /**
     * 上传图片文件
     */
    public void upload(String url, Map<String, String> params, List<File> files, ResponseStringCallBack getCallBack) {
        // params must be non-null, since its key set is iterated. Each value becomes a text/plain
        // part under its own key.
        Map<String, RequestBody> map = new HashMap<>();
        for (String key : params.keySet()) {
            String value = params.get(key);
            map.put(key, toRequestBody("text/plain", value));
        }

        // The part key carries quote characters so that, placed inside a quoted part name, it
        // closes the name and adds a filename. For files a.png and b.txt the keys are
        // file0";filename="a.png and file1";filename="b.txt. Indexes keep keys for same-named
        // files distinct.
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png/txt"), file);
            map.put("file" + i + "\";filename=\"" + file.getName(), requestFile);
        }
        // Upload methods take no transformer and go straight to execute.
        Observable<ResponseBody> requestBodyObservable = mBaseApiService.upLoadFile(url, map);
        execute(requestBodyObservable, new GetSubscriber(mContext, getCallBack));
    }


    /**
     * Same as the overload above but without text parts.
     */
    public void upload(String url, List<File> files, ResponseStringCallBack getCallBack) {
        Map<String, RequestBody> map = new HashMap<>();
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png/txt"), file);
            map.put("file" + i + "\";filename=\"" + file.getName(), requestFile);
        }

        Observable<ResponseBody> requestBodyObservable = mBaseApiService.upLoadFile(url, map);

        execute(requestBodyObservable, new GetSubscriber(mContext, getCallBack));
    }

    /**
     * 上传文件文件
     */
    public void upload(String url, File file, ResponseStringCallBack getCallBack) {
        Map<String, RequestBody> map = new HashMap<>();
        // A single file always uses index 0, so its key matches the first key of the list
        // overloads.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png/txt"), file);
        map.put("file" + 0 + "\";filename=\"" + file.getName(), requestFile);
        Observable<ResponseBody> requestBodyObservable = mBaseApiService.upLoadFile(url, map);
        execute(requestBodyObservable, new GetSubscriber(mContext, getCallBack));
    }

    /**
     * 远程图片
     *
     * @param url
     * @param params
     * @param callBack
     */
    public void downloadImage(String url, final Map<String, Object> params, Observable.Transformer callBack, final ResponseImageCallBack getCallBack) {
        // The response is passed to ImageSubscriber rather than being parsed as JSON or text.
        RequestBody requestBody = toRequestBody("application/json;charset=utf-8", new Gson().toJson(params));
        Observable<ResponseBody> observable = mBaseApiService.downloadFile(url, requestBody);
        if (callBack != null) {
            observable = observable.compose(callBack);
        }
        execute(observable, new ImageSubscriber(mContext, getCallBack));
    }

    /**
     * 下载非加密文件
     *
     * @param url      请求地址 如 http://files.example:8080
     * @param baseurl  请求文件 如 /Upload/file.jpg
     * @param params   参数
     * @param savePath 保存路径
     * @param callBack 接口
     */
    public void downloadFile(String url, String baseurl, final Map<String, Object> params, String savePath, ResponseStringCallBack callBack) {
        RequestBody requestBody = toRequestBody("application/json;charset=utf-8", new Gson().toJson(params));
        // Goes through a one-off service whose base is url, with baseurl as the request path. The
        // null listener is handed to DownloadInterceptor.
        Observable<ResponseBody> observable = createService(url, null).downloadFile(baseurl, requestBody);
        execute(observable, new FileSubscriber(mContext, savePath, callBack));
    }

    /**
     * 下载apk
     *
     * @param url      包名地址
     * @param baseUrl  baseUrl
     * @param savePath 保存地址
     */
    public void downloadAPK(String baseUrl, String url, final File savePath, DownloadProgressListener listener, Subscriber subscriber) {

        // Downloads on the io thread, then switches to the computation scheduler to write the
        // stream to savePath. Only after that does it move to the main thread, so the subscriber
        // gets onNext after the file is written. An IOException becomes ResponseErrorCodeException
        // and reaches the subscriber's onError. It subscribes directly because execute only
        // accepts a BaseSubscriber.
        createService(baseUrl, listener).download(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, InputStream>() {
                    @Override
                    public InputStream call(ResponseBody responseBody) {
                        return responseBody.byteStream();
                    }
                })
                .observeOn(Schedulers.computation())
                .doOnNext(new Action1<InputStream>() {
                    @Override
                    public void call(InputStream inputStream) {
                        try {
                            FileUtil.writeFile(inputStream, savePath);
                        } catch (IOException e) {
                            throw new ResponseErrorCodeException(e.getMessage());
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * 创建Service，处理下载进度
     */
    private BaseApiService createService(String baseUrl, DownloadProgressListener listener) {

        // Each call builds a new OkHttp client that has none of okHttpBuilder's headers, logging,
        // cookies or SSL settings. It retries on connection failure and uses a 15 second connect
        // timeout. No converter is added, which is enough because the download methods return
        // ResponseBody.
        DownloadInterceptor interceptor = new DownloadInterceptor(listener);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .proxy(Proxy.NO_PROXY)
                .addInterceptor(interceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(BaseApiService.class);
    }

    /**
     * 断点下载
     *
     * @param url
     * @param downInfo
     * @param callback
     */
    public void breakpointDownload(String url, final DownInfo downInfo, ResponseStringCallBack callback) {
        // Kept in a field; each call replaces the previous subscriber.
        mDownloadSubscriber = new DownloadSubscriber<DownInfo>(mContext, downInfo, callback);
        // The Range header asks for everything from the bytes already read. A readLength of
        // 1048576 gives bytes=1048576-, so the server resumes from that offset.
        Observable<DownInfo> observable = mBaseApiService.breakpointDownload("bytes=" + downInfo.getReadLength() + "-", url)
                //  具体解析response
                .map(new Func1<ResponseBody, DownInfo>() {
                    // Runs on the io thread, because execute only moves to the main thread after
                    // this map. The body is written into the save file starting at readLength, and
                    // an IOException becomes ResponseErrorCodeException so it reaches the
                    // subscriber's onError.
                    @Override
                    public DownInfo call(ResponseBody responseBody) {
                        try {
                            FileUtil.randomWrite(responseBody, new File(downInfo.getSavePath()), downInfo.getReadLength(), downInfo.getCountLength());//下载写入文件
                        } catch (IOException e) {
                            // Rethrowing routes the write failure to the subscriber's onError.
                            throw new ResponseErrorCodeException(e.getMessage());
                        }
                        return downInfo;
                    }
                });
        execute(observable, mDownloadSubscriber);
    }

    /**
     * Uses the given media type string for the body of every JSON, text and download request built
     * here.
     */
    public static RequestBody toRequestBody(String type, String data) {
        return RequestBody.create(MediaType.parse(type), data);
    }

    /**
     * Flattens the type arguments of each parameterized interface, adding the nested arguments of
     * any parameterized argument right after it. Only one nested level is read, and
     * non-parameterized interfaces add nothing. For one interface typed with Map of String to
     * User, the list is Map of String to User, then String, then User.
     */
    private List typeArguments(Type[] genericInterfaces) {
        List<Type> list = new ArrayList<>();
        for (int i = 0; i < genericInterfaces.length; i++) {
            if (genericInterfaces[i] instanceof ParameterizedType) {

                Type[] params = ((ParameterizedType) genericInterfaces[i]).getActualTypeArguments();
                for (int r = 0; r < params.length; r++) {
                    list.add(params[r]);
                    if (params[r] instanceof ParameterizedType) {
                        Type[] ps = ((ParameterizedType) params[r]).getActualTypeArguments();
                        for (int k = 0; k < ps.length; k++) {
                            list.add(ps[k]);
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * 开始请求  统一线程处理
     *
     * @param observable
     */
    private void execute(Observable observable, BaseSubscriber subscriber) {
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
