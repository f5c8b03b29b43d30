/*
 * Shared data holder for the shop's answers; each request fills only its own members. It covers
 * category and goods lists, goods detail with attrs and collection, adding to the cart (cart_id),
 * the cart and checkout (details per store plus a total), and orders (items, address and amounts).
 * Cart and checkout nest as ShopBean, then one DetailsBean per store, then one ItemsBean per line,
 * with a TotalBean over all stores. Only ItemsBean.number has a setter, so quantity is the one
 * value the client can change in place.
 */
package com.kd.current.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Shop answers: category, goods and goods item, cart and checkout (details, total), orders (items).
 */
public class ShopBean implements Serializable {

    private int id;
    private String name;
    private String thumb;
    /**
     * Both prices are text; parse them before comparing, for example to show a discount.
     */
    private String market_price;
    private String price;
    private String short_desc;
    /**
     * Stock is an int and sku is text; they sit beside item_id, which names the chosen item.
     */
    private int stock;
    private String sku;
    private int item_id;
    /**
     * Each entry is one attribute key with its list of possible values.
     */
    private List<AttrsBean> attrs;
    private List<DetailsBean> details;
    private TotalBean total;
    /**
     * Order_id is kept apart from id, so a goods id and an order id can arrive in the same answer
     * without clashing.
     */
    private int order_id;
    /**
     * Order status: wait, paid, shipped, completed.
     */
    private String status;
    /**
     * Amounts come in two forms: strings here and in SubTotalBean, but a double in TotalBean.
     * Mixing them needs parsing, and the double can show binary rounding; for example, 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private String total_amount;
    /**
     * Order lines use ItemsBeanX, not the cart's ItemsBean.
     */
    private List<ItemsBeanX> items;
    /**
     * Goods detail page (a URL); blank when the goods has none.
     */
    private String detail_url;
    /**
     * Goods detail and collection toggle: null = not collected.
     */
    private Object collection;
    /**
     * Cart line made by adding goods to the cart.
     */
    private int cart_id;
    /**
     * Order fields that an order detail fills: number, subtotal, shipping fee and coupon value,
     * all as text.
     */
    private String order_no;
    private String sub_total;
    private String shipping_fee;
    private String coupon_value;
    private AddressBean address;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getPrice() {
        return price;
    }

    public String getShort_desc() {
        return short_desc;
    }

    public int getStock() {
        return stock;
    }

    public String getSku() {
        return sku;
    }

    public int getItem_id() {
        return item_id;
    }

    public List<AttrsBean> getAttrs() {
        return attrs;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public TotalBean getTotal() {
        return total;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getStatus() {
        return status;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public List<ItemsBeanX> getItems() {
        return items;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public Object getCollection() {
        return collection;
    }

    public int getCart_id() {
        return cart_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getSub_total() {
        return sub_total;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public AddressBean getAddress() {
        return address;
    }

    /**
     * Delivery address of an order.
     */
    public static class AddressBean implements Serializable {

        /**
         * The delivery address of an order, unlike MineBean.AddressBean, which has only a name.
         */
        private String consignee;
        private String phone;
        private String full_address;

        public String getConsignee() {
            return consignee;
        }

        public String getPhone() {
            return phone;
        }

        public String getFull_address() {
            return full_address;
        }
    }

    public static class AttrsBean implements Serializable {

        /**
         * For example, one key such as a size with several values to choose from.
         */
        private String key;
        private List<String> values;

        public String getKey() {
            return key;
        }

        public List<String> getValues() {
            return values;
        }
    }

    public static class TotalBean implements Serializable {

        /**
         * The grand total over all stores: the amount as a double and the item count as an int.
         */
        private double amount;
        private int number;

        public double getAmount() {
            return amount;
        }

        public int getNumber() {
            return number;
        }
    }

    /**
     * One goods line of an order.
     */
    public static class ItemsBeanX implements Serializable {

        /**
         * Order lines carry owner_name but no cart_id, while cart lines (DetailsBean.ItemsBean)
         * carry cart_id, selected and stock instead.
         */
        private String name;
        private String owner_name;
        private String thumb;
        private String price;
        private int number;

        public String getName() {
            return name;
        }

        public String getOwner_name() {
            return owner_name;
        }

        public String getThumb() {
            return thumb;
        }

        public String getPrice() {
            return price;
        }

        public int getNumber() {
            return number;
        }
    }

    /**
     * One store of the cart or checkout.
     */
    public static class DetailsBean implements Serializable {

        /**
         * One store of the cart or checkout: its lines, coupons, shipping choices and a subtotal.
         */
        private List<ItemsBean> items;
        private List<CouponsBean> coupons;
        /**
         * Selected_all and shipping_selected are int codes, not booleans.
         */
        private int selected_all;
        private int shipping_selected;
        private List<ShippingMethodsBean> shipping_methods;
        private SubTotalBean sub_total;

        public List<ItemsBean> getItems() {
            return items;
        }

        public List<CouponsBean> getCoupons() {
            return coupons;
        }

        public int getSelected_all() {
            return selected_all;
        }

        public int getShipping_selected() {
            return shipping_selected;
        }

        public List<ShippingMethodsBean> getShipping_methods() {
            return shipping_methods;
        }

        public SubTotalBean getSub_total() {
            return sub_total;
        }

        public static class ItemsBean implements Serializable {

            /**
             * The cart_id is what the cart request body (CarJsonBean) sends back, there as a
             * String, so convert it when building that list.
             */
            private int cart_id;
            private String name;
            private int number;
            private String price;
            private int selected;
            private int stock;
            private String thumb;

            public int getCart_id() {
                return cart_id;
            }

            public String getName() {
                return name;
            }

            public int getNumber() {
                return number;
            }

            /**
             * Changes only this local copy, and nothing here checks the value against stock, so
             * any bound must be kept by the caller.
             */
            public void setNumber(int number) {
                this.number = number;
            }

            public String getPrice() {
                return price;
            }

            public int getSelected() {
                return selected;
            }

            public int getStock() {
                return stock;
            }

            public String getThumb() {
                return thumb;
            }
        }

        /**
         * The uc_id identifies the user's coupon; the value stays text.
         */
        public static class CouponsBean implements Serializable {

            private String name;
            private int uc_id;
            private String value;

            public String getName() {
                return name;
            }

            public int getUc_id() {
                return uc_id;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * Only a display name for each shipping method.
         */
        public static class ShippingMethodsBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * A store's subtotal: the item count as an int, with the amount and shipping fee as text.
         */
        public static class SubTotalBean implements Serializable {

            private int number;
            private String amount;
            private String shipping_fee;

            public int getNumber() {
                return number;
            }

            public String getAmount() {
                return amount;
            }

            public String getShipping_fee() {
                return shipping_fee;
            }
        }
    }
}
