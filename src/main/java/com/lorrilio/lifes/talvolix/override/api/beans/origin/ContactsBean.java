/*
 * Contact entry built from a name and a number; the constructor derives the pinyin and an index
 * letter, and every field except exists is final.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.network.bean.BaseBean;

/**
 * Describe - 联系人
 */
public class ContactsBean extends BaseBean {

    public ContactsBean(String name, String number) {
        this.name = name;
        this.number = StringHandler.reduce(number, " ", "-");
        this.pinyin = StringHandler.getPinyin(this.name);
        // Empty pinyin falls back to '#'; otherwise the first character is taken as it is, with no
        // change of case.
        this.letter = StringHandler.isEmpty(pinyin) ? '#' : pinyin.toCharArray()[0];
    }

    // 名字
    public final String name;

    // 拼音
    public final String pinyin;

    // 名字第一个字母
    public final char letter;

    // 电话号码
    public final String number;

    // 是否存在
    public boolean exists;

}
