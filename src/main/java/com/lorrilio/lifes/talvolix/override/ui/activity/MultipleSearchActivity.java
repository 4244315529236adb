/*
 * Provides the search screen, where two lists share one area: suggestions while the user types,
 * and the goods found after a search. Typing in the focused box calls relations, which clears the
 * suggestions and, for non-empty text, posts the keyword to PLife 10002011. Tapping a suggestion
 * or one of its chips, or the search button, calls search. search drops focus, writes the keyword
 * back into the box and posts to PLife 10002012 for the first page. show decides which list is
 * visible. Tapping a result hands the product to DispatchPage together with this class's simple
 * name.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.network.base.RequestHelper;
import com.talvolix.network.bean.RespBean;
import com.talvolix.network.handler.Callback;
import com.talvolix.network.handler.StatusHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.MutipleSearchBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ProductBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.ProductRespBean;
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage;
import com.lorrilio.lifes.talvolix.override.ui.adapter.MsListAdapter;
import com.lorrilio.lifes.talvolix.override.ui.adapter.MultipleSearchRelationAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * HUI mall search: while typing, keyword suggestions with their recommendation chips
 * (PLife 10002011); a search shows the goods found (PLife 10002012), each opening its page.
 */
public class MultipleSearchActivity extends BaseActivity {

    /**
     * These lists back the two adapters. They are cleared and refilled in place and the adapter is
     * then notified, so each adapter always reads the same list object.
     */
    private final List<MutipleSearchBean> mRelations = new ArrayList<>();
    private final List<ProductBean> mGoods = new ArrayList<>();
    private MultipleSearchRelationAdapter mRelationAdapter;
    private MsListAdapter mGoodsAdapter;
    private EditText mSearch;
    private RecyclerView mRelationList, mGoodsList;

    @Override
    public int getContentViewId() {
        return R.layout.activity_multiple_search;
    }

    @Override
    public void init() {
        mSearch = findViewById(R.id.et_search);
        mRelationList = findViewById(R.id.rv_container);
        mGoodsList = findViewById(R.id.recycler_view);
        mRelationList.setLayoutManager(new LinearLayoutManager(this));
        mRelationList.setAdapter(mRelationAdapter = new MultipleSearchRelationAdapter(R.layout.item_multiple_search, mRelations));
        mRelationAdapter.setOnItemClickListener((adapter, view, position) -> search(mRelations.get(position).keyword));
        // A chip tap searches by the suggestion's keyword; the type and value passed with it are
        // not used.
        mRelationAdapter.setOnItemFlagClickListener((keyword, type, value) -> search(keyword));
        mGoodsList.setLayoutManager(new GridLayoutManager(this, 2));
        mGoodsList.setAdapter(mGoodsAdapter = new MsListAdapter(R.layout.item_ms, mGoods));
        // The position indexes mGoods directly, because the adapter was built on that list.
        mGoodsAdapter.setOnItemClickListener((adapter, view, position) ->
                DispatchPage.dispatchPage(mContext, mGoods.get(position), MultipleSearchActivity.class.getSimpleName()));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search).setOnClickListener(v -> search(mSearch.getText().toString()));
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Suggestions are fetched only while the box has focus, and the text is trimmed
                // first.
                if (mSearch.hasFocus()) relations(s.toString().trim());
            }
        });
    }

    private void relations(String keyword) {
        mRelations.clear();
        // Old suggestions disappear at once, before any request. Empty text stops here, leaving
        // the suggestion list empty but visible.
        mRelationAdapter.notifyDataSetChanged();
        show(true);
        if (keyword.isEmpty()) return;
        RequestHelper.execute(OkGo.<RespBean<ArrayList<MutipleSearchBean>>>post(ServerMatcher.buildServer("/TalvoLix_Api/PLife/p/10002011.php"))
                .tag(mContext).params("keyword", keyword), new Callback<RespBean<ArrayList<MutipleSearchBean>>, Throwable>() {
            @Override
            public void onSuccessful(RespBean<ArrayList<MutipleSearchBean>> bean) {
                // A reply is dropped when the box no longer holds the keyword it was requested
                // for. So a slow reply for "ab" does not fill the list after the user has typed
                // "abc".
                if (!StatusHandler.statusCodeHandler(mContext, bean) && bean.data != null
                        && keyword.equals(mSearch.getText().toString().trim())) {
                    mRelations.addAll(bean.data);
                    mRelationAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                Log.e(e);
            }
        });
    }

    private void search(String keyword) {
        // A null keyword becomes empty and the keyword is trimmed, so blank input only shows the
        // toast.
        keyword = keyword == null ? "" : keyword.trim();
        if (keyword.isEmpty()) {
            showToast("请输入搜索内容");
            return;
        }
        // Focus is cleared before setText, so writing the chosen keyword into the box does not
        // pass the watcher's focus check and fetch suggestions again.
        mSearch.clearFocus();
        mSearch.setText(keyword);
        show(false);
        showDialog();
        RequestHelper.execute(OkGo.<ProductRespBean>post(ServerMatcher.buildServer("/TalvoLix_Api/PLife/p/10002012.php"))
                .tag(mContext).params("keyword", keyword).params("page", 1), new Callback<ProductRespBean, Throwable>() {
            @Override
            public void onSuccessful(ProductRespBean bean) {
                dismissDialog();
                // Any successful reply clears the old goods. A reply whose status is handled
                // therefore leaves an empty list with the empty view shown. On failure, the
                // previous results stay in the list.
                mGoods.clear();
                if (!StatusHandler.statusCodeHandler(mContext, bean) && bean.data != null && bean.data.items != null) {
                    mGoods.addAll(bean.data.items);
                }
                mGoodsAdapter.notifyDataSetChanged();
                findViewById(R.id.tv_empty).setVisibility(mGoods.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Throwable e) {
                dismissDialog();
                Log.e(e);
            }
        });
    }

    /** Suggestions while typing, else the goods found. */
    private void show(boolean relations) {
        mRelationList.setVisibility(relations ? View.VISIBLE : View.GONE);
        mGoodsList.setVisibility(relations ? View.GONE : View.VISIBLE);
        // Every switch hides the empty view; the search reply shows it again when no goods came
        // back.
        findViewById(R.id.tv_empty).setVisibility(View.GONE);
    }
}
