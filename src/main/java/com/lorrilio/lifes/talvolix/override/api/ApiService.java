/*
 * Wraps each backend endpoint of ApiInterface in a static helper that resolves the server address,
 * builds a Retrofit proxy of ApiInterface and calls the matching endpoint method to get a Retrofit
 * Call. Each helper then hands that Call and the caller's rx Observer to setSubscribe on
 * mRetrofitManager, stores the returned Subscription through mCollectors.put with the Call as
 * first argument, and returns the Call. Both mRetrofitManager and mCollectors are inherited from
 * AbstractApiService and used from static methods, so they are static and shared by every request
 * made here. The base address comes from matchServer, which defers to GlobalApiManager;
 * buildServer maps an environment number to one of three hosts. A few helpers add fixed literals,
 * or values read from HuiApplication at call time, that the caller cannot set.
 */
package com.lorrilio.lifes.talvolix.override.api;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.AddressListRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.AddressRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.AdvertiseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.AreaListRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.BillListRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.BusinessDetailRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.BusinessListRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.CarCardRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.CarHomeRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.CarServiceInfoRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.CarServiceOrderRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.CarServiceQuickScanRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.CityChooseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.CityCurrentRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.ClassListRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.CollectDataRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.HuiOrderRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.MessageFreeSendRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.MoneyRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.NewHomeListRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.NewHomeTopRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.NotifyRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.OrderDetailRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.OrderNowCookieRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.OrderVerificationRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.PayFinishResBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.PushLinkRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.PushTJRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.PushTagRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.QRRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.ReportLocationRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.ReportRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.SearchRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.SecKillBusinessClassListRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.SecKillBusinessDetailRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.SecKillBusinessListRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.SecKillBusinessSearchRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.SecKillToastRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.SharedDataRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.ShopOrderRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.ShopRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.StoreBranchRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.StoreHomeRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.StoreInfoRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.StoreProRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.TTelCardActivationRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.TTelContactsRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.TTelPicRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.TTelRechargeRecordRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.TTelRecordRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.TTelRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.UserFavoritesSaveRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.VerifyGiftBagRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.WashCarOrderRespBean;
import com.lorrilio.lifes.talvolix.override.api.controller.AbstractApiService;
import com.lorrilio.lifes.talvolix.override.api.controller.GlobalApiManager;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDGenerateOrderRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDTrackRespBean;

import retrofit2.Call;

import rx.Observer;
import rx.Subscription;

/**
 * Final, so no subclass can override buildServer or add helpers. The request helpers are static
 * and need no instance; only buildServer is an instance method, and it overrides the
 * AbstractApiService declaration.
 */
public final class ApiService extends AbstractApiService {
    /**
     * Holds no fields of its own. All state a request touches lives in the inherited static
     * mRetrofitManager and mCollectors, so creating several instances changes nothing for the
     * static helpers.
     */
    public ApiService() {}

    /**
     * Every helper below calls this on each request rather than caching the address. Whatever
     * GlobalApiManager returns for ApiService.class at that moment therefore decides the host, and
     * a change there takes effect on the very next request.
     */
    public static String matchServer() {
        return GlobalApiManager.matchServer(ApiService.class);
    }

    // 0: test, 1: mid, anything else: production
    @Override
    public String buildServer(int env) {
        // Only 0 and 1 pick non-production hosts. Any other value, for example 2 or -1, falls
        // through to default and yields the production address, so an unknown environment number
        // never throws. Case 0 is the only plain-http address of the three.
        switch (env) {
            case 0:
                return "http://test.backend.example";
            case 1:
                return "https://mid.backend.example";
            default:
                return "https://api.backend.example";
        }
    }
    
    
    /**
     * 主页-轮播图
     * @param callback
     * @param version
     * @return
     */
    public static Call<ReportRespBean> pushReport(final Observer<ReportRespBean> callback,String version) {
        // version is the only value sent. The Retrofit lookup by server address, the ApiInterface
        // proxy creation and the endpoint call all run on every invocation; this class keeps no
        // proxy between requests.
        Call<ReportRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).pushReport(version);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        // The Subscription returned by setSubscribe is stored with this Call as its key argument,
        // which keeps the pair together. The put has to follow setSubscribe because it needs that
        // return value.
        mCollectors.put(call,subscribe);
        // Returning the Call lets the caller keep a handle on the request, for example to cancel
        // it through Retrofit's Call.cancel, or to use it as the same key under which its
        // Subscription was stored.
        return call;
    }
    
    /**
     * 消息-推送设置获取
     * @param callback
     * @return
     */
    public static Call<PushTagRespBean> queryPushTag(final Observer<PushTagRespBean> callback) {
        // Takes no request arguments at all. The callback is the only thing the caller supplies,
        // so this helper is the minimal form of the pattern: build proxy, get Call, subscribe,
        // store, return.
        Call<PushTagRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).queryPushTag();
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 消息-推送设置
     * @param callback
     * @param pushMsg 0关1开 被推送这用这个
     * @param pushBusiness 0关1开 推送商家的用这个
     * @param mchId 商家id 推送商家的用商家id
     * @param enable 0关1开 推送商家的用这个
     * @return
     */
    public static Call<PushTJRespBean> pushTJ(final Observer<PushTJRespBean> callback,int pushMsg,String pushBusiness,String mchId,String enable) {
        // pushMsg is an int while pushBusiness, mchId and enable are strings. All four are
        // forwarded positionally in the order received, so swapping pushBusiness and enable at a
        // call site would still compile and would send each value in the other's slot.
        Call<PushTJRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).pushTJ(pushMsg,pushBusiness,mchId,enable);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 消息-访问网页
     * @param callback
     * @param messageId
     * @return
     */
    public static Call<PushLinkRespBean> pushLink(final Observer<PushLinkRespBean> callback, String messageId) {
        // messageId is forwarded unchanged as the only argument. This helper does no null or empty
        // check on it, so whatever the caller holds reaches the ApiInterface method as is.
        Call<PushLinkRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).pushLink(messageId);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 主页-其他位置
     * @param callback
     * @param kesy
     * @param userId
     * @param cityId
     * @return
     */
    public static Call<CityCurrentRespBean> queryCityCurrent(final Observer<CityCurrentRespBean> callback, String kesy, String userId, String cityId) {
        // kesy, userId and cityId form the leading triple that most helpers here forward first and
        // in this order. This one sends that triple and nothing else.
        Call<CityCurrentRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).queryCityCurrent(kesy,userId,cityId);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 网络连接-获取可选的城市
     * @param callback
     * @param kesy
     */
    public static Call<CityChooseRespBean> queryCityChoose(final Observer<CityChooseRespBean> callback, String kesy) {
        // Sends kesy alone, with no userId or cityId argument, so a caller needs neither value to
        // make this request.
        Call<CityChooseRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).queryCityChoose(kesy);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 主页-分类列表
     * @param callback
     * @param kesy
     * @param userId
     * @param cityId
     * @return
     */
    public static Call<ClassListRespBean> queryClassList(final Observer<ClassListRespBean> callback, String kesy, String userId, String cityId, String type) {
        // type is accepted beyond the documented parameters and forwarded last, after cityId. Like
        // the triple, it goes through without any check.
        Call<ClassListRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).queryClassList(kesy,userId,cityId,type);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 主页-关键字查询商家列表
     * @param callback
     * @param kesy
     * @param userId
     * @param cityId
     * @param cid
     * @return
     */
    public static Call<BusinessListRespBean> queryBusinessList(final Observer<BusinessListRespBean> callback, String kesy, String userId, String cityId, int page, int pageSize, String cid, String kwd, double latitude, double longitude) {
        // Coordinates are forwarded latitude first, then longitude, as declared. page and pageSize
        // are ints sent before the string filters cid and kwd; with page 2 and pageSize 10 the
        // endpoint receives exactly 2 and 10, since this helper computes no offset from them.
        Call<BusinessListRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).queryBusinessList(kesy,userId,cityId,page,pageSize,cid,kwd,latitude,longitude);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 主页-商家详情获取
     * @param callback
     * @param kesy
     * @param userId
     * @param cityId
     * @param shopId
     * @return
     */
    public static Call<BusinessDetailRespBean> queryBusinessDetail(final Observer<BusinessDetailRespBean> callback, String kesy, String userId, String cityId, String shopId, double latitude, double longitude) {
        // shopId selects the business and is followed by the caller's latitude and then longitude.
        // This is the same coordinate order as queryBusinessList, so results from the list can
        // feed this call directly.
        Call<BusinessDetailRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).queryBusinessDetail(kesy,userId,cityId,shopId,latitude,longitude);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 主页-收藏
     * @param callback
     * @param kesy
     * @param userId
     * @param cityId
     * @param shopId
     * @param shopName
     * @param linkMan
     * @param linkPhone
     * @return
     */
    public static Call<UserFavoritesSaveRespBean> queryUserFavoritesSave(final Observer<UserFavoritesSaveRespBean> callback, String kesy, String userId, String cityId, String shopId, String shopName, String linkMan, String linkPhone) {
        // Sends shop and contact details together with shopId as seven strings in declared order.
        // This helper does not check linkPhone or any other field, so empty or null values are
        // forwarded as given.
        Call<UserFavoritesSaveRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).queryUserFavoritesSave(kesy,userId,cityId,shopId,shopName,linkMan,linkPhone);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 主页-立即预约
     * @param callback
     * @param kesy
     * @param userId
     * @param cityId
     * @param shopId
     * @param shopName
     * @param linkMan
     */
    public static Call<OrderNowCookieRespBean> queryOrderNowCookie(final Observer<OrderNowCookieRespBean> callback, String kesy, String userId, String cityId, String shopId, String shopName, String linkMan) {
        // Takes the same leading fields as queryUserFavoritesSave without linkPhone. The six
        // strings are forwarded in declared order.
        Call<OrderNowCookieRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).queryOrderNowCookie(kesy,userId,cityId,shopId,shopName,linkMan);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 主页-获取当前项目的频道, 未开抢", "未开抢"祥红  未开抢", "已开抢", "已售罄", "已结束 状态 0未开售 1已开售（可购） 2已售完 3 已结束
     * @param callback
     * @param kesy
     * @param userId
     * @param cityId
     */
    public static Call<SecKillBusinessClassListRespBean> querySecKillBusinessClassList(final Observer<SecKillBusinessClassListRespBean> callback, String kesy, String userId, String cityId) {
        // Sends only the kesy, userId and cityId triple; no paging or location value is part of
        // this request.
        Call<SecKillBusinessClassListRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).querySecKillBusinessClassList(kesy,userId,cityId);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 主页-获取列表
     * @param callback
     * @param kesy
     * @param userId
     * @param cityId
     * @param page
     * @param longitude
     * @param latitude
     * @param rows
     * @param keyWord
     * @param sort
     * @param type
     */
    public static Call<SecKillBusinessListRespBean> querySecKillBusinessList(final Observer<SecKillBusinessListRespBean> callback, String kesy, String userId, String cityId, int page, double longitude, double latitude, String rows, String keyWord, String sort, String type) {
        // Unlike queryBusinessList, longitude comes before latitude here, so a call site copied
        // from there must swap them. Paging uses an int page but a String rows value, and keyWord,
        // sort and type are forwarded last in that order.
        Call<SecKillBusinessListRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).querySecKillBusinessList(kesy,userId,cityId,page,longitude,latitude,rows,keyWord,sort,type);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 主页-详情
     * @param callback
     * @param kesy
     * @param userId
     * @param cityId
     * @param shopId
     * @param goodsId
     * @param latitude
     * @param longitude
     */
    public static Call<SecKillBusinessDetailRespBean> querySecKillBusinessDetail(final Observer<SecKillBusinessDetailRespBean> callback, String kesy, String userId, String cityId, String shopId, String goodsId, double latitude, double longitude) {
        // Both shopId and goodsId are sent after the triple, then latitude before longitude, the
        // reverse of the longitude-first order used by querySecKillBusinessList.
        Call<SecKillBusinessDetailRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).querySecKillBusinessDetail(kesy,userId,cityId,shopId,goodsId,latitude,longitude);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 主页-分享获取数据
     * @param callback
     * @param kesy
     * @param userId
     * @param cityId
     * @param shopId
     * @param goodsId
     */
    public static Call<SharedDataRespBean> querySharedData(final Observer<SharedDataRespBean> callback, String kesy, String userId, String cityId, String shopId,String goodsId) {
        // Sends the same shopId and goodsId pair as querySecKillBusinessDetail but no coordinates,
        // so it needs no location from the caller.
        Call<SharedDataRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).querySharedData(kesy,userId,cityId,shopId,goodsId);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 我的-收藏列表
     * @param callback
     * @param kesy
     * @param userId
     * @param cityId
     * @param page
     */
    public static Call<CollectDataRespBean> queryCollectData(final Observer<CollectDataRespBean> callback, String kesy, String userId, String cityId, double latitude,double longitude,int page) {
        // Coordinates precede page here, latitude first; page is the only paging value and no page
        // size is sent.
        Call<CollectDataRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).queryCollectData(kesy,userId,cityId,latitude,longitude,page);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 我的-删除收藏
     * @param callback
     * @param kesy
     * @param userId
     * @param cityId
     * @param key
     */
    public static Call<CollectDataRespBean> delCollectData(final Observer<CollectDataRespBean> callback, String kesy, String userId, String cityId, String key) {
        // Decodes into CollectDataRespBean, the same response type as queryCollectData, so one
        // Observer type can handle both the list and this call. key is forwarded after the triple
        // without checks.
        Call<CollectDataRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).delCollectData(kesy,userId,cityId,key);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 我的-转账
     * @param callback
     * @param kesy
     * @param userId
     * @param cityId
     * @param key
     * @return
     */
    public static Call<MoneyRespBean> zhuanData(final Observer<MoneyRespBean> callback, String kesy, String userId, String cityId, String key) {
        // Has the same argument shape as delCollectData, the triple plus key, but calls a
        // different ApiInterface method and decodes into MoneyRespBean.
        Call<MoneyRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).zhuanData(kesy,userId,cityId,key);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 新蓝更首页列表数据
     */
    public static Call<NewHomeListRespBean> indexListData(final Observer<NewHomeListRespBean> callback, String kesy, String userId, String cityId, double latitude,double longitude,int page) {
        // Uses the same argument order as queryCollectData, latitude, longitude and then page, but
        // calls a different endpoint and decodes into NewHomeListRespBean.
        Call<NewHomeListRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).indexListData(kesy,userId,cityId,latitude,longitude,page);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 新蓝更首页头部接口
     */
    public static Call<NewHomeTopRespBean> indexTopData(final Observer<NewHomeTopRespBean> callback, String kesy, String userId, String cityId, String areaId, String naId, double latitude, double longitude, String word) {
        // areaId and naId sit between cityId and the coordinates, latitude comes before longitude,
        // and word is forwarded last.
        Call<NewHomeTopRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).indexTopData(kesy,userId,cityId,areaId,naId,latitude,longitude,word);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 扫一扫
     * @param callback
     * @param kesy
     * @param userId
     * @param cityId
     * @param code
     * @return
     */
    public static Call<QRRespBean> queryQR(final Observer<QRRespBean> callback, String kesy, String userId, String cityId, String code) {
        // code is forwarded exactly as received after the triple; this helper does not parse, trim
        // or check it.
        Call<QRRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).queryQR(kesy,userId,cityId,code);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 我的-支出页面
     * @param callback
     * @param kesy
     * @param userId
     * @param cityId
     * @param page
     * @return
     */
    public static Call<BillListRespBean> queryBillList(final Observer<BillListRespBean> callback, String kesy, String userId, String cityId, int page) {
        // page is the only paging value; this endpoint takes no page size argument from here.
        Call<BillListRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).queryBillList(kesy,userId,cityId,page);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 其他位置条转
     * @param callback
     * @param kesy
     * @param userId
     * @param cityId
     * @param code
     */
    public static Call<OrderNowCookieRespBean> messageLink(final Observer<OrderNowCookieRespBean> callback, String kesy, String userId, String cityId, String code) {
        // Decodes into OrderNowCookieRespBean, the same response type as queryOrderNowCookie,
        // while sending only the triple plus code.
        Call<OrderNowCookieRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).messageLink(kesy,userId,cityId,code);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 优选有关-搜索数据
     * @param callback
     * @param kesy
     * @param userId
     * @param cityId
     * @param latitude
     * @param longitude
     * @param kwd
     * @return
     */
    public static Call<SearchRespBean> perfereSearch(final Observer<SearchRespBean> callback, String kesy, String userId, String cityId, double latitude,double longitude,String kwd , String cid) {
        // cid is accepted after kwd and forwarded last; latitude precedes longitude.
        Call<SearchRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).perfereSearch(kesy,userId,cityId,latitude,longitude,kwd,cid);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 优选有关-搜索结果
     * @param callback
     * @param kesy
     * @param userId
     * @param cityId
     * @param latitude
     * @param longitude
     * @param kwd
     * @param shopId
     * @return
     */
    public static Call<SecKillBusinessSearchRespBean> perfereSearchResult(final Observer<SecKillBusinessSearchRespBean> callback, String kesy, String userId, String cityId,double latitude,double longitude, String kwd, String shopId) {
        // shopId is forwarded after kwd. The argument layout matches perfereSearch with shopId in
        // cid's place, but the endpoint and the response type differ.
        Call<SecKillBusinessSearchRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).perfereSearchResult(kesy,userId,cityId,latitude,longitude,kwd,shopId);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 我的-企业版
     * @param callback
     * @param kesy
     * @param userId
     * @param cityId
     * @param orderId
     */
    public static Call<OrderDetailRespBean> queryOrderDetail(final Observer<OrderDetailRespBean> callback, String kesy, String userId, String cityId, String orderId) {
        // The caller supplies only the triple and orderId. The position is read from
        // HuiApplication when this line runs, longitude first and latitude second, so whatever the
        // application holds at that instant is what the request carries.
        Call<OrderDetailRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).queryOrderDetail(kesy,userId,cityId,orderId,HuiApplication.getInstance().getLongitude(),HuiApplication.getInstance().getLatitude());
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 企业版核验
     * @param callback
     * @param kesy
     * @param userId
     * @param cityId
     * @param orderId
     * @param code
     */
    public static Call<OrderVerificationRespBean> queryOrderVerification(final Observer<OrderVerificationRespBean> callback, String kesy, String userId, String cityId, String orderId, String code) {
        // orderId and then code follow the triple, both forwarded unchanged.
        Call<OrderVerificationRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).queryOrderVerification(kesy,userId,cityId,orderId,code);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 支付完成
     * @param callback
     * @param kesy
     * @param userId
     * @param cityId
     * @param orderId
     */
    public static Call<PayFinishResBean> payFinish(final Observer<PayFinishResBean> callback, String kesy, String userId, String cityId, String orderId) {
        // Sends only the triple and orderId, unlike queryOrderDetail, which also appends the
        // application's stored position.
        Call<PayFinishResBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).payFinish(kesy,userId,cityId,orderId);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 领取试吃试用
     * @param callback
     * @param kesy
     * @param userId
     * @param cityId
     * @param shopId
     * @param goodId
     * @param linkMan
     * @param linkPhone
     * @param linkLable
     * @param code
     */
    public static Call<VerifyGiftBagRespBean> verifyGiftBag(final Observer<VerifyGiftBagRespBean> callback, String kesy, String userId, String cityId, String shopId, String goodId,String linkMan,String linkPhone,String linkLable,String code) {
        // Nine strings are forwarded in declared order after the callback, with code last after
        // linkLable; none is checked here.
        Call<VerifyGiftBagRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).verifyGiftBag(kesy,userId,cityId,shopId,goodId,linkMan,linkPhone,linkLable,code);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * T通卡的充值记录
     * @param callback
     * @param page
     * @return
     */
    public static Call<TTelRechargeRecordRespBean> tTelRechargeRecord(final Observer<TTelRechargeRecordRespBean> callback,int page) {
        // Only page is sent; no kesy, userId or cityId is passed through this helper.
        Call<TTelRechargeRecordRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).tTelRechargeRecord(page);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * T通卡激活
     * @param callback
     * @param userId
     * @return
     */
    public static Call<TTelCardActivationRespBean> tTelCardActivation(final Observer<TTelCardActivationRespBean> callback,String userId) {
        // userId is the only request argument.
        Call<TTelCardActivationRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).tTelCardActivation(userId);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }
    
    
    /**
     * T通卡的充值卡号
     * @param callback
     * @param phoneNumber
     * @return
     */
    public static Call<TTelRespBean> tTel(final Observer<TTelRespBean> callback,String phoneNumber) {
        // phoneNumber is the only request argument, forwarded without format checks.
        Call<TTelRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).tTel(phoneNumber);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * T通卡的充值记录查询
     * @param callback
     * @param kesy
     * @param userId
     * @param tTelNumber
     * @return
     */
    public static Call<TTelRecordRespBean> tTelRecord(final Observer<TTelRecordRespBean> callback,String kesy, String userId, String tTelNumber) {
        // kesy and userId precede tTelNumber; no cityId is part of this request.
        Call<TTelRecordRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).tTelRecord(kesy,userId,tTelNumber);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * T通卡的常用联系人查询
     * @param callback
     * @param tTelNumber
     * @return
     */
    public static Call<TTelContactsRespBean> tTelContacts(final Observer<TTelContactsRespBean> callback,String tTelNumber) {
        // Only tTelNumber is sent, unlike tTelRecord, which also passes kesy and userId ahead of
        // it.
        Call<TTelContactsRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).tTelContacts(tTelNumber);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * T通卡的充值卡图片获取
     * @param callback
     * @return
     */
    public static Call<TTelPicRespBean> tTelPic(final Observer<TTelPicRespBean> callback) {
        // Takes no request arguments; the response is decoded as TTelPicRespBean.
        Call<TTelPicRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).tTelPic();
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 买单有商家列表
     * @param callback
     * @param kesy
     * @param userId
     * @param cityId
     * @param latitude
     * @param longitude
     * @param page
     * @param kwd
     * @return
     */
    public static Call<ShopRespBean> queryPayShopList(final Observer<ShopRespBean> callback,String kesy,String userId,String cityId,int page,int pageSize,String cid,String kwd,double longitude,double latitude,String sort) {
        // Parameter order differs from queryBusinessList: longitude precedes latitude, and sort is
        // an extra trailing string. Values are forwarded positionally, so reusing a
        // queryBusinessList call site unchanged would put latitude into the longitude slot.
        Call<ShopRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).queryPayShopList(kesy,userId,cityId,page,pageSize,cid,kwd,longitude,latitude,sort);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 点单需要的商家接口
     * @param callback
     * @param kesy
     * @param userId
     * @param cityId
     * @param latitude
     * @param longitude
     * @param page
     * @param kwd
     * @return
     */
    public static Call<ShopOrderRespBean> queryOrderShopList(final Observer<ShopOrderRespBean> callback ,String kesy,String userId,String cityId,int page,int pageSize,String cid,String kwd,double longitude,double latitude) {
        // Same layout as queryPayShopList without the trailing sort, again longitude before
        // latitude.
        Call<ShopOrderRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).queryOrderShopList(kesy,userId,cityId,page,pageSize,cid,kwd,longitude,latitude);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 首页公告
     * @param callback
     * @return
     */
    public static Call<NotifyRespBean> indexNotice(final Observer<NotifyRespBean> callback) {
        // Takes no request arguments; the response is decoded as NotifyRespBean.
        Call<NotifyRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).indexNotice();
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 获取验证码
     * @param callback
     * @param phoneNumber
     * @param type 0 注册  1 找回密码  2登录 3绑定手机号
     * @return 
     */
    public static Call<BaseRespBean> messageFreeSend(final Observer<BaseRespBean> callback,String phoneNumber,String type) {
        // Overloads the one-argument messageFreeSend further down. Java picks the version by
        // argument count: this one forwards phoneNumber and type and decodes into BaseRespBean,
        // the other forwards phoneNumber only and decodes into MessageFreeSendRespBean.
        Call<BaseRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).messageFreeSend(phoneNumber,type);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 获取城市列表
     * @param callback
     * @return
     */
    public static Call<AreaListRespBean> queryArea(final Observer<AreaListRespBean> callback) {
        // Takes no request arguments; the whole list comes back in one AreaListRespBean.
        Call<AreaListRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).queryArea();
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 用户添加地址列表
     * @param callback
     * @param userId
     * @return
     */
    public static Call<AddressListRespBean> queryUserAddress(final Observer<AddressListRespBean> callback,String userId) {
        // userId is the only request argument.
        Call<AddressListRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).queryUserAddress(userId);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 用户地址删除
     * @param callback
     * @param id
     * @return
     */
    public static Call<BaseRespBean> deleteUserAddress(final Observer<BaseRespBean> callback,String id) {
        // id is the only argument and the reply is a plain BaseRespBean with no address data.
        Call<BaseRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).deleteUserAddress(id);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }


    /**
     * 用户地址设置默认
     * @param callback
     * @param id
     * @return
     */
    public static Call<BaseRespBean> setDefayltUserAddress(final Observer<BaseRespBean> callback,String id) {
        // Same shape as deleteUserAddress, id alone with a BaseRespBean reply, but a different
        // ApiInterface method.
        Call<BaseRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).setDefayltUserAddress(id);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 新增地址
     * @param callback
     * @param kesy
     * @param userId
     * @param cityId
     * @param linkMan
     * @param phoneNumber
     * @param provinceId
     * @param areaId
     * @param townId
     * @param detailAddr
     * @param isDefault 0不设置默认  1设置默认
     * @return
     */
    public static Call<AddressRespBean> addUserAddress(final Observer<AddressRespBean> callback,String kesy,String userId,String cityId,String linkMan,String phoneNumber,String provinceId,String areaId,String townId,String detailAddr,int isDefault) {
        // The address parts provinceId, areaId, townId and detailAddr follow linkMan and
        // phoneNumber, and isDefault, the only int, is forwarded last.
        Call<AddressRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).addUserAddress(kesy,userId,cityId,linkMan,phoneNumber,provinceId,areaId,townId,detailAddr,isDefault);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 修改地址
     * @param callback
     * @param kesy
     * @param userId
     * @param cityId
     * @param addrId
     * @param linkMan
     * @param phoneNumber
     * @param provinceId
     * @param areaId
     * @param townId
     * @param detailAddr
     * @param isDefault 0不设置默认  1设置默认
     * @return
     */
    public static Call<BaseRespBean> updateUserAddress(final Observer<BaseRespBean> callback, String kesy, String userId, String cityId, String addrId, String linkMan, String phoneNumber,String provinceId,String areaId,String townId,String detailAddr,int isDefault) {
        // Same order as addUserAddress with addrId inserted right after cityId. It returns
        // BaseRespBean rather than AddressRespBean.
        Call<BaseRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).updateUserAddress(kesy,userId,cityId,addrId,linkMan,phoneNumber,provinceId,areaId,townId,detailAddr,isDefault);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 发送绑定绑定验证码
     * @param callback
     * @param phoneNumber
     * @return
     */
    public static Call<MessageFreeSendRespBean> messageFreeSend(final Observer<MessageFreeSendRespBean> callback,String phoneNumber) {
        // Sends only phoneNumber; see the two-argument overload above for how Java chooses between
        // them.
        Call<MessageFreeSendRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).messageFreeSend(phoneNumber);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 洗车卡日期
     * @param callback
     * @param kesy
     * @param userId
     * @return
     */
    public static Call<WashCarOrderRespBean> queryWashCarDate(final Observer<WashCarOrderRespBean> callback,String kesy,String userId,String cityId,String businessonId,String orderId) {
        // businessonId and orderId follow the triple in that order.
        Call<WashCarOrderRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).queryWashCarDate(kesy,userId,cityId,businessonId,orderId);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 洗车卡下单
     * @param callback
     * @param kesy
     * @param userId
     * @param cityId
     * @param mchId
     * @param order
     * @param quantity
     * @param washStartDate
     * @param washEndDate
     * @param number
     * @return
     */
    public static Call<WashCarOrderRespBean> orderWashCar(final Observer<WashCarOrderRespBean> callback, String kesy, String userId, String cityId, int page, int pageSize, String mchId, String order, int quantity, String washStartDate, String washEndDate, int number, String phone, String property,int collectType) {
        // Inserts literal 4 after cityId and literal 2 after order, slots no caller can set. The
        // 14 caller values keep their relative order around them, so the endpoint receives 16
        // arguments; for example page lands fifth and quantity tenth.
        Call<WashCarOrderRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).orderWashCar(kesy,userId,cityId,4,page,pageSize,mchId,order,2,quantity,washStartDate,washEndDate,number,phone,property,collectType);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 洗车卡支付
     * @param callback
     * @param userId
     * @param cityId
     * @param mchId
     * @param date
     * @param washStartDate
     * @param washEndDate
     * @param name
     * @param phone
     * @return
     */
    public static Call<WashCarOrderRespBean> confirmWashCar(final Observer<WashCarOrderRespBean> callback, String userId, String cityId, String mchId, String date, String washStartDate, String washEndDate, String name, String phone) {
        // Eight strings are forwarded in declared order; no kesy is part of this request.
        Call<WashCarOrderRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).confirmWashCar(userId,cityId,mchId,date,washStartDate,washEndDate,name,phone);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 洗车卡订单列表
     * @param callback
     * @param mchId
     * @param userId
     * @param page
     * @return
     */
    public static Call<WashCarOrderRespBean> queryWashCarOrderinfo(final Observer<WashCarOrderRespBean> callback, String mchId, String userId, int page) {
        // mchId comes before userId here, the reverse of the user-first order most helpers use,
        // followed by the int page.
        Call<WashCarOrderRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).queryWashCarOrderinfo(mchId,userId,page);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 洗车卡提速订单列表
     * @param callback
     * @param mchId
     * @param page
     * @return
     */
    public static Call<WashCarOrderRespBean> queryWashCarSpeedOrderinfo(final Observer<WashCarOrderRespBean> callback, String mchId, int page) {
        // Only mchId and page are sent; no user value is included.
        Call<WashCarOrderRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).queryWashCarSpeedOrderinfo(mchId,page);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 汽车保养第一页数据
     * @param callback
     * @param mchId
     * @param userId
     * @param kesy
     * @param page
     * @return
     */
    public static Call<CarServiceInfoRespBean> confirmCarServiceInfo(final Observer<CarServiceInfoRespBean> callback, String mchId, String userId, String kesy ,int page) {
        // The order is mchId, userId, kesy, page, so kesy goes third here rather than first as in
        // most helpers.
        Call<CarServiceInfoRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).confirmCarServiceInfo(mchId,userId,kesy,page);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     *
     * @param callback
     * @param quantity
     * @param mchId
     * @param userId
     * @param kesy
     * @param page
     * @param lable
     * @return
     */
    public static Call<CarServiceOrderRespBean> confirmCarServiceOrder(final Observer<CarServiceOrderRespBean> callback,String mchId, String userId, String kesy , String page, String lable,int quantity) {
        // Prepends literal 11 as the first endpoint argument. page is a String here, unlike the
        // int page of confirmCarServiceInfo, and quantity, declared last, is sent last: 7 endpoint
        // arguments from 6 caller values.
        Call<CarServiceOrderRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).confirmCarServiceOrder(11,mchId,userId,kesy,page,lable,quantity);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 洗车卡次卡核验
     * @param callback
     * @param kesy
     * @param userId
     * @param cityId
     * @param mchId
     * @param productId
     * @param name
     * @param phone
     * @return
     */
    public static Call<BaseRespBean> useCountCard(final Observer<BaseRespBean> callback, String kesy,String userId,String cityId,String productId,String mchId,String name,String phone) {
        // Inserts "8" after cityId and "1" at the end, so 7 caller values become 9 endpoint
        // arguments. productId is declared and forwarded before mchId.
        Call<BaseRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).useCountCard(kesy,userId,cityId,"8",productId,mchId,name,phone,"1");
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 秒杀提示tag
     * @param callback
     * @return
     */
    public static Call<SecKillToastRespBean> querySecKillIndexToast(final Observer<SecKillToastRespBean> callback) {
        // Takes no request arguments.
        Call<SecKillToastRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).querySecKillIndexToast();
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }



    /**
     * Sends the triple plus mchId and decodes into AdvertiseRespBean, using the same subscribe,
     * store and return sequence as the other helpers.
     */
    public static Call<AdvertiseRespBean> getLuckUrl(final Observer<AdvertiseRespBean> callback,String kesy ,String userId ,String cityId ,String mchId) {
        Call<AdvertiseRespBean> call = mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).getLuckUrl(kesy,userId,cityId,mchId);
        Subscription subscribe = mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 洗车卡点赞
     * @param callback
     * @param kesy
     * @param userId
     * @param cityId
     * @param key
     * @return
     */
    public static Call<BaseRespBean> giveThumbsUp(final Observer<BaseRespBean> callback, String kesy, String userId, String cityId, String key) {
        // Sends the triple plus key; the reply is a plain BaseRespBean.
        Call<BaseRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).giveThumbsUp(kesy,userId,cityId,key);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     *   验证次数卡
     * @param callback
     * @param kesy
     * @param userId
     * @param cityId
     * @param storeId
     * @param productId
     * @return
     */
    public static Call<BaseRespBean> verifiFreeCard(final Observer<BaseRespBean> callback, String kesy, String userId, String cityId, String storeId, String productId) {
        // storeId precedes productId after the triple.
        Call<BaseRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).verifiFreeCard(kesy,userId,cityId,storeId,productId);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     *   验证次数卡
     * @param callback
     * @param kesy
     * @param userId
     * @param cityId
     * @param storeId
     * @param productId
     * @return
     */
    public static Call<BaseRespBean> verifiFreeEntity(final Observer<BaseRespBean> callback, String kesy, String userId, String cityId, String storeId, String productId) {
        // Takes exactly the same arguments as verifiFreeCard but calls a different ApiInterface
        // method, so which helper is called, not the arguments, decides the endpoint.
        Call<BaseRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).verifiFreeEntity(kesy,userId,cityId,storeId,productId);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * '低温-首页',--》22
     *
     * @param callback
     * @param page
     * @return
     */
    public static Call<CarCardRespBean> queryCarCard(final Observer<CarCardRespBean> callback,int page) {
        // page is the only request argument.
        Call<CarCardRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).queryCarCard(page);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * '低温-首页',--》22
     *
     * @param callback
     * @param kesy
     * @return
     */
    public static Call<CarHomeRespBean> queryCarHome(final Observer<CarHomeRespBean> callback, String kesy, String userId, double longitude, double latitude) {
        // longitude comes before latitude, after kesy and userId; no cityId is sent.
        Call<CarHomeRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).queryCarHome(kesy,userId,longitude,latitude);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 上传位置
     * @param callback
     * @param lat
     * @param lon
     * @return
     */
    public static Call<ReportLocationRespBean> reportLocation(final Observer<ReportLocationRespBean> callback, double lat, double lon) {
        // lat is forwarded before lon, the opposite of queryCarHome's longitude-first order.
        Call<ReportLocationRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).reportLocation(lat,lon);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }

    /**
     * 汽保快速扫码核销
     * @param callback
     * @param kesy
     * @param code
     * @return
     */
    public static Call<CarServiceQuickScanRespBean> carServiceQuickScan(final Observer<CarServiceQuickScanRespBean> callback,String kesy,String code) {
        // Only kesy and code are sent; no userId or cityId.
        Call<CarServiceQuickScanRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).carServiceQuickScan(kesy,code);
        Subscription subscribe=mRetrofitManager.setSubscribe(call,callback);
        mCollectors.put(call,subscribe);
        return call;
    }


    /**
     * Forwards the caller's 16 strings with an empty string in the second slot and userId in the
     * third, then appends literal 3 and getUserId_2, getzUserId and getTocken read from
     * HuiApplication at call time. That gives 21 endpoint arguments, and the last three reflect
     * whatever the application holds when this runs.
     */
    public static Call<JDGenerateOrderRespBean> generateOrderNew(final Observer<JDGenerateOrderRespBean> callback, String kesy, String userId, String cityId, String skuId, String buyerName, String phone, String province, String city, String county, String detailAddr, String skuData, String pay, String amount, String freightAmount, String taxTotal, String total) {
        Call<JDGenerateOrderRespBean> call = mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).generateOrderNew
                (kesy,"",userId,cityId,skuId,buyerName,phone,province,city,county,detailAddr,skuData,pay,amount,freightAmount,taxTotal,total,3, HuiApplication.getInstance().getUserId_2() , HuiApplication.getInstance().getzUserId() ,HuiApplication.getInstance().getTocken());
        Subscription subscribe = mRetrofitManager.setSubscribe(call, callback);
        mCollectors.put(call, subscribe);
        return call;
    }

    /**
     * Calls the same generateOrderNew endpoint but puts userId in the second slot and an empty
     * string in the third, and sends all 13 order fields from skuId to total as empty strings. The
     * trailing 3 and the three HuiApplication values match generateOrderNew.
     */
    public static Call<JDGenerateOrderRespBean> generateOrderNew4Order(final Observer<JDGenerateOrderRespBean> callback, String kesy, String userId, String cityId) {
        Call<JDGenerateOrderRespBean> call = mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).generateOrderNew
                (kesy,userId,"",cityId,"","","","","","","","","","","","","",3, HuiApplication.getInstance().getUserId_2() , HuiApplication.getInstance().getzUserId() ,HuiApplication.getInstance().getTocken());
        Subscription subscribe = mRetrofitManager.setSubscribe(call, callback);
        mCollectors.put(call, subscribe);
        return call;
    }

    /**
     * setSubscribe's result goes straight into mCollectors.put. The order of work is the same as
     * the two-line form above: setSubscribe runs first, then the put.
     */
    public static Call<HuiOrderRespBean> orderDetail(final Observer<HuiOrderRespBean> callback,String orderId) {
        Call<HuiOrderRespBean> call = mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).orderDetail(orderId);
        mCollectors.put(call, mRetrofitManager.setSubscribe(call, callback));
        return call;
    }

    /**
     * orderId is the only argument and the reply is decoded into JDTrackRespBean; registration
     * uses the same one-line form as orderDetail.
     */
    public static Call<JDTrackRespBean> orderLogistiInfo(final Observer<JDTrackRespBean> callback, String orderId) {
        Call<JDTrackRespBean> call = mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).orderLogistiInfo(orderId);
        mCollectors.put(call, mRetrofitManager.setSubscribe(call, callback));
        return call;
    }

    /**
     * 门店  --》 店头
     *
     * @param callback
     * @param shopId
     * @return
     */
    public static Call<StoreHomeRespBean> shopHomeInfo(final Observer<StoreHomeRespBean> callback, String shopId) {
        // shopId is the only request argument.
        Call<StoreHomeRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).shopHomeInfo(shopId);
        mCollectors.put(call, mRetrofitManager.setSubscribe(call, callback));
        return call;
    }

    /**
     * 门店-- 留言
     *
     * @param callback
     * @param shopId
     * @param page
     * @return
     */
    public static Call<StoreHomeRespBean> shopHomeIndex(final Observer<StoreHomeRespBean> callback, String shopId, int page) {
        // Decodes into StoreHomeRespBean like shopHomeInfo, but calls a different endpoint and
        // adds page after shopId.
        Call<StoreHomeRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).shopHomeIndex(shopId, page);
        mCollectors.put(call, mRetrofitManager.setSubscribe(call, callback));
        return call;
    }

    /**
     * 门店-- 商品
     *
     * @param callback
     * @param shopId
     * @param page
     * @return
     */
    public static Call<StoreProRespBean> shopHomePro(final Observer<StoreProRespBean> callback, String shopId, int page) {
        // Sends shopId and page like shopHomeIndex but decodes into StoreProRespBean.
        Call<StoreProRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).shopHomePro(shopId, page);
        mCollectors.put(call, mRetrofitManager.setSubscribe(call, callback));
        return call;
    }

    /**
     * 门店-- 信息
     *
     * @param callback
     * @param shopId
     * @return
     */
    public static Call<StoreInfoRespBean> queryShopInfo(final Observer<StoreInfoRespBean> callback, String shopId) {
        // shopId is the only request argument.
        Call<StoreInfoRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).queryShopInfo(shopId);
        mCollectors.put(call, mRetrofitManager.setSubscribe(call, callback));
        return call;
    }

    /**
     * 门店-- 分店
     *
     * @param callback
     * @param lat
     * @param lng
     * @return
     */
    public static Call<StoreBranchRespBean> queryShopBranch(final Observer<StoreBranchRespBean> callback, String orderId, double lat, double lng) {
        // orderId, lat and lng are forwarded in that order, latitude before longitude.
        Call<StoreBranchRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).queryShopBranch(orderId, lat, lng);
        mCollectors.put(call, mRetrofitManager.setSubscribe(call, callback));
        return call;
    }

    /**
     * token comes from the caller here instead of being read from HuiApplication as in
     * generateOrderNew. isTest and frissh are ints forwarded between productId and tenantId
     * without range checks.
     */
    public static Call<BaseRespBean> verifyCoupon(final Observer<BaseRespBean> callback, String token, String mchId, String productId, int isTest, int frissh, String tenantId) {
        Call<BaseRespBean> call=mRetrofitManager.getRetrofit(matchServer()).create(ApiInterface.class).verifyCoupon(token, mchId, productId, isTest, frissh, tenantId);
        mCollectors.put(call, mRetrofitManager.setSubscribe(call, callback));
        return call;
    }

}
