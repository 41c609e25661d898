// Stand-in for the mParticle SDK's TransactionAttributes, which no registry here serves: the order
// id, revenue, tax, shipping and coupon of a commerce event.
package com.mparticle.commerce;

public class TransactionAttributes {
    private final String id;
    private Double revenue;
    private Double tax;
    private Double shipping;
    private String couponCode;

    public TransactionAttributes(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public TransactionAttributes setRevenue(Double revenue) {
        this.revenue = revenue;
        return this;
    }

    public Double getTax() {
        return tax;
    }

    public TransactionAttributes setTax(Double tax) {
        this.tax = tax;
        return this;
    }

    public TransactionAttributes setShipping(Double shipping) {
        this.shipping = shipping;
        return this;
    }

    public TransactionAttributes setCouponCode(String couponCode) {
        this.couponCode = couponCode;
        return this;
    }
}
