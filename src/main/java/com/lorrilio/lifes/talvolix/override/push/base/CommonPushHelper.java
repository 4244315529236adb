/*
 * Binds the matched activity to push aliases and labels supplied by the server. When
 * SimplePushHelper's matching accepts an activity, matcherActivity runs the base clearing and
 * reporting first. queryPushTag then asks the server for tags, but only if the stored "agree" flag
 * is true. Non-empty aliases and labels go to CollectionsHelper.verifyRegister with this helper as
 * the callback. register and unregister then route each request by type to the abstract subscribe,
 * unsubscribe, bindAlias or unbindAlias hooks that a subclass implements.
 */
package com.lorrilio.lifes.talvolix.override.push.base;

import android.app.Activity;
import android.content.Context;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.PushTagRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.PushTagDataBean;
import com.lorrilio.lifes.talvolix.override.helper.PushLocalHelper;
import com.lorrilio.lifes.talvolix.override.push.callback.RCallback;
import com.lorrilio.lifes.talvolix.override.push.helper.CollectionsHelper;

import java.util.Collections;
import java.util.List;

import rx.Observer;

public abstract class CommonPushHelper<T extends Activity> extends SimplePushHelper implements Constant, RCallback {
    /**
     * Holds the outer helper so the anonymous Observer below can pass it as the RCallback, because
     * inside that Observer this refers to the Observer itself.
     */
    private final RCallback mRCallback = this;

    @SuppressWarnings("All")
    @Override
    public void matcherActivity(Activity activity) {
        super.matcherActivity(activity);
        // Runs after the base work, so a LoginActivity has its stored ids cleared and a report
        // page sends its report before any tags are queried. The cast assumes the activity is a T.
        queryPushTag((T) activity);
    }

    @SuppressWarnings("unchecked")
    public void queryPushTag(final T source) {
        // Nothing is requested unless the "agree" preference is true, and a missing value reads as
        // false.
        Boolean agree = SharedPrefsHelper.getValue("agree", false);
        if (agree) {
            final Observer<PushTagRespBean> observer = new Observer<PushTagRespBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Log.e(e.toString());
                }

                @Override
                public void onNext(PushTagRespBean respBean) {
                    PushTagDataBean data;
                    // Skips all registration when the response is null, unsuccessful or has no
                    // data. The log at the end of onNext still runs in every case.
                    if (!(respBean == null || !respBean.isSuccessful() || (data = respBean.data) == null)) {
                        List<String> aliases, labels;

                        aliases = data.aliases;
                        // verify returns an empty list for null, so toArray below is reached only
                        // with a non-null list that holds at least one non-empty entry.
                        if (!verify(aliases).isEmpty()) {
                            try {
                                CollectionsHelper.verifyRegister(mRCallback, TYPE_ALIAS, UNIQUE_ALIAS,
                                        source, aliases.toArray(new String[aliases.size()]));
                            } catch (Throwable e) {
                                Log.e(e.toString());
                            }
                        }

                        labels = data.labels;
                        if (!verify(labels).isEmpty()) {
                            try {
                                CollectionsHelper.verifyRegister(mRCallback, TYPE_LABEL, UNIQUE_LABEL,
                                        source, labels.toArray(new String[labels.size()]));
                            } catch (Throwable e) {
                                Log.e(e.toString());
                            } finally {
                                // Sits in finally, so the stored label value is updated even if
                                // registration throws. It is not updated when the cleaned label
                                // list is empty.
                                PushLocalHelper.updateLabel(StringHandler.md5To16(StringHandler.string(labels)));
                            }
                        }
                    }
                    Log.e(source, respBean);
                }

                // Removes empty entries in place
                private List<String> verify(List<String> tags) {
                    if (tags == null) {
                        return Collections.emptyList();
                    }
                    int i = 0;
                    // The index advances only when the entry is kept. For ["a", "", "b"], index 1
                    // removes "" and is checked again, now holding "b", which leaves ["a", "b"].
                    // The list passed in must support remove.
                    while (i < tags.size()) {
                        if (StringHandler.isEmpty(tags.get(i))) {
                            tags.remove(i);
                            continue;
                        }
                        i++;
                    }
                    return tags;
                }
            };
            ApiService.queryPushTag(observer);
        }
    }

    @SuppressWarnings("All")
    @Override
    public void unregister(int option, Context context, String... elements) {
        Log.e("Unregister", context.getClass().getSimpleName(), Integer.valueOf(option), elements);
        // Option values other than TYPE_ALIAS and TYPE_LABEL are ignored after logging. The
        // context is cast to T, so it must be an instance of this helper's activity type.
        switch (option) {
            case TYPE_ALIAS:
                unbindAlias((T) context, elements);
                break;

            case TYPE_LABEL:
                unsubscribe((T) context, elements);
                break;
        }
    }

    @SuppressWarnings("All")
    @Override
    public void register(int option, Context context, String... elements) {
        Log.e("Register", context.getClass().getSimpleName(), Integer.valueOf(option), elements);
        // Mirrors unregister: aliases go to bindAlias and labels go to subscribe.
        switch (option) {
            case TYPE_ALIAS:
                bindAlias((T) context, elements);
                break;

            case TYPE_LABEL:
                subscribe((T) context, elements);
                break;
        }
    }

    /**
     * Subscribe
     * 订阅
     */
    public abstract void subscribe(T context, String... elements);

    /**
     * Unsubscribe
     * 取消订阅
     */
    public abstract void unsubscribe(T context, String... elements);

    /**
     * BindAlias
     * 绑定别名
     */
    public abstract void bindAlias(T context, String... elements);

    /**
     * UnbindAlias
     * 解绑别名
     */
    public abstract void unbindAlias(T context, String... elements);
}
