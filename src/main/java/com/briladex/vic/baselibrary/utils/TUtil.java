/*
 * Creates an instance of a type argument declared on the object's direct superclass, through
 * reflection and its no-argument constructor. Only the direct superclass is read: if it is not
 * generic or is used raw, the result is null.
 */
package com.briladex.vic.baselibrary.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 泛型反射工具：创建父类第i个泛型参数的实例（BaseActivity/BaseFragment用它创建Presenter和Model）
 */
public class TUtil {

    /**
     * 父类没有泛型参数（raw）或创建失败时返回null
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        try {
            Type type = o.getClass().getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                return null;
            }
            // An index past the argument count throws, is caught below and gives null.
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[i];
            // A type variable or a parameterized argument such as List<String> is not a Class, so
            // it also gives null.
            if (!(arg instanceof Class)) {
                return null;
            }
            return ((Class<T>) arg).getDeclaredConstructor().newInstance();
        } catch (Exception | LinkageError e) {
            LogUtil.e("TUtil", "getT " + o.getClass().getSimpleName() + "[" + i + "]: " + e);
        }
        return null;
    }
}
