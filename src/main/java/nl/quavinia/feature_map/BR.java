/*
 * Declares two fixed integer constants: _all as 0 and model as 1.
 */
package nl.quavinia.feature_map;

public class BR {
  public static final int _all = 0;

  public static final int model = 1;
}
