package g.k.a.o.a;

import g.o.b.h_2;

/**
 * The local switch that picks the second series of game config versions.
 */
public class d_2 {

    public static final String CONFIG_SERIES_2_KEY = "local_config_series_2";

    private static final d_2 INSTANCE = new d_2();

    public static d_2 r() {
        return INSTANCE;
    }

    public boolean n() {
        return Boolean.parseBoolean(h_2.a().a(CONFIG_SERIES_2_KEY, "false"));
    }
}
