package nl.quavinia.feature_flightplan;

/**
 * Holds the ids of the variables used in the data binding layouts.
 */
public class BR {
  /**
   * Id 0 stands for all variables at once; single variables such as model start at 1.
   */
  public static final int _all = 0;

  public static final int model = 1;
}
