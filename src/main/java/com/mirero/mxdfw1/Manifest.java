/*
 * Holds the package's custom permission names as string constants.
 */
package com.mirero.mxdfw1;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.mirero.mxdfw1.permission.C2D_MESSAGE";
    public static final String JPUSH_MESSAGE="com.mirero.mxdfw1.permission.JPUSH_MESSAGE";
  }
}
