package org.privetix.wallet;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "org.privetix.wallet.beta.debug";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "beta";
  public static final int VERSION_CODE = 600002;
  public static final String VERSION_NAME = "0.6.0 'Fluorine Fermi' (beta)";
}
