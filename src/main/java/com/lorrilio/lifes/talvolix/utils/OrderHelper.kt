/*
 * Turns an OrderDetailRespBean's order data into ordered lists of label/value rows for three
 * screens: full order details, refund, and cancel. Each list method checks the type, reads
 * data?.OrderData, and returns an empty list when the type is wrong, the order is null, or
 * anything throws (the error is logged). Money rows go through price, which hides amounts that are
 * not positive, and through builder, which wraps the text in a red Spannable. Only build drops
 * rows with empty values.
 */
package com.lorrilio.lifes.talvolix.utils

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.talvolix.commonlib.helper.Log
import com.talvolix.commonlib.helper.NumberHelper
import com.lorrilio.lifes.talvolix.override.api.beans.origin.KeyValueBean
import com.lorrilio.lifes.talvolix.override.api.beans.resp.OrderDetailRespBean
import java.util.regex.Pattern

class OrderHelper {
    companion object {
        /**
         * T is generic, so any object may be passed, but only OrderDetailRespBean produces rows;
         * anything else is logged and returns an empty list. The order of entries in arr is the
         * display order.
         */
        public fun <T> build(value: T): List<KeyValueBean> {
            val list = arrayListOf<KeyValueBean>();
            try {
                if (value is OrderDetailRespBean) {
                    val order = value.data?.OrderData;
                    if (order != null) {
                        val arr = arrayOf(
                            KeyValueBean("订单编号", order.orderId),
                            KeyValueBean("下单时间", order.order_time),

                            KeyValueBean("支付方式", order.payment_id),
                            KeyValueBean("支付时间", order.zf_time),

                            KeyValueBean("应付金额", builder("¥ ${order.total_money}")),
                            KeyValueBean(
                                "红包立减",
                                price(order.lijian_money, "- ¥ %s元")
                            ),
                            KeyValueBean(
                                "余额支付",
                                price(order.sheng, "- ¥ %s元")
                            ),
                            KeyValueBean(
                                "实付金额",
                                builder("¥ ${order.shiji_money}")
                            ),
                            KeyValueBean("核销时间", order.hx_time)
                        );
                        // Only keep entries that have a non-empty value
                        for (i in 0..(arr.size - 1)) {
                            val bean: KeyValueBean = arr[i];
                            // A row is dropped when its value is null or has zero length. For
                            // example, when lijian_money is 0, price returns "" and the discount
                            // row disappears.
                            if (bean.value != null && bean.value!!.length > 0) {
                                list.add(bean);
                            }
                        }
                    }
                } else {
                    Log.e("Build -> $value");
                }
            } catch (e: Throwable) {
                // Rows are added only after the whole array has been created, so a failure while
                // creating any entry leaves the returned list empty.
                Log.e(e);
            }
            return list;
        }

        /**
         * Builds rows the same way as build but keeps every row, including null values. The paid
         * amount passes false to builder, so it is red without being enlarged, and the total price
         * stays plain text.
         */
        public fun <T> refund(value: T): List<KeyValueBean> {
            val list = arrayListOf<KeyValueBean>();
            try {
                if (value is OrderDetailRespBean) {
                    val order = value.data?.OrderData;
                    if (order != null) {
                        val arr = arrayOf(
                            KeyValueBean("订单编号", order.orderId),
                            KeyValueBean("创建时间", order.order_time),

                            KeyValueBean("订单总价", "¥ ${order.total_money}"),
                            KeyValueBean("实际付款", builder("¥ ${order.shiji_money}", false))
                        );
                        for (i in 0..(arr.size - 1)) {
                            list.add(arr[i]);
                        }
                    }
                } else {
                    Log.e("Build -> $value");
                }
            } catch (e: Throwable) {
                Log.e(e);
            }
            return list;
        }

        /**
         * Fills the refund-labelled rows from shiji_money, zf_time and orderId without any spans
         * or filtering.
         */
        public fun <T> cancel(value: T): List<KeyValueBean> {
            val list = arrayListOf<KeyValueBean>();
            try {
                if (value is OrderDetailRespBean) {
                    val order = value.data?.OrderData;
                    if (order != null) {
                        val arr = arrayOf(
                            KeyValueBean("退款金额", "¥ ${order.shiji_money}"),
                            KeyValueBean("申请时间", order.zf_time),
                            KeyValueBean("退款编号", order.orderId)
                        );
                        for (i in 0..(arr.size - 1)) {
                            list.add(arr[i]);
                        }
                    }
                } else {
                    Log.e("Build -> $value");
                }
            } catch (e: Throwable) {
                Log.e(e);
            }
            return list;
        }

        // Formats the value only when it is a positive number, otherwise returns an empty string
        public fun <T> price(value: T, format: String): CharSequence {
            var result: CharSequence = "";
            if (value != null) {
                try {
                    // Only a parsed value above zero is formatted. Zero, a negative value, or a
                    // parse failure leaves the result as "". The format receives the original
                    // value rather than the parsed double, so "5.50" with "- ¥ %s元" becomes "- ¥
                    // 5.50元".
                    val price = NumberHelper.getZDouble(value);
                    if (price > 0) {
                        result = String.format(format, value);
                    }
                } catch (e: Throwable) {
                    Log.e(e);
                }
            }
            return result;
        }

        // Colors the whole text red; the first number is enlarged and bolded unless args[0] is false
        public fun <T> builder(value: T, vararg args: Boolean): Spannable {
            val builder = SpannableStringBuilder();
            if (value != null) {
                try {
                    builder.append(value.toString());
                    // \d+ finds only the first run of digits. For "¥ 12.50" it matches "12" at
                    // start 2 and end 4, so the decimal part keeps its normal size. If the text
                    // has no digit, no span is applied at all, not even the red colour.
                    val matcher = Pattern.compile("\\d+").matcher(builder);
                    if (matcher.find()) {
                        val start = matcher.start();
                        val end = matcher.end();
                        builder.setSpan(
                            ForegroundColorSpan(Color.RED), // 设置颜色
                            0, builder.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                        // With no extra arguments, or with args[0] true, the digits are enlarged
                        // 1.6 times and made bold. Any arguments after the first are ignored.
                        if (args.isEmpty() || args[0]) {
                            builder.setSpan(
                                RelativeSizeSpan(1.6f),
                                start, end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            );
                            builder.setSpan(
                                StyleSpan(Typeface.BOLD),
                                start, end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            );
                        }
                    }
                } catch (e: Throwable) {
                    Log.e(e);
                }
            }
            // When value is null, the builder is returned empty. If a span call throws, the
            // appended text is returned with whatever spans were set before the failure.
            return builder;
        }
    }
}
