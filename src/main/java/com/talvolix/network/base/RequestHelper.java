/*
 * Runs an OkGo request with a string callback and turns the response body into the type declared
 * by the caller's callback. The callback's runtime class is inspected through reflection: its
 * first generic interface, or else its generic superclass, supplies the target type for Gson to
 * parse into. When no type is found, the raw string is delivered. Null requests, parse errors and
 * transport errors all end in onFailure. generate offers the same lookup by class name for code
 * that parses a body itself.
 */
package com.talvolix.network.base;

import com.google.gson.Gson;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.network.handler.Callback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

public final class RequestHelper {

    private RequestHelper() {
    }

    /**
     * 执行请求
     *
     * @param request  请求
     * @param callback 回调
     */
    public static <T, I, R extends BaseRequest<R>> void execute(BaseRequest<R> request,
                                                                Callback<T, I> callback) {
        // A null request never reaches the network; the callback gets an IllegalArgumentException
        // through an unchecked cast to I.
        if (request == null) {
            try {
                if (callback != null) {
                    callback.onFailure((I) new IllegalArgumentException("Request is error."));
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        } else {
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    try {
                        if (callback != null) {
                            try {
                                // For an anonymous subclass or implementation of Callback<User,
                                // E>, build reads that declared type, takes User and has Gson
                                // parse the body into it.
                                callback.onSuccessful(build(callback.getClass(), s));
                            } catch (Throwable e) {
                                // Parsing or onSuccessful errors go to onFailure; if onFailure
                                // throws too, the outer catch logs that error instead.
                                callback.onFailure((I) e);
                                Log.e(e);
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    try {
                        // A failure in the superclass handler is only logged and the callback is
                        // still notified, unless logging that failure also throws, in which case
                        // the method returns early.
                        super.onError(call, response, e);
                    } catch (Throwable throwable) {
                        try {
                            Log.e(throwable);
                        } catch (Throwable t) {
                            Log.e(t);
                            return;
                        }
                    }

                    try {
                        if (callback != null) {
                            callback.onFailure((I) e);
                        }
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                }
            });
        }
    }

    // 自适应
    @SuppressWarnings("unchecked")
    private static <T> T build(Class<?> cls, String s) throws Throwable {

        Object object = null;

        if (cls != null) {
            // A class with no directly implemented interface goes straight to its superclass.
            Type[] interfaces = cls.getGenericInterfaces();
            // The superclass is tried only when the first interface yields null, as when the class
            // implements no interface or matcher fails.
            object = interfaces.length > 0 ? matcher(interfaces[0]) : null;
            if (object == null) {
                object = matcher(cls.getGenericSuperclass());
            }

            Gson gson = new Gson();
            if (object instanceof CharSequence) {
                // A string here is a class name from a non-parameterized type; if it cannot be
                // loaded, the exception reaches execute and then onFailure.
                return (T) gson.fromJson(s, Class.forName(String.valueOf(object)));
            } else if (String.class != object && object instanceof Type) {
                // String.class falls through to the raw return; any other Type goes to Gson whole,
                // so nested generics such as List<User> keep their element type.
                return (T) gson.fromJson(s, (Type) object);
            }
        }

        return (T) s;
    }

    private static Object matcher(Type type) {

        Object object = null;

        if (type != null) {
            try {
                if (type instanceof ParameterizedType) {
                    // Only the first type argument counts: Callback<User, Throwable> gives User.
                    object = ((ParameterizedType) type).getActualTypeArguments()[0];
                } else {
                    String source = String.valueOf(type);
                    String subString = StringHandler.reduce(source, "class");
                    object = StringHandler.trim(subString);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return object;
    }

    @SuppressWarnings("unchecked")
    public static <T> T generate(Class<?> cls, String s) throws Throwable {
        // findClassName returns a plain name, so generic arguments are lost. A nested argument
        // such as List<User> fails the Class cast in getClassName and becomes null; if the
        // superclass gives nothing either, the name ends as String and the raw body comes back.
        Class<T> tClass = (Class<T>) Class.forName(findClassName(cls));
        return String.class == tClass ? (T) s : (T) fromJson(tClass, s);
    }

    private static <T> T fromJson(Class<T> cls, String s) {
        Gson gson = new Gson();
        return gson.fromJson(s, cls);
    }

    private static String findClassName(Class<?> cls) {

        String cname = null;

        if (cls != null) {
            try {
                cname = getGenericInterfaces(cls);
                if (StringHandler.isEmpty(cname)) {
                    cname = getGenericSuperclass(cls);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        try {
            // Falling back to String makes generate return the text unparsed instead of loading a
            // null name.
            if (StringHandler.isEmpty(cname)) {
                cname = String.class.getCanonicalName();
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        return cname;
    }

    @SuppressWarnings("SpellCheckingInspection")
    private static String getGenericSuperclass(Class<?> cls) {
        String cname = null;
        if (cls != null) {
            try {
                cname = getClassName(cls.getGenericSuperclass());
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return cname;
    }

    @SuppressWarnings("SpellCheckingInspection")
    private static String getGenericInterfaces(Class<?> cls) {
        String cname = null;
        if (cls != null) {
            try {
                // A class with no interfaces throws on index 0; this is logged, and the null
                // result sends findClassName to the superclass.
                cname = getClassName(cls.getGenericInterfaces()[0]);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return cname;
    }

    private static String getClassName(Type type) {

        String cname = null;

        if (type != null) {
            try {
                if (type instanceof ParameterizedType) {
                    cname = ((Class) ((ParameterizedType) type).getActualTypeArguments()[0]).getName();
                } else {
                    String source = String.valueOf(type);
                    String subString = StringHandler.reduce(source, "class");
                    cname = StringHandler.trim(subString);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return cname;
    }
}
