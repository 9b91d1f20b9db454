/*
 * Replays a finished picture, then hands control back to PaintGame. onCreate binds the views and
 * posts RefreshRunnable, so loading runs after onCreate returns. refresh reads the stored painting
 * status to give ShowPaintCallback the filled ids and color order. switchView swaps the toggle's
 * click listener between ToggleClickListener and ShowDrawableClickListener.
 */
package butterfly.coloring.book;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import app.coloring.binding.ViewBinder;
import app.coloring.handlers.FinishWithResultAction;
import app.coloring.handlers.ImmersiveActivity;
import app.coloring.handlers.RefreshRunnable;
import app.coloring.handlers.ShowDrawableClickListener;
import app.coloring.handlers.ShowPaintCallback;
import app.coloring.handlers.ToggleClickListener;
import butterfly.coloring.book.Views.OPImageViewS;
import butterfly.coloring.book.orm.PaintingStatusItem;
import d.c0.Utils;

/**
 * The finished picture: its colouring is replayed, the toggle shows or hides the palette, and done
 * returns RESULT_OK to PaintGame.
 */
public class PaintOKActivity extends ImmersiveActivity {
    /**
     * Same value as PaintGame.requestCode, whose onActivityResult closes the game on it.
     */
    public static int requestCode = 1;

    public OPImageViewS paintView;
    public View paletteView;
    public View loadingView;
    public TextView toggleButton;
    public String itemId;

    /**
     * Message 1005 finishes the screen.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            if (msg.what == 1005) {
                finish();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paint_ok);
        paintView = findViewById(R.id.paint_view);
        paletteView = findViewById(R.id.palette_view);
        loadingView = findViewById(R.id.loading_view);
        toggleButton = findViewById(R.id.toggle_button);
        toggleButton.setOnClickListener(new ToggleClickListener(this));
        new ViewBinder().bind(findViewById(R.id.done_button), new FinishWithResultAction(this));
        itemId = getIntent().getStringExtra("itemId");
        // Posting defers loading until onCreate has finished and every view field is set.
        handler.post(new RefreshRunnable(this));
    }

    /**
     * Loads the finished picture; ShowPaintCallback then replays it.
     */
    public void refresh() {
        // Reads the same status record PaintGame reads, for the filled ids and color order.
        PaintingStatusItem item = Utils.findPaintingStatus(itemId);
        paintView.itemId = itemId;
        // Same folder layout as PaintGame: the files directory plus the picture id.
        paintView.workDir = new File(getFilesDir(), itemId).getPath();
        try {
            paintView.setInputStream(paintView.openPicture(), new ShowPaintCallback(this, item.getFilledIds(), item.getAllSortColor()));
        } catch (IOException e) {
            // A failed open is only printed; the screen stays up with nothing loaded.
            e.printStackTrace();
        }
    }

    /**
     * On shows the palette and the toggle then hides it; off hides it and the toggle shows it again.
     */
    public void switchView(boolean on) {
        paletteView.setVisibility(on ? View.VISIBLE : View.GONE);
        if (!on) {
            // Only switching off changes the icon; switching on leaves it as it is.
            toggleButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_show, 0, 0);
        }
        toggleButton.setOnClickListener(on ? new ToggleClickListener(this) : new ShowDrawableClickListener(this));
    }
}
