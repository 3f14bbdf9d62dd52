/*
 * Fills an object's fields from JSON through a generated builder class, found by the target's
 * class name plus "$$JsonBuilder".
 */
package com.pelvofen.json;

import org.json.JSONObject;

import java.lang.reflect.Method;

/**
 * 把json的值注入到对象的字段 由生成的 类名$$JsonBuilder 完成
 * 
 */
public final class JsonInject {

    private static final Finder FINDER = new Finder();

    private JsonInject() {
    }

    /**
     * @param target 目标对象
     * @param source json 为null时保持字段默认值
     */
    public static void inject(Object target, JSONObject source) {
        if (source == null) {
            return;
        }
        try {
            // A missing builder class throws ClassNotFoundException, which is wrapped below as a
            // RuntimeException.
            Class builder = Class.forName(target.getClass().getName() + "$$JsonBuilder");
            for (Method method : builder.getMethods()) {
                // The first public method named inject with three parameters is used; if there is
                // none, the call returns and the fields are left unchanged.
                if ("inject".equals(method.getName()) && method.getParameterTypes().length == 3) {
                    // invoke is given a null receiver, so the builder's inject must be static.
                    method.invoke(null, FINDER, target, source);
                    return;
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("inject " + target.getClass().getName(), e);
        }
    }

    /**
     * 按key取值
     */
    public static class Finder {

        /**
         * @return key的值 不存在或为null时返回null
         */
        public Object find(JSONObject source, String key) {
            Object value = source.opt(key);
            // JSONObject.NULL is turned into null, so builders never receive that placeholder.
            return value == JSONObject.NULL ? null : value;
        }
    }
}
