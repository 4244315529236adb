/*
 * Declares the HTTP endpoints the app calls for home pages, goods listings, carts, orders, search
 * history, stores, coupons and sharing, as a Retrofit service interface in which each method
 * describes one POST request. Retrofit builds the implementation at runtime, and a method returns
 * an unexecuted Call that the caller must run with execute or enqueue. The response body is turned
 * into the declared response bean by whichever converter the Retrofit instance was built with.
 * Methods marked FormUrlEncoded send their Field parameters as a form body. The interface holds no
 * state: the base URL, headers and interceptors come from wherever the Retrofit instance is
 * created.
 */
package com.lorrilio.lifes.talvolix.override.jd.api;

import com.talvolix.network.bean.BaseRespBean;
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
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Several names are overloaded: generateOrder, homeIndex, queryHomePro, getSearchHis, delAllSearch
 * and delOneSearch. Java picks the overload from the argument types, and within each name at least
 * two overloads post to different paths. Changing an argument's type or count can therefore switch
 * the endpoint without any compile error.
 */
public interface ApiInterface {
    /**
     * Has no Field parameters, so it posts an empty body. FormUrlEncoded cannot be added here on
     * its own, because Retrofit rejects a form-encoded method that has no Field.
     */
    @POST("/Jdhome/index")
    Call<JDHomeRespBean> jdIndex();

    /**
     * Only the Field name reaches the server, not the Java parameter name. A null classId is left
     * out of the form body rather than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("/Jdgoodsclassify/obtainGoodsClass")
    Call<JDTypeMoreRespBean> typeMore(@Field("classId") String classId);

    /**
     * goodsNum is an int, so it is always sent and rendered in decimal; for example 3 becomes
     * goodsNum=3.
     */
    @FormUrlEncoded
    @POST("/Jdgoods/getGoodsDescData")
    Call<JDProRespBean> getGoodsDescData(@Field("goodsSku") String goodsSku, @Field("address") String address, @Field("goodsNum") int goodsNum);

    /**
     * Both values are Strings, so the price reaches the server exactly as the caller formatted it;
     * for example "12.50" is sent as 12.50, with no double rounding.
     */
    @FormUrlEncoded
    @POST("/Jdgoodsorderform/payGoodsOrder")
    Call<JDCancelRespBean> orderPay(@Field("order_num") String order_num, @Field("order_price") String order_price);

    /**
     * The fourteen fields bind by position, and most are Strings, so a swapped pair still
     * compiles. Filters the caller leaves null are dropped from the body. page and jd_page are
     * ints and cannot be null, so they are always sent.
     */
    @FormUrlEncoded
    @POST("/Jdgoods/getAllGoods")
    Call<JDProListRespBean> getAllGoods(@Field("firstClass") String firstClass, @Field("twoClass") String twoClass, @Field("threeClass") String threeClass,
                                        @Field("searchWord") String searchWord, @Field("page") int page, @Field("last_sku") String last_sku, @Field("jd_page") int jd_page,
                                        @Field("compre") String compre, @Field("discount") String discount, @Field("salesVol") String salesVol,
                                        @Field("price") String price, @Field("brandIds") String brandIds, @Field("minPrice") String minPrice,
                                        @Field("maxPrice") String maxPrice);

    @FormUrlEncoded
    @POST("/Jdgoodsorderform/getGoodsOrderDetails")
    Call<JDOrderDetailRespBean> orderDetail(@Field("order_num") String order_num);

    @FormUrlEncoded
    @POST("/Jdgoodsorderform/tailAfterGoodsOrder")
    Call<JDTrackRespBean> orderTrack(@Field("order_num") String order_num);

    /**
     * The leading slash makes this path replace the whole path of the base URL, keeping only its
     * scheme, host and port. It returns the same bean type as orderPay and cancelReason.
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/orderApi/order_update.php")
    Call<JDCancelRespBean> deleteOrder(@Field("order_num") String order_num, @Field("cancel_id") String cancel_id, @Field("cancel_desc") String cancel_desc);

    @FormUrlEncoded
    @POST("/Itemorder/cancelOrderCause")
    Call<JDCancelRespBean> cancelReason(@Field("order_num") String order_num);

    /**
     * pids and addressId are sent as opaque strings, and the interface does not check their
     * format.
     */
    @FormUrlEncoded
    @POST("/order/index")
    Call<JDConfirmOrderRespBean> confirmOrder(@Field("type") String type, @Field("isBuy") String isBuy, @Field("pids") String pids, @Field("addressId") String addressId, @Field("address") String address);

    /**
     * userId, zzUserID and token travel as form fields in the body, not as headers. Every one of
     * the fifteen parameters is a String, so argument order must follow the declaration exactly.
     */
    @FormUrlEncoded
    @POST("/order/order")
    Call<JDGenerateOrderRespBean> generateOrder(@Field("type") String type, @Field("remarks") String remarks, @Field("cardId") String cardId, @Field("paymentId") String paymentId,
                                                @Field("addressId") String addressId, @Field("orderType") String orderType, @Field("sumMoney") String sumMoney, @Field("payMoney") String payMoney,
                                                @Field("sendMoney") String sendMoney, @Field("sendType") String sendType, @Field("timeType") String timeType, @Field("pids") String pids,
                                                @Field("userId") String userId, @Field("zzUserID") String zzUserID, @Field("token") String token);

    /**
     * Posts to the same path as the fifteen-argument generateOrder. It inserts address_username,
     * address_tel and address_desc between pids and userId, so callers that move between the two
     * must shift every later argument.
     */
    @FormUrlEncoded
    @POST("/order/order")
    Call<JDGenerateOrderRespBean> generateOrderNew(@Field("type") String type, @Field("remarks") String remarks, @Field("cardId") String cardId, @Field("paymentId") String paymentId,
                                                @Field("addressId") String addressId, @Field("orderType") String orderType, @Field("sumMoney") String sumMoney, @Field("payMoney") String payMoney,
                                                @Field("sendMoney") String sendMoney, @Field("sendType") String sendType, @Field("timeType") String timeType, @Field("pids") String pids,
                                                @Field("address_username") String address_username, @Field("address_tel") String address_tel, @Field("address_desc") String address_desc,
                                                @Field("userId") String userId, @Field("zzUserID") String zzUserID, @Field("token") String token);

    /**
     * This six-String overload also posts to /order/order but sends orderId in place of the full
     * order details. Java chooses it over the fifteen-String form purely by argument count.
     */
    @FormUrlEncoded
    @POST("/order/order")
    Call<JDGenerateOrderRespBean> generateOrder(@Field("type") String type, @Field("paymentId") String paymentId, @Field("orderId") String orderId,
                                                @Field("userId") String userId, @Field("zzUserID") String zzUserID, @Field("token") String token);

    /**
     * type is an int, so it is always present in the body. buId and pids are dropped when null.
     */
    @FormUrlEncoded
    @POST("/Shopcart/addMyCart")
    Call<JDRespBean> addShopCar(@Field("type") int type, @Field("buId") String buId, @Field("pids") String pids);

    @FormUrlEncoded
    @POST("/Shopcart/edMyPro")
    Call<JDRespBean> edMyPro(@Field("type") int type, @Field("buId") String buId, @Field("pids") String pids);

    /**
     * Fetches the cart contents as a JDCartRespBean. The other Shopcart methods return only the
     * generic JDRespBean.
     */
    @FormUrlEncoded
    @POST("/Shopcart/myCart")
    Call<JDCartRespBean> shopCar(@Field("type") int type, @Field("address") String address);

    @FormUrlEncoded
    @POST("/Shopcart/clInvPro")
    Call<JDRespBean> clearShopCar(@Field("type") int type, @Field("pids") String pids);

    /**
     * Sends a single pid, whereas deleteMoreShopCar sends the plural pids field. The server
     * receives different field names from the two calls.
     */
    @FormUrlEncoded
    @POST("/Shopcart/delMyPro")
    Call<JDRespBean> deleteShopCar(@Field("type") int type, @Field("pid") String pid);

    @FormUrlEncoded
    @POST("/Shopcart/delmoMyPro")
    Call<JDRespBean> deleteMoreShopCar(@Field("type") int type, @Field("pids") String pids);

    /**
     * Sends both the new pids and oldPid, so the caller must supply the value being replaced as
     * well as its replacement.
     */
    @FormUrlEncoded
    @POST("/Shopcart/upMyPro")
    Call<JDRespBean> updateShopCar(@Field("type") int type, @Field("buId") String buId, @Field("pids") String pids, @Field("oldPid") String oldPid);

    /**
     * pageNo is an int but pageSize is a String. A null pageSize is omitted, while pageNo is
     * always sent.
     */
    @FormUrlEncoded
    @POST("/Jdgoodsspepre/getGoodsSpePre")
    Call<JDSpecialRespBean> special(@Field("classId") String classId, @Field("pageNo") int pageNo, @Field("pageSize") String pageSize);

    /**
     * Posts to the same path as special but parses the reply as JDOrderListRespBean. All three of
     * its fields are Strings, so any of them may be omitted by passing null.
     */
    @FormUrlEncoded
    @POST("/Jdgoodsspepre/getGoodsSpePre")
    Call<JDOrderListRespBean> orderList(@Field("order_status") String order_status, @Field("pageNo") String pageNo, @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("/Jdhome/getPreferGoods")
    Call<JDHomeProRespBean> getPreferGoods(@Field("typeId") String typeId, @Field("page") int page, @Field("id") String id);

    @FormUrlEncoded
    @POST("/Jdgoods/getSpecifiGoods")
    Call<JDProGuigeRespBean> getSpecifiGoods(@Field("goodsSku") String goodsSku, @Field("address") String address);

    /**
     * Overloaded with the String, double, double form below, which posts to /index/index. Passing
     * two Strings selects this /home/top request.
     */
    @FormUrlEncoded
    @POST("/home/top")
    Call<HomeIndexRespBean> homeIndex(@Field("select_city") String select_city, @Field("local_address") String local_address);

    /**
     * Doubles are formatted with Java's default conversion to String. 116.4 is sent as 116.4, but
     * a value below 0.001, such as 0.0001, is sent as 1.0E-4.
     */
    @FormUrlEncoded
    @POST("/index/index")
    Call<HomeIndexRespBean> homeIndex(@Field("city_name") String city_name, @Field("longitude") double longitude, @Field("latitude") double latitude);

    /**
     * This five-argument overload goes to /home/list. The three-argument form below goes to
     * /index/cutClass and returns a different bean.
     */
    @FormUrlEncoded
    @POST("/home/list")
    Call<HomeGoodsRespBean> queryHomePro(@Field("optimization_type") String optimization_type, @Field("select_city") String select_city,
                                         @Field("local_address") String local_address, @Field("page") int page, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("/index/cutClass")
    Call<HomeJdGoodsRespBean> queryHomePro(@Field("classId") String classId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Identifies the order by order_id, while orderTrack uses order_num. Both responses parse into
     * JDTrackRespBean.
     */
    @FormUrlEncoded
    @POST("/Itemorder/logisticsTrack")
    Call<JDTrackRespBean> orderTrackMultiple(@Field("order_id") String order_id);

    /**
     * Posts with no body, like the other methods here that take no parameters.
     */
    @POST("/home/unreadNum")
    Call<NotifyRespBean> indexNotice();

    @POST("/Jdgoods/getSearchHis")
    Call<JDSearchRespBean> getSearchHis();

    @POST("/Jdgoods/delAllSearch")
    Call<JDRespBean> delAllSearch();

    /**
     * This overload takes only a String. The (int, String) overload of the same name goes to a
     * coupon-search path and sends delWord instead of searchWord.
     */
    @FormUrlEncoded
    @POST("/Jdgoods/delOneSearch")
    Call<JDRespBean> delOneSearch(@Field("searchWord") String searchWord);

    /**
     * This path lacks a leading slash, so it resolves against the base URL's path instead of
     * replacing it. With a base path of /api/, it resolves to /api/Itemcategory/getSubClass,
     * whereas typeMultiple's path stays /Itemcategory/getClass.
     */
    @FormUrlEncoded
    @POST("Itemcategory/getSubClass")
    Call<JDTypeMoreRespBean> typeMoreMultiple(@Field("class_id") String classId);

    @FormUrlEncoded
    @POST("/Itemcategory/getClass")
    Call<JDTypeMoreRespBean> typeMultiple(@Field("class_id") String classId);

    /**
     * This single-String overload posts to /Itemorder/resubmit, not /order/order, and sends only
     * order_id.
     */
    @FormUrlEncoded
    @POST("/Itemorder/resubmit")
    Call<JDGenerateOrderRespBean> generateOrder(@Field("order_id") String orderId);

    /**
     * Sends the same five fields as confirmOrder but to the /orderhui path. Both responses parse
     * into JDConfirmOrderRespBean.
     */
    @FormUrlEncoded
    @POST("/orderhui/index")
    Call<JDConfirmOrderRespBean> confirmOrderNew(@Field("type") String type, @Field("isBuy") String isBuy, @Field("pids") String pids,
                                                 @Field("addressId") String addressId, @Field("address") String address);

    @FormUrlEncoded
    @POST("/Mycart/addCart")
    Call<JDRespBean> addShopCarNew(@Field("type") int type, @Field("buId") String buId, @Field("pids") String pids);

    /**
     * The Mycart methods identify cart lines by cids, not by the pids used in Shopcart. isAdd is a
     * String, so its encoding is up to the caller.
     */
    @FormUrlEncoded
    @POST("/Mycart/edCart")
    Call<JDRespBean> edMyProNew(@Field("type") int type, @Field("buId") String buId, @Field("cids") String cids, @Field("isAdd") String isAdd);

    @FormUrlEncoded
    @POST("/Mycart/myCart")
    Call<JDCartRespBean> shopCarNew(@Field("type") int type, @Field("address") String address);

    @FormUrlEncoded
    @POST("/Mycart/clInvPro")
    Call<JDRespBean> clearShopCarNew(@Field("type") int type, @Field("cids") String cids);

    @FormUrlEncoded
    @POST("/Mycart/delCart")
    Call<JDRespBean> deleteShopCarNew(@Field("type") int type, @Field("cids") String cids);

    /**
     * Sends both pids and cids, so both must be supplied for the server to see either.
     */
    @FormUrlEncoded
    @POST("/Mycart/upCartPro")
    Call<JDRespBean> updateShopCarNew(@Field("type") int type, @Field("buId") String buId, @Field("pids") String pids, @Field("cids") String cids);

    /**
     * Posts with no body, and its reply is parsed as HuiProRespBean, not as a cart bean.
     */
    @POST("/Mycart/cartNum")
    Call<HuiProRespBean> getCartNum();

    @POST("/itemsearch/getHistory")
    Call<JDSearchRespBean> getSearchHisMultiple();

    /**
     * The itemsearch family names its field keyword, while the Jdgoods history calls use
     * searchWord.
     */
    @FormUrlEncoded
    @POST("/itemsearch/delSingleHistory")
    Call<JDRespBean> delOneSearchMultiple(@Field("keyword") String keyword);

    @POST("/itemsearch/delAllHistory")
    Call<JDRespBean> delAllSearchMultiple();

    /**
     * Another leading-slash script path, so it also resolves against the host of the base URL
     * alone. Like orderTrackMultiple, it identifies the order by order_id.
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/PLife/p/10002018.php")
    Call<JDOrderDetailRespBean> orderDetailMultiple(@Field("order_id") String order_id);

    /**
     * Takes the same five fields in the same order as querySpecData, so only the path and the
     * response bean tell the two apart.
     */
    @FormUrlEncoded
    @POST("/Huigoods/getHuiGoodsInfo")
    Call<HuiProRespBean> queryHuiGoodsInfo(@Field("goodsId") String goodsId, @Field("channelId") String channelId,
                                           @Field("shopId") String shopId, @Field("paramId") String paramId, @Field("goodsNum") int goodsNum);

    @FormUrlEncoded
    @POST("/huiindex/huiSameCity")
    Call<HuiCityRespBean> querySameCity(@Field("longitude") double longitude, @Field("latitude") double latitude,
                                        @Field("class_id") String classId);

    /**
     * Returns the shared BaseRespBean from the network package, not a feature-specific bean. isZan
     * is a String chosen by the caller.
     */
    @FormUrlEncoded
    @POST("/Huiarticle/addZan")
    Call<BaseRespBean> confirmLike(@Field("articleId") String articleId, @Field("isZan") String isZan);

    /**
     * queryFollow and queryFind differ only in path. Both send just page and parse into
     * HuiFollowRespBean.
     */
    @FormUrlEncoded
    @POST("/huiindex/huiFollow")
    Call<HuiFollowRespBean> queryFollow(@Field("page") int page);

    @FormUrlEncoded
    @POST("/huiindex/huiFound")
    Call<HuiFollowRespBean> queryFind(@Field("page") int page);

    @FormUrlEncoded
    @POST("/Huigoods/getSpecData")
    Call<JDProGuigeRespBean> querySpecData(@Field("goodsId") String goodsId, @Field("channelId") String channelId,
                                           @Field("shopId") String shopId, @Field("paramId") String paramId, @Field("goodsNum") int goodsNum);

    /**
     * Brand data for a store. queryJDBrandInfo below returns the same bean but keys it by class
     * fields instead of shop fields.
     */
    @FormUrlEncoded
    @POST("/HuiShopIndex/shopBrandInfo")
    Call<BrandInfoRespBean> queryStoreBrandInfo(@Field("shop_id") String shopId, @Field("channel_id") String channelId,
                                                @Field("big_id") String big_id);

    @FormUrlEncoded
    @POST("/Jdgoods/getBrandData")
    Call<BrandInfoRespBean> queryJDBrandInfo(@Field("twoClass") String twoClass, @Field("threeClass") String threeClass);

    /**
     * Unlike querySameCity, this adds page, which is an int and so is always sent.
     */
    @FormUrlEncoded
    @POST("/huiindex/cutClassSame")
    Call<HuiCityRespBean> querySameCityFromClass(@Field("longitude") double longitude, @Field("latitude") double latitude,
                                                 @Field("class_id") String classId, @Field("page") int page);

    @FormUrlEncoded
    @POST("/HuiShopIndex/searchGoods")
    Call<StoreSearchRespBean> searchGoods(@Field("shop_id") String shopId, @Field("channel_id") String channelId,
                                          @Field("goods_name") String goodsName, @Field("page") int page);

    /**
     * min_price and max_price are Strings, so a null bound is omitted from the body rather than
     * sent as zero.
     */
    @FormUrlEncoded
    @POST("/HuiShopIndex/classShopInfo")
    Call<StoreThreeRespBean> queryStoreProduct(@Field("shop_id") String shopId, @Field("channel_id") String channelId,
                                               @Field("sub_sub_id") String sub_sub_id, @Field("order_type") String order_type,
                                               @Field("manu_id") String manu_id, @Field("min_price") String min_price,
                                               @Field("max_price") String max_price, @Field("page") int page);

    /**
     * The int type parameter is what distinguishes this overload from the parameterless
     * getSearchHis, and it selects the Couponcardmanger path.
     */
    @FormUrlEncoded
    @POST("/Couponcardmanger/getSearchCouponCardList")
    Call<JDSearchRespBean> getSearchHis(@Field("type") int type);

    @FormUrlEncoded
    @POST("/Couponcardmanger/delAllSearchTypeWord")
    Call<JDRespBean> delAllSearch(@Field("type") int type);

    @FormUrlEncoded
    @POST("/Couponcardmanger/delSearchTypeWord")
    Call<JDRespBean> delOneSearch(@Field("type") int type,@Field("delWord") String delWord);

    /**
     * Of the eight fields, only classId, isFree and shopName can be dropped by passing null. The
     * doubles and ints are always present.
     */
    @FormUrlEncoded
    @POST("/Couponcardmanger/getNearbyCouponCard")
    Call<CouponRespBean> nearCouponList(@Field("longitude") double longitude, @Field("latitude") double latitude,
                                        @Field("type") int type, @Field("page") int page,
                                        @Field("pageSize") int pageSize, @Field("classId") String classId,
                                        @Field("isFree") String isFree, @Field("shopName") String shopName);

    /**
     * Seven String fields bind by position, and user_id and user_user_id sit next to each other,
     * so swapping them still compiles.
     */
    @FormUrlEncoded
    @POST("/Huigoods/share")
    Call<HuiProRespBean> getSharePic(@Field("id") String id,
                                     @Field("name") String name,
                                     @Field("pic") String pic,
                                     @Field("market_price") String market_price,
                                     @Field("price") String price,
                                     @Field("user_id") String user_id,
                                     @Field("user_user_id") String user_user_id);

    @FormUrlEncoded
    @POST("/Couponcardmanger/couponCardAdSearchData")
    Call<ShopCategoryRespBean> queryShopCategory(@Field("type") int type);

    @FormUrlEncoded
    @POST("/Couponcardmanger/getCouponCardIndex")
    Call<StoreCouponRespBean> shopHomeCoupon(@Field("business_userid") String business_userid);

    @FormUrlEncoded
    @POST("/Couponcardmanger/getCouponCardList")
    Call<StoreCouponRespBean> shopHomeCouponList(@Field("business_userid") String business_userid);

    /**
     * confirmConcern and confirmConcern4City share a path. The second differs only by sending the
     * extra is_flag field.
     */
    @FormUrlEncoded
    @POST("/huishopindex/clickConcern")
    Call<ConcernRespBean> confirmConcern(@Field("shop_id") String shop_id ,@Field("is_concern") String is_concern);

    @FormUrlEncoded
    @POST("/huishopindex/clickConcern")
    Call<ConcernRespBean> confirmConcern4City(@Field("shop_id") String shop_id ,@Field("is_concern") String is_concern ,@Field("is_flag") String is_flag);


    /**
     * checkSameCity and requestHotStore send identical coordinates to different paths and parse
     * into the same bean.
     */
    @FormUrlEncoded
    @POST("/huiindex/requestCheckStore")
    Call<HuiCityRespBean> checkSameCity(@Field("longitude") double longitude, @Field("latitude") double latitude);

    @FormUrlEncoded
    @POST("/huiindex/requestHotStore")
    Call<HuiCityRespBean> requestHotStore(@Field("longitude") double longitude, @Field("latitude") double latitude);

    /**
     * queryStoreIndex and queryStoreClass send the same four fields to different paths and return
     * different beans. Matching arguments alone do not make the two calls interchangeable.
     */
    @FormUrlEncoded
    @POST("/huishopindex/index")
    Call<StoreRespBean> queryStoreIndex(@Field("shop_id") String shopId, @Field("column_id") String columnId,
                                        @Field("class_id") String classId, @Field("pageNo") int pageNo);

    @FormUrlEncoded
    @POST("/huishopindex/shopAllClass")
    Call<StoreCategoryRespBean> queryAllClass(@Field("shop_id") String shopId, @Field("channel_id") String channelId,
                                              @Field("class_id") String classId);

    @FormUrlEncoded
    @POST("/huishopindex/indexSwitcherClass")
    Call<StoreNRespBean> queryStoreClass(@Field("shop_id") String shopId, @Field("column_id") String columnId,
                                         @Field("class_id") String classId, @Field("pageNo") int pageNo);

    @FormUrlEncoded
    @POST("/huishopindex/shopTinyBrief")
    Call<StoreInfoRespBean> queryStoreInfo(@Field("shop_id") String shopId);

    /**
     * shareCircle and shareFriends take identical fields and differ only in path. shareType and
     * type are ints and are therefore always sent.
     */
    @FormUrlEncoded
    @POST("/Couponcardmanger/getAppPosterCouupon")
    Call<ShareRespBean> shareCircle(@Field("shareId") String shareId, @Field("shareType") int shareType, @Field("type") int type,
                                    @Field("buId") String buId);

    @FormUrlEncoded
    @POST("/Couponcardmanger/getShareAppCoupon")
    Call<ShareRespBean> shareFriends(@Field("shareId") String shareId, @Field("shareType") int shareType, @Field("type") int type,
                                     @Field("buId") String buId);

    /**
     * Sends only shareId, and its reply is parsed as ShareGiftRespBean, not ShareRespBean.
     */
    @FormUrlEncoded
    @POST("/Couponcardmanger/getAppCbagRewardId")
    Call<ShareGiftRespBean> getShareGift(@Field("shareId") String shareId);
}
