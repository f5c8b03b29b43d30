/*
 * Sends HTTP requests through OkGo from one lazily created shared instance. Each request method
 * first calls SharedUtil.userInfo with the application. It then reads the stored "token" and, when
 * that token is not blank, sends it as the Authorization header. Results reach only the Callback
 * passed in. requestType picks the HTTP method from a string, requestTypeImage uploads a local
 * file with a folder field, and requestJson posts either form parameters or a JSON body.
 */
package com.kd.current.net;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.kd.current.LargeApplication;
import com.kd.current.util.SharedUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.io.File;
import java.util.HashMap;

/**
 * 请求管理
 * @param <T>
 */
public class OkGoManager<T> {

    /**
     * Holds the shared instance; it is public, so code elsewhere can read or replace it directly.
     */
    public static OkGoManager okGoManager;

    /**
     * Builds the instance on the first call and returns that same one afterwards; the raw type
     * leaves T unchecked for callers.
     */
    public static OkGoManager getOkManager(){
        if (okGoManager == null){
            okGoManager = new OkGoManager<>();
        }
        return okGoManager;
    }


    /**
     * 请求
     * @param url
     * @param hashMap
     * @param type
     * @param callback
     */
    public void requestType(String url, HashMap<String,String> hashMap, String type ,com.lzy.okgo.callback.Callback<T> callback){
        HttpHeaders headers = new HttpHeaders();
        // This call runs before the token is read on every request. The "" default for a missing
        // token leaves the header off.
        SharedUtil.userInfo(LargeApplication.getLargeApplication());
        if(!StringUtils.isSpace(SharedUtil.getString("token","")))
            headers.put("Authorization", SharedUtil.getString("token",""));
        // Matching is exact and case-sensitive against "post", "delete", "get" and "patch". Any
        // other value, e.g. "PUT", matches no case, so nothing is sent and the callback never
        // fires. A null type throws NullPointerException.
        switch (type){
            case "post":
                OkGo.<T>post(url)
                        .tag(this)
                        .headers(headers)
                        .params(hashMap)
                        .execute(callback);
                break;

            case "delete":
                OkGo.<T>delete(url)
                        .tag(this)
                        .params(hashMap)
                        .headers(headers)
                        .execute(callback);
                break;

            case "get":
                OkGo.<T>get(url)
                        .tag(this)
                        .params(hashMap)
                        .headers(headers)
                        .execute(callback);
                break;

            case "patch":
                OkGo.<T>patch(url)
                        .tag(this)
                        .params(hashMap)
                        .headers(headers)
                        .execute(callback);
                break;
        }
    }


    public void requestTypeImage(String url,String type,String localUrl,com.lzy.okgo.callback.Callback<T> callback){
        HttpHeaders headers = new HttpHeaders();
        SharedUtil.userInfo(LargeApplication.getLargeApplication());
        if(!StringUtils.isSpace(SharedUtil.getString("token","")))
            headers.put("Authorization", SharedUtil.getString("token",""));
        Log.e("tag","onImgSuccess: "+type+"   "+localUrl);
        OkGo.<T>post(url)
                .tag(this)
                .headers(headers)
                .params("folder",type)
                .params("file",new File(localUrl))
                .execute(callback);
    }


    /**
     * 请求json
     * @param url
     * @param hashMap
     * @param type
     * @param callback
     */
    public void requestJson(String url,HashMap<String,String> hashMap,String type,com.lzy.okgo.callback.Callback<T> callback){
        HttpHeaders headers = new HttpHeaders();
        SharedUtil.userInfo(LargeApplication.getLargeApplication());
        if(!StringUtils.isSpace(SharedUtil.getString("token","")))
            headers.put("Authorization", SharedUtil.getString("token",""));
        // Here type holds JSON text. Blank or null means a plain form post of hashMap; anything
        // else becomes the request body through upJson.
        if(StringUtils.isSpace(type)){
            OkGo.<T>post(url)
                    .tag(this)
                    .headers(headers)
                    .params(hashMap)
                    .execute(callback);
        }else {
            OkGo.<T>post(url)
                    .tag(this)
                    .headers(headers)
                    .params(hashMap)
                    .upJson(type)
                    .execute(callback);
        }
    }
}
