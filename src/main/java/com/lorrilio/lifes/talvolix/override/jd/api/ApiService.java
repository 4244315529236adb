/*
 * Gives the app's backend endpoints as static methods that each build a Retrofit Call and pair it
 * with the caller's RxJava Observer. Each method resolves a host, gets the Retrofit instance for
 * that host from mRetrofitManager, creates an ApiInterface proxy and calls the matching interface
 * method to get a Call. It then passes the Call and Observer to mRetrofitManager.setSubscribe,
 * stores the returned Subscription in the shared mCollectors under that Call, and returns the
 * Call. A few methods first choose between two interface methods by a version number, a flag or a
 * platform code. The order-generating methods also read user identity and token from the
 * HuiApplication singleton.
 */
package com.lorrilio.lifes.talvolix.override.jd.api;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.CouponRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.HomeGoodsRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.HomeIndexRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.HomeJdGoodsRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.HuiCityRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.HuiFollowRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.HuiProRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.NotifyRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.ShareGiftRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.ShopCategoryRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.StoreCouponRespBean;
import com.lorrilio.lifes.talvolix.override.api.controller.AbstractApiService;
import com.lorrilio.lifes.talvolix.override.api.controller.GlobalApiManager;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.BrandInfoRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.ConcernRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDCancelRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDCartRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDConfirmOrderRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDGenerateOrderRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDHomeProRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDHomeRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDOrderDetailRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDOrderListRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDProGuigeRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDProListRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDProRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDSearchRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDSpecialRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDTrackRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDTypeMoreRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.ShareRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.StoreCategoryRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.StoreInfoRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.StoreNRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.StoreRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.StoreSearchRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.StoreThreeRespBean;

import retrofit2.Call;

import rx.Observer;
import rx.Subscription;

/**
 * Final class whose endpoint methods are all static and share the static mRetrofitManager and
 * mCollectors reachable through AbstractApiService, so no instance is needed to issue a request.
 * The one instance method is the buildServer override.
 */
public final class ApiService extends AbstractApiService {
    /**
     * Maps a numeric server type to a base URL: 0 gives the plain-HTTP test host, 1 the mid host
     * and 2 the api host.
     */
    @Override
    public String buildServer(int type) {
        switch (type) {
            case 0:
                return "http://test.api.example";
            case 1:
                return "https://mid.api.example";
            case 2:
                return "https://api.example";
        }
        // Any type not matched by the switch, for example 5 or -1, falls out of it and gets the
        // same host as case 2.
        return "https://api.example";
    }

    /**
     * Host used by almost every endpoint here. It is resolved by GlobalApiManager for
     * ApiService.class, so changing how this class is registered there changes the target of every
     * call built from it. orderDetailMultiple and deleteOrder do not use it.
     */
    public static String matchServer() {
        return GlobalApiManager.matchServer(ApiService.class);
    }


    //类目更多
    public static Call<JDTypeMoreRespBean> TypeMore(
            Observer<JDTypeMoreRespBean> Observer,
            String type
    ) {
        // Builds the category "more" request: gets the Retrofit for matchServer(), creates an
        // ApiInterface proxy on each call and passes type through unchanged. The same build,
        // subscribe, register and return steps are repeated by every endpoint method below.
        Call<JDTypeMoreRespBean> CallTypeMore = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class)
                .typeMore(type);
        // setSubscribe receives the Call together with the caller's Observer. The Subscription it
        // returns is the handle kept for this request.
        Subscription sub_jd_typeMore = mRetrofitManager.setSubscribe(CallTypeMore, Observer);
        // The Call itself is the key in mCollectors. Code that holds the returned Call can
        // therefore find the Subscription that was stored for it.
        mCollectors.put(CallTypeMore, sub_jd_typeMore);
        // The returned Call is the same object used as the mCollectors key, not a copy.
        return CallTypeMore;
    }

    //每日必搜
    public static Call<JDTypeMoreRespBean> TypeMultiple(
            Observer<JDTypeMoreRespBean> Observer,
            String type
    ) {
        // Same response type as TypeMore but a different interface method, typeMultiple. type is
        // forwarded as given.
        Call<JDTypeMoreRespBean> CallTypeMultiple = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class)
                .typeMultiple(type);
        Subscription sub_typeMul = mRetrofitManager.setSubscribe(CallTypeMultiple, Observer);
        mCollectors.put(CallTypeMultiple, sub_typeMul);
        return CallTypeMultiple;
    }


    //每日必搜 商品列表
    public static Call<JDTypeMoreRespBean> TypeMoreMultiple(
            Observer<JDTypeMoreRespBean> Observer,
            String brandId
    ) {
        // Lists goods for the daily-search entry. brandId is the only request value and is
        // forwarded unchanged.
        Call<JDTypeMoreRespBean> CallTypeMoreMultiple = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class)
                .typeMoreMultiple(brandId);
        Subscription sub_typeMorMul = mRetrofitManager.setSubscribe(CallTypeMoreMultiple, Observer);
        mCollectors.put(CallTypeMoreMultiple, sub_typeMorMul);
        return CallTypeMoreMultiple;
    }

    public static Call<JDProListRespBean> getAllGoods(
            Observer<JDProListRespBean> observer,
            String brandId,
            String sbrandId,
            String sort,
            String coupon,
            int orderby,
            String keyword,
            int page,
            String search_id,
            String search_name,
            String firm,
            String area,
            String associate_plat,
            String score,
            String brand
    ) {
        // Forwards all fourteen filter values positionally, in exactly the order of
        // ApiInterface.getAllGoods. Reordering parameters on either side silently swaps fields,
        // because most of them are Strings. orderby and page are the only ints.
        Call<JDProListRespBean> CallJDGoodsList = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class)
                .getAllGoods(brandId, sbrandId, sort, coupon, orderby, keyword, page, search_id, search_name, firm, area, associate_plat, score, brand);
        Subscription sub_jdGo_List = mRetrofitManager.setSubscribe(CallJDGoodsList, observer);
        mCollectors.put(CallJDGoodsList, sub_jdGo_List);
        return CallJDGoodsList;

    }

    //平台上新
    public static Call<JDSpecialRespBean> special(
            Observer<JDSpecialRespBean> observer,
            String parentId,
            int page,
            String pType

    ) {
        // Fetches the platform-new listing. parentId, page and pType are passed through in that
        // order.
        Call<JDSpecialRespBean> callSpecial = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class)
                .special(parentId, page, pType);
        Subscription sub_jd_special = mRetrofitManager.setSubscribe(callSpecial, observer);
        mCollectors.put(callSpecial, sub_jd_special);
        return callSpecial;
    }

    public static Call<JDProRespBean> getGoodsDescData(
            Observer<JDProRespBean> observer,
            String skuIds,
            String containSku,
            int sid
    ) {
        // Requests goods detail data. skuIds and containSku are Strings and sid is an int,
        // forwarded in that order.
        Call<JDProRespBean> callGoodsDesc = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class)
                .getGoodsDescData(skuIds, containSku, sid);
        Subscription subGoodsDesc = mRetrofitManager.setSubscribe(callGoodsDesc, observer);
        mCollectors.put(callGoodsDesc, subGoodsDesc);
        return callGoodsDesc;
    }

    //订单列表
    public static Call<JDOrderListRespBean> orderList(
            Observer<JDOrderListRespBean> observer,
            String token,
            String orderState,
            String client
    ) {
        // Fetches the order list. The caller supplies token, orderState and client explicitly,
        // unlike generateOrder, which reads its token from HuiApplication.
        Call<JDOrderListRespBean> callOrderList = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class)
                .orderList(token, orderState, client);
        Subscription subOrderList = mRetrofitManager.setSubscribe(callOrderList, observer);
        mCollectors.put(callOrderList, subOrderList);
        return callOrderList;
    }


    //订单详情
    public static Call<JDOrderDetailRespBean> orderDetail(
            Observer<JDOrderDetailRespBean> observer,
            String orderId
    ) {
        // Builds its Retrofit from this class's matchServer(), whereas orderDetailMultiple, which
        // returns the same JDOrderDetailRespBean, resolves its host elsewhere.
        Call<JDOrderDetailRespBean> callOrderListDetail = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class)
                .orderDetail(orderId);
        Subscription subOrderListDetail = mRetrofitManager.setSubscribe(callOrderListDetail, observer);
        mCollectors.put(callOrderListDetail, subOrderListDetail);
        return callOrderListDetail;
    }


    //所有订单详情
    public static Call<JDOrderDetailRespBean> orderDetailMultiple(
            Observer<JDOrderDetailRespBean> observer,
            String orderId
    ) {
        // This call resolves its host through matchServer() of
        // com.lorrilio.lifes.talvolix.override.api.ApiService, not the one in this class. It can
        // therefore target a different base URL than orderDetail, even though both use
        // ApiInterface.
        Call<JDOrderDetailRespBean> callOrderListDetailMultiple = mRetrofitManager
                .getRetrofit(com.lorrilio.lifes.talvolix.override.api.ApiService.matchServer())
                .create(ApiInterface.class)
                .orderDetailMultiple(orderId);
        // Registration and return follow the same pattern as the other endpoints, regardless of
        // which host the Call targets.
        Subscription subOrderListDetailMultiple = mRetrofitManager.setSubscribe(callOrderListDetailMultiple, observer);
        mCollectors.put(callOrderListDetailMultiple, subOrderListDetailMultiple);
        return callOrderListDetailMultiple;
    }


    //订单追踪
    public static Call<JDTrackRespBean> orderTrack(
            Observer<JDTrackRespBean> observer,
            String orderId
    ) {
        // Tracks one order by orderId. The local named subOrderDetail holds the Subscription for
        // this track Call.
        Call<JDTrackRespBean> callOrderTrack = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class)
                .orderTrack(orderId);
        Subscription subOrderDetail = mRetrofitManager.setSubscribe(callOrderTrack, observer);
        mCollectors.put(callOrderTrack, subOrderDetail);
        return callOrderTrack;
    }

    //所有订单追踪
    public static Call<JDTrackRespBean> orderTrackMultiple(
            Observer<JDTrackRespBean> observer,
            String jdOrderId
    ) {
        // Unlike orderDetailMultiple, this multi-order variant uses this class's matchServer().
        // Detail and track requests for the same orders can therefore reach different hosts.
        Call<JDTrackRespBean> callOrderTrackMultiple = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class)
                .orderTrackMultiple(jdOrderId);
        Subscription subOrderTrackMultiple = mRetrofitManager.setSubscribe(callOrderTrackMultiple, observer);
        mCollectors.put(callOrderTrackMultiple, subOrderTrackMultiple);
        return callOrderTrackMultiple;
    }

    //申请取消订单原因
    public static Call<JDCancelRespBean> cancelReason(
            Observer<JDCancelRespBean> observer,
            String orderNo
    ) {
        // Fetches cancellation reasons for orderNo. It shares the JDCancelRespBean response type
        // with deleteOrder and orderPay.
        Call<JDCancelRespBean> callCancelReason = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class)
                .cancelReason(orderNo);
        Subscription subCancelReason = mRetrofitManager.setSubscribe(callCancelReason, observer);
        mCollectors.put(callCancelReason, subCancelReason);
        return callCancelReason;
    }

    //取消订单删除订单
    public static Call<JDCancelRespBean> deleteOrder(
            Observer<JDCancelRespBean> observer,
            String token,
            String orderId,
            String orderState
    ) {
        // Like orderDetailMultiple, this resolves its host through the other ApiService's
        // matchServer() rather than this class's. The delete request can therefore go to a
        // different base URL than the order list it came from.
        Call<JDCancelRespBean> callDeleteOrder = mRetrofitManager
                .getRetrofit(com.lorrilio.lifes.talvolix.override.api.ApiService.matchServer())
                .create(ApiInterface.class)
                .deleteOrder(token, orderId, orderState);
        Subscription subDeleteOrder = mRetrofitManager.setSubscribe(callDeleteOrder, observer);
        mCollectors.put(callDeleteOrder, subDeleteOrder);
        return callDeleteOrder;
    }


    //聚合支付
    public static Call<JDCancelRespBean> orderPay(
            Observer<JDCancelRespBean> observer,
            String thirdRest,
            String client
    ) {
        // Sends thirdRest and client to the payment endpoint. The result is parsed as
        // JDCancelRespBean, the same type the cancel calls use.
        Call<JDCancelRespBean> callOrderPay = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class)
                .orderPay(thirdRest, client);
        Subscription subOrderPay = mRetrofitManager.setSubscribe(callOrderPay, observer);
        mCollectors.put(callOrderPay, subOrderPay);
        return callOrderPay;
    }


    public static Call<JDProGuigeRespBean> getSpecifiGoods(
            Observer<JDProGuigeRespBean> observer,
            String id,
            String item_id
    ) {
        // Fetches specification data for id and item_id. The JDProGuigeRespBean result type is
        // shared with querySpecData, which calls a different endpoint.
        Call<JDProGuigeRespBean> callGoodsSpexxi = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class)
                .getSpecifiGoods(id, item_id);
        Subscription subGoodsSpexxi = mRetrofitManager.setSubscribe(callGoodsSpexxi, observer);
        mCollectors.put(callGoodsSpexxi, subGoodsSpexxi);
        return callGoodsSpexxi;
    }


    public static Call<JDCartRespBean> shopCar(
            Observer<JDCartRespBean> observer,
            String token
    ) {
        // Loads the cart for token. The fixed 2 passed first is the same value every cart call in
        // this class sends.
        Call<JDCartRespBean> callGetGoodsList = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class)
                .shopCar(2, token);
        Subscription subCartList = mRetrofitManager.setSubscribe(callGetGoodsList, observer);
        mCollectors.put(callGetGoodsList, subCartList);
        return callGetGoodsList;
    }

    public static Call<JDCartRespBean> shopCarNew(
            Observer<JDCartRespBean> observer,
            String token,
            int version
    ) {
        // A single proxy is created before the branch, so both candidate interface methods are
        // called on the same Retrofit host.
        ApiInterface ai = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class);
        Call<JDCartRespBean> cartCall;
        // Only version 0 selects the old shopCar endpoint. Any other value, for example 1 or 2,
        // selects shopCarNew.
        if (version == 0){
            cartCall = ai.shopCar(2,token);
        }else {
            cartCall = ai.shopCarNew(2,token);
        }
        Subscription cartSub = mRetrofitManager.setSubscribe(cartCall,observer);
        mCollectors.put(cartCall,cartSub);
        return cartCall;
    }

    public static Call<JDRespBean> clearShopCar(
            Observer<JDRespBean> observer,
            String token
    ) {
        // Clears the cart for token on the old endpoint, with the same fixed 2 first argument.
        Call<JDRespBean> callClearShopCar = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class)
                .clearShopCar(2, token);
        Subscription subClearShopCar = mRetrofitManager.setSubscribe(callClearShopCar, observer);
        mCollectors.put(callClearShopCar, subClearShopCar);
        return callClearShopCar;
    }

    public static Call<JDRespBean> clearShopCarNew(
            Observer<JDRespBean> observer,
            String token,
            int version
    ) {
        ApiInterface ai = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class);
        Call<JDRespBean> clearCartCall;
        // The test is inverted compared with shopCarNew: only version 1 picks clearShopCarNew.
        // Version 0 or 2 both fall to clearShopCar.
        if (version == 1){
            clearCartCall = ai.clearShopCarNew(2,token);
        }else {
            clearCartCall = ai.clearShopCar(2,token);
        }
        Subscription subClearShopCar = mRetrofitManager.setSubscribe(clearCartCall, observer);
        mCollectors.put(clearCartCall, subClearShopCar);
        return clearCartCall;
    }


    public static Call<JDRespBean> deleteShopCar(
            Observer<JDRespBean> observer,
            String sku_ids
    ) {
        // Deletes cart items by sku_ids on the single-store endpoint. The first argument is again
        // the fixed 2.
        Call<JDRespBean> callDeleteShopCar = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class)
                .deleteShopCar(2, sku_ids);
        Subscription subDeleteShopCar = mRetrofitManager.setSubscribe(callDeleteShopCar, observer);
        mCollectors.put(callDeleteShopCar, subDeleteShopCar);
        return callDeleteShopCar;
    }

    public static Call<JDRespBean> deleteShopCarNew(
            Observer<JDRespBean> observer,
            String sku_ids,
            int version,
            boolean isMultiple
    ) {
        ApiInterface ai = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class);
        Call<JDRespBean> delCartCall;
        // Version 1 always takes deleteShopCarNew and ignores isMultiple. For any other version,
        // isMultiple true picks deleteMoreShopCar and false picks deleteShopCar. For example, (0,
        // true) uses deleteMoreShopCar and (1, true) uses deleteShopCarNew.
        if (version == 1){
            delCartCall = ai.deleteShopCarNew(2,sku_ids);
        } else {
            if (isMultiple){
                //支持多店铺
                delCartCall = ai.deleteMoreShopCar(2,sku_ids);
            } else {
                //不支持
                delCartCall = ai.deleteShopCar(2,sku_ids);
            }
        }
        Subscription subDelCart = mRetrofitManager.setSubscribe(delCartCall, observer);
        mCollectors.put(delCartCall, subDelCart);
        return delCartCall;
    }


    //删除购物车商品多个店铺的商品
    public static Call<JDRespBean> deleteMoreShopCar(
            Observer<JDRespBean>observer,
            String skuIds
    ){
        // Calls the same interface method that deleteShopCarNew reaches with a version other than
        // 1 and isMultiple true, without any branching.
        Call<JDRespBean>CallSkuIds = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class)
                .deleteMoreShopCar(2,skuIds);
        Subscription subSkuIds = mRetrofitManager.setSubscribe(CallSkuIds,observer);
        mCollectors.put(CallSkuIds,subSkuIds);
        return CallSkuIds;
    }


    public static Call<JDRespBean> updateShopCar(
            Observer<JDRespBean> observer,
            String token,
            String sku_id,
            String count
    ) {
        // Updates a cart line. It is keyed by sku_id and count, both Strings, after the fixed 2
        // and token.
        Call<JDRespBean> callUpdateShopCar = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class)
                .updateShopCar(2, token, sku_id, count);
        Subscription subUpdateShopCar = mRetrofitManager.setSubscribe(callUpdateShopCar, observer);
        mCollectors.put(callUpdateShopCar, subUpdateShopCar);
        return callUpdateShopCar;
    }

    public static Call<JDRespBean> updateShopCarNew(
            Observer<JDRespBean> observer,
            String token,
            String cart_id,
            String new_goods_num
    ) {
        // The new variant keys the line by cart_id and sends new_goods_num instead of sku_id and
        // count. Callers must pass cart ids, not SKU ids.
        Call<JDRespBean> callUpdateShopCar = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class)
                .updateShopCarNew(2, token, cart_id, new_goods_num);
        Subscription subUpdateShopCar = mRetrofitManager.setSubscribe(callUpdateShopCar, observer);
        mCollectors.put(callUpdateShopCar, subUpdateShopCar);
        return callUpdateShopCar;
    }


    public static Call<JDRespBean> addShopCar(
            Observer<JDRespBean> observer,
            String token,
            String sku_id
    ) {
        // Adds sku_id to the cart for token, with the fixed 2 as the first argument.
        Call<JDRespBean> callAddShopCar = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class)
                .addShopCar(2, token, sku_id);
        Subscription subAddShopCar = mRetrofitManager.setSubscribe(callAddShopCar, observer);
        mCollectors.put(callAddShopCar, subAddShopCar);
        return callAddShopCar;
    }

    public static Call<JDRespBean> addShopCarNew(
            Observer<JDRespBean> observer,
            String token,
            String cart_id
    ) {
        // The new add endpoint takes a cart_id in place of sku_id. Otherwise the arguments and
        // pattern match addShopCar.
        Call<JDRespBean> callAddShopCar = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class)
                .addShopCarNew(2, token, cart_id);
        Subscription subAddShopCar = mRetrofitManager.setSubscribe(callAddShopCar, observer);
        mCollectors.put(callAddShopCar, subAddShopCar);
        return callAddShopCar;
    }

    //修改商品属性
    public static Call<JDRespBean> edMyPro(
            Observer<JDRespBean> observer,
            String token,
            String sku_id
    ) {
        // Changes a cart item's attributes by sku_id on the old endpoint.
        Call<JDRespBean> callEdMyPro = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class)
                .edMyPro(2, token, sku_id);
        Subscription subEdMyPro = mRetrofitManager.setSubscribe(callEdMyPro, observer);
        mCollectors.put(callEdMyPro, subEdMyPro);
        return callEdMyPro;
    }

    public static Call<JDRespBean> edMyProNew(
            Observer<JDRespBean> observer,
            String token,
            String new_cart_id,
            String new_token
    ) {
        // The new variant sends both token and new_token along with new_cart_id. They are
        // forwarded in exactly that order after the fixed 2.
        Call<JDRespBean> callEdMyPro = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class)
                .edMyProNew(2, token, new_cart_id, new_token);
        Subscription subEdMyPro = mRetrofitManager.setSubscribe(callEdMyPro, observer);
        mCollectors.put(callEdMyPro, subEdMyPro);
        return callEdMyPro;
    }


    public static Call<JDConfirmOrderRespBean> confirmOrder(
            Observer<JDConfirmOrderRespBean> subscriber,
            String tokenId,
            String sku_ids,
            String sku_nums,
            String buy_type,
            String spe_ids,
            int version
    ) {
        // The proxy is built once and shared by both branches. The five order fields are forwarded
        // identically to whichever method is chosen.
        ApiInterface ai = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class);
        Call<JDConfirmOrderRespBean> callConfirmOrder;
        // version 0 uses confirmOrder. Any other version, for example 1, uses confirmOrderNew with
        // the same argument list.
        if (version == 0){
            callConfirmOrder = ai.confirmOrder(tokenId, sku_ids, sku_nums, buy_type, spe_ids);
        } else {
            callConfirmOrder = ai.confirmOrderNew(tokenId, sku_ids, sku_nums, buy_type, spe_ids);
        }
        Subscription subConfirmOrder = mRetrofitManager.setSubscribe(callConfirmOrder, subscriber);
        mCollectors.put(callConfirmOrder, subConfirmOrder);
        return callConfirmOrder;
    }


    //确认订单
    public static Call<JDGenerateOrderRespBean> generateOrder(
            Observer<JDGenerateOrderRespBean> observer,
            String skus_id,
            String store_ids,
            String flag,
            String spec_ids,
            String buy_number,
            String buy_type,
            String is_delivery,
            String address_id,
            String carriage_id,
            String fan_id,
            String totalAmount,
            String orderFreight
    ) {
        // This overload takes twelve caller-supplied order fields. All of them are Strings,
        // including totalAmount and orderFreight, so no numeric formatting happens here.
        ApiInterface ai = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class);


        // The user ids and token are read from the HuiApplication singleton at the moment the Call
        // is built, not when it runs. A login change after this point is not reflected in this
        // request.
        HuiApplication application = HuiApplication.getInstance();

        // Argument order matters: the twelve caller fields come first, then getUserId_2(),
        // getzUserId() and getTocken(), matching the three-trailing-value shape used by the
        // cart-based overload.
        Call<JDGenerateOrderRespBean> callGenerateOrder = ai.generateOrder(
                skus_id,
                store_ids,
                flag,
                spec_ids,
                buy_number,
                buy_type,
                is_delivery,
                address_id,
                carriage_id,
                fan_id,
                totalAmount,
                orderFreight,
                application.getUserId_2(),
                application.getzUserId(),
                application.getTocken()
        );
        Subscription subGenerateOrder = mRetrofitManager.setSubscribe(callGenerateOrder, observer);
        mCollectors.put(callGenerateOrder, subGenerateOrder);
        return callGenerateOrder;
    }


    //确认订单
    public static Call<JDGenerateOrderRespBean> generateOrder(
            Observer<JDGenerateOrderRespBean> observer,
            String buy_type,
            String cart_goods_id,
            String address_id
    ) {
        // This overload orders from cart goods: it takes only buy_type, cart_goods_id and
        // address_id from the caller.
        ApiInterface ai = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class);

        // Appends the same three application values, in the same order, as the twelve-field
        // overload.
        HuiApplication application = HuiApplication.getInstance();
        Call<JDGenerateOrderRespBean> callConfirmOrder = ai
                .generateOrder(buy_type, cart_goods_id, address_id, application.getUserId_2(),
                        application.getzUserId(), application.getTocken());
        Subscription subGenerateOrder = mRetrofitManager.setSubscribe(callConfirmOrder, observer);
        mCollectors.put(callConfirmOrder, subGenerateOrder);
        return callConfirmOrder;
    }

    public static Call<JDGenerateOrderRespBean> generateOrder(
            Observer<JDGenerateOrderRespBean> observer,
            String params
    ) {
        // This overload sends one pre-built params String and does not read from HuiApplication.
        // Any user or token values must already be inside params.
        Call<JDGenerateOrderRespBean> callGenerateOrder = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class)
                .generateOrder(params);
        Subscription subGenerateOrder = mRetrofitManager.setSubscribe(callGenerateOrder, observer);
        mCollectors.put(callGenerateOrder, subGenerateOrder);
        return callGenerateOrder;
    }


    public static Call<JDHomeRespBean> jdIndex(
            Observer<JDHomeRespBean> observer
    ) {
        // Requests the home data with no arguments. Any user context has to come from elsewhere
        // than this call.
        Call<JDHomeRespBean> callJdIndex = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class)
                .jdIndex();
        Subscription subJdIndex = mRetrofitManager.setSubscribe(callJdIndex, observer);
        mCollectors.put(callJdIndex, subJdIndex);
        return callJdIndex;

    }

    public static Call<JDHomeProRespBean> getPreferGoods(
            Observer<JDHomeProRespBean> observer,
            String token,
            int page,
            String page_size
    ) {
        // page is an int while page_size is a String. Both are forwarded as given with token
        // first.
        Call<JDHomeProRespBean> CallJdGoodsList = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class)
                .getPreferGoods(token, page, page_size);

        Subscription subJdGoodsList = mRetrofitManager.setSubscribe(CallJdGoodsList, observer);
        mCollectors.put(CallJdGoodsList, subJdGoodsList);

        return CallJdGoodsList;

    }

    public static Call<JDSearchRespBean> getSearchHis(
            Observer<JDSearchRespBean> observer,
            boolean ... args
    ) {
        // The proxy is made before deciding which history endpoint to call.
        ApiInterface ai = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class);
        Call<JDSearchRespBean> jdSearchRespBeanCall;
        // Only the first vararg is consulted. getSearchHis(o) and getSearchHis(o, false) use
        // getSearchHis(), while getSearchHis(o, true, false) uses getSearchHisMultiple(). A null
        // array also falls to the single variant.
        if (args != null && args.length > 0 && args[0]){
            jdSearchRespBeanCall = ai.getSearchHisMultiple();
        }else {
            jdSearchRespBeanCall = ai.getSearchHis();
        }
        Subscription subSearchRespBeanCall = mRetrofitManager.setSubscribe(jdSearchRespBeanCall, observer);
        mCollectors.put(jdSearchRespBeanCall, subSearchRespBeanCall);
        return jdSearchRespBeanCall;
    }


    public static Call<JDRespBean> delAllSearch(
            Observer<JDRespBean> observer,
            boolean ... args
    ) {
        // A call with only an Observer binds to this varargs overload rather than the int user_id
        // one.
        ApiInterface ai = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class);
        Call<JDRespBean> callDelAllSearch;
        // Same rule as getSearchHis: only a first element of true selects delAllSearchMultiple.
        if (args != null && args.length > 0 && args[0]){
            callDelAllSearch = ai.delAllSearchMultiple();
        }else {
            callDelAllSearch = ai.delAllSearch();
        }
        Subscription subDelAllSearch = mRetrofitManager.setSubscribe(callDelAllSearch, observer);
        mCollectors.put(callDelAllSearch, subDelAllSearch);

        return callDelAllSearch;
    }


    public static Call<JDRespBean> delOneSearch(
            Observer<JDRespBean> observer,
            String name,
            boolean ... args
    ) {
        // name is passed unchanged to whichever delete-one endpoint is chosen.
        ApiInterface ai = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class);
        Call<JDRespBean> callDelOneSearch;
        // For example, delOneSearch(o, "x") and delOneSearch(o, "x", false) hit delOneSearch.
        // delOneSearch(o, "x", true) hits delOneSearchMultiple.
        if (args != null && args.length > 0 && args[0]) {
            callDelOneSearch = ai.delOneSearchMultiple(name);
        } else {
            callDelOneSearch = ai.delOneSearch(name);
        }
        Subscription subDelOneSearch = mRetrofitManager.setSubscribe(callDelOneSearch, observer);
        mCollectors.put(callDelOneSearch, subDelOneSearch);

        return callDelOneSearch;
    }



    /**
     * 品牌详情
     *
     * @param observer
     * @param bigId
     * @param token
     * @return
     */
    public static Call<BrandInfoRespBean> queryJDBrandInfo(Observer<BrandInfoRespBean> observer,
                                                           String bigId,
                                                           String token) {
        // Forwards bigId then token. The BrandInfoRespBean type is shared with
        // queryStoreBrandInfo, which uses a different endpoint.
        Call<BrandInfoRespBean> call =
                mRetrofitManager.getRetrofit(matchServer())
                        .create(ApiInterface.class)
                        .queryJDBrandInfo(bigId, token);
        Subscription sub = mRetrofitManager.setSubscribe(call, observer);
        mCollectors.put(call, sub);
        return call;
    }


    /**
     * 首页
     */
    public static Call<HomeIndexRespBean> homeIndex(Observer<HomeIndexRespBean> observer,
                                                    String cate_id,
                                                    double lng,
                                                    double lat) {
        // This overload locates the home page by coordinates, passed as lng then lat, the reverse
        // of the lat, lng order used by querySameCity.
        Call<HomeIndexRespBean> call =
                mRetrofitManager.getRetrofit(matchServer())
                        .create(ApiInterface.class)
                        .homeIndex(cate_id, lng, lat);
        Subscription sub = mRetrofitManager.setSubscribe(call, observer);
        mCollectors.put(call, sub);
        return call;
    }

    /**
     * 首页
     */
    public static Call<HomeIndexRespBean> homeIndex(Observer<HomeIndexRespBean> observer,
                                                    String cate_id,
                                                    String city_id) {
        // This overload locates the home page by city_id instead of coordinates. Both values are
        // Strings.
        Call<HomeIndexRespBean> call =
                mRetrofitManager.getRetrofit(matchServer())
                        .create(ApiInterface.class)
                        .homeIndex(cate_id, city_id);
        Subscription sub = mRetrofitManager.setSubscribe(call, observer);
        mCollectors.put(call, sub);
        return call;
    }


    /**
     * 首页商品
     */
    public static Call<HomeJdGoodsRespBean> queryHomePro(Observer<HomeJdGoodsRespBean> observer,
                                                         String token,
                                                         int page,
                                                         int number) {
        // Returns HomeJdGoodsRespBean with int page and number. The other queryHomePro returns a
        // different type.
        Call<HomeJdGoodsRespBean> call =
                mRetrofitManager.getRetrofit(matchServer())
                        .create(ApiInterface.class)
                        .queryHomePro(token, page, number);
        Subscription sub = mRetrofitManager.setSubscribe(call, observer);
        mCollectors.put(call, sub);
        return call;
    }


    /**
     * 首页商品
     */
    public static Call<HomeGoodsRespBean> queryHomePro(Observer<HomeGoodsRespBean> observer,
                                                       String page,
                                                       String per_page,
                                                       String token,
                                                       int category_id,
                                                       int type) {
        // This overload takes page and per_page as Strings and adds int category_id and type. It
        // parses into HomeGoodsRespBean.
        Call<HomeGoodsRespBean> call =
                mRetrofitManager.getRetrofit(matchServer())
                        .create(ApiInterface.class)
                        .queryHomePro(page, per_page, token, category_id, type);
        Subscription sub = mRetrofitManager.setSubscribe(call, observer);
        mCollectors.put(call, sub);
        return call;
    }


    /**
     * 富集商品详情
     */
    public static Call<HuiProRespBean> queryHuiGoodsInfo(Observer<HuiProRespBean> observer,
                                                         String token,
                                                         String item_id,
                                                         String source,
                                                         String category_id,
                                                         int is_see) {
        // Forwards token, item_id, source and category_id as Strings and is_see as an int, in that
        // order.
        Call<HuiProRespBean> call =
                mRetrofitManager.getRetrofit(matchServer())
                        .create(ApiInterface.class)
                        .queryHuiGoodsInfo(token, item_id, source, category_id, is_see);
        Subscription sub = mRetrofitManager.setSubscribe(call, observer);
        mCollectors.put(call, sub);
        return call;
    }


    public static Call<JDProGuigeRespBean> querySpecData(Observer<JDProGuigeRespBean> observer,
                                                         String token,
                                                         String c_cat_id,
                                                         String sources,
                                                         String skuId,
                                                         int is_aid) {
        // Same response type as getSpecifiGoods but a different endpoint and inputs. is_aid is the
        // only int.
        Call<JDProGuigeRespBean> call =
                mRetrofitManager.getRetrofit(matchServer())
                        .create(ApiInterface.class)
                        .querySpecData(token, c_cat_id, sources, skuId, is_aid);
        Subscription sub = mRetrofitManager.setSubscribe(call, observer);
        mCollectors.put(call, sub);
        return call;
    }


    /**
     * 门店首页
     */
    public static Call<StoreRespBean> queryStoreIndex(Observer<StoreRespBean> observer,
                                                      String token,
                                                      String longitude,
                                                      String latitude,
                                                      int page) {
        // Store home paging. Longitude and latitude are Strings here, unlike the double
        // coordinates in the same-city calls.
        Call<StoreRespBean> call =
                mRetrofitManager.getRetrofit(matchServer())
                        .create(ApiInterface.class)
                        .queryStoreIndex(token, longitude, latitude, page);
        Subscription sub = mRetrofitManager.setSubscribe(call, observer);
        mCollectors.put(call, sub);
        return call;
    }


    /**
     * 门店首页推荐
     */
    public static Call<StoreNRespBean> queryStoreClass(Observer<StoreNRespBean> observer,
                                                       String token,
                                                       String longitude,
                                                       String latitude,
                                                       int page) {
        // Same argument shape as queryStoreIndex, but parsed into StoreNRespBean.
        Call<StoreNRespBean> call =
                mRetrofitManager.getRetrofit(matchServer())
                        .create(ApiInterface.class)
                        .queryStoreClass(token, longitude, latitude, page);
        Subscription sub = mRetrofitManager.setSubscribe(call, observer);
        mCollectors.put(call, sub);
        return call;
    }


    /**
     * 门店详情
     */
    public static Call<StoreInfoRespBean> queryStoreInfo(Observer<StoreInfoRespBean> observer,
                                                         String store_id) {
        // Fetches one store by store_id, with no token.
        Call<StoreInfoRespBean> call =
                mRetrofitManager.getRetrofit(matchServer())
                        .create(ApiInterface.class)
                        .queryStoreInfo(store_id);
        Subscription sub = mRetrofitManager.setSubscribe(call, observer);
        mCollectors.put(call, sub);
        return call;
    }


    /**
     * 门店商品
     */
    public static Call<StoreThreeRespBean> queryStoreProduct(Observer<StoreThreeRespBean> observer,
                                                             String token,
                                                             String store_id,
                                                             String sort_type,
                                                             String price,
                                                             String search_value,
                                                             String category_id,
                                                             String brand_id,
                                                             int page) {
        // All eight filters are forwarded positionally. Seven are Strings, so a swapped pair such
        // as category_id and brand_id would not be caught at compile time.
        Call<StoreThreeRespBean> call =
                mRetrofitManager.getRetrofit(matchServer())
                        .create(ApiInterface.class)
                        .queryStoreProduct(token, store_id, sort_type, price, search_value, category_id, brand_id, page);
        Subscription sub = mRetrofitManager.setSubscribe(call, observer);
        mCollectors.put(call, sub);
        return call;
    }


    /**
     * 门店品牌详情
     */
    public static Call<BrandInfoRespBean> queryStoreBrandInfo(Observer<BrandInfoRespBean> observer,
                                                              String token,
                                                              String login_user_id,
                                                              String grand_id) {
        // Sends token, login_user_id and grand_id. The parameter is named grand_id here, not
        // brand_id.
        Call<BrandInfoRespBean> call =
                mRetrofitManager.getRetrofit(matchServer())
                        .create(ApiInterface.class)
                        .queryStoreBrandInfo(token, login_user_id, grand_id);
        Subscription sub = mRetrofitManager.setSubscribe(call, observer);
        mCollectors.put(call, sub);
        return call;
    }


    /**
     * 店内搜索商品
     */
    public static Call<StoreSearchRespBean> searchGoods(Observer<StoreSearchRespBean> observer,
                                                        String token,
                                                        String store_id,
                                                        String product_str,
                                                        int page) {
        // Searches inside one store with product_str and int page.
        Call<StoreSearchRespBean> call =
                mRetrofitManager.getRetrofit(matchServer())
                        .create(ApiInterface.class)
                        .searchGoods(token, store_id, product_str, page);
        Subscription sub = mRetrofitManager.setSubscribe(call, observer);
        mCollectors.put(call, sub);
        return call;
    }


    /**
     * 门店关注
     */
    public static Call<ConcernRespBean> confirmConcern(Observer<ConcernRespBean> observer,
                                                       String token,
                                                       String store_id) {
        // Follows a store by store_id for token.
        Call<ConcernRespBean> call =
                mRetrofitManager.getRetrofit(matchServer())
                        .create(ApiInterface.class)
                        .confirmConcern(token, store_id);
        Subscription sub = mRetrofitManager.setSubscribe(call, observer);
        mCollectors.put(call, sub);
        return call;
    }

    /**
     * 门店关注
     */
    public static Call<ConcernRespBean> confirmConcern4City(Observer<ConcernRespBean> observer,
                                                       String token,
                                                       String f_id) {
        // Same response type as confirmConcern, but it sends f_id plus a fixed "1" as the third
        // argument. Callers cannot change that value.
        Call<ConcernRespBean> call =
                mRetrofitManager.getRetrofit(matchServer())
                        .create(ApiInterface.class)
                        .confirmConcern4City(token, f_id, "1");
        Subscription sub = mRetrofitManager.setSubscribe(call, observer);
        mCollectors.put(call, sub);
        return call;
    }


    /**
     * 门店类目
     */
    public static Call<StoreCategoryRespBean> queryAllClass(Observer<StoreCategoryRespBean> observer,
                                                            String token,
                                                            String longitude,
                                                            String latitude) {
        // Loads store categories for the given String coordinates.
        Call<StoreCategoryRespBean> call =
                mRetrofitManager.getRetrofit(matchServer())
                        .create(ApiInterface.class)
                        .queryAllClass(token, longitude, latitude);
        Subscription sub = mRetrofitManager.setSubscribe(call, observer);
        mCollectors.put(call, sub);
        return call;
    }


    /**
     * 火眼发现
     */
    public static Call<HuiFollowRespBean> queryFollow(Observer<HuiFollowRespBean> observer,
                                                      int page) {
        // Pages the follow feed with only an int page.
        Call<HuiFollowRespBean> call =
                mRetrofitManager.getRetrofit(matchServer())
                        .create(ApiInterface.class)
                        .queryFollow(page);
        Subscription sub = mRetrofitManager.setSubscribe(call, observer);
        mCollectors.put(call, sub);
        return call;
    }


    /**
     * 发现
     */
    public static Call<HuiFollowRespBean> queryFind(Observer<HuiFollowRespBean> observer,
                                                    int page) {
        // Same shape and response type as queryFollow, but it calls queryFind.
        Call<HuiFollowRespBean> call =
                mRetrofitManager.getRetrofit(matchServer())
                        .create(ApiInterface.class)
                        .queryFind(page);
        Subscription sub = mRetrofitManager.setSubscribe(call, observer);
        mCollectors.put(call, sub);
        return call;
    }


    /**
     * 发现/同城
     */
    public static Call<HuiCityRespBean> querySameCity(Observer<HuiCityRespBean> observer,
                                                      double lat,
                                                      double lng,
                                                      String token) {
        // Coordinates are doubles in lat, lng order, followed by token.
        Call<HuiCityRespBean> call =
                mRetrofitManager.getRetrofit(matchServer())
                        .create(ApiInterface.class)
                        .querySameCity(lat, lng, token);
        Subscription sub = mRetrofitManager.setSubscribe(call, observer);
        mCollectors.put(call, sub);
        return call;
    }



    /**
     * 发现/同城
     */
    public static Call<HuiCityRespBean> querySameCityFromClass(Observer<HuiCityRespBean> observer,
                                                      double lat,
                                                      double lng,
                                                      String token,
                                                      int sortId) {
        // Adds an int sortId after the same lat, lng and token arguments as querySameCity.
        Call<HuiCityRespBean> call =
                mRetrofitManager.getRetrofit(matchServer())
                        .create(ApiInterface.class)
                        .querySameCityFromClass(lat, lng, token,sortId);
        Subscription sub = mRetrofitManager.setSubscribe(call, observer);
        mCollectors.put(call, sub);
        return call;
    }


    /**
     * 发现/同城/热门
     */
    public static Call<HuiCityRespBean> requestHotStore(Observer<HuiCityRespBean> observer,
                                                        double lat,
                                                        double lng) {
        // Requests hot stores from lat and lng only, without a token.
        Call<HuiCityRespBean> call =
                mRetrofitManager.getRetrofit(matchServer())
                        .create(ApiInterface.class)
                        .requestHotStore(lat, lng);
        Subscription sub = mRetrofitManager.setSubscribe(call, observer);
        mCollectors.put(call, sub);
        return call;
    }


    /**
     * 同城,异城
     */
    public static Call<HuiCityRespBean> checkSameCity(Observer<HuiCityRespBean> observer,
                                                      double lat,
                                                      double lng) {
        // Sends only lat and lng. The result type matches the other same-city calls.
        Call<HuiCityRespBean> call =
                mRetrofitManager.getRetrofit(matchServer())
                        .create(ApiInterface.class)
                        .checkSameCity(lat, lng);
        Subscription sub = mRetrofitManager.setSubscribe(call, observer);
        mCollectors.put(call, sub);
        return call;
    }



    /**
     * 热门点赞
     */
    public static Call<BaseRespBean> confirmLike(Observer<BaseRespBean> observer,
                                                 String token,
                                                 String hot_id) {
        // Posts a like for hot_id. The result is the generic BaseRespBean rather than a
        // module-specific bean.
        Call<BaseRespBean> call =
                mRetrofitManager.getRetrofit(matchServer())
                        .create(ApiInterface.class)
                        .confirmLike(token, hot_id);
        Subscription sub = mRetrofitManager.setSubscribe(call, observer);
        mCollectors.put(call, sub);
        return call;
    }


    /**
     * 获取购物车数量
     */
    public static Call<HuiProRespBean> getCartNum(Observer<HuiProRespBean> observer) {
        // Takes no arguments and parses the count into HuiProRespBean, the same type as the goods
        // detail call.
        Call<HuiProRespBean> call =
                mRetrofitManager.getRetrofit(matchServer())
                        .create(ApiInterface.class)
                        .getCartNum();
        Subscription sub = mRetrofitManager.setSubscribe(call, observer);
        mCollectors.put(call, sub);
        return call;
    }


    /**
     * 获取分享描述和二维码
     */
    public static Call<HuiProRespBean> getSharePic(Observer<HuiProRespBean> observer,
                                                   String token,
                                                   String skuId,
                                                   String storeId,
                                                   String user_info_id,
                                                   String shop_id,
                                                   String share_network,
                                                   String source) {
        // Forwards seven String values in the fixed order token, skuId, storeId, user_info_id,
        // shop_id, share_network, source.
        Call<HuiProRespBean> call =
                mRetrofitManager.getRetrofit(matchServer())
                        .create(ApiInterface.class)
                        .getSharePic(token, skuId, storeId, user_info_id, shop_id, share_network, source);
        Subscription sub = mRetrofitManager.setSubscribe(call, observer);
        mCollectors.put(call, sub);
        return call;
    }


    /**
     * 门店首页优惠券
     */
    public static Call<StoreCouponRespBean> shopHomeCoupon(Observer<StoreCouponRespBean> observer,
                                                           String shop_id) {
        // Loads store coupons for shop_id.
        Call<StoreCouponRespBean> call =
                mRetrofitManager.getRetrofit(matchServer())
                        .create(ApiInterface.class)
                        .shopHomeCoupon(shop_id);
        Subscription sub = mRetrofitManager.setSubscribe(call, observer);
        mCollectors.put(call, sub);
        return call;
    }



    /**
     * 门店首页优惠券列表
     */
    public static Call<StoreCouponRespBean> shopHomeCouponList(Observer<StoreCouponRespBean> observer,
                                                           String shop_id) {
        // Same response type and argument as shopHomeCoupon, but it calls the list endpoint.
        Call<StoreCouponRespBean> call =
                mRetrofitManager.getRetrofit(matchServer())
                        .create(ApiInterface.class)
                        .shopHomeCouponList(shop_id);
        Subscription sub = mRetrofitManager.setSubscribe(call, observer);
        mCollectors.put(call, sub);
        return call;
    }



    /**
     * 附近头条优惠券列表
     */
    public static Call<CouponRespBean> nearCouponList(Observer<CouponRespBean> observer,
                                                           double lat,
                                                           double lng,
                                                           int per_page,
                                                           int page,
                                                           int category,
                                                           String user_info_id,
                                                           String today,
                                                           String from) {
        // Coordinates are doubles and paging fields are ints. user_info_id, today and from follow
        // as Strings, all in that order.
        Call<CouponRespBean> call =
                mRetrofitManager.getRetrofit(matchServer())
                        .create(ApiInterface.class)
                        .nearCouponList(lat, lng, per_page, page, category, user_info_id, today, from);
        Subscription sub = mRetrofitManager.setSubscribe(call, observer);
        mCollectors.put(call, sub);
        return call;
    }





    /**
     * 品类
     */
    public static Call<ShopCategoryRespBean> queryShopCategory(Observer<ShopCategoryRespBean> observer,
                                                               int pid) {
        // Queries categories under an int pid.
        Call<ShopCategoryRespBean> call =
                mRetrofitManager.getRetrofit(matchServer())
                        .create(ApiInterface.class)
                        .queryShopCategory(pid);
        Subscription sub = mRetrofitManager.setSubscribe(call, observer);
        mCollectors.put(call, sub);
        return call;
    }




    /**
     * 获取搜索历史
     */
    public static Call<JDSearchRespBean> getSearchHis(Observer<JDSearchRespBean> observer, int user_id) {
        // An explicit int user_id selects this overload over the boolean varargs one. This variant
        // always calls the per-user getSearchHis(int) endpoint.
        Call<JDSearchRespBean> call =
                mRetrofitManager.getRetrofit(matchServer())
                        .create(ApiInterface.class)
                        .getSearchHis(user_id);
        Subscription sub = mRetrofitManager.setSubscribe(call, observer);
        mCollectors.put(call, sub);
        return call;
    }


    /**
     * 清除搜索历史
     */
    public static Call<JDRespBean> delAllSearch(Observer<JDRespBean> observer,int user_id) {
        // Clears history for user_id. There is no multiple-variant branch here, unlike the varargs
        // overload.
        Call<JDRespBean> call =
                mRetrofitManager.getRetrofit(matchServer())
                        .create(ApiInterface.class)
                        .delAllSearch(user_id);
        Subscription sub = mRetrofitManager.setSubscribe(call, observer);
        mCollectors.put(call, sub);
        return call;
    }


    /**
     * 删除单个搜索历史
     */
    public static Call<JDRespBean> delOneSearch(Observer<JDRespBean> observer, int user_id, String name) {
        // Note the order: user_id comes before name here, while the varargs overload takes name
        // only.
        Call<JDRespBean> call =
                mRetrofitManager.getRetrofit(matchServer())
                        .create(ApiInterface.class)
                        .delOneSearch(user_id,name);
        Subscription sub = mRetrofitManager.setSubscribe(call, observer);
        mCollectors.put(call, sub);
        return call;
    }



    /**
     * 怕单分享
     */
    public static Call<ShareGiftRespBean> getShareGift(Observer<ShareGiftRespBean> observer,String token) {
        // Fetches share-gift data for token.
        Call<ShareGiftRespBean> call = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class)
                .getShareGift(token);
        Subscription sub = mRetrofitManager.setSubscribe(call,observer);
        mCollectors.put(call,sub);
        return call;
    }


    /**
     * 分享优惠券
     */
    public static Call<ShareRespBean> shareCoupon(Observer<ShareRespBean> observer,
                                                      String share_network,
                                                      int store_coupon_id,
                                                      int user_info_id,
                                                      int platform,
                                                      String share_type) {
        // One proxy serves both share endpoints. The four request values are forwarded the same
        // way to either.
        ApiInterface ai = mRetrofitManager.getRetrofit(matchServer())
                .create(ApiInterface.class);
        Call<ShareRespBean> call;
        // Only platform 0 calls shareFriends. Any other value, for example 1 or -1, calls
        // shareCircle.
        if (platform == 0) {
            call = ai.shareFriends(share_network, store_coupon_id, user_info_id, share_type);
        } else {
            call = ai.shareCircle(share_network, store_coupon_id, user_info_id, share_type);
        }

        Subscription sub = mRetrofitManager.setSubscribe(call, observer);
        mCollectors.put(call, sub);
        return call;
    }



    /**
     * 首页公告
     */
    public static Call<NotifyRespBean> indexNotice(Observer<NotifyRespBean> observer){
        // Fetches the home notice with no arguments and registers it like every other endpoint.
        Call<NotifyRespBean> callNotify = mRetrofitManager
                .getRetrofit(matchServer())
                .create(ApiInterface.class)
                .indexNotice();
        Subscription subNotify = mRetrofitManager.setSubscribe(callNotify,observer);
        mCollectors.put(callNotify,subNotify);
        return callNotify;
    }


}
