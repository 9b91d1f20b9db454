package billing;

import app.ui.ThirdTabFragment;

/**
 * The page that offers a sku; its loading dialog closes when the sku query answers.
 */
public class SkuInfo {
    public final ThirdTabFragment page;

    public SkuInfo(ThirdTabFragment page) {
        this.page = page;
    }
}
