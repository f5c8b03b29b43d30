package com.kd.current.bean;

import java.util.List;

/**
 * JSON body of the cart request: the selected cart ids.
 */
public class CarJsonBean {

    /**
     * The field name is the JSON key sent in the body; renaming it changes the request.
     */
    private List<String> cart_id;

    public void setCart_id(List<String> cart_id) {
        this.cart_id = cart_id;
    }
}
