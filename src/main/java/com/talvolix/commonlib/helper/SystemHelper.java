/*
 * Static Android utilities in a class that cannot be instantiated. Screen size and the dp, sp and
 * px conversions read display metrics from ResourcesHelper or from a given Context. The keyboard
 * helpers go through the view's InputMethodManager, and the task, process and service queries go
 * through the ActivityManager of AppHelper's application. The reflection helpers work as a chain:
 * hasMethod and invoke split a "class<separator>method" string with getMatcher, load the class by
 * name, and hand it to getMethod, which walks the class hierarchy. System and reflection failures
 * are caught, logged through Log.e and turned into 0, false or null; the unit conversions and
 * getMatcher do not catch.
 */
package com.talvolix.commonlib.helper;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 系统辅助库
 */
public final class SystemHelper {

    /**
     * 构造函数
     */
    private SystemHelper() {
    }

    /**
     * 获取系统显示信息
     *
     * @return 显示尺寸
     */
    public static int[] getDisplayMetrics() {
        // Index 0 holds widthPixels and index 1 heightPixels. A failed lookup leaves {0, 0}
        // instead of throwing, so callers should treat zero as unknown.
        int[] display = new int[]{0, 0};
        try {
            DisplayMetrics dm = ResourcesHelper.getResources().getDisplayMetrics();
            display[0] = dm.widthPixels;
            display[1] = dm.heightPixels;
        } catch (Throwable e) {
            e.printStackTrace();
            Log.e(e);
        }
        return display;
    }

    /**
     * 隐藏软键盘
     *
     * @param view 操作焦点控件
     */
    public static void hideSoftKeyboard(View view) {
        if (null != view) {
            try {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null != imm) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * 显示软键盘
     *
     * @param view 操作焦点控件
     */
    public static void showSoftKeyboard(View view) {
        if (null != view) {
            try {
                // Focus is requested first because the input method attaches to the focused view;
                // showSoftInput may have no effect on a view that cannot take focus.
                view.requestFocus();
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null != imm) {
                    imm.showSoftInput(view, 0);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * dp坐标转换 px坐标
     *
     * @param dp 起始坐标
     * @return px坐标
     */
    public static int dp2px(int dp) {
        // Adding 0.5 before the int cast rounds to nearest for positive values. At density 2.75,
        // 10dp gives 27.5 + 0.5 = 28.0, so 28px.
        return (int) ((dp * getDensity()) + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        // A null context gives 0 instead of throwing. This overload accepts a float and uses that
        // context's density rather than ResourcesHelper's resources.
        if (context == null) {
            return 0;
        }
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * px坐标 转换 dp坐标
     *
     * @param px 起始坐标
     * @return dp坐标
     */
    public static int px2dp(int px) {
        return (int) ((px / getDensity()) + 0.5f);
    }

    /**
     * sp坐标转换 px坐标
     *
     * @param sp 起始坐标
     * @return px坐标
     */
    public static int sp2px(int sp) {
        // scaledDensity includes the user's font scale. With density 2 and font scale 1.3 it is
        // 2.6, so 14sp gives 36.4 + 0.5, which is cast to 36px.
        return (int) ((sp * getScaledDensity()) + 0.5f);
    }

    /**
     * px坐标 转换 sp坐标
     *
     * @param px 起始坐标
     * @return sp坐标
     */
    public static int px2sp(int px) {
        return (int) ((px / getScaledDensity()) + 0.5f);
    }

    /**
     * 获取 dp 像素系数
     *
     * @return dpi
     */
    private static float getDensity() {
        return ResourcesHelper.getResources().getDisplayMetrics().density;
    }

    /**
     * 获取 sp 像素系数
     *
     * @return dpi
     */
    private static float getScaledDensity() {
        return ResourcesHelper.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * 获取资源系统参数尺寸
     *
     * @param resId 资源ID
     * @return 尺寸
     */
    public static float getDimension(int resId) {
        // A failing lookup returns 0, which cannot be told apart from a real zero dimension.
        float dimension = 0;
        try {
            dimension = ResourcesHelper.getDimension(resId);
        } catch (Throwable e) {
            Log.e(e);
        }
        return dimension;
    }

    /**
     * HTML页面处理
     *
     * @param elements 页面元素
     * @return 调整代码
     */
    public static String htmlHandler(String... elements) {
        // Each non-empty element becomes a single-quoted entry with a trailing comma, so "img" and
        // "video" give 'img','video',. That is still a valid JavaScript array body, and null or
        // empty elements are skipped.
        StringBuilder builder = new StringBuilder();
        for (String e : elements) {
            if (!TextUtils.isEmpty(e)) {
                e = StringHandler.format("'%s',", e);
                builder.append(e);
            }
        }
        // The script runs once where it is inserted. For every element with a listed tag name it
        // sets width to 100% and height to auto. With no usable elements the rules array is empty
        // and nothing changes.
        return StringHandler.format("<script type='text/javascript'>(function(){const rules=[%s];for(const rule of rules){const element=document.getElementsByTagName(rule);for(const e of element){e.style.width='100%%';e.style.height='auto';}}}());</script>", builder);
    }

    /**
     * @param superClass 父类
     * @param subClass   子类
     * @return boolean 检测subClass是继承superClass
     */
    public static boolean hasSubclass(Class<?> superClass, Class<?> subClass) {
        // Only the superclass chain of subClass is compared, so an interface given as superClass
        // never matches. Object is never tested as a candidate because the loop stops there. For
        // an interface subClass, getSuperclass yields null, the next step throws, and the catch
        // leaves false.
        boolean result = false;
        if (null != superClass && null != subClass) {
            if (superClass == subClass) {
                result = true;
            } else {
                try {
                    for (Class<?> temp = subClass; temp != Object.class; temp = temp.getSuperclass()) {
                        if (temp == superClass) {
                            result = true;
                            break;
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        }
        return result;
    }

    /**
     * 获取反射字段
     *
     * @param instance 实例
     * @param field    字段
     * @param <T>      泛型
     * @return 属性值
     */
    public static <T> T reflect(Object instance, String field) {
        if (null != instance && !TextUtils.isEmpty(field)) {
            // The search runs from the runtime class up to, but not including, Object, so a
            // subclass field shadows a same-named superclass field. Private fields are reachable
            // through setAccessible. A null result means either no such field or a null value, and
            // primitives come back boxed. An error in one class is logged and the search goes on
            // in its superclass.
            Class<?> temp = instance.getClass();
            while (temp != Object.class) {
                try {
                    for (Field f : temp.getDeclaredFields()) {
                        if (null != f && TextUtils.equals(field, f.getName())) {
                            f.setAccessible(true);
                            //noinspection unchecked
                            return (T) f.get(instance);
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                temp = temp.getSuperclass();
            }
        }
        return null;
    }

    /**
     * 修改反射字段
     *
     * @param instance 实例
     * @param field    字段
     * @param value    属性值
     * @param <T>      泛型
     * @return 属性值(字段修改后)
     */
    public static <T> T reflect(Object instance, String field, T value) {
        if (null != instance && !TextUtils.isEmpty(field)) {
            // The walk is the same as in the getter. The value is written and then read back, so
            // the return shows what the field holds after the set. If set throws, for example on a
            // type mismatch, the error is logged and the search continues upward, where a
            // same-named superclass field may be written instead.
            Class<?> temp = instance.getClass();
            while (temp != Object.class) {
                try {
                    for (Field f : temp.getDeclaredFields()) {
                        if (null != f && TextUtils.equals(field, f.getName())) {
                            f.setAccessible(true);
                            f.set(instance, value);
                            return (T) f.get(instance);
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                temp = temp.getSuperclass();
            }
        }
        return null;
    }

    /**
     * 获取指定方法
     *
     * @param clz    类
     * @param method 方法名
     * @return 方法
     */
    public static Method getMethod(Class<?> clz, String method) {
        // Methods are matched by name only. With overloads, the first entry in the most derived
        // class's getDeclaredMethods order is returned, and that order is unspecified. The loop
        // ends only on a null class, so Object's methods are searched too.
        if (!TextUtils.isEmpty(method)) {
            while (clz != null) {
                try {
                    for (Method m : clz.getDeclaredMethods()) {
                        try {
                            if (TextUtils.equals(method, m.getName())) {
                                m.setAccessible(true);
                                return m;
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                clz = clz.getSuperclass();
            }
        }
        return null;
    }

    /**
     * 获取操作相关的正则匹配集合
     *
     * @param reflect 反射文本
     * @param regex   正则匹配语法
     * @return 正则匹配集合
     */
    public static Matcher getMatcher(String reflect, String regex) {
        // The separator is compiled as a regular expression on every call, so characters such as
        // '.' or '$' must be escaped to match literally. Null text or a null pattern throws here,
        // and the callers catch it.
        return Pattern.compile(regex).matcher(reflect);
    }


    /**
     * 反射方法是否存在
     *
     * @param fullMethod 完整访问方法，如 java.lang.Runtime#loadLibrary
     * @return 方法存在
     */
    public static boolean hasMethod(String fullMethod) {
        return hasMethod(fullMethod, "#");
    }

    /**
     * 反射方法是否存在
     *
     * @param fullMethod 完整访问方法，如 java.lang.Runtime#loadLibrary
     * @param regex      类、方法之间的分割点，如上例则为 #
     * @return 方法存在
     */
    public static boolean hasMethod(String fullMethod, String regex) {
        boolean result = false;
        try {
            if (!TextUtils.isEmpty(fullMethod)) {
                Matcher matcher = getMatcher(fullMethod, regex);
                // The class name is the text before the first separator match and the method name
                // is the text after it. For java.lang.Runtime#loadLibrary the match spans 17 to
                // 18, giving java.lang.Runtime and loadLibrary. An unknown class makes
                // Class.forName throw, which leaves false.
                if (matcher.find()) {
                    Class<?> clz = Class.forName(fullMethod.substring(0, matcher.start()));
                    Method method = getMethod(clz, fullMethod.substring(matcher.end()));
                    result = null != method;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return result;
    }

    /**
     * 执行反射方法
     *
     * @param fullMethod 完整访问方法，如 java.lang.Runtime#loadLibrary
     * @param args       指定参数
     * @return 方法结果值
     */
    public static Object invoke(String fullMethod, Object... args) {
        return invoke(fullMethod, "#", args);
    }

    /**
     * 执行反射方法
     *
     * @param fullMethod 完整访问方法，如 java.lang.Runtime#loadLibrary
     * @param regex      类、方法之间的分割点，如上例则为 #
     * @param args       指定参数
     * @return 方法结果值
     */
    public static Object invoke(String fullMethod, String regex, Object... args) {
        Object result = null;
        try {
            Matcher matcher = getMatcher(fullMethod, regex);
            if (matcher.find()) {
                Class<?> clz = Class.forName(fullMethod.substring(0, matcher.start()));
                Method method = getMethod(clz, fullMethod.substring(matcher.end()));
                if (null != method) {
                    // The Class object is passed as the receiver, which Method.invoke ignores for
                    // static methods. args must fit whichever same-named method getMethod picked.
                    // A null result can also come from a void method or a null return value.
                    result = method.invoke(clz, args);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return result;
    }

    /**
     * 修复动态库
     *
     * @param path 库路径
     */
    public static void repair(String path) {
        if (!TextUtils.isEmpty(path)) {
            try {
                // Runtime.getRuntime is found and called through reflection, and load is then
                // given the path of a native library file, which Runtime.load expects to be
                // absolute. Every failure is swallowed without logging, so the caller gets no sign
                // of success.
                Class clz = Class.forName("java.lang.Runtime");
                Method method = clz.getMethod("getRuntime");
                Runtime runtime = (Runtime) method.invoke(clz);
                runtime.load(path);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * 启动Activity至栈顶部
     *
     * @return boolean
     */
    public static boolean launchActivityToTop() {
        boolean result = false;
        try {
            Context context = AppHelper.getApplication();
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (null != manager) {
                // Since Android 5.0, getRunningTasks reports only the caller's own tasks to
                // ordinary apps. Integer.MAX_VALUE asks for every entry available.
                List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(Integer.MAX_VALUE);
                if (null != tasks && !tasks.isEmpty()) {
                    String packageName = context.getPackageName();
                    for (ActivityManager.RunningTaskInfo info : tasks) {
                        try {
                            if (null == info) continue;
                            ComponentName component = info.baseActivity;
                            if (null != component) {
                                // The base activity is formatted as package/class and tested with
                                // contains, so a task matches when either part includes this
                                // package name. Only the first match is moved to the front. A
                                // SecurityException from moveTaskToFront, which needs
                                // REORDER_TASKS, is caught for that task and the loop goes on.
                                String currentActivity = StringHandler.format("%s/%s", component.getPackageName(), component.getClassName());
                                if (currentActivity.contains(packageName)) {
                                    manager.moveTaskToFront(info.id, 0);
                                    result = true;
                                    break;
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return result;
    }

    public static boolean hasRunningForeground() {
        boolean result = false;
        try {
            Context context = AppHelper.getApplication();
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (null != manager) {
                // Only the main process counts, because its name equals the package name while
                // secondary processes carry a colon suffix. Importance must be exactly
                // IMPORTANCE_FOREGROUND, so a visible but unfocused state returns false.
                List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
                if (null != processes && !processes.isEmpty()) {
                    String packageName = context.getPackageName();
                    for (ActivityManager.RunningAppProcessInfo info : processes) {
                        try {
                            if (TextUtils.equals(info.processName, packageName) && ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND == info.importance) {
                                result = true;
                                break;
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return result;
    }

    /**
     * @return 是否存在推送进程
     */
    public static boolean hasAppPushProcesses() {
        Context context = AppHelper.getApplication();
        // A process declared with a leading colon runs as package:name, so this checks for the
        // app's :pushcore process.
        return hasAppProcesses(StringHandler.format("%s:pushcore", context.getPackageName()));
    }

    /**
     * @param processName 进程名称
     * @return 是否存在进程
     */
    public static boolean hasAppProcesses(String processName) {
        boolean result = false;
        try {
            // Names are compared exactly, so the full name with any colon suffix is required. An
            // empty name returns false without querying the system.
            if (!StringHandler.isEmpty(processName)) {
                Context context = AppHelper.getApplication();
                ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (null != manager) {
                    List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
                    if (null != processes && !processes.isEmpty()) {
                        for (ActivityManager.RunningAppProcessInfo process : processes) {
                            try {
                                if (TextUtils.equals(process.processName, processName)) {
                                    result = true;
                                    break;
                                }
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return result;
    }

    /**
     * @param serviceName 服务名称
     * @return 是否存在服务
     */
    public static boolean hasAppService(String serviceName) {
        boolean result = false;
        try {
            if (!StringHandler.isEmpty(serviceName)) {
                Context context = AppHelper.getApplication();
                ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (null != manager) {
                    // Since Android 8.0, getRunningServices returns only the caller's own
                    // services. Each entry is compared by the fully qualified class name of its
                    // component.
                    List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
                    if (null != services && !services.isEmpty()) {
                        for (ActivityManager.RunningServiceInfo service : services) {
                            try {
                                if (TextUtils.equals(service.service.getClassName(), serviceName)) {
                                    result = true;
                                    break;
                                }
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return result;
    }
}
