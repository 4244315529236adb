package com.lorrilio.lifes.talvolix.override.api;

import com.talvolix.network.bean.BaseRespBean;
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
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDGenerateOrderRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDTrackRespBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 网络请求接口
 */
public interface ApiInterface {
    /**
     * 首页顶部数据
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/IndexOldTop_P0.php")
    Call<NewHomeTopRespBean> indexTopData(@Field("userId") String userId, @Field("zzUserID") String yhqzToken,
                                          @Field("token") String token, @Field("cityName") String cityName,
                                          @Field("countyName") String countyName, @Field("longitude") double longitude,
                                          @Field("latitude") double latitude, @Field("userName") String userName);

    /**
     * 首页列表数据
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/IndexOldList_P0.php")
    Call<NewHomeListRespBean> indexListData(@Field("userId") String userId, @Field("zzUserID") String yhqzToken,
                                            @Field("token") String token, @Field("longitude") double longitude,
                                            @Field("latitude") double latitude, @Field("page") int page);

    /**
     * 惠生活类目列表
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/IndexNewTop_P0.php")
    Call<ClassListRespBean> queryClassList(@Field("userId") String userId, @Field("zzUserID") String yhqzToken,
                                           @Field("token") String token, @Field("cityName") String cityName);

    /**
     * 首页消息通知
     */
    @POST("/TalvoLix_Api/ClientSide/IndexNotice.php")
    Call<NotifyRespBean> indexNotice();

    /**
     * 点赞
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/GiveThumbsUp.php")
    Call<BaseRespBean> giveThumbsUp(@Field("userId") String userId, @Field("zzUserID") String yhqzToken,
                                    @Field("token") String token, @Field("order_id") String orderId);

    /**
     * 商家列表
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/IndexNewList_P0.php")
    Call<BusinessListRespBean> queryBusinessList(@Field("userId") String userId, @Field("zzUserID") String yhqzToken,
                                                 @Field("token") String token, @Field("page") int page,
                                                 @Field("classId") int classId, @Field("order") String order,
                                                 @Field("distance") String distance, @Field("longitude") double longitude,
                                                 @Field("latitude") double latitude);

    /**
     * 商家详情
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/BusinessDetail.php")
    Call<BusinessDetailRespBean> queryBusinessDetail(@Field("userId") String userId, @Field("zzUserID") String yhqzToken,
                                                     @Field("token") String token, @Field("business_userid") String businessUserid,
                                                     @Field("longitude") double longitude, @Field("latitude") double latitude);

    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/OrderIndex.php")
    Call<OrderDetailRespBean> queryOrderDetail(@Field("userId") String userId, @Field("zzUserID") String yhqzToken,
                                               @Field("token") String token, @Field("orderId") String orderId,
                                               @Field("longitude") double longitude, @Field("latitude") double latitude);

    /**
     * 商品搜索
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/SeckillSearch.php")
    Call<SearchRespBean> perfereSearch(@Field("userId") String userId, @Field("zzUserID") String yhqzToken,
                                       @Field("token") String token, @Field("longitude") double longitude,
                                       @Field("latitude") double latitude, @Field("type") String type,
                                       @Field("search") String search);

    /**
     * 搜索结果
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/SeckillSearch.php")
    Call<SecKillBusinessSearchRespBean> perfereSearchResult(@Field("userId") String userId,
                                                            @Field("zzUserID") String yhqzToken,
                                                            @Field("token") String token,
                                                            @Field("longitude") double longitude,
                                                            @Field("latitude") double latitude,
                                                            @Field("type") String type,
                                                            @Field("search") String search);


    /**
     * 获取推送编码
     */
    @POST("/TalvoLix_Api/ClientSide/PushTag.php")
    Call<PushTagRespBean> queryPushTag();

    /**
     * 获取推送链接
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/PushLink.php")
    Call<PushLinkRespBean> pushLink(@Field("push_code") String pushCode);

    /**
     * 推送统计
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/PushTJ.php")
    Call<PushTJRespBean> pushTJ(@Field("type") int type, @Field("page") String page,
                                @Field("push_code") String pushCode, @Field("sign") String sign);


    /**
     * 推送上报
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/PushReport.php")
    Call<ReportRespBean> pushReport(@Field("ptoken") String ptoken);

    /**
     * 获取抽奖链接
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/GetLuckUrl.php")
    Call<AdvertiseRespBean> getLuckUrl(@Field("userId") String userId, @Field("zzUserID") String yhqzToken,
                                       @Field("token") String token, @Field("order_id") String orderId);

    /**
     * 生成推送跳转链接
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/GenerateLink.php")
    Call<OrderNowCookieRespBean> messageLink(@Field("userId") String userId, @Field("zzUserID") String yhqzToken,
                                             @Field("token") String token, @Field("push_code") String pushCode);

    /**
     * 行政区列表
     */
    @POST("/TalvoLix_Api/ClientSide/UserAddressCity.php")
    Call<AreaListRespBean> queryArea();


    /**
     * 立即下单
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/Cookie.php")
    Call<OrderNowCookieRespBean> queryOrderNowCookie(@Field("userId") String userId, @Field("zzUserID") String yhqzToken,
                                                     @Field("token") String token, @Field("dinnercid") String dinnercid,
                                                     @Field("busId") String busId, @Field("channel_id") String channelId);

    /**
     * 洗车预约时间
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/ReserveCarwashChooseTime.php")
    Call<WashCarOrderRespBean> queryWashCarDate(@Field("serverId") String serverId, @Field("serverSmallId") String serverSmallId,
                                                @Field("carNumber") String carNumber, @Field("cardId") String cardId,
                                                @Field("businessUserid") String businessUserid);

    /**
     * 洗车生成订单
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/orderApi/order_action.php")
    Call<WashCarOrderRespBean> confirmWashCar(@Field("type") String type, @Field("big_id") String bigId,
                                              @Field("small_id") String smallId, @Field("param_id") String paramId,
                                              @Field("car_number") String carNumber, @Field("server_type") String serverType,
                                              @Field("card_id") String cardId, @Field("business_userid") String businessUserid);

    /**
     * 洗车确定下单
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/orderApi/order_action.php")
    Call<WashCarOrderRespBean> orderWashCar(@Field("userId") String userId, @Field("zzUserID") String yhqzToken,
                                            @Field("token") String token, @Field("type") int type,
                                            @Field("big_id") int bigId, @Field("small_id") int smallId,
                                            @Field("param_id") String paramId, @Field("car_number") String carNumber,
                                            @Field("server_type") int serverType, @Field("card_id") int cardId,
                                            @Field("password") String password, @Field("business_userid") String businessUserid,
                                            @Field("is_reserve") int isReserve, @Field("reserve_date") String reserveDate,
                                            @Field("reserve_times") String reserveTimes, @Field("total_times") int totalTimes);

    /**
     * 查询洗车预约订单信息
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/ReserveCarwashInfo.php")
    Call<WashCarOrderRespBean> queryWashCarOrderinfo(@Field("reserveId") String reserveId, @Field("serverSmallClassId") String serverSmallId, @Field("type") int orderType);

    /**
     * 查询极速订单信息
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/CarServerSuccessInfo.php")
    Call<WashCarOrderRespBean> queryWashCarSpeedOrderinfo(@Field("orderId") String orderId, @Field("type") int type);

    /**
     * 订单核销
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/OrderVerification.php")
    Call<OrderVerificationRespBean> queryOrderVerification(@Field("userId") String userId, @Field("zzUserID") String yhqzToken,
                                                           @Field("token") String token, @Field("orderId") String orderId, @Field("pass") String code);

    /**
     * 附近买单商家列表
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/PLife/p/10003001.php")
    Call<ShopRespBean> queryPayShopList(@Field("userId") String userId, @Field("zzUserID") String yhqzToken,
                                        @Field("token") String token, @Field("page") int page, @Field("class_id") int class_id,
                                        @Field("order") String order, @Field("distance") String distance,
                                        @Field("longitude") double longitude, @Field("latitude") double latitude,
                                        @Field("cardId") String cardId);

    /**
     * 扫描二维码
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/Scan.php")
    Call<QRRespBean> queryQR(@Field("userId") String userId, @Field("zzUserID") String yhqzToken,
                             @Field("token") String token, @Field("url") String url);

    /**
     * 订单生成
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/orderApi/order_action_P1.php")
    Call<JDGenerateOrderRespBean> generateOrderNew(@Field("type") String type, @Field("orderId") String orderId,
                                                   @Field("vipCardId") String cardId, @Field("payment_id") String payment_id,
                                                   @Field("addressId") String addressId, @Field("orderType") String orderType,
                                                   @Field("sumMoney") String sumMoney, @Field("payMoney") String payMoney,
                                                   @Field("sendMoney") String sendMoney, @Field("lijianMoney") String lijianMoney,
                                                   @Field("sheng") String sheng, @Field("sendType") String sendType,
                                                   @Field("timeType") String timeType, @Field("supplierPro") String supplierPro,
                                                   @Field("addressUsername") String addressUsername, @Field("addressTel") String addressTel,
                                                   @Field("addressDesc") String addressDesc, @Field("isWap") int isWap,
                                                   @Field("userId") String userId, @Field("zzUserID") String yhqzToken,
                                                   @Field("token") String token);

    /**
     * 订单支付完成后的订单详情
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/orderApi/order_detail.php")
    Call<PayFinishResBean> payFinish(@Field("userId") String userId, @Field("zzUserID") String yhqzToken,
                                     @Field("token") String token, @Field("order_id") String orderId);

    /**
     * 定位上报接口
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/PushCBDMessage.php")
    Call<ReportLocationRespBean> reportLocation(@Field("longitude") double longitude, @Field("latitude") double latitude);

    /**
     * 卡列表
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/CardList_V1.php")
    Call<CarCardRespBean> queryCarCard(@Field("page") int page);

    /**
     * 汽车服务首页
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/CarServiceIndex_V1.php")
    Call<CarHomeRespBean> queryCarHome(@Field("cityName") String cityName, @Field("countyName") String countyName,
                                       @Field("longitude") double longitude, @Field("latitude") double latitude);

    /**
     * 当前城市
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/CityCurrentP1.php")
    Call<CityCurrentRespBean> queryCityCurrent(@Field("cityName") String cityName,
                                               @Field("countryName") String countryName, @Field("upcode") String upcode);

    /**
     * 城市选择
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/CityChooseP1.php")
    Call<CityChooseRespBean> queryCityChoose(@Field("countryCode") String countryCode);

    /**
     * 汽车服务快速扫码
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/CarServiceQuickScan_V1.php")
    Call<CarServiceQuickScanRespBean> carServiceQuickScan(@Field("buId") String buId, @Field("plateNumber") String plateNumber);

    /**
     * 汽车服务信息
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/CarServiceInfo.php")
    Call<CarServiceInfoRespBean> confirmCarServiceInfo(@Field("shopId") String shopId, @Field("orderId") String orderId,
                                                       @Field("servicesId") String servicesId,
                                                       @Field("type") int type);

    /**
     * 汽车服务确定下单
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/CarServiceOrder.php")
    Call<CarServiceOrderRespBean> confirmCarServiceOrder(@Field("type") int type, @Field("payment_id") String paymentId, @Field("price") String price,
                                                         @Field("mark") String mark, @Field("orderId") String orderId,
                                                         @Field("servicesId") String servicesId, @Field("serverType") int serverType);

    /**
     * 门店信息
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/ShopInfo.php")
    Call<StoreInfoRespBean> queryShopInfo(@Field("business_userid") String buId);

    /**
     * 分店列表
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/ShopBranchStore.php")
    Call<StoreBranchRespBean> queryShopBranch(@Field("business_userid") String buId, @Field("longitude") double longitude, @Field("latitude") double latitude);

    /**
     * 分享信息
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/ShareInfo.php")
    Call<SharedDataRespBean> querySharedData(@Field("userId") String userId, @Field("zzUserID") String yhqzToken,
                                             @Field("token") String token, @Field("num") String num,
                                             @Field("sign") String sign);

    /**
     * 收货地址列表
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/UserAddress.php")
    Call<AddressListRespBean> queryUserAddress(@Field("id") String userId);

    /**
     * 添加收货地址
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/UserAddressAdd.php")
    Call<AddressRespBean> addUserAddress(@Field("fullname") String fullname,
                                         @Field("mobile") String mobile,
                                         @Field("address") String address,
                                         @Field("province_id") String province_id,
                                         @Field("city_id") String city_id,
                                         @Field("district_id") String district_id,
                                         @Field("province_name") String province_name,
                                         @Field("city_name") String city_name,
                                         @Field("district_name") String district_name,
                                         @Field("default_status") int status);

    /**
     * 修改收货地址
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/UserAddressUpd.php")
    Call<BaseRespBean> updateUserAddress(@Field("id") String id,
                                         @Field("fullname") String fullname,
                                         @Field("mobile") String mobile,
                                         @Field("address") String address,
                                         @Field("province_id") String province_id,
                                         @Field("city_id") String city_id,
                                         @Field("district_id") String district_id,
                                         @Field("province_name") String province_name,
                                         @Field("city_name") String city_name,
                                         @Field("district_name") String district_name,
                                         @Field("default_status") int status);

    /**
     * 设置默认收货地址
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/UserAddresssStatus.php")
    Call<BaseRespBean> setDefayltUserAddress(@Field("id") String id);

    /**
     * 删除收货地址
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/UserAddressDel.php")
    Call<BaseRespBean> deleteUserAddress(@Field("id") String id);

    /**
     * 转备金
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/ZhuanBei.php")
    Call<MoneyRespBean> zhuanData(@Field("userId") String userId, @Field("zzUserID") String yhqzToken,
                                  @Field("token") String token, @Field("cityName") String cityName);

    /**
     * 电话
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/Ttel.php")
    Call<TTelRespBean> tTel(@Field("c_phone") String c_phone);
    /**
     * 通话记录
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/TtelRecord.php")
    Call<TTelRecordRespBean> tTelRecord(@Field("c_phone") String c_phone,@Field("start_time") String start_time,@Field("end_time") String end_time);
    /**
     * 充值记录
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/TtelRechargeRecord.php")
    Call<TTelRechargeRecordRespBean> tTelRechargeRecord(@Field("page") int page);
    /**
     * 电话页图片
     */
    @POST("/TalvoLix_Api/ClientSide/TtelPic.php")
    Call<TTelPicRespBean> tTelPic();

    /**
     * 卡激活
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/TtelCardActivation.php")
    Call<TTelCardActivationRespBean> tTelCardActivation(@Field("card_pwd") String input);
    /**
     * 上传电话本
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/TtelContacts.php")
    Call<TTelContactsRespBean> tTelContacts(@Field("phone_json") String input);

    /**
     * 保存收藏
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/UserFavoritesSave.php")
    Call<UserFavoritesSaveRespBean> queryUserFavoritesSave(@Field("userId") String userId, @Field("zzUserID") String yhqzToken,
                                                     @Field("token") String token, @Field("type") String type, @Field("content") String zh,
                                                           @Field("tag") String tag, @Field("id") String id);

    /**
     * 验证新手机号
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/ValidateNewPhone.php")
    Call<MessageFreeSendRespBean> messageFreeSend(@Field("phone") String phone);
    /**
     * 免费短信发送
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/MessageFreeSend.php")
    Call<BaseRespBean> messageFreeSend(@Field("fid") String phone, @Field("pwd") String code);

    /**
     * 收藏列表
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/UserFavorites.php")
    Call<CollectDataRespBean> queryCollectData(@Field("userId") String userId, @Field("zzUserID") String yhqzToken,
                                               @Field("token") String token, @Field("longitude") double longitude,
                                               @Field("latitude") double latitude, @Field("page") int page);

    /**
     * 删除收藏
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/UserFavoriteDel.php")
    Call<CollectDataRespBean> delCollectData(@Field("userId") String userId, @Field("zzUserID") String yhqzToken,
                                             @Field("token") String token, @Field("ids") String id);

    /**
     * 领取卡包免单
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/ReceiveCardBagFreeSheet.php")
    Call<BaseRespBean> verifiFreeCard(@Field("userId") String userId,
                                      @Field("zzUserID") String yhqzToken,
                                      @Field("token") String token, @Field("id") String id,
                                      @Field("password") String password);
    /**
     * 领取卡包实物
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/ReceiveCardBagEntity.php")
    Call<BaseRespBean> verifiFreeEntity(@Field("userId") String userId,
                                        @Field("zzUserID") String yhqzToken,
                                        @Field("token") String token, @Field("id") String id,
                                        @Field("password") String password);
    /**
     * 领取卡包礼包
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/ReceiveCardBagGiftBag.php")
    Call<VerifyGiftBagRespBean> verifyGiftBag(@Field("userId") String userId,
                                              @Field("zzUserID") String yhqzToken,
                                              @Field("token") String token, @Field("userName") String userName,
                                              @Field("cityName") String cityName, @Field("countyName") String countyName,
                                              @Field("id") String id, @Field("is_client") String is_client,
                                              @Field("password") String password);
    /**
     * 账单列表
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/PLife/p/10000010.php")
    Call<BillListRespBean> queryBillList(@Field("userId") String userId, @Field("zzUserID") String yhqzToken,
                                         @Field("token") String token, @Field("page") int page);

    /**
     * 卡券核销
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/orderApi/OrderCoupnCardHx.php")
    Call<BaseRespBean> verifyCoupon(@Field("buId") String buId, @Field("orderId") String orderId, @Field("shareId") String shareId,
                                     @Field("num")int num, @Field("type")int type, @Field("password")String json);
    /**
     * 次数卡使用
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/orderApi/order_action.php")
    Call<BaseRespBean> useCountCard(@Field("userId") String userId, @Field("zzUserID") String yhqzToken,
                                    @Field("token") String token, @Field("type") String type,
                                    @Field("password") String password, @Field("cardBagId") String buId,
                                    @Field("businessId") String shareId, @Field("hxNum") String num,
                                    @Field("serverType") String serverType);
    /**
     * 秒杀商家列表
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/SeckillBusinessListNew.php")
    Call<SecKillBusinessListRespBean> querySecKillBusinessList(@Field("userId") String userId, @Field("zzUserID") String yhqzToken,
                                                               @Field("token") String token, @Field("page") int page,
                                                               @Field("longitude") double longitude, @Field("latitude") double latitude,
                                                               @Field("people") String people, @Field("class") String type,
                                                               @Field("nearby") String nearby, @Field("inteSort") String integration);

    /**
     * 秒杀首页消息提示
     */
    @POST("/TalvoLix_Api/ClientSide/SecKillIndexToast.php")
    Call<SecKillToastRespBean> querySecKillIndexToast();
    /**
     * 秒杀商品分类
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/SeckillBusinessListTop.php")
    Call<SecKillBusinessClassListRespBean> querySecKillBusinessClassList(@Field("userId") String userId,
                                                                         @Field("zzUserID") String yhqzToken,
                                                                         @Field("token") String token);

    /**
     * 秒杀详情
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/SeckillIndex.php")
    Call<SecKillBusinessDetailRespBean> querySecKillBusinessDetail(@Field("userId") String userId,
                                                                   @Field("zzUserID") String yhqzToken,
                                                                   @Field("token") String token,
                                                                   @Field("SeckillId") String classId,
                                                                   @Field("cityName") String cityName,
                                                                   @Field("longitude") double longitude,
                                                                   @Field("latitude") double latitude);
    /**
     * 点餐商家列表
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/OrderFood_P0.php")
    Call<ShopOrderRespBean> queryOrderShopList(@Field("userId") String userId, @Field("zzUserID") String yhqzToken,
                                               @Field("token") String token, @Field("page") int page,
                                               @Field("classId") int classId, @Field("popular") String popular,
                                               @Field("near") String near, @Field("longitude") double longitude,
                                               @Field("latitude") double latitude);
    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/OrderDetail.php")
    Call<HuiOrderRespBean> orderDetail(@Field("orderId") String orderId);
    /**
     * 门店主页
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/ShopHomeIndex.php")
    Call<StoreHomeRespBean> shopHomeIndex(@Field("business_userid") String userId, @Field("page") int page);
    /**
     * 门店主页标签
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/ShopHomeTitle.php")
    Call<StoreHomeRespBean> shopHomeInfo(@Field("storeId") String buId);
    /**
     * 门店主页抢购
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/ShopRushBuy.php")
    Call<StoreProRespBean> shopHomePro(@Field("business_userid") String buId, @Field("page") int page);
    /**
     * 查询物流信息
     */
    @FormUrlEncoded
    @POST("/TalvoLix_Api/ClientSide/OrderLogistiInfo.php")
    Call<JDTrackRespBean> orderLogistiInfo(@Field("orderId") String orderId);
}
