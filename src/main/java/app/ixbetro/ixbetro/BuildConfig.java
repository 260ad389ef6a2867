package app.ixbetro.ixbetro;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "org.welvitra.diary";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 459;
    public static final String VERSION_NAME = "9.6.6";
}
