/*
 * Maps binding variable names to fixed integer ids, starting at zero.
 */
package nl.quavinia.feature_auth;

public class BR {
  public static final int _all = 0;

  public static final int model = 1;
}
