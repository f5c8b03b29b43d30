package com.kd.current.bean;

import java.io.Serializable;

/**
 * Answer of its request; the screens read no member of it.
 */
public class PaySuccessBean implements Serializable {
}
