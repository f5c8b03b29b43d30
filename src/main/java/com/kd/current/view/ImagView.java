/*
 * Declares no members of its own; implementers only provide BaseView's callbacks.
 */
package com.kd.current.view;

public interface ImagView extends BaseView {

}
