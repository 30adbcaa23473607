/*
 * Permission name strings exposed as constants in a nested permission class.
 */
package com.cyrabex.nearmcht.app;

public final class Manifest {

  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.yk.yksh.permission.MIPUSH_RECEIVE";
    public static final String yksh = "getui.permission.GetuiService.com.yk.yksh";
  }
}
