/*
 * Builds the checkout request body and has setters but no getters. Each CartsBean groups a set of
 * cart ids with one shipping choice, coupon and remark.
 */
package com.kd.current.bean;

import java.util.List;

/**
 * JSON body of checkout: the carts to order and the shipping address.
 */
public class ShopJsonBean {

    private List<CartsBean> carts;
    private String address_id;

    public void setCarts(List<CartsBean> carts) {
        this.carts = carts;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public static class CartsBean {

        /**
         * The ids are Strings in a list, so one CartsBean can carry several carts.
         */
        private List<String> cart_id;
        private String shipping_id;
        private String coupon;
        private String remark;

        public void setCart_id(List<String> cart_id) {
            this.cart_id = cart_id;
        }

        public void setShipping_id(String shipping_id) {
            this.shipping_id = shipping_id;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
