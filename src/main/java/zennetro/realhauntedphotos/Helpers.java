package zennetro.realhauntedphotos;

public class Helpers {
    /**
     * One mutable flag shared process-wide; ads show until something clears it.
     */
    static
    public boolean showAds = true;
}
