/*
 * Maps a payment-page response onto BaseRespBean, which supplies the code and msg fields that the
 * accessors here expose. Its DataBean groups the store ids and the discount mode with a single
 * ShopsListBean of shop display and discount fields. It also holds lists of discount cards,
 * payment options and vouchers, plus the balance and the recharge and coupon fields. Fields are
 * public and interleaved with their accessors, so a field may sit below the getter that reads it;
 * the field and its accessor always give the same value.
 */
package com.lorrilio.lifes.talvolix.entity;

import com.talvolix.network.bean.BaseBean;
import com.talvolix.network.bean.BaseRespBean;

import java.util.List;

public class FavorPayData extends BaseRespBean {

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared after its accessors; it is null until set, and getData does no null check.
     */
    public DataBean data;

    /**
     * code and msg are not declared in this class, so these accessors read and write the fields
     * inherited from BaseRespBean.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Every nested class here extends BaseBean, so each carries whatever that base class adds
     * along with its own fields.
     */
    public static class DataBean extends BaseBean {
        public String buy_store_id;
        public int store_id;
        /**
         * yh_way is an int here but a String in ShopsListBean, so the two cannot be compared
         * without converting one of them.
         */
        public int yh_way;
        /**
         * Null when no cards were set; getDiscountCard returns this same list reference, so
         * changes made through it show here.
         */
        public List<DiscountCard> discountCard;
        /**
         * lijianMoney and lijianProportion are doubles with no accessors and are read only through
         * the public fields; both are 0.0 when unset.
         */
        public double lijianMoney;
        public double lijianProportion;

        public int getYh_way() {
            return yh_way;
        }

        public void setYh_way(int yh_way) {
            this.yh_way = yh_way;
        }

        public String getBuy_store_id() {
            return buy_store_id;
        }

        public void setBuy_store_id(String buy_store_id) {
            this.buy_store_id = buy_store_id;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        /**
         * Returns the shops_list field, which is declared further down, after ShopsListBean.
         */
        public ShopsListBean getShops_list() {
            return shops_list;
        }

        public void setShops_list(ShopsListBean shops_list) {
            this.shops_list = shops_list;
        }

        public List<DiscountCard> getDiscountCard() {
            return discountCard;
        }

        public void setDiscountCard(List<DiscountCard> discountCard) {
            this.discountCard = discountCard;
        }

        /**
         * Its fields are package-private, so code outside this package reaches them only through
         * the accessors below.
         */
        public static class DiscountCard extends  BaseBean{


            /**
             * cardTyle and card_type are separate fields, one a String and one an int; setting one
             * does not change the other.
             */
            String cardTyle;
            String name;
            String cardMoney;
            String range_start;
            String range_end;
            /**
             * Primitive ints start at 0, so an id that was never set reads as 0.
             */
            int id;
            int card_type;
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
            public int getCard_type() {
                return card_type;
            }

            public void setCard_type(int card_type) {
                this.card_type = card_type;
            }

            public String getCardTyle() {
                return cardTyle;
            }

            public void setCardTyle(String cardTyle) {
                this.cardTyle = cardTyle;
            }

            public String getCardMoney() {
                return cardMoney;
            }

            public void setCardMoney(String cardMoney) {
                this.cardMoney = cardMoney;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRange_start() {
                return range_start;
            }

            public void setRange_start(String range_start) {
                this.range_start = range_start;
            }

            public String getRange_end() {
                return range_end;
            }

            public void setRange_end(String range_end) {
                this.range_end = range_end;
            }
        }

        /**
         * Held as one nested object per response in shops_list; it mixes display fields such as
         * name, logo and address with discount values.
         */
        public static class ShopsListBean extends BaseBean{
            /**
             * payment_discount2, novip_discount and business_discount are doubles, while
             * vip_discount is a String; of these, only payment_discount2 and vip_discount have
             * accessors.
             */
            public double payment_discount2;
            public String yh_way;

            public double getPayment_discount2() {
                return payment_discount2;
            }

            public void setPayment_discount2(double payment_discount2) {
                this.payment_discount2 = payment_discount2;
            }

            public String getYh_way() {
                return yh_way;
            }

            public void setYh_way(String yh_way) {
                this.yh_way = yh_way;
            }

            /**
             * Reads free_text, which is declared below among the other shop fields.
             */
            public String getFree_text() {
                return free_text;
            }

            public void setFree_text(String free_text) {
                this.free_text = free_text;
            }

            public String shopsname;
            public String shops_logo;
            public String shops_longitude;
            public String address;
            public String vip_discount;
            public double novip_discount;
            public String free_text;
            public double business_discount;

            public String getShopsname() {
                return shopsname;
            }

            public void setShopsname(String shopsname) {
                this.shopsname = shopsname;
            }

            public String getShops_logo() {
                return shops_logo;
            }

            public void setShops_logo(String shops_logo) {
                this.shops_logo = shops_logo;
            }

            public String getShops_longitude() {
                return shops_longitude;
            }

            public void setShops_longitude(String shops_longitude) {
                this.shops_longitude = shops_longitude;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getVip_discount() {
                return vip_discount;
            }

            public void setVip_discount(String vip_discount) {
                this.vip_discount = vip_discount;
            }

            public String preStr;

            public String getPreStr() {
                return preStr;
            }

            public void setPreStr(String preStr) {
                this.preStr = preStr;
            }
        }

        /**
         * Holds one ShopsListBean object, not a list; null until set.
         */
        public ShopsListBean shops_list;

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String city_name;

        public int getIs_discount() {
            return is_discount;
        }

        public void setIs_discount(int is_discount) {
            this.is_discount = is_discount;
        }

        /**
         * is_discount and recharge_open are ints but couponOpen is a String, so a check on
         * couponOpen compares text rather than a number.
         */
        public int is_discount;
        public int recharge_open;
        /**
         * balance is kept as a String; parse it before any arithmetic.
         */
        public String balance;
        public String couponOpen;
        /**
         * Both lists stay null, not empty, when unset, since neither has a starting value.
         */
        public List<PaymentInfoBean> payment_info;

        public List<VoucherBean> voucher;

        public int getRecharge_open() {
            return recharge_open;
        }

        public void setRecharge_open(int recharge_open) {
            this.recharge_open = recharge_open;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getCouponOpen() {
            return couponOpen;
        }

        public void setCouponOpen(String couponOpen) {
            this.couponOpen = couponOpen;
        }

        public List<PaymentInfoBean> getPayment_info() {
            return payment_info;
        }

        public void setPayment_info(List<PaymentInfoBean> payment_info) {
            this.payment_info = payment_info;
        }

        public List<VoucherBean> getVoucher() {
            return voucher;
        }

        public void setVoucher(List<VoucherBean> voucher) {
            this.voucher = voucher;
        }

        public static class VoucherBean extends BaseBean {

            public int coupon_id;
            public String coupon_manMoney;
            public String coupon_money;

            /**
             * The only constructor takes all three values; the class declares no no-argument
             * constructor.
             */
            public VoucherBean(int coupon_id, String coupon_manMoney, String coupon_money) {
                this.coupon_id = coupon_id;
                this.coupon_manMoney = coupon_manMoney;
                this.coupon_money = coupon_money;
            }

            public int getCoupon_id() {
                return coupon_id;
            }

            public void setCoupon_id(int coupon_id) {
                this.coupon_id = coupon_id;
            }

            public String getCoupon_manMoney() {
                return coupon_manMoney;
            }

            public void setCoupon_manMoney(String coupon_manMoney) {
                this.coupon_manMoney = coupon_manMoney;
            }

            public String getCoupon_money() {
                return coupon_money;
            }

            public void setCoupon_money(String coupon_money) {
                this.coupon_money = coupon_money;
            }
        }

        public static class PaymentInfoBean extends BaseBean {

            /**
             * paymentId is a String, so payment ids here are matched as text.
             */
            public String paymentId;
            public String type;

            public String getPaymentId() {
                return paymentId;
            }

            public void setPaymentId(String paymentId) {
                this.paymentId = paymentId;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
