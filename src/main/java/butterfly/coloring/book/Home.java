/*
 * Runs the main screen of the coloring book in timed stages. onCreate shows a loading header,
 * loads local category and ad configuration, and posts numbered messages to one MainHandler: it
 * builds the tabs at 0.5 s, polls at 1 s to reveal the content, broadcasts to enabled receivers at
 * 2 s and subscribes to a topic at 5 s. Revealing the list schedules ads, a background task, a
 * config request and the category fallback. EventBus subscribers, registered in onCreate and
 * unregistered in onDestroy, react to data, badge and game-finish events through the shared
 * navigation, adapter and handler fields.
 */
package butterfly.coloring.book;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterfly.coloring.book.http.Request;
import butterfly.coloring.book.item.AppConfig;
import butterfly.coloring.book.item.CategoryData;
import butterfly.coloring.book.item.CategoryLocal;
import butterfly.coloring.book.item.DataResponseEvent;
import butterfly.coloring.book.item.UIGameFinish;
import butterfly.coloring.book.item.UIMainEvent;
import butterfly.coloring.book.item.UIModify;
import butterfly.coloring.book.tmbottomnavigation.BottomNavigation;
import butterfly.coloring.book.tmbottomnavigation.BottomNavigationViewPager;
import butterfly.coloring.book.tmbottomnavigation.notification.AHNotification;

import com.alibaba.fastjson.JSON;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;

import d.c0.Utils;

import ads.mediation.admob.init.InitListener;
import app.coloring.handlers.ImmersiveActivity;
import app.coloring.handlers.RetryRunnable;
import app.coloring.handlers.TabSelectedListener;
import app.coloring.handlers.Tasks;
import app.ui.adapters.MainPagerAdapter;
import app.coloring.config.AppConfig2;
import app.coloring.handlers.dialog.PrivacyDialog;
import app.navigation.TabItem;
import app.coloring.handlers.network.ConfigRequest;
import app.coloring.handlers.receiver.ReceiverEntry;
import app.coloring.handlers.receiver.ReceiverRegistry;
import app.ui.BaseFragment;
import app.ads.AdManager;
import app.ads.Analytics;
import app.ads.FirebaseTopicSubscriber;
import app.ads.Prefs;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */
public class Home extends ImmersiveActivity {
    /**
     * Filled by message 6 and then copied into the navigation bar; nothing in this class clears
     * it.
     */
    public final ArrayList<TabItem> tabItems = new ArrayList<>();
    public BottomNavigation bottomNavigation;
    public BottomNavigationViewPager viewPager;
    public MainPagerAdapter pagerAdapter;
    /**
     * Taken from the adapter once, when the pages are built; nothing in this class updates it
     * afterwards.
     */
    public BaseFragment currentPage;
    /**
     * Epoch milliseconds of the last back press that showed the exit toast. It starts at 0, so the
     * first press always shows the toast.
     */
    public long lastBackPressTime;
    /**
     * Set once the content is revealed by message 7, so the reveal and its scheduling run only
     * once.
     */
    public boolean initialized = false;
    /**
     * Created while the activity is constructed on the main thread, so every message case runs on
     * the UI thread.
     */
    public final MainHandler messageHandler = new MainHandler();
    /**
     * Counts message 7 deliveries. The reveal waits until this reaches 3.
     */
    public int waitTicks = 1;

    /**
     * Dispatches on msg.what, and codes with no case are ignored. Cases 4, 5 and 10001 are posted
     * only from inside this activity.
     */
    public class MainHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 4:
                    // reward video preload and bench interstitial
                    AdManager.preloadRewardVideo(Home.this);

                    // Holds a single entry, so the bench interstitial is tried with one unit only.
                    LinkedHashMap<String, String> adUnits = new LinkedHashMap<>();
                    adUnits.put("5", "ca-app-pub-0000000000000000/0000000001");
                    AdManager.loadInterstitial(Home.this, adUnits, "ad_inter_bench", true, null);
                    AdManager.loadRewardVideo(Home.this, 0, true, "double_claim");
                    break;
                case 5:
                    // Uses the unit map that AdManager.initAdUnits filled in onCreate, well before
                    // this message arrives at least 5 s later.
                    AdManager.loadInterstitial(Home.this, AdManager.getAdUnits(), "ad_inter_others", true, null);
                    break;
                case 6:
                    // build the bottom navigation and the pages
                    try {
                        // Drops any fragments the FragmentManager still holds before the new
                        // adapter adds its own pages.
                        clearFragments();
                        bottomNavigation = (BottomNavigation) findViewById(R.id.bottom_navigation);
                        viewPager = (BottomNavigationViewPager) findViewById(R.id.view_pager);
                        // A limit of 3 keeps all three tab pages alive, so switching tabs does not
                        // recreate them.
                        viewPager.setOffscreenPageLimit(3);

                        TabItem headerItem = new TabItem(R.string.home, R.drawable.ic_tab_home, R.color.color_tab);
                        TabItem categoryItem = new TabItem(R.string.category, R.drawable.ic_tab_category, R.color.color_tab);
                        TabItem myColoringItem = new TabItem(R.string.my_coloring, R.drawable.ic_tab_my_coloring, R.color.color_tab);

                        tabItems.add(headerItem);
                        tabItems.add(categoryItem);
                        tabItems.add(myColoringItem);
                        // Only logs a warning; addAll runs regardless. For example, 3 new tabs
                        // plus 0 existing items makes 3, so nothing is logged.
                        if (tabItems.size() <= 5) {
                            int size = bottomNavigation.items.size();
                            if (tabItems.size() + size > 5) {
                                Log.w("AHBottomNavigation", "The items list should not have more than 5 items");
                            }
                        } else {
                            Log.w("AHBottomNavigation", "The items list should not have more than 5 items");
                        }
                        bottomNavigation.items.addAll(tabItems);
                        // Must follow addAll, because the items are built from the list just
                        // filled.
                        bottomNavigation.createItems();

                        bottomNavigation.setColored(false);
                        bottomNavigation.setForceTint(false);
                        bottomNavigation.setDefaultBackgroundResource(R.drawable.bottom_navigation_bg);
                        bottomNavigation.setTitleState(BottomNavigation.TitleState.ALWAYS_HIDE);
                        // remove translucent navigation
                        bottomNavigation.setTranslucentNavigationEnabled(false);
                        bottomNavigation.setBehaviorTranslationEnabled(false);
                        bottomNavigation.setOnTabSelectedListener(new TabSelectedListener(Home.this));

                        viewPager.setOffscreenPageLimit(3);
                        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
                        viewPager.setAdapter(pagerAdapter);
                        currentPage = pagerAdapter.current;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Sits outside the try, so the open event is logged even when building the
                    // tabs failed.
                    Analytics.logEvent(Home.this, "game_open");
                    // The notify_open event is logged only for launches whose src extra equals
                    // src_notify. Its value is the dot extra, which may be absent.
                    if (getIntent().hasExtra("src") && "src_notify".equals(getIntent().getStringExtra("src"))) {
                        Analytics.logEventWithValue(Home.this, "notify_open", getIntent().getStringExtra("dot"));
                    }
                    AppEventsLogger logger = AppEventsLogger.newLogger(getApplicationContext());
                    logger.logEvent("game_open");
                    break;
                case 9:
                    // An empty or missing stored value means no subscription has been saved yet,
                    // so the subscriber runs on its own thread.
                    String sub = Prefs.getString(Home.this, "sp:firebase:sub", "");
                    boolean subbed = sub != null && !"".equals(sub);
                    if (!subbed) {
                        new Thread(new FirebaseTopicSubscriber(Home.this)).start();
                    }
                    break;
                case 10001:
                    try {
                        // Posted by onGameFinish 2 s after a finish with count 1. Today's date is
                        // stored before the sync is scheduled.
                        Prefs.putString(Home.this, "sp:year:month:day", Utils.today());
                        Analytics.scheduleSync(Home.this, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 17:
                    // Starts a new thread each time this message arrives.
                    new Thread(Tasks.loadTask).start();
                    break;
                case 18:
                    // Each registry entry is checked by its receiver class's canonical name, and
                    // its action is broadcast only when isEnabled is true.
                    ReceiverRegistry receiverRegistry = ReceiverRegistry.getInstance();
                    Set<String> keys = receiverRegistry.entries.keySet();
                    for (String key : keys) {
                        ReceiverEntry receiverEntry = receiverRegistry.entries.get(key);
                        String name = receiverEntry.receiverClass.getCanonicalName();
                        boolean enabled = receiverRegistry.isEnabled(name, receiverEntry.receiver);
                        if (enabled) {
                            Analytics.sendBroadcast(receiverEntry.action);
                        }
                    }
                    break;
                case 7:
                    // wait a few ticks before showing the list
                    if (waitTicks >= 3) {
                        // Clears any queued tick so the poll stops here.
                        messageHandler.removeMessages(7);
                        // Returns instead of breaking so a second reveal never repeats the ad and
                        // request scheduling.
                        if (initialized) return;
                        try {
                            // On the first reveal the stored flag is 0, so firstTime becomes false
                            // and the flag is then written as 1. Every later launch reads 1 and
                            // sets firstTime to true.
                            AppConfig2.firstTime = Prefs.getInt(Home.this, "sp:first:time2", 0) != 0;
                            if (!AppConfig2.firstTime) Prefs.putInt(Home.this, "sp:first:time2", 1);
                            initialized = true;
                            Home.this.findViewById(R.id.header_loading).setVisibility(View.GONE);
                            Home.this.findViewById(R.id.content_layout).setVisibility(View.VISIBLE);

                            Analytics.logEvent(Home.this, "list_enter");

                            // The dialog shows while the stored value is 0. Nothing in this class
                            // writes that key.
                            int accept = Prefs.getInt(Home.this, "sp:privacy:show", 0);
                            if (accept == 0) {
                                new PrivacyDialog(Home.this).show();
                            }
                            // Ads are scheduled only when Utils.isVip returns false. The interstitial
                            // fires 5 s after list entry and the reward video 6 s after.
                            if (!Utils.isVip(Home.this)) {
                                messageHandler.sendEmptyMessageDelayed(5, 5000L);
                                messageHandler.sendEmptyMessageDelayed(4, 6000L);
                            }
                            // Scheduled whether or not Utils.isVip is true, 3 s after the list
                            // appears.
                            messageHandler.sendEmptyMessageDelayed(17, 3000L);
                            Context applicationContext = getApplicationContext();
                            ConfigRequest configRequest = new ConfigRequest(applicationContext);
                            Request.send(Request.client, configRequest);
                            // Runs after the config request is sent. It fills categories from the
                            // bundled asset only when none are loaded yet.
                            loadCategoryData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Worked timeline: at 1 s waitTicks is 1, so the message reposts and
                        // waitTicks becomes 2. At 2 s it reposts again and waitTicks becomes 3. At
                        // about 3 s the reveal runs.
                        messageHandler.sendEmptyMessageDelayed(7, 1000L);
                        waitTicks++;
                    }
                    break;
            }
        }
    }

    /**
     * Removes every fragment in one transaction. After onSaveInstanceState a commit would throw
     * IllegalStateException, so the removal is skipped and the fragments stay.
     */
    public final void clearFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments.size() > 0) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment fragment : fragments) {
                ft.remove(fragment);
            }
            if (!fragmentManager.isStateSaved()) {
                ft.commit();
            }
        }
    }

    /**
     * Fills the CategoryData singleton from asset 2.json only when it holds no categories. The
     * posted event makes onDataConsumer refresh the first page, and parse or read errors are only
     * printed.
     */
    public final void loadCategoryData() {
        try {
            int categorySize = CategoryData.getInstance().getCategories().size();
            if (categorySize <= 0) {
                CategoryData categoryData = JSON.parseObject(Utils.readAsset(Home.this, "2.json"), CategoryData.class);
                CategoryData.getInstance().setData(categoryData);
                EventBus.getDefault().post(new DataResponseEvent("com.receive.category.data"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The content stays hidden and the loading header stays visible until message 7 swaps
            // them.
            setContentView(R.layout.activity_home);
            getWindow().setBackgroundDrawable(null);
            findViewById(R.id.header_loading).setVisibility(View.VISIBLE);
            findViewById(R.id.content_layout).setVisibility(View.GONE);

            // Delays set the startup order: tabs at 0.5 s, first reveal poll at 1 s, receiver
            // broadcasts at 2 s and topic check at 5 s.
            messageHandler.sendEmptyMessageDelayed(6, 500L);
            messageHandler.sendEmptyMessageDelayed(7, 1000L);
            messageHandler.sendEmptyMessageDelayed(18, 2000L);
            messageHandler.sendEmptyMessageDelayed(9, 5000L);

            // Registers before message 7 can post the category event that onDataConsumer handles.
            EventBus.getDefault().register(this);

            CategoryLocal categoryLocal = JSON.parseObject(Utils.readAsset(Home.this, "4.json"), CategoryLocal.class);
            CategoryLocal.get().setDatas(categoryLocal.getDatas());

            // mediation id
            AppConfig.getIns().getMediation();
            // Fills the unit map that message 5 later reads.
            AdManager.initAdUnits();
            MobileAds.initialize(this, new InitListener());

            Context applicationContext = getApplicationContext();
            try {
                // A saved config.dat takes priority. A null or empty result falls back to the
                // bundled 6.json.
                String configData = Utils.readFile(applicationContext, "config.dat");
                if (configData == null || "".equals(configData)) {
                    configData = Utils.readAsset(applicationContext, "6.json");
                }
                AppConfig config = JSON.parseObject(configData, AppConfig.class);
                AppConfig.getIns().setConfig(config);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Logs the full stack trace under the unexpected event. Messages already queued above
            // still run.
            Analytics.logEventWithValue(this, "unexpected", "launch:" + Analytics.stackTraceOf(e));
        }
        // Stays -1 when the package lookup fails, for example with NameNotFoundException when that
        // package is not installed.
        int keyHash = -1;
        try {
            // sha-1 key hash
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(
                    "butterfly.coloring.book.color.by.number.paint.by.number",
                    PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            for (Signature signature : signatures) {
                // The JCA name SHA resolves to SHA-1. Base64.DEFAULT output ends with a line
                // break.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String keyHash1 = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                Utils.log("KeyHash:" + keyHash1);
            }

            // Only the first signature's hashCode is logged. Each signature digest is logged
            // separately above.
            keyHash = packageInfo.signatures[0].hashCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("asdf:", String.valueOf(keyHash));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending start, ad and sync messages die with the activity.
        messageHandler.removeCallbacksAndMessages(null);
        // Removes the pages, after pending messages were cleared above so none can rebuild them.
        clearFragments();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // A second press within 3000 ms exits. For example, a press at t=10000 shows the toast,
        // and a press at 12500 gives 2500, which exits. A press at 13500 gives 3500, which shows
        // the toast again and resets the time.
        long now = System.currentTimeMillis();
        boolean toExit = now - lastBackPressTime < 3000L;
        if (toExit) {
            super.onBackPressed();
            finish();
            // Ends the whole process after finish, not just this activity.
            System.exit(0);
        } else {
            Toast.makeText(Home.this, R.string.press_again_to_exit, Toast.LENGTH_SHORT).show();
            lastBackPressTime = now;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data is inspected. A share counts only when RESULT_ARGS
        // reports didComplete true and has no completionGesture key.
        if (requestCode == 64207 && resultCode == RESULT_OK && data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                if (extras.containsKey("com.facebook.platform.protocol.RESULT_ARGS")) {
                    Bundle postResultBundle = extras.getBundle("com.facebook.platform.protocol.RESULT_ARGS");
                    if (postResultBundle.containsKey("didComplete") && postResultBundle.getBoolean("didComplete")) {
                        if (!postResultBundle.containsKey("completionGesture")) {
                            // User didn't cancel the dialog
                            if (AppConfig2.fbShare) {
                                Analytics.logEvent(Home.this, "app_share_fb");
                            } else {
                                Analytics.logEvent(Home.this, "pic_finish_share_fb");
                                String achieves = Prefs.getString(Home.this, "sp:pic:share");
                                if (achieves == null || !achieves.contains("")) {
                                    Analytics.showRatingDialog(Home.this, 3, 5, false);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataConsumer(DataResponseEvent responseEvent) {
        String action = responseEvent.getAction();
        switch (action) {
            case "com.receive.data.fail":
                Analytics.logEventWithValue(Home.this, responseEvent.getDotName(), responseEvent.getMsg());
                boolean shouldRetry = CategoryData.getInstance().getSrc() == 1;
                if (!shouldRetry) {
                    shouldRetry = CategoryData.class.getCanonicalName().equalsIgnoreCase(responseEvent.getTarget()) &&
                            CategoryData.getInstance().getCategories().size() <= 0;
                }
                if (shouldRetry) {
                    // Because this subscriber runs on the main thread, the new Handler uses the
                    // main looper and the retry runs there 2 s later.
                    new Handler().postDelayed(new RetryRunnable(responseEvent), 2000L);
                }
                break;
            case "com.receive.category.data":
                if (pagerAdapter != null && pagerAdapter.getFragment(0) != null)
                    pagerAdapter.getFragment(0).refresh();
                break;
            default:
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIConsumer(UIMainEvent uiEvent) {
        // Only logs the action. No UI changes happen here.
        Utils.log("onUIConsumer:" + uiEvent.getAction());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIModify(UIModify uiModify) {
        if (uiModify.getAction() == 1001) {
            int count = uiModify.getCount();
            if (bottomNavigation != null) {
                String text = String.valueOf(count);
                int badgeColor = ContextCompat.getColor(this, android.R.color.holo_red_dark);
                int textColor = ContextCompat.getColor(this, R.color.color_tab);
                AHNotification notification = new AHNotification();
                notification.text = text;
                notification.textColor = textColor;
                notification.backgroundColor = badgeColor;
                // badge on the third tab
                if (2 > bottomNavigation.items.size() - 1) {
                    throw new IndexOutOfBoundsException(String.format(Locale.US,
                            "The position (%d) is out of bounds of the items (%d elements)", Integer.valueOf(2),
                            Integer.valueOf(bottomNavigation.items.size())));
                }
                bottomNavigation.notifications.set(2, notification);
                bottomNavigation.updateNotifications(true, 2);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameFinish(UIGameFinish uiGameFinish) {
        int count = uiGameFinish.getCount();
        if (count == 1) {
            messageHandler.sendEmptyMessageDelayed(10001, 2000L);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 0) {
                Analytics.sendBroadcast("com.receive.request_permissions_result_download");
            } else if (requestCode == 1) {
                Analytics.sendBroadcast("com.receive.request_permissions_result_share");
            }
        }
    }
}
