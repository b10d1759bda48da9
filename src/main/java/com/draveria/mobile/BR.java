package com.draveria.mobile;

/**
 * Ids of the data-binding variables, in alphabetical order after _all.
 */
public class BR {
  public static final int _all = 0;

  public static final int allow = 1;

  public static final int consentMessage = 2;

  public static final int descriptionText = 3;

  public static final int fullDescriptionEnabled = 4;

  public static final int permissionName = 5;

  public static final int require = 6;

  public static final int showDetail = 7;

  public static final int titleText = 8;
}
