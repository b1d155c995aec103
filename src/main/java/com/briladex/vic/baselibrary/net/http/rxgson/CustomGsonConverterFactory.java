/*
 * Retrofit converter that reads the whole response body as a string and parses it with Gson into
 * the declared return type. For BaseBean types it first reads only the envelope: when code is not
 * 200 it returns that envelope with data cleared, so a payload shaped differently from the
 * declared type cannot fail parsing. The 200 check in RxUtil then turns such an envelope into a
 * BaseApiException.
 */
package com.briladex.vic.baselibrary.net.http.rxgson;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson转换器：按接口声明的返回类型（BaseBean<X> 或 BaseBean）解析。
 * code不是200时不解析data，只保留code和msg，交给RxUtil报错
 */
public class CustomGsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    private CustomGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static CustomGsonConverterFactory create() {
        return new CustomGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Type and adapter are resolved once per API method, not on each response.
        final TypeToken<?> typeToken = TypeToken.get(type);
        final TypeAdapter<?> adapter = gson.getAdapter(typeToken);
        // True for BaseBean and its subclasses, whatever the type argument.
        final boolean isBaseBean = BaseBean.class.isAssignableFrom(typeToken.getRawType());
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    // string() reads the entire body into memory before parsing.
                    String json = value.string();
                    if (isBaseBean) {
                        // On an error the server's data may not match X, so only code and msg are kept.
                        BaseBean head = gson.fromJson(json, BaseBean.class);
                        // Example: {"code":401,"msg":"未登录","data":[1]} declared as BaseBean<User>
                        // yields a raw BaseBean with code 401, msg "未登录" and null data. A null
                        // head from an empty body falls through to the typed adapter.
                        if (head != null && head.getCode() != 200) {
                            head.setData(null);
                            return head;
                        }
                    }
                    return adapter.fromJson(json);
                } finally {
                    // The body is closed even when parsing throws.
                    value.close();
                }
            }
        };
    }
}
