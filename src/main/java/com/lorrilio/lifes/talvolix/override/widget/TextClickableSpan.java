package com.lorrilio.lifes.talvolix.override.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A ClickableSpan that draws its text in red without the underline and link color that
 * ClickableSpan applies by default, because updateDrawState does not call super. Subclasses still
 * have to supply onClick.
 */
public abstract class TextClickableSpan extends ClickableSpan {

    private String string;//记载传入的字符串
    private Context context;

    public TextClickableSpan(String string, Context context) {
        this.string = string;
        this.context = context;
    }

    /**
     * 重写父类updateDrawState方法  我们可以给TextView设置字体颜色,背景颜色等等...
     *
     * @param ds
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.RED);
    }
}
