// Stand-in for Android-PickerView 3.x com.bigkoo.pickerview.TimePickerView: a bottom dialog with year, month, day,
// hour, minute and second wheels (as setType picks); confirm hands the chosen date to the listener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final TimePickerView view;

        public Builder(Context context, OnTimeSelectListener listener) {
            view = new TimePickerView(context, listener);
        }

        /** Which of year, month, day, hours, minutes, seconds are shown. */
        public Builder setType(boolean[] type) {
            view.type = type;
            return this;
        }

        public Builder setRange(int startYear, int endYear) {
            view.startYear = startYear;
            view.endYear = endYear;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            view.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setContentSize(int size) {
            view.contentSize = size;
            return this;
        }

        // Look-only settings: the wheels keep NumberPicker's own look.
        public Builder isCenterLabel(boolean center) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setBackgroundId(int color) {
            return this;
        }

        /**
         * Ignored in this stub, unlike the library, where the picker is added to this view group
         * instead of the activity's decor view.
         */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            view.create();
            return view;
        }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private boolean[] type = {true, true, true, true, true, true};
    private int startYear = 1900, endYear = 2100;
    private String[] labels = {"", "", "", "", "", ""};
    private final NumberPicker[] wheels = new NumberPicker[6];

    private TimePickerView(Context context, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    void create() {
        super.create();
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < wheels.length; i++) {
            final String label = labels[i] == null ? "" : labels[i];
            NumberPicker wheel = wheels[i] = addWheel();
            wheel.setFormatter(value -> String.format("%02d", value) + label);
            wheel.setVisibility(type[i] ? View.VISIBLE : View.GONE);
            int value = now.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            if (i == 0) {
                wheel.setMinValue(startYear);
                wheel.setMaxValue(endYear);
            } else {
                wheel.setMinValue(i <= 2 ? 1 : 0);
                wheel.setMaxValue(i == 1 ? 12 : i == 2 ? 31 : i == 3 ? 23 : 59);
            }
            wheel.setValue(Math.max(wheel.getMinValue(), Math.min(wheel.getMaxValue(), value)));
        }
        wheels[0].setOnValueChangedListener((p, o, n) -> fitDays());
        wheels[1].setOnValueChangedListener((p, o, n) -> fitDays());
        fitDays();
    }

    /** Limits the day wheel to the chosen month's length. */
    private void fitDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        wheels[2].setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void returnData() {
        if (listener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                    wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
            listener.onTimeSelect(calendar.getTime(), root);
        }
    }
}
