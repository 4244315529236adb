/*
 * Edits an EditText's content in place. filter removes every occurrence of a separator character.
 * format moves a phone number toward groups of three, four and four digits with separators at
 * indices 3 and 8, as in "138 1234 5678" with 13 characters. format makes at most one change per
 * call, so reaching the full layout takes repeated calls. Both default the separator to a space
 * and log errors rather than throw them.
 */
package com.talvolix.commonlib.helper

import android.text.Editable
import android.widget.EditText

/**
 * 手机助手
 */
class PhoneHelper {
    companion object {
        /**
         * ## 过滤特殊字符
         */
        fun filter(view: EditText?) {
            filter(view, ' ')
        }

        /**
         * ## 过滤特殊字符
         */
        fun filter(view: EditText?, char: Char?) {
            try {
                // 判空处理
                if(null == char || view?.editableText.isNullOrEmpty()) return
                val text = view?.editableText
                // 是否包含空格校验
                val chars = text.toString().toCharArray()
                // i counts deletions so far and index is the 1-based position in the unchanged
                // snapshot, so index - i - 1 is the current position in the shrinking text. For "1
                // 2 3", deletions happen at 1 and then at 2, leaving "123".
                var i = 0
                var index = 0
                for (char1 in chars) {
                    index ++
                    if (char == char1) {
                        try {
                            text?.delete(index - i - 1, index - i)
                            i ++
                        } catch (e: Throwable) {
                            Log.e(e)
                        }
                    }
                }
            } catch (e: Throwable) {
                Log.e(e)
            }
        }

        /**
         * ## 添加手机格式化
         */
        fun format(view: EditText?) {
            format(view, ' ')
        }

        /**
         * ## 添加手机格式化
         */
        fun format(view: EditText?, char: Char?): Boolean {
            // Never set to false, so every path returns true.
            var isFormat = true
            try {
                // 判空处理
                if(null == char || view?.editableText.isNullOrEmpty()) return isFormat
                // 是否包含空格校验
                val t = char.toString()
                val text = view?.editableText
                val chars = text.toString().toCharArray()
                // i walks the snapshot taken before any edit; this holds because every edit below
                // is followed by a return.
                var i = 0
                for (char1 in chars) {
                    try {
                        val length = text!!.length
                        // Starting from "13812345678", this inserts a space at 3. The next call
                        // inserts at 8, giving "138 1234 5678", and a third call changes nothing.
                        if(3 == i && char != char1) {
                            // 此处需要验证是否存在意外输入
                            if (13 == length) {
                                // At length 13, separators after index i are removed first, or the
                                // last character if there are none, so the insert below does not
                                // push past 13.
                                val newText = text.subSequence(i, text.length).toString()
                                var count = 0
                                for ((n, n1) in newText.withIndex()) {
                                    if (char == n1) {
                                        // n is the offset within newText and count is the number
                                        // already removed, so n + i - count is the character's
                                        // current index in text.
                                        text.delete(n + i - count, n + i - count + 1)
                                        count++
                                    }
                                }
                                if(0 >= count) text.delete(length - 1, length)
                            }
                            text.insert(3, t)
                            return isFormat
                        }
                        // 8 以后，13 以内的
                        if(8 == i && char != char1) {
                            // 此处需要验证是否存在意外输入
                            if (13 == length) {
                                val newText = text.subSequence(i, text.length).toString()
                                var count = 0
                                for ((n, n1) in newText.withIndex()) {
                                    if (char == n1) {
                                        text.delete(n + i - count, n + i - count + 1)
                                        count++
                                    }
                                }
                                if(0 >= count) text.delete(length - 1, length)
                            }
                            text.insert(8, t)
                            return isFormat
                        }
                        // 删除不在第4/9位或位于末尾的分隔符
                        if (char == char1 && (3 != i && 8 != i || i == length - 1)) {
                            text.delete(i, i + 1)
                            return isFormat
                        }
                    } catch (e: Throwable) {
                        Log.e(e)
                    }
                    i += 1
                }
            } catch (e: Throwable) {
                Log.e(e)
            }
            return isFormat
        }
    }
}
