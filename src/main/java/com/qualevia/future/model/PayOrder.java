package com.qualevia.future.model;

/**
 * Payment order base: what an Alipay or WeChat Pay order hands to the payment flow.
 */
public abstract class PayOrder {

    public abstract String getOrderNo();

    public abstract double getAlipayTotalFee();

    public abstract String getNotifyUrl();

    public abstract String getSeller();

    public abstract String getTitle();

    public abstract String getDescribe();

    public abstract int getWXTotalFee();

    public abstract String getService();

    public abstract String getNotifyUrl_zfb();

    public abstract String getPartner();

    public abstract String getPrivateRSA();
}
