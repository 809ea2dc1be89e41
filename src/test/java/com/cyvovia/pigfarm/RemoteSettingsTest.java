/*
 * Checks how the document written to the files dir reaches the game's readings through the remote
 * config request and the helper's getters. Each test writes the document, makes the request, then
 * asserts what the helper or the provider returns.
 */
package com.cyvovia.pigfarm;

import static com.cyvovia.pigfarm.AppHarness.call;
import static com.cyvovia.pigfarm.AppHarness.putDocument;
import static com.cyvovia.pigfarm.AppHarness.requestRemoteConfig;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.cyvovia.pigfarm.common.utils.MyAutopilotHelper;

import g.o.b.h_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteSettingsTest {

    /**
     * The top-level keys cover a string, a boolean, a number, an object, an array and null, so
     * each JSON kind can be checked through the sp value call; the topic entries hold the values
     * that the helper getters read.
     */
    private static final String DOCUMENT = "{\"session_end_delay\": 20, \"user_group\": \"b\", \"vip\": true,"
            + " \"level\": 3, \"obj\": {}, \"list\": [1], \"none\": null,"
            + " \"topics\": {\"\": {\"pet_toggle\": true, \"difficulty\": \"hard\", \"interval\": 3000,"
            + " \"config_name\": 7, \"push_group\": 2, \"withdraw_page\": \"page2\"},"
            + " \"topic-7r49d817r\": {\"reward_first_start\": 4, \"hall\": {\"reward_first_start\": 6}}}}";

    private static Bundle spValue(String key, String accountId) {
        Bundle extras = new Bundle();
        extras.putString("EXTRA_KEY_SP_KEY", key);
        extras.putString("EXTRA_KEY_ACCOUNT_ID", accountId);
        return call("CALL_GET_AUTOPILOT_SP_VALUE", extras);
    }

    @Test
    public void requestPutsTheDocumentOnceOnly() throws Exception {
        putDocument(DOCUMENT);
        // Before any request the status is expected to be -1, even though the file already exists.
        assertEquals(-1, MyAutopilotHelper.getTopicStatus(MyAutopilotHelper.PET_REWARD_TOPIC));
        requestRemoteConfig();
        assertEquals("hard", MyAutopilotHelper.getJudgeDifficulty());
        assertEquals(1, MyAutopilotHelper.getTopicStatus(MyAutopilotHelper.PET_REWARD_TOPIC));

        // A second document written after the first request must be ignored, since the request
        // takes effect once only; the difficulty therefore stays "hard".
        putDocument("{\"topics\": {\"\": {\"difficulty\": \"easy\"}}}");
        requestRemoteConfig();
        assertEquals("hard", MyAutopilotHelper.getJudgeDifficulty());
    }

    @Test
    public void requestWithoutDocumentOnlySetsTheMark() throws Exception {
        // A request made with no file is expected to set the requested mark anyway. The document
        // written afterwards is then never applied, and the helper returns an empty difficulty and
        // false.
        requestRemoteConfig();
        putDocument(DOCUMENT);
        requestRemoteConfig();
        assertEquals("", MyAutopilotHelper.getJudgeDifficulty());
        assertFalse(MyAutopilotHelper.isGameConfigTestUsingRemote());
    }

    @Test
    public void topicConfigOfAnObjectAndOfBadRequests() throws Exception {
        putDocument(DOCUMENT);
        requestRemoteConfig();
        // The helper reads reward_first_start, 4, from its topic entry. The nested "hall" object
        // holds 6, which is read next by passing the object id.
        assertEquals(4, MyAutopilotHelper.guessAdOptRewardStartLevel());

        Bundle extras = new Bundle();
        extras.putString("EXTRA_KEY_TOPIC_ID", MyAutopilotHelper.GUESS_AD_OPT_TOPIC);
        extras.putString("EXTRA_KEY_OBJECT_ID", "hall");
        Bundle hall = call("CALL_GET_TOPIC_CONFIG", extras).getParcelable("EXTRA_KEY_TOPIC_CONFIG");
        // Numbers come back in the bundle as doubles, so 6 is compared as 6.0.
        assertEquals(6.0, hall.getDouble("reward_first_start"), 0);

        extras.putString("EXTRA_KEY_ACCOUNT_ID", "stranger");
        // An unknown account id is expected to give null, while a call with no extras gives an
        // empty but non-null bundle.
        assertNull(call("CALL_GET_TOPIC_CONFIG", extras));
        assertTrue(call("CALL_GET_TOPIC_CONFIG", null).isEmpty());
    }

    @Test
    public void topicStatusOfUnknownAndNullTopics() throws Exception {
        putDocument(DOCUMENT);
        requestRemoteConfig();
        // A topic missing from the document is expected to report -2, which differs from the -1
        // seen before any request.
        assertEquals(-2, MyAutopilotHelper.getTopicStatus("topic-unknown"));
        assertTrue(MyAutopilotHelper.isGameConfigTestUsingRemote());

        Bundle status = call("CALL_GET_TOPIC_STATUS", new Bundle());
        // A missing topic id is reported inside the result bundle under AUTOPILOT_ASSERT_ERROR
        // instead of as a thrown exception.
        assertEquals("topicId must not be null", status.getString("AUTOPILOT_ASSERT_ERROR"));
    }

    @Test
    public void spValueGivesPrimitivesOnly() throws Exception {
        putDocument(DOCUMENT);
        requestRemoteConfig();
        assertEquals("b", spValue("user_group", null).getString("EXTRA_KEY_SP_VALUE"));
        assertTrue(spValue("vip", null).getBoolean("EXTRA_KEY_SP_VALUE"));
        // The number 3 comes back as the double 3.0.
        assertEquals(3.0, spValue("level", null).getDouble("EXTRA_KEY_SP_VALUE"), 0);
        // An object, an array, a JSON null, an absent key and an empty key are each expected to
        // give null, and so is an unknown account below.
        for (String refused : new String[]{"obj", "list", "none", "missing", ""}) {
            assertNull(refused, spValue(refused, null));
        }
        assertNull(spValue("user_group", "stranger"));
    }

    @Test
    public void helperDefaultsAndLocalSwitches() throws Exception {
        putDocument(DOCUMENT);
        requestRemoteConfig();
        // 3000 matches the interval in the document; "strategy1" and -1 are what the helper is
        // expected to return for this document.
        assertEquals(3000, MyAutopilotHelper.getInterstitialInterval());
        assertEquals("strategy1", MyAutopilotHelper.getConditionLotteryStrategy());
        assertEquals(-1, MyAutopilotHelper.homePageGroup());
        assertTrue(MyAutopilotHelper.isPetRewardOpen());
        assertTrue(MyAutopilotHelper.isJudgeOpen());
        assertFalse(MyAutopilotHelper.isAliPushOpen());
        assertEquals(17, MyAutopilotHelper.getFinalConfigVersion());

        // After this call writes "true" under FEATURE_SWITCH_KEY, the check that was false above
        // is expected to turn true.
        h_2.a().b(i.a.e.c.a.FEATURE_SWITCH_KEY, "true");
        assertTrue(MyAutopilotHelper.isAliPushOpen());

        // Writing "false" under the pet reward and feature switch keys, and "true" under
        // CONFIG_SERIES_2_KEY, is expected to turn both checks off and move the final version from
        // 17 to 27.
        h_2.a().b(g.k.a.o.c.d_2.PET_REWARD_SWITCH_KEY, "false");
        h_2.a().b(i.a.e.c.a.FEATURE_SWITCH_KEY, "false");
        h_2.a().b(g.k.a.o.a.d_2.CONFIG_SERIES_2_KEY, "true");
        assertFalse(MyAutopilotHelper.isPetRewardOpen());
        assertFalse(MyAutopilotHelper.isJudgeOpen());
        assertEquals(27, MyAutopilotHelper.getFinalConfigVersion());
    }

    @Test
    public void withdrawPageFromDocumentElseStored() throws Exception {
        // With no document applied, the page type is expected to be the value written under
        // WITHDRAW_PAGE_KEY; after the request, the document's "page2" replaces it.
        h_2.a().b(MyAutopilotHelper.WITHDRAW_PAGE_KEY, "stored");
        assertEquals("stored", MyAutopilotHelper.getWithDrawPageType());
        putDocument(DOCUMENT);
        requestRemoteConfig();
        assertEquals("page2", MyAutopilotHelper.getWithDrawPageType());
    }
}
