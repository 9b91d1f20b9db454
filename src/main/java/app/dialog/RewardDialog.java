/*
 * Full-screen dialog that grants a list of rewards and shows one row per reward. In onCreate, each
 * item's amount, doubled when doubleReward is set, is credited by type when applyReward is true: 1
 * to coins, 2 to hints, 3 to diamonds and 4 to gold in the stored UserAssets. A +amount label with
 * an icon is then added to the container. The public flags are read only in onCreate, so they must
 * be set before the dialog is first shown. dismiss notifies dismissListener after closing.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.callback.CompleteListener;
import app.data.GameData;
import e.a.a.db.BoxStoreHelper;
import app.reward.RewardItem;
import butterfly.coloring.book.R;
import butterfly.coloring.book.item.DataResponseEvent;
import butterfly.coloring.book.orm.UserAssets;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class RewardDialog extends Dialog {

    public final Context           context;
    public final List<RewardItem> rewards;
    /**
     * Set by the constructor; when true, every amount is doubled before it is credited and shown.
     */
    public       boolean           doubleReward    = false;
    public       boolean           cancelable      = true;
    public        boolean           showTip         = false;
    /**
     * When false, rows are still built but nothing is credited.
     */
    public        boolean           applyReward     = true;
    /**
     * Receives (0, null) after every dismiss, whether it comes from the cover, the close text or
     * auto-close.
     */
    public       CompleteListener  dismissListener;
    /**
     * Without the close text the dialog closes by a cover tap (when cancelable) or, with autoClose,
     * by itself 2 s after it is shown.
     */
    public       boolean           showClose       = true;
    public       boolean           autoClose       = false;
    /**
     * Holds one row per reward, added in list order.
     */
    public       LinearLayout      rewardContainer;
    public       TextView          tipView;

    public void dismiss() {
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onComplete(0, null);
        }
    }

    public RewardDialog(Context context, List<RewardItem> rewards, boolean doubleReward) {
        super(context, R.style.dialog_default_style);
        this.context = context;
        this.doubleReward = doubleReward;
        this.rewards = rewards;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daily_reward_dialog);
        // -1 is MATCH_PARENT, so the window fills the screen.
        getWindow().setLayout(-1, -1);

        rewardContainer = findViewById(R.id.reward_container);
        tipView = findViewById(R.id.tip_view);
        if (showTip) {
            tipView.setVisibility(View.VISIBLE);
        } else {
            tipView.setVisibility(View.GONE);
        }

        // Alpha 80 of 255 leaves the cover about 31% opaque.
        findViewById(R.id.cover_view).getBackground().setAlpha(80);
        // Checked only at creation: a later setCancelable changes back-key handling but cannot add
        // or remove this cover listener.
        if (cancelable) {
            findViewById(R.id.cover_view).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        TextView closeView = findViewById(R.id.close_view);
        // setFlags replaces all paint flags with 8, Paint.UNDERLINE_TEXT_FLAG, so the text is
        // underlined and other flags such as anti-aliasing are cleared.
        closeView.getPaint().setFlags(8);
        closeView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        closeView.setVisibility(showClose ? View.VISIBLE : View.GONE);
        if (autoClose) {
            // Posts on the main looper; the isShowing check skips a second dismiss, and with it a
            // second listener call, when the dialog was already closed.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public void run() {
                    if (isShowing()) {
                        dismiss();
                    }
                }
            }, 2000);
        }

        // A null list shows the dialog with no rows and credits nothing.
        if (rewards != null) {
            for (RewardItem reward : rewards) {
                // Each item has its own try, so a failing reward is logged and the loop goes on,
                // possibly after that reward's amount was already credited.
                try {
                    // Example: amount 5 with doubleReward credits 10 and shows "+10 ".
                    int amount = doubleReward ? reward.amount * 2 : reward.amount;
                    if(applyReward) {
                        switch (reward.type) {
                            case 1:
                                GameData.addCoins(amount);
                                break;

                            case 2:
                                GameData.addHints(amount);
                                break;

                            case 3: {
                                UserAssets assets = GameData.getUserAssets();
                                // Floored at 0: with 3 diamonds and an amount of -5, the sum -2 is
                                // stored as 0.
                                int diamond = assets.getDiamond() + amount;
                                if (diamond < 0) {
                                    diamond = 0;
                                }
                                assets.setDiamond(diamond);
                                BoxStoreHelper.put(UserAssets.class, assets);

                                // notify the screens that show the updated assets
                                EventBus.getDefault().post(new DataResponseEvent("com.receive.category.banner.data", null));
                                EventBus.getDefault().post(new DataResponseEvent("com.receive.explore.data", null));
                                break;
                            }

                            case 4: {
                                UserAssets assets = GameData.getUserAssets();
                                // Same floor at 0 as diamonds, but unlike them, no refresh event
                                // is posted.
                                int gold = assets.getGold() + amount;
                                if (gold < 0) {
                                    gold = 0;
                                }
                                assets.setGold(gold);
                                BoxStoreHelper.put(UserAssets.class, assets);
                                break;
                            }

                            default:
                                break;
                        }
                    }

                    LinearLayout layout = new LinearLayout(context);
                    layout.setBackgroundResource(R.drawable.corner_shape_button);
                    TextView textView = new TextView(context);
                    textView.setText(String.format("+%s ", new Object[]{amount}));
                    textView.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    textView.setTextSize(0, context.getResources().getDimensionPixelSize(R.dimen.s_aquila_common_font_small));
                    // Style 3 is Typeface.BOLD_ITALIC.
                    textView.setTypeface(Typeface.create(Typeface.DEFAULT, 3));
                    Drawable drawable = null;
                    // Only type 1 gets the coin icon; every other type, hints and gold included,
                    // shows the diamond icon.
                    switch (reward.type) {
                        case 1:
                            drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.dailyreward_small_coin, null);
                            break;

                        default:
                            drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.dailyreward_small_diamond, null);
                            break;
                    }

                    if (drawable != null) {
                        // setCompoundDrawables draws by the drawable's bounds, so without
                        // setBounds the icon would have no size.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        textView.setCompoundDrawablePadding(5);
                        // The top slot places the icon above the text.
                        textView.setCompoundDrawables(null, drawable, null, null);
                    }
                    // 17 is Gravity.CENTER.
                    textView.setGravity(17);
                    // The margins are raw pixels, not dp.
                    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    textParams.setMargins(70, 40, 70, 40);
                    layout.addView(textView, textParams);
                    // Without the container the reward is still credited, but no row appears.
                    if (rewardContainer != null) {
                        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        rowParams.setMargins(20, 0, 20, 0);
                        rewardContainer.addView(layout, rowParams);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Keeps the field in step with the window setting; when called before the first show, it also
     * decides whether the cover gets its close listener.
     */
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        cancelable = flag;
    }
}
