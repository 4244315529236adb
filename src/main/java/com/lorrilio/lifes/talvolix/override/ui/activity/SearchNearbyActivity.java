/*
 * Activity that searches nearby businesses by keyword, based on the device location. A search is
 * started by the keyboard's search action, by tapping a result in the second list, by the
 * multiple-three button, by a network reconnect or by a location fix. Every search goes through
 * onRefresh, which either asks for a location first or calls queryData. queryData posts the
 * keyword, location, page and card id, and its callback fills the shared mData list through
 * updatePage. Every path ends in dismissDialog, which stops the refresh spinners and picks which
 * views are visible from the data and network state.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.talvolix.commonlib.callback.common.OnItemListener;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.NetworkHelper;
import com.talvolix.commonlib.helper.ObjectHelper;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.SystemHelper;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.base.RequestHelper;
import com.talvolix.network.handler.Callback;
import com.talvolix.network.handler.StatusHandler;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.LocationActivity;
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.NearbyBusinessBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ParameterBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.NearbyListRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.NearbyListDataBean;
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;
import com.lorrilio.lifes.talvolix.override.ui.adapter.NearbyAdapter;
import com.lorrilio.lifes.talvolix.override.ui.fragment.NearbyFragment;
import com.lorrilio.lifes.talvolix.override.widget.DefaultLayout;
import com.lorrilio.lifes.talvolix.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchNearbyActivity extends LocationActivity implements OnRefreshLoadMoreListener {

    View item_container;
    View search_container;
    ImageView go_back;
    EditText search;
    RecyclerView record_container;

    SmartRefreshLayout srl_container;
    RecyclerView rv_container;
    DefaultLayout dl_handler;

    /**
     * Only the adapter assigned last is kept, and updatePage notifies this one and the
     * rv_container adapter. Both adapters wrap the same mData list.
     */
    private Adapter mAdapter;
    private String mKeywords;
    private String mLocationJson;
    /**
     * Page 1 means replace: updatePage clears mData only when this is 1. onLoadMore increments it
     * and onRefresh resets it.
     */
    private int mPage = 1;
    private final List<NearbyBusinessBean> mData = new ArrayList<>();

	@Override
	public void initSetting() {
		try {
			super.initSetting();
			setStatusColor(Color.TRANSPARENT);
			// With no keyword passed in, the inherited mLocationShowDialog flag is cleared before
			// the base class starts locating.
			mKeywords = IntentHelper.getValue(getIntent(), "keywords");
			if(StringHandler.isEmpty(mKeywords)) {
				mLocationShowDialog = false;
			}
		} catch (Throwable e) {
			Log.e(e);
		}
	}

	@Override
	public void init() {
		try {
			ViewHelper.setPadding(item_container, ViewHelper.getStatusHeight());

        	setLocationHideDialog(false);

			srl_container.setEnableRefresh(true);
			srl_container.setEnableLoadMore(true);
			srl_container.setOnRefreshLoadMoreListener(this);

			// Only IME_ACTION_SEARCH is consumed. Returning false for other actions, or when the
			// search throws, leaves the default editor behaviour in place.
			search.setOnEditorActionListener((v, actionId, event) -> {
				if(EditorInfo.IME_ACTION_SEARCH == actionId) {
					try {
						handlerSearchProduct(v);
						return true;
					} catch (Throwable e) {
						Log.e(e);
					}
				}
				return false;
			});
			rv_container.setLayoutManager(new LinearLayoutManager(mContext));
			rv_container.setAdapter(mAdapter = new NearbyAdapter(mContext, mData)
				.setOnItemListener(new OnItemListener.SimpleOnItemListener() {

					@Override
					public void onItemClick(View v, int position) {
						try {
							super.onItemClick(v, position);
							final NearbyBusinessBean item = mData.get(position);
							// A tap on the view with id iv_container dispatches the item's pay
							// parameters, and any other tap dispatches the item itself. If
							// DispatchPage reports it did not handle the parameter, the store page
							// opens with the item's id.
							ParameterBean parameter = (R.id.iv_container == v.getId()) ?
								item.pay : item;
							if(!DispatchPage.dispatchPage(mContext, parameter, NearbyFragment.class.getSimpleName())) {
								Intent intent = new Intent(mContext, VipStoreActivity.class);
								intent.putExtra("storeId", item.id);
								mContext.startActivity(intent);
								Log.e(item);
							}
						} catch (Throwable e) {
							Log.e(e);
						}
					}
				}));
			rv_container.addItemDecoration(new RecyclerView.ItemDecoration() {

			    private final int WIDTH_10 = (int) ResourcesHelper.getDimension(R.dimen.dp_10);

				@Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    try {
                        outRect.bottom = WIDTH_10;
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            });
			record_container.setLayoutManager(new LinearLayoutManager(mContext));
			// mAdapter is reassigned here; updatePage() notifies it and the rv_container adapter.
			record_container.setAdapter(mAdapter = new NearbyAdapter(mContext, mData)
				.setOnItemListener(new OnItemListener.SimpleOnItemListener() {

					@Override
					public void onItemClick(View v, int position) {
						try {
							super.onItemClick(v, position);
							final NearbyBusinessBean item = mData.get(position);
							// Tapping an entry here reuses its name as the new keyword and starts
							// again at page 1, without touching the search box text.
							mKeywords = item.name;
							onRefresh(srl_container);
							Log.e(item);
						} catch (Throwable e) {
							Log.e(e);
						}
					}
				}));
			record_container.addItemDecoration(new RecyclerView.ItemDecoration() {

			    private final int WIDTH_10 = (int) ResourcesHelper.getDimension(R.dimen.dp_10);

				@Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    try {
                        outRect.bottom = WIDTH_10;
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            });

			// The keyboard opens only when no keyword was passed in. The 300 ms delay gives the
			// view time to attach, and it does not open when offline.
			if(StringHandler.isEmpty(mKeywords)) {
				search.postDelayed(() -> {
					try {
						if(NetworkHelper.hasConnected()) {
							SystemHelper.showSoftKeyboard(search);
						}
					} catch (Throwable e) {
						Log.e(e);
					}
				}, 300L);
			}
		} catch (Throwable e) {
			Log.e(e);
		}
	}

	public void onClick(View v) {
		try {
			switch (v.getId()) {
				case R.id.go_back: {
					finish();
					break;
				}
				case R.id.search: {
					SystemHelper.showSoftKeyboard(v);
					break;
				}
				// Re-runs the current search from page 1, and does nothing if no keyword has been
				// entered yet.
				case R.id.tvt_multiple_three: {
					if(StringHandler.isEmpty(mKeywords)) {
						break;
					}
					onRefresh(srl_container);
					break;
				}
				// Taps on any other bound view, such as the multiple container, only hide the
				// keyboard.
				default: {
					SystemHelper.hideSoftKeyboard(v);
					break;
				}
			}
		} catch (Throwable e) {
			Log.e(e);
		}
	}

	@Override
	public boolean inspect() {
		// Returns the opposite of the base class's inspect result.
		return !super.inspect();
	}

	@Override
	public int onConnected(int networkType) {
    	try {
			// Acts only when nothing is shown yet, so a reconnect does not reload a list that is
			// already filled.
			if(mData.isEmpty()) {
				if(StringHandler.isEmpty(mKeywords)) {
					dismissDialog();
				} else {
					onRefresh(srl_container);
				}
			}
		} catch (Throwable e) {
			Log.e(e);
		}
		return super.onConnected(networkType);
	}

	@Override
	public void failure(int errorCode) {
		super.failure(errorCode);
		dismissDialog();
	}

	@Override
	public void successful(int errorCode, BDLocation location) {
		try {
			super.successful(errorCode, location);
			// The location is kept as a JSON string and later sent as local_address. The search
			// starts only if a keyword is present; otherwise the spinner and views are settled.
			mLocationJson = ObjectHelper.filterJson(location);
			if(!StringHandler.isEmpty(mKeywords)) {
				onRefresh(srl_container);
			} else {
				dismissDialog();
			}
		} catch (Throwable e) {
			dismissDialog();
			Log.e(e);
		}
	}

	@Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        try {
            mPage = 1;
            // A longitude of exactly 0 counts as no location yet, so it asks for permission and a
            // fix instead of querying. successful then calls onRefresh again once a keyword
            // exists.
            if(0D == mLongitude) {
                checkPermAndLocation();
            } else {
                queryData();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        try {
            // Example: after refresh mPage is 1 with 10 items. Load more makes it 2, and
            // updatePage appends the next 10 without clearing, giving 20.
            mPage += 1;
            queryData();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

	@Override
	public Dialog dismissDialog() {
		try {
			finishRefreshHandler();
		} catch (Throwable e) {
			Log.e(e);
		}
		// Overridden so that every success, failure and error path that closes the dialog also
		// ends pull-to-refresh and load-more and updates the empty-state views.
		return super.dismissDialog();
	}

	private void handlerSearchProduct(TextView v) {
		// 处理检索
		if(null != v) {
			try {
				// The text is trimmed before the empty check, so a query of spaces only shows the
				// prompt toast. The box is cleared in both branches.
				mKeywords = StringHandler.trim(v.getText());
				if(StringHandler.isEmpty(mKeywords)) {
					showToast("请输入搜索内容");
				} else {
					SystemHelper.hideSoftKeyboard(v);
					onRefresh(srl_container);
					v.clearFocus();
				}
				v.setText("");
			} catch (Throwable e) {
				Log.e(e);
			}
		}
	}

	private void finishRefreshHandler() {
		try {
			if(null != srl_container) {
				try {
					// finishRefresh is guarded on its own so that an error there still lets
					// finishLoadMore run.
					srl_container.finishRefresh();
				} catch (Throwable e1) {
					Log.e(e1);
				}
				srl_container.finishLoadMore();
			}
		} catch (Throwable e) {
			Log.e(e);
		}
		try {
			// Visibility outcomes: with data, the list and search box show and the empty view
			// hides. With no data while offline, the network view shows and the search box becomes
			// invisible. With no data while online, a message shows, asking for a keyword or
			// saying there are no results. If dl_handler is null, both flags stay false.
			boolean hasData = false, showInput = false;
			if(null != dl_handler) {
				hasData = (!mData.isEmpty());
				if(hasData) {
					dl_handler.setVisibility(View.GONE);
					showInput = true;
				} else {
					if(!NetworkHelper.hasConnected()) {
						dl_handler.networkShow();
					} else {
						dl_handler.otherShow(StringHandler.isEmpty(mKeywords) ? "请输入关键字检索" : "暂无数据");
						showInput = true;
					}
				}
			}
			search.setVisibility(showInput ? View.VISIBLE : View.INVISIBLE);
			srl_container.setVisibility(hasData ? View.VISIBLE : View.GONE);
		} catch (Throwable e) {
			Log.e(e);
		}
	}

	private void updatePage(NearbyListDataBean bean) {
		try {
			if(1 == mPage) {
				mData.clear();
			}
			if(null != bean) {
				List<NearbyBusinessBean> business = bean.business;
				if(null != business && !business.isEmpty()) {
					mData.addAll(business);
				}
			}
			if(null != mAdapter) {
				mAdapter.notifyDataSetChanged();
			}
			// The rv_container adapter is notified separately because mAdapter refers to the
			// record_container adapter.
			if(null != rv_container && null != rv_container.getAdapter()) {
				rv_container.getAdapter().notifyDataSetChanged();
			}
		} catch (Throwable e) {
			Log.e(e);
		}
	}

	private void queryData() {
		try {
			if(!AppHelper.hasConnected()) {
				showToast(StringUtils.getNetString());
				dismissDialog();
			} else {
				// The blocking dialog appears only for an empty list, so load-more relies on the
				// footer spinner instead.
				if(mData.isEmpty()) {
					showDialog();
				}
				HuiApplication app = HuiApplication.getInstance();
				String userId = app.getUserId_2();
				String zUserId = app.getzUserId();
				String token = app.getTocken();
				RequestHelper.execute(OkGo.<NearbyListRespBean>post(ServerMatcher.buildServer("/TalvoLix_Api/PLife/p/10003003.php"))
					.tag(mContext)
					// 用户ID
					.params("userId", userId, new boolean[0])
					.params("zzUserID", zUserId, new boolean[0])
					// 令牌
					.params("token", token, new boolean[0])
					// 定位信息
					.params("local_address", mLocationJson, new boolean[0])
					// 经度
					.params("longitude", mLongitude, new boolean[0])
					// 纬度
					.params("latitude", mLatitude, new boolean[0])
					// 卡ID
					.params("cardId", getCardId(), new boolean[0])
					// 关键字
					.params("keyword", mKeywords, new boolean[0])
					// 页码
					.params("page", mPage, new boolean[0]),
					new Callback<NearbyListRespBean, Throwable>() {

						@Override
						public void onSuccessful(NearbyListRespBean body) {
							try {
								// The page is updated only when statusCodeHandler returns false.
								// dismissDialog runs after either outcome to stop the spinners.
								if(!StatusHandler.statusCodeHandler(mContext, body)) {
									updatePage(body.data);
								}
							} catch (Throwable e) {
								Log.e(e);
							}
							dismissDialog();
						}

						@Override
						public void onFailure(Throwable throwable) {
							showToast(StringUtils.getNetString());
							Log.e(throwable);
							dismissDialog();
						}
					});
			}
		} catch (Throwable e) {
			dismissDialog();
			Log.e(e);
		}
	}

	private String getCardId() {
		// Falls back to "0" when the stored value is absent or the read throws.
		String cardId = "0";
		try {
			cardId = SPUtil.get("huicardid", "0");
		} catch (Throwable e) {
			Log.e(e);
		}
		return cardId;
	}

	@Override
	public int getContentViewId() {
		return R.layout.activity_search_nearby;
	}
}
