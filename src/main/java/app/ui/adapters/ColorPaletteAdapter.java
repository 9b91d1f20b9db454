/*
 * Shows a palette of numbered color swatches in a RecyclerView and turns taps into a single
 * selection. onBindViewHolder draws each ColorItem: its brush color, a number label in a
 * contrasting text color, a check icon once completed, and the selection state. It also tags the
 * row with its position for onClick. onClick marks the tapped color selected among the unfinished
 * colors, tells selectionListener and rebinds every row. A holder's dismissWithAnimation hides the
 * swatch and either reports to its animationListener at once or first plays a Lottie fill tinted
 * with the swatch's own color.
 */
package app.ui.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.coloring.handlers.AnimationEndListener;
import app.coloring.handlers.ColorSelectHelper;
import app.ads.ColorUtils;
import app.coloring.paint.PaintDataStore;

import butterfly.coloring.book.R;
import butterfly.coloring.book.Views.ColorPickView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColorPaletteAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Told through selectColor(code, index, true) after a tap selects at least one color; taps are
     * still handled while it is null.
     */
    public ColorSelectHelper selectionListener;
    /**
     * Copied into each holder when it is bound, so a new listener reaches only holders bound after
     * it is set.
     */
    public AnimationEndListener animationListener;
    /**
     * Backs the row count and onClick; onClick changes the selected flag of these items in place.
     */
    public List<PaintDataStore.ColorItem> colors = new ArrayList<>();
    public Context context;

    public ColorPaletteAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keyed by color code, case-sensitively; a later bind of the same code replaces the entry, and
     * nothing here removes entries for recycled holders.
     */
    public Map<String, ColorViewHolder> holders = new HashMap<>();
    public int selectedIndex = 0;
    public int maxColors = 6;

    @Override
    public int getItemCount() {
        return colors.size();
    }

    /**
     * Rows whose item passes the checks below are also recorded in holders, tagged with their
     * bind-time position and routed to onClick.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder viewHolder = (ColorViewHolder) holder;
        PaintDataStore.ColorItem item = colors.get(position);
        // Null items and empty codes return before anything is set. The holder then keeps whatever
        // an earlier bind left on it, including its tag and click listener. A null code goes on to
        // the check below.
        if (item == null || "".equals(item.colorCode)) {
            return;
        }

        viewHolder.colorItem = item;
        viewHolder.colorPickView.setVisibility(View.VISIBLE);
        // Null and "#" skip all drawing, so a recycled holder keeps its earlier color, label and
        // check icon. The row is still registered and made clickable below.
        if (!(viewHolder.colorItem.colorCode == null || "".equals(viewHolder.colorItem.colorCode) || "#".equals(viewHolder.colorItem.colorCode))) {
            // Any other code must be in a form Color.parseColor accepts, such as "#RRGGBB", or the
            // bind throws IllegalArgumentException.
            viewHolder.colorPickView.setBrushColor(Color.parseColor(viewHolder.colorItem.colorCode));
            viewHolder.checkIcon.setVisibility(viewHolder.colorItem.completed ? View.VISIBLE : View.GONE);

            if (!viewHolder.colorItem.completed) {
                viewHolder.labelView.setVisibility(View.VISIBLE);
                // Keeps the number readable: white text on a swatch ColorUtils.isDark reports as
                // dark, black text otherwise.
                if (ColorUtils.isDark(Color.parseColor(viewHolder.colorItem.colorCode))) {
                    viewHolder.labelView.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    viewHolder.labelView.setTextColor(Color.parseColor("#000000"));
                }

                viewHolder.labelView.setText(String.valueOf(viewHolder.colorItem.number));
                if (viewHolder.colorItem.selected) {
                    viewHolder.colorPickView.select();
                } else {
                    viewHolder.colorPickView.unselect();
                }

            } else {
                // A completed color shows only its check icon and never the selection state,
                // whatever its selected flag says.
                viewHolder.labelView.setVisibility(View.GONE);
                viewHolder.colorPickView.unselect();
            }
        }


        holders.put(item.colorCode, viewHolder);
        // onClick reads this tag back as the index into colors, so the position must still match
        // the list when the tap arrives.
        viewHolder.itemView.setTag(position);
        viewHolder.animationListener = animationListener;
        viewHolder.itemView.setOnClickListener(this);
    }

    /**
     * Maps the tapped row back to its color code and rebuilds the selected flags around it.
     */
    @Override
    public void onClick(View v) {
        int index = (int) v.getTag();
        String colorCode = colors.get(index).colorCode;
        int selectionIndex = -1;
        boolean isColorSelect=false;

        // Completed colors keep their state; the clicked color becomes the only selected one
        for (int i = 0; i < this.colors.size(); i++) {

            if (colors.get(i).completed) {
               continue;
            }

            // The match ignores case, so duplicate codes are all selected and selectionIndex ends
            // on the last one. For example, with codes "#00ff00" at 1 and "#00FF00" at 2, tapping
            // either selects both and reports 2.
            if (colors.get(i).colorCode != null && colors.get(i).colorCode.equalsIgnoreCase(colorCode)) {
                colors.get(i).selected = true;
                colors.get(i).completed = false;
                isColorSelect=true;
                selectionIndex = i;
            } else {
                colors.get(i).selected = false;
            }
        }


        // When the tapped color is completed, no unfinished item matches. The listener is then not
        // called and no rebind happens, though the loop above has already set selected to false on
        // the others.
        if (isColorSelect) {
            if (selectionListener != null) {
                selectionListener.selectColor(colorCode, selectionIndex, true);
            }
            // Rebinds every row, so each swatch redraws its select or unselect state from the
            // updated flags.
            this.notifyDataSetChanged();
        }


    }

    /**
     * Inflates with the parent but without attaching it, so the row keeps its layout params for
     * the RecyclerView to add.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new ColorViewHolder(layoutInflater.inflate(R.layout.list_color_item, parent, false));
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public PaintDataStore.ColorItem colorItem;
        public final AppCompatTextView labelView;
        public final ColorPickView colorPickView;
        public final AppCompatImageView checkIcon;
        public AnimationEndListener animationListener;
        public final FrameLayout animationContainer;

        public ColorViewHolder(View itemView) {
            super(itemView);
            colorPickView = itemView.findViewById(R.id.colorPickView);
            labelView = itemView.findViewById(R.id.labelView);
            checkIcon = itemView.findViewById(R.id.checkIcon);
            animationContainer = itemView.findViewById(R.id.animationContainer);
            if (colorItem != null) {
                colorPickView.setBrushColor(Color.parseColor(colorItem.colorCode));
                checkIcon.setVisibility(colorItem.completed ? View.VISIBLE : View.GONE);

                if (!colorItem.completed) {
                    labelView.setVisibility(View.VISIBLE);
                    if (ColorUtils.isDark(Color.parseColor(colorItem.colorCode))) {
                        labelView.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        labelView.setTextColor(Color.parseColor("#000000"));
                    }

                    labelView.setText(String.valueOf(colorItem.number));
                    if (colorItem.selected) {
                        colorPickView.select();
                    } else {
                        colorPickView.unselect();
                    }

                } else {
                    labelView.setVisibility(View.GONE);
                    colorPickView.unselect();
                }
            }
        }

        /**
         * Hides the swatch, label and check icon first, so the row looks empty whether or not the
         * fill animation runs.
         */
        public void dismissWithAnimation(final String colorCode, boolean isWithAnimationn) {
            colorPickView.setVisibility(View.GONE);
            labelView.setVisibility(View.GONE);
            checkIcon.setVisibility(View.GONE);
            // Without animation the finish callback fires synchronously, before this method
            // returns.
            if (!isWithAnimationn) {
                if (animationListener != null) {
                    animationListener.onAnimationFinished(colorCode);
                }
                return;

            }
            animationContainer.setVisibility(View.VISIBLE);
            // A new Lottie view is made on each call, loading the "p.json" asset. The end and
            // cancel handlers remove it from the container again.
            LottieAnimationView colorFill = new LottieAnimationView(animationContainer.getContext());
            colorFill.setAnimation("p.json");
            // Tint the layers S1..S14 of the fill animation through the holder's callback
            for (int i = 1; i <= 14; i++) {
                // Each HolderCallback reads the brush color on every frame, so the fill takes on
                // the swatch's current color.
                colorFill.addValueCallback(new KeyPath("S" + i, "**"), LottieProperty.COLOR, new HolderCallback(ColorViewHolder.this));
            }

            animationContainer.addView(colorFill);
            AnimatorListenerAdapter finishListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    if (animationContainer != null) {
                        animationContainer.setVisibility(View.GONE);
                        animationContainer.removeAllViews();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (animationContainer != null) {
                        animationContainer.removeAllViews();
                        animationContainer.setVisibility(View.GONE);
                    }


                    if (animationListener != null) {
                        animationListener.onAnimationFinished(colorCode);
                    }
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (animationContainer != null) {
                        animationContainer.setVisibility(View.VISIBLE);
                    }
                }
            };

            colorFill.addAnimatorListener(finishListener);
            // One play only, so onAnimationEnd fires once after a single run.
            colorFill.setRepeatCount(0);
            colorFill.playAnimation();
        }
    }
}
