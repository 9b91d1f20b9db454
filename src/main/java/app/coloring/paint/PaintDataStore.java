/*
 * Parses a picture's JSON once into path items plus two indexes: colorMap groups items by colour
 * in first-seen order, and pathsById groups them by the number that d.c0.Utils.pathId gives for
 * each key. PaintDrawable removes items from both as regions are filled, while paths and colors
 * stay whole, so outlines and palette numbers stay fixed.
 */
package app.coloring.paint;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

import androidx.core.graphics.PathParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The regions of one picture, read from JSON {width, height, paths: [{id, key, color, d}]} where d is
 * SVG path data and key (the region, id when absent) groups paths. colorMap and pathsById hold only
 * the regions not yet filled.
 */
public class PaintDataStore {

    public static class PathPoint {
        public float x, y;
    }

    public static class PathItem {
        public int id;
        public String key;
        public String color;
        public Path path;
        public PathPoint center = new PathPoint();
        public Region region = new Region();
    }

    /**
     * A palette entry; number is the one drawn on the color's regions.
     */
    public static class ColorItem {
        public String colorCode;
        public boolean completed;
        public int number;
        public boolean selected;
    }

    public int width, height;
    public final List<PathItem> paths = new ArrayList<>();
    public final List<String> colors = new ArrayList<>();
    public final Map<String, List<PathItem>> colorMap = new LinkedHashMap<>();
    public final Map<Integer, Collection<PathItem>> pathsById = new HashMap<>();

    public PaintDataStore(String json) {
        JSONObject picture = JSON.parseObject(json);
        width = picture.getIntValue("width");
        height = picture.getIntValue("height");
        // The clip limits each region to the picture, so points outside it never match.
        Region clip = new Region(0, 0, width, height);
        for (Object o : picture.getJSONArray("paths")) {
            JSONObject data = (JSONObject) o;
            PathItem item = new PathItem();
            item.id = data.getIntValue("id");
            // A path without key forms its own group, keyed by its id.
            item.key = data.containsKey("key") ? data.getString("key") : String.valueOf(item.id);
            item.color = data.getString("color");
            item.path = PathParser.createPathFromPathData(data.getString("d"));
            RectF bounds = new RectF();
            // The number is drawn at the centre of the bounding box, which for a concave shape may
            // lie outside the path.
            item.path.computeBounds(bounds, true);
            item.center.x = bounds.centerX();
            item.center.y = bounds.centerY();
            item.region.setPath(item.path, clip);
            paths.add(item);
            // colors keeps first-appearance order, which fixes each colour's palette number.
            if (!colorMap.containsKey(item.color)) {
                colors.add(item.color);
                colorMap.put(item.color, new ArrayList<PathItem>());
            }
            colorMap.get(item.color).add(item);
            // Paths sharing a key land in one list, and the region counts as painted only when
            // every path in it is filled.
            int key = d.c0.Utils.pathId(item.key);
            if (!pathsById.containsKey(key)) {
                pathsById.put(key, new ArrayList<PathItem>());
            }
            pathsById.get(key).add(item);
        }
    }

    public Map getColorMap() {
        return colorMap;
    }

    /**
     * The paths of filledIds ("12,15,"), in their order.
     */
    public List<PathItem> pathsOf(String filledIds) {
        // If two paths share an id, the later one is kept in this lookup.
        Map<String, PathItem> byId = new HashMap<>();
        for (PathItem item : paths) {
            byId.put(String.valueOf(item.id), item);
        }
        List<PathItem> list = new ArrayList<>();
        // split drops the trailing empty piece, so "12,15," gives two ids; ids not in the picture
        // are skipped and repeated ids repeat the item.
        for (String id : filledIds.split(",")) {
            if (byId.containsKey(id)) {
                list.add(byId.get(id));
            }
        }
        return list;
    }
}
