// Stand-in for Android-PickerView 3.x com.bigkoo.pickerview.OptionsPickerView: a bottom dialog with up to three
// option wheels; the confirm button (or returnData) hands the selected positions to the listener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final OptionsPickerView view;

        public Builder(Context context, OnOptionsSelectListener listener) {
            view = new OptionsPickerView(context, listener);
        }

        public Builder setSubmitText(String text) {
            view.submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            view.cancelText = text;
            return this;
        }

        public Builder setTitleText(String text) {
            view.titleText = text;
            return this;
        }

        /** Text size of the confirm and cancel buttons, in sp. */
        public Builder setSubCalSize(int size) {
            view.buttonSize = size;
            return this;
        }

        public Builder setTitleSize(int size) {
            view.titleSize = size;
            return this;
        }

        public Builder setTitleColor(int color) {
            view.titleColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            view.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            view.cancelColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            view.titleBgColor = color;
            return this;
        }

        public Builder setBgColor(int color) {
            view.bgColor = color;
            return this;
        }

        public Builder setContentTextSize(int size) {
            view.contentSize = size;
            return this;
        }

        /** Kept for the chain: setPicker columns always follow the first, setNPicker columns never do. */
        public Builder setLinkage(boolean linkage) {
            // The argument is dropped in this stub, unlike Android-PickerView, where false stops
            // setPicker columns from following the first.
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            view.outSideCancelable = cancelable;
            return this;
        }

        /** The caller's layout replaces the top bar; its buttons are wired in customLayout. */
        public Builder setLayoutRes(int res, CustomListener listener) {
            view.layoutRes = res;
            view.customListener = listener;
            return this;
        }

        public OptionsPickerView build() {
            view.create();
            return view;
        }
    }

    private final OnOptionsSelectListener listener;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private boolean linked;
    private List<?> first, second, third;
    private List<? extends List<?>> seconds;
    private List<? extends List<? extends List<?>>> thirds;

    private OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    void create() {
        super.create();
        for (int i = 0; i < wheels.length; i++) {
            final int column = i;
            wheels[i] = addWheel();
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                for (int next = column + 1; next < wheels.length; next++) {
                    fill(next);
                }
            });
        }
    }

    /** Linked data: the second column is seconds.get(first pick), the third thirds.get(first).get(second). */
    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        linked = true;
        first = options1;
        seconds = options2;
        thirds = options3;
        fillAll();
    }

    /** Independent columns; a null list leaves its wheel out. */
    public void setNPicker(List<?> options1, List<?> options2, List<?> options3) {
        linked = false;
        first = options1;
        second = options2;
        third = options3;
        fillAll();
    }

    private void fillAll() {
        for (int i = 0; i < wheels.length; i++) {
            fill(i);
        }
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private List<?> column(int index) {
        if (index == 0) {
            return first;
        }
        if (!linked) {
            return index == 1 ? second : third;
        }
        int a = wheels[0].getValue();
        if (index == 1) {
            return at(seconds, a);
        }
        List<? extends List<?>> third = at(thirds, a);
        return at(third, wheels[1].getValue());
    }

    private void fill(int index) {
        List<?> items = column(index);
        String[] texts = new String[items == null ? 0 : items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData
                    ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        setTexts(wheels[index], texts);
    }

    @Override
    public void returnData() {
        if (listener != null) {
            listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), root);
        }
    }
}
