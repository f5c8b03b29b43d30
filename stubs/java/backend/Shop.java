// Stand-in for the app's server: shop goods, cart, checkout, shop orders and payment, coupons, addresses, regions.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.*;

/** Routes of the shop. Shop order status: wait, paid, shipped, completed (canceled ones are not listed). */
class Shop {

    private final BackendServer s;

    private Shop(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        Shop sh = new Shop(s);
        s.open("GET", "shop/category", r -> array(s.rows("shop_categories")));
        s.open("GET", "shop/goods", sh::goods);
        s.open("GET", "shop/goods/detail/{id}", sh::goodsDetail);
        s.open("POST", "shop/goods/item/{id}", sh::goodsItem);
        s.route("POST", "shop/goods/collection/{id}", sh::collectGoods);
        s.route("POST", "shop/cart/add/{id}", sh::cartAdd);
        s.route("POST", "shop/cart", sh::cart);
        s.route("PATCH", "shop/cart/update/{id}", sh::cartUpdate);
        s.route("DELETE", "shop/cart/delete/{id}", sh::cartDelete);
        s.route("DELETE", "shop/cart/clear", sh::cartClear);
        s.route("POST", "shop/order/checkout", sh::checkout);
        s.route("POST", "shop/order/store", sh::store);
        s.route("POST", "shop/order/payment", sh::payment);
        s.route("POST", "shop/order/cancel/{id}", sh::cancel);
        s.route("POST", "shop/order/receive/{id}", sh::receive);
        s.route("GET", "shop/order", sh::orders);
        s.route("GET", "shop/order/{id}", r -> sh.orderJson(s.own("shop_orders", r.argInt(0), r, "订单")));
        s.route("GET", "shop/coupon", r -> array(coupons(s, r.uid(), r.param("status"))));
        s.route("GET", "user/address", sh::addresses);
        s.route("POST", "user/address/store", sh::addressStore);
        s.route("PATCH", "user/address/update/{id}", sh::addressUpdate);
        s.route("GET", "user/address/{id}", r -> sh.addressJson(s.own("addresses", r.argInt(0), r, "地址")));
        s.route("DELETE", "user/address/{id}", sh::addressDelete);
        s.open("GET", "plugins/region", r -> sh.regions(r.intParam("selected", 0)));
        s.open("GET", "plugins/region/children/{id}", r -> sh.regions(r.argInt(0)));
    }

    /** Goods as lists show them. */
    static JsonObject goodsBrief(JsonObject g) {
        return obj("id", num(g, "id"), "name", str(g, "name"), "thumb", str(g, "thumb"), "market_price", str(g, "market_price"),
                "price", str(g, "price"), "short_desc", str(g, "short_desc"));
    }

    private JsonElement goods(BackendServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : s.rows("goods")) {
            if (r.has("category_id") && num(g, "category_id") != r.intParam("category_id", -1)) continue;
            list.add(goodsBrief(g));
        }
        return page(list, r);
    }

    private JsonElement goodsDetail(BackendServer.Req r) {
        JsonObject g = s.need("goods", r.argInt(0), "商品");
        JsonObject o = goodsBrief(g);
        int stock = 0;
        for (JsonObject item : objects(g.getAsJsonArray("items"))) stock += num(item, "stock");
        o.addProperty("stock", stock);
        o.add("images", g.get("images"));
        o.addProperty("detail_url", str(g, "detail_url"));
        o.add("attrs", g.get("attrs"));
        o.addProperty("collection_count", num(g, "collection_count"));
        o.add("collection", s.collectionOf(r, "goods", num(g, "id")));
        return o;
    }

    private static JsonObject item(JsonObject goods, int itemId) {
        for (JsonObject item : objects(goods.getAsJsonArray("items"))) if (num(item, "item_id") == itemId) return item;
        return null;
    }

    /** The item (sku, stock, price) matching every chosen {key, value} condition; null when none. */
    private JsonElement goodsItem(BackendServer.Req r) {
        JsonObject g = s.need("goods", r.argInt(0), "商品");
        List<JsonObject> conditions = r.json == null ? new ArrayList<>() : objects(r.json.getAsJsonArray("conditions"));
        for (JsonObject item : objects(g.getAsJsonArray("items"))) {
            JsonObject own = item.getAsJsonObject("conditions");
            boolean match = conditions.size() == own.size();
            for (JsonObject c : conditions) match &= str(own, str(c, "key")).equals(str(c, "value"));
            if (match) return obj("id", num(g, "id"), "item_id", num(item, "item_id"), "sku", str(item, "sku"),
                    "stock", num(item, "stock"), "price", str(item, "price"));
        }
        return null;
    }

    /** Collects the goods, or cancels its collection when it is collected. */
    private JsonElement collectGoods(BackendServer.Req r) {
        JsonObject g = s.need("goods", r.argInt(0), "商品");
        boolean on = s.collectionOf(r, "goods", num(g, "id")).isJsonNull();
        s.collect(r, "goods", g, on);
        return obj("collected", on, "collection", s.collectionOf(r, "goods", num(g, "id")));
    }

    /** Adds `number` of the goods' item `item_id` to the cart (more of it when already there). */
    private JsonElement cartAdd(BackendServer.Req r) {
        JsonObject g = s.need("goods", r.argInt(0), "商品");
        JsonObject item = item(g, r.intParam("item_id", -1));
        if (item == null) throw new Fail(400, "请选择商品规格");
        int number = r.intParam("number", 1);
        if (number < 1) throw new Fail(400, "数量不正确");
        JsonObject row = null;
        for (JsonObject c : s.where("carts", "user_id", r.uid())) if (num(c, "item_id") == num(item, "item_id")) row = c;
        int total = number + (row == null ? 0 : num(row, "number"));
        if (total > num(item, "stock")) throw new Fail(400, "库存不足");
        if (row == null) {
            row = s.insert("carts", obj("user_id", r.uid(), "goods_id", num(g, "id"), "item_id", num(item, "item_id"),
                    "number", total, "selected", 0, "created_at", now()));
        }
        row.addProperty("number", total);
        r.msg = "已加入购物车";
        return cartItem(row);
    }

    /** Spec text of an item, e.g. "上册 / 平装". */
    private static String spec(JsonObject item) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, JsonElement> c : item.getAsJsonObject("conditions").entrySet()) {
            if (text.length() > 0) text.append(" / ");
            text.append(c.getValue().getAsString());
        }
        return text.toString();
    }

    private JsonObject cartItem(JsonObject row) {
        JsonObject g = s.byId("goods", num(row, "goods_id"));
        JsonObject item = item(g, num(row, "item_id"));
        return obj("cart_id", num(row, "id"), "goods_id", num(g, "id"), "item_id", num(item, "item_id"), "name", str(g, "name"),
                "owner_name", spec(item), "sku", str(item, "sku"), "thumb", str(g, "thumb"), "price", str(item, "price"),
                "number", num(row, "number"), "stock", num(item, "stock"), "selected", num(row, "selected"));
    }

    private static List<Integer> ids(JsonArray array) {
        List<Integer> ids = new ArrayList<>();
        if (array != null) for (JsonElement e : array) ids.add(toInt(e.getAsString(), -1));
        return ids;
    }

    /**
     * The cart; the JSON body's cart_id list is the selection (no body = nothing selected).
     * sub_total and total are the selected amount and quantity; an empty cart has no details.
     */
    private JsonElement cart(BackendServer.Req r) {
        List<Integer> selected = ids(r.json == null ? null : r.json.getAsJsonArray("cart_id"));
        JsonArray items = new JsonArray();
        BigDecimal amount = BigDecimal.ZERO;
        int number = 0;
        boolean all = true;
        List<JsonObject> rows = s.where("carts", "user_id", r.uid());
        for (JsonObject row : rows) {
            row.addProperty("selected", selected.contains(num(row, "id")) ? 1 : 0);
            JsonObject item = cartItem(row);
            items.add(item);
            if (num(row, "selected") == 1) {
                amount = amount.add(money(item, "price").multiply(new BigDecimal(num(row, "number"))));
                number += num(row, "number");
            } else {
                all = false;
            }
        }
        JsonObject detail = obj("items", items, "coupons", new JsonArray(), "selected_all", all && !rows.isEmpty() ? 1 : 0,
                "shipping_selected", 1, "shipping_methods", shippingMethods(),
                "sub_total", obj("number", number, "amount", price(amount), "shipping_fee", price(BigDecimal.ZERO)));
        return obj("details", rows.isEmpty() ? new JsonArray() : array(Collections.singletonList(detail)),
                "total", obj("amount", price(amount), "number", number));
    }

    private static JsonArray shippingMethods() {
        JsonArray methods = new JsonArray();
        methods.add(obj("id", 1, "name", "快递配送", "fee", "0.00"));
        return methods;
    }

    private JsonElement cartUpdate(BackendServer.Req r) {
        JsonObject row = s.own("carts", r.argInt(0), r, "购物车商品");
        int number = r.intParam("number", 0);
        if (number < 1) throw new Fail(400, "数量不正确");
        if (number > num(cartItem(row), "stock")) throw new Fail(400, "库存不足");
        row.addProperty("number", number);
        return cartItem(row);
    }

    private JsonElement cartDelete(BackendServer.Req r) {
        s.remove("carts", s.own("carts", r.argInt(0), r, "购物车商品"));
        r.msg = "删除成功";
        return null;
    }

    private JsonElement cartClear(BackendServer.Req r) {
        for (JsonObject row : s.where("carts", "user_id", r.uid())) s.remove("carts", row);
        r.msg = "购物车已清空";
        return null;
    }

    /** Coupons of the user by `status`: unused, used or expired (anything else: all). */
    static List<JsonObject> coupons(BackendServer s, int uid, String status) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : s.where("user_coupons", "user_id", uid)) {
            boolean used = num(c, "used") == 1;
            boolean expired = !used && passed(str(c, "expired_at"));
            String state = used ? "used" : expired ? "expired" : "unused";
            if (!status.isEmpty() && !status.equals(state) && !status.equals("all")) continue;
            JsonObject o = c.deepCopy();
            o.remove("user_id");
            o.addProperty("expired", expired ? 1 : 0);
            o.addProperty("used_text", used ? "已使用" : "未使用");
            o.addProperty("expired_text", expired ? "已过期" : "未过期");
            list.add(o);
        }
        return list;
    }

    /** Totals of an order about to be placed from the JSON body {carts: [{cart_id: [...], coupon, remark}], address_id}. */
    private class Checkout {
        List<JsonObject> rows = new ArrayList<>();
        JsonArray items = new JsonArray();
        JsonArray usable = new JsonArray();
        BigDecimal subTotal = BigDecimal.ZERO;
        BigDecimal discount = BigDecimal.ZERO;
        JsonObject coupon;
        int number;
        String remark = "";

        Checkout(BackendServer.Req r) {
            JsonObject carts = r.json == null || !r.json.has("carts") ? new JsonObject() : r.json.getAsJsonArray("carts").get(0).getAsJsonObject();
            for (int id : ids(carts.getAsJsonArray("cart_id"))) {
                JsonObject row = s.own("carts", id, r, "购物车商品");
                JsonObject item = cartItem(row);
                rows.add(row);
                items.add(item);
                subTotal = subTotal.add(money(item, "price").multiply(new BigDecimal(num(row, "number"))));
                number += num(row, "number");
            }
            if (rows.isEmpty()) throw new Fail(400, "请选择商品");
            for (JsonObject c : coupons(s, r.uid(), "unused")) {
                if (money(c, "condition_value").compareTo(subTotal) <= 0) {
                    usable.add(obj("uc_id", num(c, "uc_id"), "name", str(c, "name"), "value", str(c, "value")));
                }
            }
            String chosen = str(carts, "coupon");
            if (!chosen.isEmpty()) {
                for (JsonElement c : usable) {
                    if (str(c.getAsJsonObject(), "uc_id").equals(chosen)) coupon = s.first("user_coupons", "uc_id", chosen);
                }
                if (coupon == null) throw new Fail(400, "优惠券不可用");
                discount = money(coupon, "value").min(subTotal);
            }
            remark = str(carts, "remark");
        }

        BigDecimal total() {
            return subTotal.subtract(discount);
        }
    }

    private JsonElement checkout(BackendServer.Req r) {
        Checkout c = new Checkout(r);
        JsonObject detail = obj("items", c.items, "coupons", c.usable, "selected_all", 1, "shipping_selected", 1,
                "shipping_methods", shippingMethods(),
                "sub_total", obj("number", c.number, "amount", price(c.subTotal), "shipping_fee", price(BigDecimal.ZERO)));
        return obj("details", array(Collections.singletonList(detail)),
                "total", obj("amount", price(c.total()), "number", c.number, "discount", price(c.discount)));
    }

    /** Places the order: takes the items out of the cart and the stock, uses the coupon. */
    private JsonElement store(BackendServer.Req r) {
        Checkout c = new Checkout(r);
        JsonObject address = r.json == null ? null : s.byId("addresses", toInt(str(r.json, "address_id"), -1));
        if (address == null || num(address, "user_id") != r.uid()) throw new Fail(400, "请选择配送地址");
        for (JsonElement e : c.items) {
            JsonObject item = item(s.byId("goods", num(e.getAsJsonObject(), "goods_id")), num(e.getAsJsonObject(), "item_id"));
            if (num(item, "stock") < num(e.getAsJsonObject(), "number")) throw new Fail(400, "库存不足");
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : c.items) {
            JsonObject cartItem = e.getAsJsonObject();
            JsonObject item = item(s.byId("goods", num(cartItem, "goods_id")), num(cartItem, "item_id"));
            item.addProperty("stock", num(item, "stock") - num(cartItem, "number"));
            items.add(obj("goods_id", num(cartItem, "goods_id"), "item_id", num(cartItem, "item_id"), "name", str(cartItem, "name"),
                    "owner_name", str(cartItem, "owner_name"), "thumb", str(cartItem, "thumb"), "price", str(cartItem, "price"),
                    "number", num(cartItem, "number")));
        }
        for (JsonObject row : c.rows) s.remove("carts", row);
        if (c.coupon != null) {
            c.coupon.addProperty("used", 1);
            c.coupon.addProperty("use_at", now());
        }
        JsonObject order = obj("user_id", r.uid(), "order_no", "SP" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s.randomDigits(4),
                "status", "wait", "items", items, "sub_total", price(c.subTotal), "shipping_fee", price(BigDecimal.ZERO),
                "coupon_value", price(c.discount), "uc_id", c.coupon == null ? 0 : num(c.coupon, "uc_id"),
                "total_amount", price(c.total()), "address", addressJson(address), "remark", c.remark,
                "created_at", now(), "paid_at", "");
        order.addProperty("id", Math.max(s.nextId("shop_orders"), 5001));
        s.insert("shop_orders", order);
        r.msg = "下单成功";
        return obj("order_id", num(order, "id"), "order_no", str(order, "order_no"), "total_amount", str(order, "total_amount"));
    }

    private JsonElement payment(BackendServer.Req r) {
        JsonObject order = s.own("shop_orders", r.intParam("order_id", -1), r, "订单");
        if (!str(order, "status").equals("wait")) throw new Fail(400, "订单不是待付款状态");
        return s.payData(r.param("order_id"), str(order, "order_no"), money(order, "total_amount"), "shop", r.param("pay_type"));
    }

    /** Cancels an unpaid order: the stock and the coupon come back. */
    private JsonElement cancel(BackendServer.Req r) {
        JsonObject order = s.own("shop_orders", r.argInt(0), r, "订单");
        if (!str(order, "status").equals("wait")) throw new Fail(400, "只能取消待付款的订单");
        for (JsonObject it : objects(order.getAsJsonArray("items"))) {
            JsonObject item = item(s.byId("goods", num(it, "goods_id")), num(it, "item_id"));
            if (item != null) item.addProperty("stock", num(item, "stock") + num(it, "number"));
        }
        JsonObject coupon = s.first("user_coupons", "uc_id", num(order, "uc_id"));
        if (coupon != null) {
            coupon.addProperty("used", 0);
            coupon.addProperty("use_at", "");
        }
        order.addProperty("status", "canceled");
        r.msg = "订单已取消";
        return orderJson(order);
    }

    private JsonElement receive(BackendServer.Req r) {
        JsonObject order = s.own("shop_orders", r.argInt(0), r, "订单");
        if (!str(order, "status").equals("shipped")) throw new Fail(400, "订单未发货");
        order.addProperty("status", "completed");
        r.msg = "已确认收货";
        return orderJson(order);
    }

    private JsonObject orderJson(JsonObject order) {
        JsonObject o = order.deepCopy();
        o.remove("user_id");
        o.addProperty("order_id", num(order, "id"));
        return o;
    }

    /** The user's orders by `status` (all | wait | paid | shipped | completed), newest first. */
    private JsonElement orders(BackendServer.Req r) {
        String status = r.param("status");
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> mine = s.where("shop_orders", "user_id", r.uid());
        for (int i = mine.size() - 1; i >= 0; i--) {
            String state = str(mine.get(i), "status");
            if (state.equals("canceled")) continue;
            if (!status.isEmpty() && !status.equals("all") && !status.equals(state)) continue;
            list.add(orderJson(mine.get(i)));
        }
        return page(list, r);
    }

    // ---- addresses and regions ----

    JsonObject addressJson(JsonObject a) {
        String region = s.regionFullName(num(a, "region_id"));
        return obj("id", num(a, "id"), "consignee", str(a, "consignee"), "phone", str(a, "phone"), "region_id", num(a, "region_id"),
                "region_full_name", region, "address", str(a, "address"), "full_address", region + str(a, "address"),
                "is_default", num(a, "is_default"));
    }

    private JsonElement addresses(BackendServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : s.where("addresses", "user_id", r.uid())) {
            if (num(a, "is_default") == 1) list.add(0, addressJson(a));
            else list.add(addressJson(a));
        }
        return page(list, r);
    }

    /** Takes consignee, phone, region_id, address, is_default from the request. */
    private void fillAddress(JsonObject a, BackendServer.Req r) {
        if (r.param("consignee").isEmpty()) throw new Fail(400, "请输入收货人");
        if (!r.param("phone").matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
        if (s.byId("regions", r.intParam("region_id", -1)) == null) throw new Fail(400, "请选择所在地区");
        if (r.param("address").isEmpty()) throw new Fail(400, "请输入详细地址");
        a.addProperty("consignee", r.param("consignee"));
        a.addProperty("phone", r.param("phone"));
        a.addProperty("region_id", r.intParam("region_id", 0));
        a.addProperty("address", r.param("address"));
        boolean isDefault = r.param("is_default").equals("1") || s.where("addresses", "user_id", r.uid()).size() <= 1;
        if (isDefault) for (JsonObject other : s.where("addresses", "user_id", r.uid())) other.addProperty("is_default", 0);
        a.addProperty("is_default", isDefault ? 1 : 0);
    }

    private JsonElement addressStore(BackendServer.Req r) {
        JsonObject a = obj("user_id", r.uid(), "is_default", 0);
        s.insert("addresses", a);
        try {
            fillAddress(a, r);
        } catch (Fail f) {
            s.remove("addresses", a);
            throw f;
        }
        r.msg = "添加成功";
        return null;
    }

    private JsonElement addressUpdate(BackendServer.Req r) {
        JsonObject a = s.own("addresses", r.argInt(0), r, "地址");
        fillAddress(a, r);
        r.msg = "修改成功";
        return null;
    }

    /** Deletes the address; when no default is left, the first one left becomes the default. */
    private JsonElement addressDelete(BackendServer.Req r) {
        JsonObject a = s.own("addresses", r.argInt(0), r, "地址");
        s.remove("addresses", a);
        List<JsonObject> left = s.where("addresses", "user_id", r.uid());
        boolean anyDefault = false;
        for (JsonObject other : left) anyDefault |= num(other, "is_default") == 1;
        if (!anyDefault && !left.isEmpty()) left.get(0).addProperty("is_default", 1);
        r.msg = "删除成功";
        return null;
    }

    private JsonArray children(int parentId) {
        JsonArray list = new JsonArray();
        for (JsonObject region : s.where("regions", "parent_id", parentId)) list.add(obj("id", num(region, "id"), "name", str(region, "name")));
        return list;
    }

    /** Three levels [provinces, cities, districts] along the `selected` region: cities of its province, districts of its city. */
    private JsonElement regions(int selected) {
        List<JsonObject> chain = new ArrayList<>();
        for (JsonObject region = s.byId("regions", selected); region != null; region = s.byId("regions", num(region, "parent_id"))) {
            chain.add(0, region);
        }
        JsonArray levels = new JsonArray();
        levels.add(children(0));
        levels.add(chain.size() >= 1 ? children(num(chain.get(0), "id")) : new JsonArray());
        levels.add(chain.size() >= 2 ? children(num(chain.get(1), "id")) : new JsonArray());
        return levels;
    }
}
