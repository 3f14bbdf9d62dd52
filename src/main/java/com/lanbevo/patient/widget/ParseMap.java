/*
 * Reads the area elements of an XML resource into PolyArea objects in document order. Each coords
 * attribute is split on commas and read as alternating x and y values; a trailing odd value is
 * dropped, because the arrays hold coords.length / 2 points. Any error, such as a missing
 * attribute or a non-numeric value, is rethrown as IllegalStateException naming the resource, and
 * the parser is closed in every case.
 */
package com.lanbevo.patient.widget;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

/**
 * 读取人体图的部位图（res/xml/symptom_*）：
 * {@code <map><area id="部位id" name="名称" shape="poly" coords="x1,y1,x2,y2,..."/>...</map>}，
 * 坐标在 319×580 空间内。按文档顺序返回 PolyArea，先列出的优先。
 */
public class ParseMap {

    public static ArrayList parse(Context ctx, int xmlResId) {
        ArrayList areas = new ArrayList();
        XmlResourceParser parser = ctx.getResources().getXml(xmlResId);
        try {
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                // Other tags, such as the enclosing map, are passed over.
                if (type == XmlPullParser.START_TAG && "area".equals(parser.getName())) {
                    String[] coords = parser.getAttributeValue(null, "coords").split(",");
                    float[] xs = new float[coords.length / 2];
                    float[] ys = new float[coords.length / 2];
                    for (int i = 0; i < xs.length; i++) {
                        xs[i] = Float.parseFloat(coords[2 * i].trim());
                        ys[i] = Float.parseFloat(coords[2 * i + 1].trim());
                    }
                    areas.add(new PolyArea(Long.parseLong(parser.getAttributeValue(null, "id")),
                            parser.getAttributeValue(null, "name"), xs, ys));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("bad body map " + xmlResId, e);
        } finally {
            parser.close();
        }
        return areas;
    }
}
