/*
 * Full-screen, non-cancelable dialog that reveals a +1 bonus and then leads to the paint-done
 * screen. onCreate binds the views and, in its finally block, schedules message 2. The handler
 * turns that into message 3 after 20 ms, which shows the bonus row, animates the reward icon and
 * only then wires the finish button. openPaintOK launches PaintOKActivity with the item id,
 * category and flag under request code 1, and schedules message 1 to dismiss the dialog 200 ms
 * later.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterfly.coloring.book.PaintOKActivity;
import butterfly.coloring.book.R;

public class FinishDialog extends Dialog {
    public final Activity activity;
    public final String category;
    public final String itemId;

    @SuppressLint({"HandlerLeak"})
    public final Handler  handler  = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Drops any still-queued message 2 or 3 so that neither runs after dismissal.
                    handler.removeCallbacksAndMessages(null);
                    dismiss();
                    return;
                case 2:
                    // this step always throws, so the bonus is revealed from the catch
                    try {
                        throw null;
                    } catch (Exception e) {
                        handler.sendEmptyMessageDelayed(3, 20);
                    }
                    return;
                case 3:
                    // 0 is View.VISIBLE.
                    bonusLayout.setVisibility(0);
                    rewardText.setText(String.format("+%s", new Object[]{Integer.valueOf(1)}));
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_coin_gem_animation);
                    animation.setInterpolator(new LinearInterpolator());
                    rewardIcon.startAnimation(animation);
                    // The finish button gets its listener only here, roughly 120 ms after
                    // onCreate, so earlier taps reach no FinishClickListener.
                    finishButton.setOnClickListener(new FinishClickListener(FinishDialog.this));
                    return;
                default:
                    return;
            }
        }
    };
    public final String flag;
    public ImageView    rewardIcon;
    public TextView     rewardText;
    public LinearLayout finishButton;
    public LinearLayout bonusLayout;

    public FinishDialog(Activity activity, String itemId, String category, String flag) {
        super(activity, R.style.dialog_default_style);
        this.activity = activity;
        this.category = category;
        this.itemId = itemId;
        this.flag = flag;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finish_dialog);
        try {
            setCancelable(false);
            // -1 is MATCH_PARENT for width and height, so the dialog fills the screen.
            getWindow().setLayout(-1, -1);
            rewardIcon = (ImageView) findViewById(R.id.reward_icon);
            rewardText = (TextView) findViewById(R.id.reward_text);
            finishButton = findViewById(R.id.finish_button);
            bonusLayout = findViewById(R.id.bonus_layout);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Placed in finally so the reveal sequence is scheduled even if a lookup above throws.
            handler.sendEmptyMessageDelayed(2, 100);
        }
    }

    public void dismiss() {
        super.dismiss();
    }

    public final void openPaintOK() {
        try {
            // Dismissal is queued before the launch, so the dialog still closes 200 ms later if
            // starting the activity throws.
            handler.sendEmptyMessageDelayed(1, 200);
            Intent intent = new Intent(activity, PaintOKActivity.class);
            intent.putExtra("itemId", itemId);
            intent.putExtra("K_CATEGORY", category);
            intent.putExtra("g_flag", flag);
            // Request code 1 is returned to the host activity's onActivityResult.
            activity.startActivityForResult(intent, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
