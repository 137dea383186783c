/*
 * Holds a single public static flag, showAds, that starts true and any code can change.
 */
package zennetro.realhauntedphotos;

public class Helpers {
    public static boolean showAds = true;
}
