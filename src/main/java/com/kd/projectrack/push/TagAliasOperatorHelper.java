/*
 * Forwards alias requests to JPush: ACTION_SET (2) sets the alias and ACTION_DELETE (3) deletes
 * it. Null beans, beans not marked as alias actions, and any other action are logged and dropped.
 * A single instance, created lazily, does the work. The sequence argument is passed to JPush
 * unchanged.
 */
package com.kd.projectrack.push;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

/**
 * Hands alias requests on to JPush: action 2 binds the alias, action 3 removes it. Callers bump
 * sequence before each request so that every request has its own number.
 */
public class TagAliasOperatorHelper {
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;

    /**
     * A shared counter that callers increment themselves. handleAction uses its own sequence
     * parameter, not this field.
     */
    public static int sequence = 1;

    private static TagAliasOperatorHelper mInstance;

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        // Created on the first call and reused after that.
        if (mInstance == null) {
            mInstance = new TagAliasOperatorHelper();
        }
        return mInstance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        // A null bean or a tag request stops here with a warning, and nothing is sent to JPush.
        if (tagAliasBean == null || !tagAliasBean.isAliasAction) {
            Log.w("TagAliasOperator", "handleAction: only alias actions are handled");
            return;
        }
        switch (tagAliasBean.action) {
            case ACTION_SET:
                JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
                break;
            case ACTION_DELETE:
                // Deleting needs no alias, so only the sequence is passed.
                JPushInterface.deleteAlias(context, sequence);
                break;
            default:
                Log.w("TagAliasOperator", "handleAction: unsupported action " + tagAliasBean.action);
                break;
        }
    }

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
