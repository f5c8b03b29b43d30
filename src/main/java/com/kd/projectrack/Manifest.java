/*
 * Holds the app's custom push-message permission name as a constant.
 */
package com.kd.projectrack;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.kd.projectrack.permission.JPUSH_MESSAGE";
  }
}
