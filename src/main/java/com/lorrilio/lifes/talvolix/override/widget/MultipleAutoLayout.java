/*
 * Builds a row of selectable tags from a list of FlowConfig objects, one child per entry in list
 * order. notifyDataSetChanged discards every child and rebuilds them all. Each child is a
 * RelativeLayout holding a TextView, with its FlowConfig stored under R.id.tag_key so clicks and
 * removals can map a view back to its entry. A click toggles that entry, deselects every other
 * tagged child and reports the entry to the listener, so at most one tag is selected after any
 * click. The list given to setFlowConfigs is kept by reference, so addFlowConfig and
 * removeFlowConfig change the caller's list.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrilio.lifes.talvolix.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class MultipleAutoLayout extends AutoBaseLayout implements View.OnClickListener {
    // 资源ID计数器，所有实例共享
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);
    private List<FlowConfig> mFlowConfigs;
    private OnTagClickListener mOnTagClickListener;

    public MultipleAutoLayout(Context context) {
        super(context);
        init();
    }

    public MultipleAutoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MultipleAutoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MultipleAutoLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    public void onClick(View v) {
        Object object = v.getTag(R.id.tag_key);
        // Without a listener the click is ignored entirely, and selection does not change.
        if (object instanceof FlowConfig && null != mOnTagClickListener) {
            // 流式配置对象
            FlowConfig config = (FlowConfig) object;
            // 设置选中状态
            config.selected = !config.selected;
            // 更改背景
            v.setSelected(config.selected);
            // 更改所有的视图选中状态
            changeAllViewStatus(v);
            // 回调标签点击事件
            mOnTagClickListener.onTagClick(v, config);
        }
    }

    private void init() {
        // 初始化，暂未处理
    }

    public void changeAllViewStatus(View view) {
        int count = getChildCount();
        // Clears the selection of every other tagged child, both in its FlowConfig and on screen,
        // which gives single selection.
        for (int i = 0; i < count; i++) {
            View childAt = getChildAt(i);
            // 判断当前子View是否与点击的View是同一个
            if (view == childAt) {
                continue;
            }
            // 获取标签对象
            Object object = childAt.getTag(R.id.tag_key);
            if (object instanceof FlowConfig) {
                ((FlowConfig) object).selected = false;
                // 选中状态
                childAt.setSelected(false);
            }
        }
    }

    /**
     * 设置标签
     * @param configs - 标签集合
     */
    public void setFlowConfigs(List<FlowConfig> configs) {
        mFlowConfigs = configs;
        // 通知数据发生了改变
        notifyDataSetChanged();
    }

    /**
     * 添加一个标签
     * @param index - 插入位置
     * @param item - 子View的配置
     */
    public void addFlowConfig(int index, FlowConfig item) {
        if (null == item) {
            return;
        }
        // Nothing is added until setFlowConfigs has supplied a list.
        if (null == mFlowConfigs) {
            return;
        }
        // A negative index becomes 0, and an index at or past the size appends. For example, with
        // size 3, index 5 appends at position 3 and index -2 inserts at position 0.
        if (index < mFlowConfigs.size()) {
            // 在已有数据的区间内插入
            mFlowConfigs.add(index > 0 ? index : 0, item);
        } else {
            // 超出已有数据的最大索引范围内追加
            mFlowConfigs.add(item);
        }
        notifyDataSetChanged();
    }

    /**
     * 删除一个标签
     * @param config - 标签配置
     */
    public void removeFlowConfig(FlowConfig config) {
        if (null == config) {
            return;
        }
        // 在内存中删除此对象
        mFlowConfigs.remove(config);
        // 删除视图，配置对象以 R.id.tag_key 保存在子View上
        for (int i = 0; i < getChildCount(); i++) {
            // Views are matched by identity with the config, while List.remove uses equals. Only
            // the first matching child is removed, and there is no rebuild, so the other children
            // keep their ids.
            if (getChildAt(i).getTag(R.id.tag_key) == config) {
                removeViewAt(i);
                break;
            }
        }
    }

    /**
     * 数据模型发现改变后同步通知视图更新
     */
    public void notifyDataSetChanged() {
        // 移除所有视图
        removeAllViews();
        // Children were already removed above, so a null list leaves the layout empty.
        if (null == mFlowConfigs) {
            return;
        }
        // 按照次序添加标签
        for (FlowConfig config : mFlowConfigs) {
            inflateChildView(config);
        }
    }

    /**
     * 创建一个流式布局内显示标签的视图
     * @param config - 视图参数配置
     */
    private void inflateChildView(FlowConfig config) {
        if (null == config) {
            return;
        }
        TextView textView = new TextView(getContext());
        // 初始化资源 ID - 自动递增
        int resId = autoGenerateViewId();
        // The generated id is written back to the config. Every rebuild assigns fresh ids, so an
        // id read from a config is valid only until the next notifyDataSetChanged.
        config.id = resId;
        textView.setId(resId);
        textView.setText(config.content);
        textView.setSelected(config.selected);
        textView.setTextColor(config.color);
        // The sp_12 dimension is already scaled to pixels, so it is applied in COMPLEX_UNIT_PX to
        // avoid scaling it twice.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.sp_12));
        // 设置外边距
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, not dimension resources.
        textParams.rightMargin = 13;
        textParams.leftMargin = 13;
        textParams.bottomMargin = 13;
        textParams.topMargin = 13;
        textView.setLayoutParams(textParams);

        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        // 设置点击事件监听器
        relativeLayout.setOnClickListener(this);
        // 设置保存对象用以传递
        relativeLayout.setTag(R.id.tag_key, config);
        // 设置选中
        relativeLayout.setSelected(config.selected);
        relativeLayout.setGravity(Gravity.CENTER);

        relativeLayout.setMinimumWidth((int) getResources()
                .getDimension(R.dimen.dp_66));
        int dp10 = (int) getResources()
                .getDimension(R.dimen.dp_10);
        int dp7 = (int) getResources()
                .getDimension(R.dimen.dp_7);
        relativeLayout.setPadding(dp10, dp7, dp10, dp7);
        // 设置背景 - 点击可以有选中状态
        relativeLayout.setBackgroundResource(config.background);
        relativeLayout.addView(textView);
        // 把新创建的子View添加到当前布局
        addView(relativeLayout);
    }

    /**
     * 自动创建一个资源ID
     * @return - 资源ID
     */
    private int autoGenerateViewId() {
        for (; ; ) {
            // 自动循环累加
            int result = sNextGeneratedId.get();
            // The counter returns its current value and stores the next one, wrapping after
            // 0x00FFFFFF. For example, at 16777215 it returns 16777215 and stores 1, so ids stay
            // within the low 24 bits and never reach 0.
            int increment = result + 1;
            // 最大有效值 0x00FFFFFF
            if (increment > 16777215) {
                increment = 1;
            }
            // compareAndSet fails if another thread moved the counter since get(), and the loop
            // then retries, so no two callers receive the same value from one step.
            if (sNextGeneratedId.compareAndSet(result, increment)) {
                return result;
            }
        }
    }

    /**
     * 设置点击事件监听器
     * @param listener - 点击事件
     */
    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    /**
     * 标签点击事件
     */
    public interface OnTagClickListener {
        void onTagClick(View view, FlowConfig config);
    }
}
