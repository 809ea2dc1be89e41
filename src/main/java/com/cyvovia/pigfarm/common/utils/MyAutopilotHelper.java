/*
 * Reads feature switches, numbers and strings for many app features from per-feature topic
 * handles, and forwards selected event ids to a logger or to a topic. Each handle is built once in
 * a static field from a topic-name constant, and each getter passes a variation key plus a second
 * value to that handle's getBoolean, getString or numeric a(...) lookup. A few getters go further:
 * they combine a topic value with a local check, compose a config number, or fall back to a stored
 * value. The two logging methods first match the id against fixed arrays, so an id in no array is
 * dropped without any call.
 */
package com.cyvovia.pigfarm.common.utils;

import g.k.a.o.a.d_2;
import g.o.b.h_2;

import i.a.d.c_2;
import i.a.d.i_2;
import i.a.d.k_2;
import i.a.d.l_2;
import i.a.e.c.a;

import java.util.Arrays;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static and the class keeps no instance state; the handles and event arrays are
 * public and non-final, so any code can replace them at run time.
 */
public class MyAutopilotHelper {

    public static final String TAG = "MyAutopilotHelper";

    // Key

    public static final String PET_REWARD_SWITCH_VARIATIONS_NAME = "pet_toggle";
    public static final String PIC_WORD_SWITCH_VARIATIONS_NAME = "judge_toggle";
    public static final String PIC_WORD_DIFFICULTY_VARIATIONS_NAME = "difficulty";
    public static final String PIC_WORD_AUTO_DIFFICULTY_CARIATIONS_NAME = "auto_fit_difficulty";
    public static final String POETRY_WORD_SWITCH_VARIATIONS_NAME = "poetry_toggle";
    /**
     * This is the same key string as PIC_WORD_DIFFICULTY_VARIATIONS_NAME, and both auto-fit keys
     * also match. They do not collide because each is read from a different topic handle, so a key
     * only needs to be unique within its own topic.
     */
    public static final String POETRY_WORD_DIFFICULTY_VARIATIONS_NAME = "difficulty";
    public static final String POETRY_WORD_AUTO_DIFFICULTY_VARIATIONS_NAME = "auto_fit_difficulty";
    public static final String SPLASH_AD_VARITION_NAME = "splash_toggle";
    public static final String NATIVE_AD_CLOSE_SWITCH_NAME = "native_close";
    public static final String RED_PACK_TOGGLE_VARIATION_NAME = "red_packet_toggle";
    public static final String INVITE_SHARE_VARIATION_NAME = "invite_switch";
    public static final String NEW_GUIDE_GROUP_TOGGLE = "guide";
    public static final String PRESS_BACK_POP_WINDOW_TOGGLE = "back";
    public static final String OTHERS_GUIDE_TOGGLE = "others_guide_toggle";
    public static final String OTHERS_POPUP_TOGGLE = "others_popup_toggle";
    public static final String PHONE_LOTTERY_TOGGLE_VARIATION_NAME = "phone_lottery_toggle";
    public static final String CONDITION_LOTTERY_TOGGLE = "condition_lottery_toggle";
    public static final String CONDITION_LOTTERY_STRATEGY = "lottery_strategy";
    public static final String SIGN_TEN_TYPE = "check_in_new";
    public static final String QUIZ_TOGGLE = "quiz_toggle";
    public static final String QUIZ_CHANCES_FREE = "quiz_chances_free";
    public static final String QUIZ_DIFFICULTY_RULE = "quiz_difficulty_rule";
    public static final String QUIZ_DIFFICULTY_ADD = "quiz_difficulty_add";
    public static final String QUIZ_DIFFICULTY_REDUCE = "quiz_difficulty_reduce";
    public static final String KICKBACK_OPEN = "withdraw_prize_toggle";
    public static final String KICKBACK_LEVEL = "withdraw_prize_number";
    public static final String KICKBACK_TIMES = "withdraw_prize_times";
    public static final String GUESS_OPT_WORDS = "guess_optimize_words";
    public static final String GUESS_OPT_OTHERS = "guess_optimize_others";
    public static final String GUESS_OPT_REWARD_UNLOCK = "reward_guess_checkpoint";
    public static final String DAILY_SALARY_SWITCH = "daily_salary_switch";
    public static final String GAME_CONFIG_VERSION = "config_name";
    public static final String ALI_PUSH_STRATEGY = "push_group";
    public static final String FORTUNE_FISH_SWITCH = "koi_switch";
    /**
     * This has the same string as GUESS_OPT_REWARD_UNLOCK, but in this class it is read only
     * against guessAdOptTopic, by getGuessOptRewardUnlockType.
     */
    public static final String GUESS_AD_OPT_REWARD_UNLOCK = "reward_guess_checkpoint";
    public static final String GUESS_AD_OPT_REWARD_START = "reward_first_start";
    public static final String GUESS_AD_OPT_INTERSTITIAL_START = "interstitial_start";
    public static final String OACTIVITY_TOGGLE = "activity_toggle";
    public static final String IsRedAd = "toggle";
    public static final String UPGRADE_VALUE = "level_up_reward_type";
    public static final String NATIVE_AD_CLOSE_BTN_VALUE = "switch";
    public static final String NEWCOMMER_TOG = "new_user_welfare_toggle";
    public static final String STORY_TOGGLE = "toggle_story";
    public static final String PROMOTION_TOGGLE = "promotion_toggle";
    public static final String PROMOTION_PIC_ID = "promotion_pic_type";
    public static final String NOTIFICATION_INTERVAL = "notification_interval";
    public static final String BUBBLE_DIFFICULTY_ADD = "difficulty_add";
    public static final String BUBBLE_DIFFICULTY_REDUCE = "difficulty_reduce";
    public static final String BUBBLE_DIFFICULTY_THRESHOLD = "threshold";
    public static final String BUBBLE_DIFFICULTY_INITIAL = "initial";
    public static final String BUBBLE_CLARIFY = "clarify";
    public static final String BUBBLE_ON_TOG = "bubble";
    public static final String NEW_TVU_SWTICH = "new_user_value_switch";
    public static final String NEW_TVU_ECPM_AVERAGE = "ecpm_average";
    public static final String NEW_TVU_RECENT = "ecpm_recent";
    public static final String GOLDEN_EGG_GROUP = "golden_egg_group";
    public static final String GOLD_AD_BONUS_SWITCH = "game_ad_bonus_switch";
    public static final String WITHDRAW_PAGE_VARITION_NAME = "withdraw_page";
    public static final String WITHDRAW_LIMIT_VARITION_NAME = "withdraw_limit";
    /**
     * This is not a topic key. getWithDrawPageType passes it to h_2.a().a and h_2.a().b, outside
     * any topic handle.
     */
    public static final String WITHDRAW_PAGE_KEY = "withdraw_page_key";
    public static final String TIMER_REDPACK_TOGGLE = "time_red_toggle";
    public static final String HOME_GROUP = "home_group";
    public static final String ONLINE_GROUP_VALUE = "online_group";
    public static final String LOGIN_OPT_SPLASH = "splash_optimize";
    public static final String LOGIN_OPT_UI = "login_ui";

    /**
     * These topic names are handed to i_2.g().a to build the handles below. getTopicStatus also
     * compares a caller's string against six of them.
     */
    public static final String DAILY_SALARY_TOPIC = "";
    public static final String QUIZ_TOPIC = "";
    public static final String SIGN_TEN_TOPIC = "";
    public static final String PET_REWARD_TOPIC = "";
    public static final String PIC_WORD_TOPIC = "";
    public static final String PIC_WORD_AUTO_FIT = "";
    public static final String POETRY_WORD_TOPIC = "";
    public static final String POETRY_WORD_AUTO_FIT = "";
    public static final String INTERSTITIAL_TEST_TOPIC = "";
    public static final String CALENDAR_TOPIC = "";
    /**
     * This is a variation key placed among the topic names. Only isCalendarOpen reads it, against
     * calendarTopic.
     */
    public static final String CALENDAR__SWITCH_NAME = "calendar_toggle";
    public static final String BGM_TOPIC = "";
    public static final String NATIVE_AD_CLOSE_TOPIC = "";
    public static final String HOME_PAGE_TOPIC = "";
    public static final String WITHDRAW_LIMIT_TOPIC = "";
    public static final String SPLASH_AD_TEST_TOPIC = "";
    public static final String RED_PACK_ACT_TOPIC = "";
    public static final String INVITE_SHARE_TOPIC = "";
    public static final String NEW_GUIDE_TOPIC = "";
    public static final String OTHERS_GUIDE_POP_TOPIC = "";
    public static final String PHONE_LOTTERY_TOPIC = "";
    public static final String CONDITION_LOTTERY_TOPIC = "";
    public static final String KICKBACK_TOPIC = "";
    public static final String FORTUNE_FISH_TOPIC = "";
    public static final String GAME_CONFIG_TEST_TOPIC = "";
    public static final String ALI_PUSH_TOPIC = "";
    public static final String GUESS_AD_OPT_TOPIC = "topic-7r49d817r";
    public static final String GUESS_OPT_TOPIC = "";
    public static final String OACTIVITY_TOPIC = "";
    public static final String UPGRADE_TOPIC = "";
    public static final String NATIVE_AD_CLOSE_BTN_TOPIC = "";
    public static final String ADREDPACKETTEST_TOPIC = "";
    public static final String NEWCOMMER_TOPIC = "";
    public static final String STORY_TOPIC = "";
    public static final String CROSS_PROMOTION_TOPIC = "";
    public static final String NOTIFICATION_TOPIC = "";
    public static final String BUBBLE_TOPIC = "";
    public static final String ONLINE_TOPIC = "";
    public static final String TIMER_REDPACK_TOPIC = "";
    public static final String GOLDEN_EGG_TOPIC = "";
    public static final String NEW_TVU_TOPIC = "";
    public static final String GOLD_AD_BONUS_TOPIC = "";
    public static final String LOGIN_OPT_TOPIC  = "";

    /**
     * All of these handles, and eventLogger, are built when the class is first initialized, in
     * declaration order. If any of those i_2.g() calls throws, the first use of the class fails
     * with ExceptionInInitializerError, and every getter becomes unusable.
     */
    public static k_2 petRewardTopic = i_2.g().a(PET_REWARD_TOPIC);
    public static k_2 picWordTopic = i_2.g().a(PIC_WORD_TOPIC);
    public static k_2 poetryWordTopic = i_2.g().a(POETRY_WORD_TOPIC);
    public static k_2 interstitialAdTopic = i_2.g().a(INTERSTITIAL_TEST_TOPIC);
    public static k_2 calendarTopic = i_2.g().a(CALENDAR_TOPIC);
    public static k_2 bgmTopic = i_2.g().a(BGM_TOPIC);
    public static k_2 nativeAdCloseTopic = i_2.g().a(NATIVE_AD_CLOSE_TOPIC);
    public static k_2 homePageTopic = i_2.g().a(HOME_PAGE_TOPIC);
    public static k_2 withDrawLimitTopic = i_2.g().a(WITHDRAW_LIMIT_TOPIC);
    public static k_2 splashAdTestTopic = i_2.g().a(SPLASH_AD_TEST_TOPIC);
    public static k_2 redpackActTopic = i_2.g().a(RED_PACK_ACT_TOPIC);
    public static k_2 inviteShareTopic = i_2.g().a(INVITE_SHARE_TOPIC);
    public static k_2 newGuideTopic = i_2.g().a(NEW_GUIDE_TOPIC);
    public static k_2 othersGuidePopTopic = i_2.g().a(OTHERS_GUIDE_POP_TOPIC);
    /**
     * This is built by i_2.g().b() rather than by a topic lookup. logAppEvent sends every accepted
     * app event here, while logTopicEvent sends ids to topic handles instead.
     */
    public static c_2 eventLogger = i_2.g().b();
    public static k_2 phoneLotteryTopic = i_2.g().a(PHONE_LOTTERY_TOPIC);
    public static k_2 conditionLotteryTopic = i_2.g().a(CONDITION_LOTTERY_TOPIC);
    public static k_2 dailySalaryTopic = i_2.g().a(DAILY_SALARY_TOPIC);
    public static k_2 signTenTopic = i_2.g().a(SIGN_TEN_TOPIC);
    public static k_2 quizTopic = i_2.g().a(QUIZ_TOPIC);
    public static k_2 kickTopic = i_2.g().a(KICKBACK_TOPIC);
    public static k_2 guessOptTopic = i_2.g().a(GUESS_OPT_TOPIC);
    public static k_2 guessAdOptTopic = i_2.g().a(GUESS_AD_OPT_TOPIC);
    public static k_2 fortuneFishTopic = i_2.g().a(FORTUNE_FISH_TOPIC);
    public static k_2 gameConfigTestTopic = i_2.g().a(GAME_CONFIG_TEST_TOPIC);
    public static k_2 aliPushTopic = i_2.g().a(ALI_PUSH_TOPIC);
    public static k_2 oactivityTopic = i_2.g().a(OACTIVITY_TOPIC);
    public static k_2 upgradeTopic = i_2.g().a(UPGRADE_TOPIC);
    public static k_2 nativeAdCloseBtnTopic = i_2.g().a(NATIVE_AD_CLOSE_BTN_TOPIC);
    public static k_2 adRewardAdTestTopic = i_2.g().a(ADREDPACKETTEST_TOPIC);
    public static k_2 newComerTopic = i_2.g().a(NEWCOMMER_TOPIC);
    public static k_2 storyTopic = i_2.g().a(STORY_TOPIC);
    public static k_2 crossPromotionTopic = i_2.g().a(CROSS_PROMOTION_TOPIC);
    public static k_2 notificationTopic = i_2.g().a(NOTIFICATION_TOPIC);
    public static k_2 bubbleTopic = i_2.g().a(BUBBLE_TOPIC);
    public static k_2 onlineTopic = i_2.g().a(ONLINE_TOPIC);
    public static k_2 timerRedTopic = i_2.g().a(TIMER_REDPACK_TOPIC);
    public static k_2 eggTopic = i_2.g().a(GOLDEN_EGG_TOPIC);
    public static k_2 newTVUTopic = i_2.g().a(NEW_TVU_TOPIC);
    public static k_2 goldAdBonusTopic = i_2.g().a(GOLD_AD_BONUS_TOPIC);
    public static k_2 loginUITopic = i_2.g().a(LOGIN_OPT_TOPIC);

    /**
     * The method returns true only when both values are true. Both lookups are stored before the
     * &&, so the local check and the topic lookup run on every call, local first, even when the
     * first result is already false.
     */
    public static boolean isPetRewardOpen() {
        boolean localOpen = g.k.a.o.c.d_2.i().g();
        boolean remoteOpen = petRewardTopic.getBoolean(PET_REWARD_SWITCH_VARIATIONS_NAME, true);
        return remoteOpen && localOpen;
    }

    /**
     * The result is a.a(true) alone, so unlike isJudgeOpen it does not consult the picWordTopic
     * switch.
     */
    public static boolean isPicidiomOpen() {
        return a.a(true);
    }

    public static boolean isJudgeOpen() {
        // a.a(true) is evaluated before the topic switch, and the method returns true only when
        // both are true.
        boolean localOpen = a.a(true);
        return picWordTopic.getBoolean(PIC_WORD_SWITCH_VARIATIONS_NAME, true) && localOpen;
    }

    public static String getJudgeDifficulty() {
        return picWordTopic.getString(PIC_WORD_DIFFICULTY_VARIATIONS_NAME, "");
    }

    public static String getJudgeAutoDifficults() {
        return picWordTopic.getString(PIC_WORD_AUTO_DIFFICULTY_CARIATIONS_NAME, "");
    }

    public static boolean getJudgeAutoFit() {
        return picWordTopic.getBoolean(PIC_WORD_AUTO_FIT, true);
    }

    public static boolean isPoetryOpen() {
        return poetryWordTopic.getBoolean(POETRY_WORD_SWITCH_VARIATIONS_NAME, true);
    }

    public static String getPoetryDiffculty() {
        return poetryWordTopic.getString(POETRY_WORD_DIFFICULTY_VARIATIONS_NAME, "");
    }

    public static String getPoetryAutoDifficults() {
        return poetryWordTopic.getString(POETRY_WORD_AUTO_DIFFICULTY_VARIATIONS_NAME, "");
    }

    public static boolean getPoetryAutoFit() {
        return poetryWordTopic.getBoolean(POETRY_WORD_AUTO_FIT, true);
    }

    /**
     * The numeric lookup is narrowed by an int cast here and in the other int getters.
     * newTVURewardAverageEcpm returns the same kind of lookup without a cast.
     */
    public static int getInterstitialInterval() {
        return (int) interstitialAdTopic.a("interval", 5000);
    }

    public static boolean isCalendarOpen() {
        return calendarTopic.getBoolean(CALENDAR__SWITCH_NAME, true);
    }

    /**
     * The three BGM getters share bgmTopic under the literal keys main, poetry and judge. Each
     * passes 0 as its second value.
     */
    public static int getMainBgmValue() {
        return (int) bgmTopic.a("main", 0);
    }

    public static int getPoetryBgmValue() {
        return (int) bgmTopic.a("poetry", 0);
    }

    public static int getJudgeBgmValue() {
        return (int) bgmTopic.a("judge", 0);
    }

    public static boolean isNativeAdCanClose() {
        return nativeAdCloseTopic.getBoolean(NATIVE_AD_CLOSE_SWITCH_NAME, false);
    }

    /**
     * The value -1 is also the second value passed by newGuideGroup, onLineGroup,
     * getAliPushStrategyGroup and several other int getters. isAliPushOpen treats -1 as closed.
     */
    public static int homePageGroup() {
        return (int) homePageTopic.a(HOME_GROUP, -1);
    }

    public static int getWithDrawLimitType() {
        // The limit type and the page type both come from withDrawLimitTopic, under different
        // keys.
        return (int) withDrawLimitTopic.a(WITHDRAW_LIMIT_VARITION_NAME, 4);
    }

    /**
     * The topic string is used when it is neither null nor empty; otherwise the method reads
     * WITHDRAW_PAGE_KEY through h_2. Only when that result is also empty does it pick a value and
     * pass it to h_2.a().b.
     */
    public static String getWithDrawPageType() {
        String type = withDrawLimitTopic.getString(WITHDRAW_PAGE_VARITION_NAME, "");
        // The null test must stay before equals, so that a null topic string takes the fallback
        // path instead of throwing.
        if (type == null || type.equals("")) {
            type = h_2.a().a(WITHDRAW_PAGE_KEY, "");

            // No stored page yet: pick one at random and remember it
            if (type.equals("")) {
                type = new Random().nextBoolean() ? "" : "";
                h_2.a().b(WITHDRAW_PAGE_KEY, type);
            }
        }

        return type;

    }

    /**
     * Despite the is-prefix, this returns an int read from the topic, with 2 as the second value.
     * Callers must compare the number rather than treat it as a flag.
     */
    public static int isSplashAdOpen() {
        return (int) splashAdTestTopic.a(SPLASH_AD_VARITION_NAME, 2);
    }

    public static boolean isRedpackActOpen() {
        return redpackActTopic.getBoolean(RED_PACK_TOGGLE_VARIATION_NAME, true);
    }

    public static boolean isInviteShareRewardOpen() {
        return inviteShareTopic.getBoolean(INVITE_SHARE_VARIATION_NAME, false);
    }

    public static int newGuideGroup() {
        return (int) newGuideTopic.a(NEW_GUIDE_GROUP_TOGGLE, -1);
    }

    public static boolean isOtherGuideOpen() {
        // The two others-guide getters read different keys from the same othersGuidePopTopic, and
        // both pass false.
        return othersGuidePopTopic.getBoolean(OTHERS_GUIDE_TOGGLE, false);
    }

    public static boolean isOtherRecommendOpen() {
        return othersGuidePopTopic.getBoolean(OTHERS_POPUP_TOGGLE, false);
    }

    public static boolean isPhoneLotteryOpen() {
        return phoneLotteryTopic.getBoolean(PHONE_LOTTERY_TOGGLE_VARIATION_NAME, false);
    }

    public static boolean isConditionLotteryOpen() {
        return conditionLotteryTopic.getBoolean(CONDITION_LOTTERY_TOGGLE, false);
    }

    public static String getConditionLotteryStrategy() {
        // Unlike the other string getters here, this passes a non-empty literal, strategy1, as its
        // second value.
        return conditionLotteryTopic.getString(CONDITION_LOTTERY_STRATEGY, "strategy1");
    }

    public static boolean isKickOpen() {
        return kickTopic.getBoolean(KICKBACK_OPEN, false);
    }

    public static String getKickbackLevel() {
        return kickTopic.getString(KICKBACK_LEVEL, "");
    }

    public static int getKickbackTimes() {
        return (int) kickTopic.a(KICKBACK_TIMES, 0);
    }

    public static boolean getGuessOptWords() {

        return guessOptTopic.getBoolean(GUESS_OPT_WORDS, false);
    }

    public static boolean getGuessOptSmallItemsOriginWay() {
        // The topic flag is inverted, so a false reading, including the false passed as the second
        // value, makes this method return true.
        return !guessOptTopic.getBoolean(GUESS_OPT_OTHERS, false);
    }

    public static boolean dailySalarySwitch() {
        return dailySalaryTopic.getBoolean(DAILY_SALARY_SWITCH, false);
    }

    public static boolean isSignTenOpen() {
        return signTenTopic.getBoolean(SIGN_TEN_TYPE, false);
    }

    public static String getSignTenTag() {
        // This reads the same key and second value as isSignTenOpen, then maps true to new and
        // false to old, so the two methods always agree.
        return signTenTopic.getBoolean(SIGN_TEN_TYPE, false) ? "new" : "old";
    }

    public static boolean getQuizToggle() {
        return quizTopic.getBoolean(QUIZ_TOGGLE, false);
    }

    public static int getQuizChancesFree() {
        return (int) quizTopic.a(QUIZ_CHANCES_FREE, 0);
    }

    public static String getQuizDifficultyRule() {
        return quizTopic.getString(QUIZ_DIFFICULTY_RULE, "");
    }

    public static int getQuizDifficultyAdd() {
        return (int) quizTopic.a(QUIZ_DIFFICULTY_ADD, 0);
    }

    public static int getQuizDifficultyReduce() {
        return (int) quizTopic.a(QUIZ_DIFFICULTY_REDUCE, 0);
    }


    public static int getConfigVersion() {
        // The value -1 here is what getFinalConfigVersion checks to skip building a composed
        // version.
        return (int) gameConfigTestTopic.a(GAME_CONFIG_VERSION, -1);
    }

    public static boolean isGameConfigTestUsingRemote() {
        // The result is true only when the status reports both isRemoteConfig and hasGotVariation.
        // getTopicStatus applies the same two-part test.
        l_2 status = gameConfigTestTopic.getStatus();
        return status.isRemoteConfig() && status.hasGotVariation();
    }

    /**
     * The method puts a one-digit prefix in front of the decimal digits of the topic value and
     * parses the result. For example, a value of 7 with d_2.r().n() true gives "27", which returns
     * 27; with n() false it gives "17". A value of -1 returns -1 unchanged.
     */
    public static int getFinalConfigVersion() {
        int configVersion = getConfigVersion();
        if (configVersion == -1) {
            return -1;
        } else {
            // The prefix is a single digit, so the composed number gains exactly one leading
            // digit.
            String prefix = d_2.r().n() ? "2" : "1";
            String finalVersion = String.format("%s%d", prefix, configVersion);
            // The value must be non-negative and short enough to fit. For example, -3 yields
            // "2-3", and 999999999 yields "2999999999", which is larger than Integer.MAX_VALUE. In
            // both cases Integer.parseInt throws NumberFormatException, which is not caught here.
            return Integer.parseInt(finalVersion);
        }

    }


    public static int getAliPushStrategyGroup() {
        return (int) aliPushTopic.a(ALI_PUSH_STRATEGY, -1);
    }

    /*
     * 锦鲤开启关闭
     */
    public static boolean isFortuneFishOpen() {
        return fortuneFishTopic.getBoolean(FORTUNE_FISH_SWITCH, false);
    }

    public static boolean isAliPushOpen() {
        boolean localOpen = a.a(false);
        // The method needs both a group other than -1 and a true a.a(false). The value -1 is the
        // second value getAliPushStrategyGroup passes, so a lookup that yields it counts as
        // closed.
        return getAliPushStrategyGroup() != -1 && localOpen;
    }

    public static boolean isOActivityOpen() {
        return oactivityTopic.getBoolean(OACTIVITY_TOGGLE, false);
    }

    public static int getUpgradeTypeValue() {
        return (int) upgradeTopic.a(UPGRADE_VALUE, -1);
    }


    public static boolean isNativeAdCloseBtnFeatureOpen() {
        return nativeAdCloseBtnTopic.getBoolean(NATIVE_AD_CLOSE_BTN_VALUE, false);
    }

    // ================  事件  ================

    public static String[] appEventList = new String[]{
            // 游戏开始、成功、奖励视频广告展示、奖励视频广告播放完成、原生广告视频展示、原生广告视频播放完成
            // Main
            "game_start", "game_win", "reward_will_show", "reward_did_show", "native_will_show", "native_did_show",
            "bt_home_dailytask", "withdraw_success",
            // Guess
            "game_start_guess", "game_win_guess", "bt_home_guess",
            "game_hint", "game_hint1_guess", "game_hint2_guess",
            // Judge
            "bt_home_judge",
            // Poem
            "bt_home_poem", "game_win_poem",
            "inters_did_show",
            "coins_add",
    };

    public static String[] topicEventList_poetry = new String[]{
            // poetry
            "game_start_poem", "fail_reward_click_poem", "fail_reward_show_poem", "win_rewardpage_show_poem", "win_rewardpage_click_poem", "win_rewardcard_show_poem",
    };

    public static String[] topicEventList_petReward = new String[]{
            "pet_reward_click",
    };

    public static String[] topicEventList_calendar = new String[]{
            "calendar_show", "calendar_click", "calendar_close"
    };
    public static String[] topicEventList_nativeAdClose = new String[]{
            "native_click", "native_close"
    };
    public static String[] topicEventList_redpack = new String[]{
            "red_show", "red_open_click",
    };

    /**
     * An id not in appEventList is ignored, and a null id is ignored too, because contains(null)
     * is false when the array holds no null. Three ad ids log the bid value, coins_add logs
     * add_num2, and every other listed id is logged by name only.
     */
    public static void logAppEvent(String id, JSONObject event) {

        if (Arrays.asList(appEventList).contains(id)) {
            if (id.equals("reward_did_show") || id.equals("native_did_show") || id.equals("inters_did_show")) {
                // 出价同时记到该事件和 ad_did_show 上
                try {
                    // A null event makes the three bid ids return without logging anything. They
                    // are not even logged by name.
                    if (event == null) {
                        return;
                    }
                    // If biding is missing or not numeric, getDouble throws JSONException before
                    // either logger call. Neither the id nor ad_did_show is then recorded, and the
                    // stack trace is only printed.
                    double bid = event.getDouble("biding");
                    eventLogger.a(id, bid);
                    // Every shown ad of the three kinds is logged twice: once under its own id and
                    // once under the shared ad_did_show id, with the same bid value.
                    eventLogger.a("ad_did_show", bid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (id.equals("coins_add")) {
                try {
                    // This branch has no null check, so coins_add needs a non-null event. A
                    // missing or non-numeric add_num2 is caught and printed, and nothing is
                    // logged.
                    double bonus = event.getDouble("add_num2");
                    eventLogger.a(id, bonus);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // All remaining ids in appEventList reach this point, and any event object passed
                // with them is not read.
                eventLogger.a(id);
            }
        }
    }

    /**
     * The id is matched against the five topic arrays in order, and the first array that contains
     * it picks the handle. No id appears in more than one of those arrays, so the order does not
     * change the result. A null id or an unlisted id returns without any call.
     */
    public static void logTopicEvent(String id, JSONObject event) {

        k_2 topic = null;
        if (Arrays.asList(topicEventList_petReward).contains(id)) {
            topic = petRewardTopic;
        } else if (Arrays.asList(topicEventList_poetry).contains(id)) {
            topic = poetryWordTopic;
        } else if (Arrays.asList(topicEventList_calendar).contains(id)) {
            topic = calendarTopic;
        } else if (Arrays.asList(topicEventList_nativeAdClose).contains(id)) {
            topic = nativeAdCloseTopic;
        } else if (Arrays.asList(topicEventList_redpack).contains(id)) {
            topic = redpackActTopic;
        } else {
            // 其他情况不做处理
            return;
        }

        // Only the id is forwarded; the event parameter is never read by this method.
        topic.a(id);
    }

    // 获取分享推广图id

    public static int getCrossPromotionPicId() {
        // The number 1 is passed as the second value here, unlike the -1 used by the group
        // getters.
        return (int) crossPromotionTopic.a(PROMOTION_PIC_ID, 1);
    }

    public static boolean isCrossPromotionOpen() {
        return crossPromotionTopic.getBoolean(PROMOTION_TOGGLE, false);
    }

    public static boolean isNewComerTaskAutoOpen() {
        return newComerTopic.getBoolean(NEWCOMMER_TOG, false);
    }

    public static boolean isStoryOpen() {
        return storyTopic.getBoolean(STORY_TOGGLE, false);
    }

    public static int getBroadcastIntervalMinutes() {
        return (int) notificationTopic.a(NOTIFICATION_INTERVAL, -1);
    }
    public static boolean isPressBackPopWindow() {
        // This reads a second key from newGuideTopic, the same handle newGuideGroup uses.
        return newGuideTopic.getBoolean(PRESS_BACK_POP_WINDOW_TOGGLE, false);
    }

    public static boolean isBubbleGame() {
        return bubbleTopic.getBoolean(BUBBLE_ON_TOG, false);
    }

    public static int bubbleDifficultyAdd() {
        // The four bubble numbers and bubbleNewStyle all come from bubbleTopic. The add and reduce
        // getters share 9999 as their second value, the threshold passes 0, and the initial value
        // passes 2.
        return (int) bubbleTopic.a(BUBBLE_DIFFICULTY_ADD, 9999);
    }

    public static int bubbleDifficultyReduce() {
        return (int) bubbleTopic.a(BUBBLE_DIFFICULTY_REDUCE, 9999);
    }

    public static int bubbleDifficultyThreshold() {
        return (int) bubbleTopic.a(BUBBLE_DIFFICULTY_THRESHOLD, 0);
    }

    public static int bubbleDifficultyInitial() {
        return (int) bubbleTopic.a(BUBBLE_DIFFICULTY_INITIAL, 2);
    }

    public static boolean bubbleNewStyle() {
        return bubbleTopic.getBoolean(BUBBLE_CLARIFY, false);
    }

    public static int onLineGroup() {
        return (int) onlineTopic.a(ONLINE_GROUP_VALUE, -1);
    }

    public static boolean isRedpackShowAd() {
        return adRewardAdTestTopic.getBoolean(IsRedAd, false);
    }

    public static boolean isTimerRedPacketOpen() {
        return timerRedTopic.getBoolean(TIMER_REDPACK_TOGGLE, false);
    }


    public static int goldenEggGroup() {
        return (int) eggTopic.a(GOLDEN_EGG_GROUP, 1);
    }

    public static boolean isNewTVU() {
        return newTVUTopic.getBoolean(NEW_TVU_SWTICH, false);
    }

    public static double newTVURewardAverageEcpm() {
        // There is no int cast here, so the lookup's value comes back as a double. The literal 20
        // is passed as the second value.
        return newTVUTopic.a(NEW_TVU_ECPM_AVERAGE, 20);
    }

    public static int newTVURewardCheckInterval() {
        return (int) newTVUTopic.a(NEW_TVU_RECENT, 30);
    }

    public static boolean goldAdBonusSwitch() {
        return goldAdBonusTopic.getBoolean(GOLD_AD_BONUS_SWITCH, false);
    }

    public static int getGuessOptRewardUnlockType() {
        return (int) guessAdOptTopic.a(GUESS_AD_OPT_REWARD_UNLOCK, -1);
    }

    public static int guessAdOptRewardStartLevel() {
        return (int) guessAdOptTopic.a(GUESS_AD_OPT_REWARD_START, 1);
    }

    public static int guessAdOptInterStartLevel() {
        return (int) guessAdOptTopic.a(GUESS_AD_OPT_INTERSTITIAL_START, -1);
    }



    public static int getRewardCountForIntes() {
        // This reads interstitialAdTopic with an inline key string, as getInterstitialInterval
        // does, rather than with a named constant.
        return (int) interstitialAdTopic.a("reward_nohp_count", 2);
    }

    public static String privacyPageStyle() {
        // The four login-UI getters call loginUITopic.getString with old as their second value,
        // each on its own. privacyPageStyle returns the raw string, and the three boolean checks
        // test it against old, new1 and new2.
        return loginUITopic.getString(LOGIN_OPT_UI, "old");
    }

    public static boolean usingPrivacyOld() {
        String style = loginUITopic.getString(LOGIN_OPT_UI, "old");
        // The three privacy checks are mutually exclusive. Any string other than old, new1 or new2
        // makes all three return false.
        return style.equals("old");
    }

    public static boolean usingPrivacyStyle1() {
        String style = loginUITopic.getString(LOGIN_OPT_UI, "old");
        return style.equals("new1");
    }

    public static boolean usingPrivacyStyle2() {
        String style = loginUITopic.getString(LOGIN_OPT_UI, "old");
        return style.equals("new2");
    }

    public static String showPlashStyle() {
        // This uses the same handle as the privacy style but a different key, LOGIN_OPT_SPLASH.
        // showSplashMoreQuickly is true only for the exact string new.
        return loginUITopic.getString(LOGIN_OPT_SPLASH, "old");
    }

    public static boolean showSplashMoreQuickly() {
        String style = loginUITopic.getString(LOGIN_OPT_SPLASH, "old");
        return style.equals("new");
    }

    // -2: unknown topic, -1: no remote variation yet, 1/0: switch on/off
    public static int getTopicStatus(String topicString) {
        // Each recognized topic is paired with its on/off key. Both locals stay null only on the
        // -2 path, which returns before they are used.
        k_2 topic = null;
        String key = null;
        // The caller's string is compared with the six topic constants in order, and the first
        // constant that equals it decides the pair.
        if (PET_REWARD_TOPIC.equals(topicString)) {
            topic = petRewardTopic;
            key = PET_REWARD_SWITCH_VARIATIONS_NAME;
        } else if (PIC_WORD_TOPIC.equals(topicString)) {
            topic = picWordTopic;
            key = PIC_WORD_SWITCH_VARIATIONS_NAME;
        } else if (POETRY_WORD_TOPIC.equals(topicString)) {
            topic = poetryWordTopic;
            key = POETRY_WORD_SWITCH_VARIATIONS_NAME;
        } else if (NATIVE_AD_CLOSE_TOPIC.equals(topicString)) {
            topic = nativeAdCloseTopic;
            key = NATIVE_AD_CLOSE_SWITCH_NAME;
        } else if (RED_PACK_ACT_TOPIC.equals(topicString)) {
            topic = redpackActTopic;
            key = RED_PACK_TOGGLE_VARIATION_NAME;
        } else if (INVITE_SHARE_TOPIC.equals(topicString)) {
            topic = inviteShareTopic;
            key = INVITE_SHARE_VARIATION_NAME;
        } else {
            return -2;
        }

        l_2 status = topic.getStatus();

        // The switch value is used only when both status checks pass, the same test
        // isGameConfigTestUsingRemote uses; otherwise the method returns -1 without reading the
        // key.
        boolean isEffect = status.isRemoteConfig() && status.hasGotVariation();
        if (isEffect) {
            // Every key here is read with true as its second value, and the result is mapped to 1
            // for true and 0 for false.
            boolean isOpen = topic.getBoolean(key, true);
            return isOpen ? 1 : 0;
        } else {
            return -1;
        }
    }
}
