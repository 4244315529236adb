/*
 * Hosts a bottom tab bar whose five entries swap fragments in one container, R.id.frame. Every tab
 * switch goes through onViewClicked, which hides all created fragments in one transaction, lazily
 * creates and adds the chosen one, shows it and records curIndex. switchFragment(int), the intent
 * extras and onResume all lead into it. The home fragment type depends on the stored huicardid
 * value. A MainPresenter asks for update data and gets the JSON back through showData, which may
 * show an update dialog, while back presses use a two-press exit window.
 */
package com.lorrilio.lifes.talvolix.ui.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.talvolix.commonlib.callback.view.DialogCallback;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.NumberHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.SystemHelper;
import com.talvolix.commonlib.util.DownloadUtils;
import com.talvolix.commonlib.util.FileUtil;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.NotificationBean;
import com.lorrilio.lifes.talvolix.override.helper.ActivityHelper;
import com.lorrilio.lifes.talvolix.override.helper.NotificationHelper;
import com.lorrilio.lifes.talvolix.override.helper.TipsHelper4AppModule;
import com.lorrilio.lifes.talvolix.override.ui.fragment.HomeCardFragment;
import com.lorrilio.lifes.talvolix.override.ui.fragment.HomeFragmentNew;
import com.lorrilio.lifes.talvolix.override.ui.fragment.HomeOrderFragment;
import com.lorrilio.lifes.talvolix.override.ui.fragment.MineFragment;
import com.lorrilio.lifes.talvolix.override.ui.fragment.PackageFragment;
import com.lorrilio.lifes.talvolix.override.ui.fragment.WebLoadFragment;
import com.lorrilio.lifes.talvolix.ui.home.test.UpdateBean;
import com.lorrilio.lifes.talvolix.utils.SPUtil;
import com.lorrilio.lifes.talvolix.utils.ToastMgr;
import com.lorrilio.lifes.talvolix.widget.CommonProgressDialog;

import java.util.HashMap;
import java.util.List;

public class OldMainActivity extends BaseActivity implements MainContract.MainView {
	private                FragmentManager          manager;
	/**
	 * Fragments are created on first selection and kept, so switching back to a tab reuses its
	 * instance; only mWebFragment is ever discarded, in the hui branch.
	 */
	private                Fragment                 mHomeFrag, mPackFragment, mWebFragment, mGroupFragment, mIneFragment;
	public                 List<ImageView>          mImgList; //底部按钮图片
	public                 List<TextView>           mTxtList; //底部按钮文字
	/**
	 * Holds the time of the last back press that showed the exit toast; its starting value of 0
	 * makes the first press always show the toast.
	 */
	private                long                     mExitTime = 0;
	/**
	 * Set when the user leaves through the supermarket page or the home-screen intent, then read
	 * and cleared in onResume.
	 */
	private                boolean                  isBackOut;
	private                CommonProgressDialog     commonProgressDialog;
	private                String                   mCardId;
	private                MainPresenter            mPresenter;
	/**
	 * Values are 0 home, 1 package, 2 hui, 3 orders and 4 mine, which differ from the index
	 * numbering that switchFragment(int) accepts.
	 */
	public                 int                      curIndex;

	@Override
	public void init() {
		manager = getSupportFragmentManager();
		HuiApplication.getInstance().addActivity(this);
		// The default "0" selects HomeFragmentNew, and any other stored value selects
		// HomeCardFragment.
		mCardId = SPUtil.get("huicardid", "0");
		if ("0".equals(mCardId)) {
			mHomeFrag = new HomeFragmentNew();
		} else {
			mHomeFrag = new HomeCardFragment();
		}
		// commitNow runs synchronously, so mHomeFrag is already added when the intent-driven tab
		// switches below call onViewClicked.
		manager.beginTransaction().add(R.id.frame, mHomeFrag).commitNow();
		// The presenter answers through showData; this is the first request, and onConnected
		// repeats it.
		mPresenter = new MainPresenter(this);
		mPresenter.showUpdateData("v2.0.2");
		try {
			Intent intent = getIntent();
			// checkShowVip may first switch tabs from the "index" extra, and a "current" extra
			// then switches again, so "current" wins when both are present. A "current" of 1
			// selects orders and 2 selects the hui tab.
			checkShowVip(intent);
			int current = IntentHelper.getValue(intent, "current", -1);
			switch (current) {
				case 1:
					onViewClicked(findViewById(R.id.bot_rel_thr));
					break;
				case 2:
					onViewClicked(findViewById(R.id.bot_rel_hui));
					break;
				default:
					break;
			}
		} catch (Throwable throwable) {
			Log.e(throwable);
		}
		ActivityHelper.filterActivity(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// When a new intent reaches the running activity, its "index" and "type" extras are
		// handled here as well as in init.
		try {
			checkShowVip(intent);
		} catch (Throwable throwable) {
			Log.e(throwable);
		}
		super.onNewIntent(intent);
	}

	@Override
	public boolean inspect() {
		return !super.inspect();
	}

	@Override
	public int onConnected(int status) {
		try {
			// mPresenter stays null until init has run.
			if (null != mPresenter) {
				mPresenter.showUpdateData("v2.0.2");
			}
		} catch (Throwable throwable) {
			Log.e(throwable);
		}
		return super.onConnected(status);
	}
	//点击
	public void onViewClicked(View view) {
		// Greys the four colourable tabs; the hui branch never calls setClickBgColor, so it leaves
		// none of them highlighted.
		restartBgColor();
		FragmentTransaction transaction = manager.beginTransaction();
		// Every existing fragment is hidden in this same transaction, so at most one is shown
		// after commit. The non-member hui branch shows none and relies on isBackOut restoring the
		// home tab in onResume.
		hideFragments(transaction);
		switch (view.getId()) {
			case R.id.bot_rel_one: //首页
				setClickBgColor(0);
				if (mHomeFrag == null) {
					if ("0".equals(mCardId)) {
						mHomeFrag = new HomeFragmentNew();
					} else {
						mHomeFrag = new HomeCardFragment();
					}
				}
				// The isAdded guard keeps the same instance from being added twice, which the
				// fragment manager rejects.
				if (!mHomeFrag.isAdded()) {
					transaction.add(R.id.frame, mHomeFrag);
				}
				transaction.show(mHomeFrag);
				curIndex = 0;
				break;
			case R.id.bot_rel_two: //套餐
				setClickBgColor(1);
				if (mPackFragment == null) {
					mPackFragment = new PackageFragment();
				}
				if (!mPackFragment.isAdded()) {
					transaction.add(R.id.frame, mPackFragment);
				}
				transaction.show(mPackFragment);
				curIndex = 1;
				break;
			case R.id.bot_rel_hui: //HUI卡
				// The value is read again on each tap instead of using mCardId, so a change made
				// since init is picked up.
				String mHuicardid = SPUtil.get("huicardid");
				if ("0".equals(mHuicardid)) {//非会员跳转到超市页面
					String ruiurl = SPUtil.get("huiurl");
					startActivity(new Intent(mContext, WebLoadSuperMarketActivity.class)
							.putExtra("url", ruiurl).putExtra("zoom", "0"));
					isBackOut = true;
				} else {
					setStatusColor("#FFFFFF");
					// For example, a huicardurl of "u" and an id of "7" give "u?cardId=7".
					String Url = SPUtil.get("huicardurl") + "?cardId=" + mHuicardid;
					// Coming from the home tab, an existing web fragment is removed and rebuilt so
					// its url argument reflects the current stored values; from other tabs the old
					// instance and its page are kept.
					if (curIndex == 0 && null != mWebFragment) {
						transaction.remove(mWebFragment);
						mWebFragment = null;
					}
					if (mWebFragment == null) {
						mWebFragment = new WebLoadFragment();
						Bundle bundle = new Bundle();
						bundle.putString("url", Url);
						mWebFragment.setArguments(bundle);
					}
					if (!mWebFragment.isAdded()) {
						transaction.add(R.id.frame, mWebFragment);
					}
					transaction.show(mWebFragment);
					curIndex = 2;
				}
				break;
			case R.id.bot_rel_thr: //我的订单
				setClickBgColor(2);
				if (mGroupFragment == null) {
					mGroupFragment = new HomeOrderFragment();
				}
				if (!mGroupFragment.isAdded()) {
					transaction.add(R.id.frame, mGroupFragment);
				}
				transaction.show(mGroupFragment);
				curIndex = 3;
				break;
			case R.id.bot_rel_fou: //我的
				setClickBgColor(3);
				if (mIneFragment == null) {
					mIneFragment = new MineFragment();
				}
				if (!mIneFragment.isAdded()) {
					transaction.add(R.id.frame, mIneFragment);
				}
				transaction.show(mIneFragment);
				curIndex = 4;
				break;
		}
		try {
			// commit can throw IllegalStateException after the activity state is saved; the error
			// is only logged, so the tab may stay unchanged.
			transaction.commit();
		} catch (Throwable e) {
			Log.e(e.toString());
		}
	}

	private void hideFragments(FragmentTransaction transaction) {
		if (null != mHomeFrag) {
			transaction.hide(mHomeFrag);
		}
		if (null != mPackFragment) {
			transaction.hide(mPackFragment);
		}
		if (null != mWebFragment) {
			transaction.hide(mWebFragment);
		}
		if (null != mGroupFragment) {
			transaction.hide(mGroupFragment);
		}
		if (null != mIneFragment) {
			transaction.hide(mIneFragment);
		}
	}

	/**
	 * Only indices 0 to 3 are reset; index 4, the hui entries, keeps whatever it shows.
	 */
	public void restartBgColor() {
		mImgList.get(0).setImageResource(R.mipmap.tab_one_grey_old);
		mImgList.get(1).setImageResource(R.mipmap.tab_two_grey_old);
		mImgList.get(2).setImageResource(R.mipmap.tab_thr_grey_old);
		mImgList.get(3).setImageResource(R.mipmap.tab_fou_grey_old);
		mTxtList.get(0).setTextColor(getResources().getColor(R.color.grey_thr));
		mTxtList.get(1).setTextColor(getResources().getColor(R.color.grey_thr));
		mTxtList.get(2).setTextColor(getResources().getColor(R.color.grey_thr));
		mTxtList.get(3).setTextColor(getResources().getColor(R.color.grey_thr));
	}

	/**
	 * Positions 0 to 3 map to one, two, thr and fou; any other value leaves all four grey.
	 */
	public void setClickBgColor(int position) {
		restartBgColor();
		switch (position) {
			case 0:
				mImgList.get(0).setImageResource(R.mipmap.tab_one_old);
				mTxtList.get(0).setTextColor(getResources().getColor(R.color.orange));
				break;
			case 1:
				mImgList.get(1).setImageResource(R.mipmap.tab_two_old);
				mTxtList.get(1).setTextColor(getResources().getColor(R.color.orange));
				break;
			case 2:
				mImgList.get(2).setImageResource(R.mipmap.tab_thr_old);
				mTxtList.get(2).setTextColor(getResources().getColor(R.color.orange));
				break;
			case 3:
				mImgList.get(3).setImageResource(R.mipmap.tab_fou_old);
				mTxtList.get(3).setTextColor(getResources().getColor(R.color.orange));
				break;
		}
	}
	//按下回退键时关闭我们的应用
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key always returns false here and never reaches super.onKeyDown. On the hui tab
		// with a web fragment, closeApp runs only when isCanGoBack is false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (2 == curIndex) {//如果是活动页，点击返回键，判断网页能否返回，可以则返回，不可以则关闭应用
				if (null != mWebFragment) {
					if (!((WebLoadFragment) mWebFragment).isCanGoBack()) {
						closeApp();
					}
					return false;
				}
			}
			//如果是其他页面，点击返回键,则关闭应用
			closeApp();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	//按两次返回键退出
	private void closeApp() {
		// Example: with mExitTime at 10000, a press at 11500 gives 1500, which is not above 2000,
		// so the app goes home; a press at 12500 gives 2500 and only shows the toast again.
		if (System.currentTimeMillis() - mExitTime > 2000) {//大于2秒
			ToastMgr.builder.display("再按一次退出应用", Toast.LENGTH_SHORT);
			mExitTime = System.currentTimeMillis();
			//如果小于两秒时关闭app
		} else {
			isBackOut = true;
			// The home intent sends the task to the background instead of finishing the activity,
			// and isBackOut returns the screen to the home tab on the next onResume.
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			startActivity(intent);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isBackOut) {
			// After the user leaves through closeApp or the supermarket page, a resume resets to
			// the home tab and calls onReOpen on whichever home fragment type exists.
			switchFragment(0);
			if (null != this.mHomeFrag) {
				if (this.mHomeFrag instanceof HomeFragmentNew) {
					((HomeFragmentNew) this.mHomeFrag).onReOpen();
				} else if (this.mHomeFrag instanceof HomeCardFragment) {
					((HomeCardFragment) this.mHomeFrag).onReOpen();
				}
			}
		}
		// Cleared on every resume, so a later ordinary resume keeps the current tab.
		isBackOut = false;
	}

	@Override
	public void showData(String json) {
		try {
			Gson gson = new Gson();
			// Gson fills UpdateBean from the JSON by field name; malformed JSON throws and is
			// logged by the catch.
			UpdateBean updateBean = gson.fromJson(json, UpdateBean.class);
			// The dialog appears only when parsing gives a bean, Code equals 200 and
			// verifyUpdate(102) passes.
			if (null != updateBean && 200 == updateBean.Code && updateBean.verifyUpdate(102)) {
				String title = updateBean.VersionName;
				String content = updateBean.ModifyContent;
				boolean cancelable;
				// An UpdateStatus of 2 makes the dialog non-cancelable. cancelable is assigned
				// once in each branch, so it stays effectively final for the callback.
				if (2 == updateBean.UpdateStatus) {//强制升级
					cancelable = false;
				} else {
					cancelable = true;
				}
				TipsHelper4AppModule.showDialog(title, content, !cancelable, new DialogCallback() {
					@Override
					public void onClick(int code, Object... objects) {
						for (Object object : objects) {
							if (object instanceof Dialog) {
								Dialog tipDialog = (Dialog) object;
								// A cancelable dialog is dismissed on any button; otherwise it is
								// left open and SystemHelper.reflect is called with "mShowing" and
								// false.
								if (cancelable) {
									tipDialog.dismiss();
								} else {
									SystemHelper.reflect(tipDialog, "mShowing", false);
								}
							}
						}
						// Only the positive button starts the APK download and clears the web
						// cache.
						if (DialogInterface.BUTTON_POSITIVE == code) {
							new DownloadUtils(HuiApplication.getInstance()).downloadAPK(updateBean.DownloadUrl, "talvolix.apk");
							FileUtil.clearWebCache(mContext);
						}
					}
				});
			}
		} catch (Exception e) {
			Log.e(e.toString());
		}
	}

	private void checkShowVip(Intent intent) {
		try {
			switchFragment(intent);
			// A "type" of 1 posts a notification that targets this activity with index "4", which
			// switchFragment(int) maps to the hui tab.
			if (StringHandler.equals(IntentHelper.getValue(intent, "type"), 1)) {
				NotificationHelper.showNotification(mContext, new NotificationBean() {
					{
						androidAdress = OldMainActivity.class.getCanonicalName();
						androidParam = new HashMap<String, Object>() {
							{
								put("index", String.valueOf(4));
							}
						};
						String title = "会员办理成功";
						this.title = title;
						this.ticker = title;
						String name = IntentHelper.getValue(intent, "store_name");
						// The store name is inserted only when it is non-empty.
						content = StringHandler.isEmpty(name) ? "您已成为HUI卡会员，点击查看!" : String.format("您已成为[%s]HUI卡会员，点击查看!", name);
					}
				});
			}
		} catch (Throwable throwable) {
			Log.e(throwable);
		}
	}

	private void switchFragment(Intent intent) {
		try {
			// The index arrives as a string extra with the default "-1", and negative values leave
			// the tab unchanged.
			int index = NumberHelper.getInteger(IntentHelper.getValue(intent, "index", String.valueOf(-1)));
			if (-1 < index) {
				switchFragment(index);
			}
		} catch (Throwable throwable) {
			Log.e(throwable);
		}
	}

	public void switchFragment(int index) {
		int current;
		// Example: index 4 maps to bot_rel_hui, which sets curIndex to 2; any value outside 1 to
		// 4, including 0, selects home.
		switch (index) {
			case 1:
				current = R.id.bot_rel_two;
				break;
			case 2:
				current = R.id.bot_rel_thr;
				break;
			case 3:
				current = R.id.bot_rel_fou;
				break;
			case 4:
				current = R.id.bot_rel_hui;
				break;
			default:
				current = R.id.bot_rel_one;
				break;
		}
		try {
			// Any failure in onViewClicked, such as a view that cannot be found, is logged rather
			// than thrown.
			onViewClicked(findViewById(current));
		} catch (Throwable e) {
			Log.e(e.toString());
		}
	}

	/**
	 * 重新加载webview
	 */
	public void reLoadWebView(String url) {
		// Does nothing until the hui tab has created the web fragment.
		if (null != mWebFragment) {
			((WebLoadFragment) mWebFragment).reLoadUrl(url);
		}
	}

	@Override
	public int getContentViewId() {
		return R.layout.activity_main_old;
	}
}
