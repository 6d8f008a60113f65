/*
 * Carries one payment order in public fields that callers fill, and meets the getter contract
 * inherited from PayOrder by returning those fields: the order number from out_trade_no, the
 * notify URL, the title from body, the description from detail, and the service. Both amount
 * getters read the same total_fee. getAlipayTotalFee returns it as is, and getWXTotalFee
 * multiplies it by 100 and rounds to an int. Because they share one field, the two amounts cannot
 * drift apart when total_fee changes.
 */
package com.qualevia.future.model;


import java.io.Serializable;

/**
 * Payment order data exposed to the payment flow through the overridden getters of PayOrder.
 */
public class OrderModel extends PayOrder implements Serializable {

    public int flags;
    public String service;

    // 商家生成的唯一订单号
    public String out_trade_no;
    public String out_trade_no_zfb;

    public String nonce_str;
    public String timestamp;

    public String notify_url;
    public String notify_url_zfb;
    // 总金额
    public double total_fee;
    // 订单号
    public int orderId;
    // 商品详情
    public String detail;

    public String body;

    public String wx_url;

    public double price;

    public String zfb_url;

    @Override
    public String getOrderNo() {
        return out_trade_no;
    }

    @Override
    public double getAlipayTotalFee() {
        return Double.valueOf(total_fee);
    }

    @Override
    public String getNotifyUrl() {
        return notify_url;
    }

    @Override
    public String getSeller() {
        return "YOUR_ALIPAY_PARTNER_ID";
    }


    @Override
    public String getTitle() {
        return body;
    }

    @Override
    public String getDescribe() {
        return detail;
    }



    /**
     * Example: total_fee 0.29 times 100 is 28.999999999999996 in double arithmetic. Math.round
     * turns that into 29, where a bare int cast would give 28.
     */
    @Override
    public int getWXTotalFee() {
        // 元转分，四舍五入避免浮点误差少算一分
        return (int) Math.round(total_fee * 100);
    }

    @Override
    public String getService() {
        return service;
    }


    @Override
    public String getNotifyUrl_zfb() {
        return notify_url_zfb;
    }

    @Override
    public String getPartner() {
        return "YOUR_ALIPAY_PARTNER_ID";
    }

    @Override
    public String getPrivateRSA() {
        return "YOUR_RSA_PRIVATE_KEY";
    }
}
