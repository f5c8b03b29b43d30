/*
 * Parses an HTTP response body into T by streaming it through Gson; T is taken at runtime from the
 * type argument that the concrete subclass declares. A missing body yields null.
 */
package com.kd.current.net;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(Response response) throws Exception {
        ResponseBody body = response.body();
        if (body == null) return null;
        Gson gson = new Gson();
        JsonReader jsonReader = new JsonReader(body.charStream());
        //获取带有泛型的父类类型
        Type genType = getClass().getGenericSuperclass();
        //获取T的实际类型
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        return gson.fromJson(jsonReader, type);
    }
}
