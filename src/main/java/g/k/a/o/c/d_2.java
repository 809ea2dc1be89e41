/*
 * Singleton that reads the pet reward switch from the game settings. It is on when the key is
 * absent, and off for any stored text but "true" in any case.
 */
package g.k.a.o.c;

import g.o.b.h_2;

/**
 * The local switch of the pet reward.
 */
public class d_2 {

    public static final String PET_REWARD_SWITCH_KEY = "local_pet_reward_switch";

    private static final d_2 INSTANCE = new d_2();

    public static d_2 i() {
        return INSTANCE;
    }

    public boolean g() {
        return Boolean.parseBoolean(h_2.a().a(PET_REWARD_SWITCH_KEY, "true"));
    }
}
