package com.cyvovia.pigfarm;

import com.cyvovia.pigfarm.common.utils.MyAutopilotHelper;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: mvn -q test -Dtest=StartApp -Dconfig=FILE. Robolectric starts the app from its
 * manifest; the document (FILE, or the sample one) is put where the SDK's download leaves it, the
 * remote config is requested, and the game's readings are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String config = System.getProperty("config", "");
        String document;
        if (config.isEmpty()) {
            try (InputStream in = StartApp.class.getResourceAsStream("/sample_remote_config.json")) {
                document = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } else {
            document = new String(Files.readAllBytes(new File(config).toPath()), StandardCharsets.UTF_8);
        }
        AppHarness.putDocument(document);
        AppHarness.requestRemoteConfig();

        System.out.println("pet reward open:          " + MyAutopilotHelper.isPetRewardOpen());
        System.out.println("judge difficulty:         " + MyAutopilotHelper.getJudgeDifficulty());
        System.out.println("interstitial interval:    " + MyAutopilotHelper.getInterstitialInterval());
        System.out.println("reward start level:       " + MyAutopilotHelper.guessAdOptRewardStartLevel());
        System.out.println("pet reward topic status:  " + MyAutopilotHelper.getTopicStatus(MyAutopilotHelper.PET_REWARD_TOPIC));
        System.out.println("final config version:     " + MyAutopilotHelper.getFinalConfigVersion());
        System.out.println("session end delay ms:     "
                + AppHarness.call("CALL_GET_SESSION_END_DELAY", null).getLong("EXTRA_GET_SESSION_END_DELAY"));
    }
}
