package i.a.e.c;

import g.o.b.h_2;

/**
 * The local switch of the word games and the push.
 */
public class a {

    public static final String FEATURE_SWITCH_KEY = "local_feature_switch";

    public static boolean a(boolean def) {
        return Boolean.parseBoolean(h_2.a().a(FEATURE_SWITCH_KEY, String.valueOf(def)));
    }
}
